/*
 * Extension operators that turn a Single of Response into org.json values or model objects. json
 * and jsonArray decode the body and fail the stream with RocketException when the body is absent
 * or does not decode. The model and models variants build on them, creating each object through a
 * public constructor that takes a JSONObject.
 */
package com.evtetec.datg.rocket

import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

/**
 * An exception thrown inside map, including RocketException, reaches subscribers as an error
 * rather than as a value.
 */
fun Single<Response>.json(): Single<JSONObject> {
    return map {
        val body = it.body
        if (body != null) {
            ByteArrayUtils.decodeJsonObject(body)
                ?: throw RocketException("Response body is null: $it")
        } else {
            throw RocketException("Response body is null: $it")
        }
    }
}

fun Single<Response>.jsonArray(): Single<JSONArray> {
    return map {
        val body = it.body
        if (body != null) {
            ByteArrayUtils.decodeJsonArray(body)
                ?: throw RocketException("Response body is null: $it")
        } else {
            throw RocketException("Response body is null: $it")
        }
    }
}

/**
 * If clazz has no public constructor taking a JSONObject, getConstructor throws
 * NoSuchMethodException and the Single fails.
 */
fun <T> Single<Response>.model(clazz: Class<T>) : Single<T> {
    return json().map { json ->
        clazz.getConstructor(JSONObject::class.java).newInstance(json)
    }
}

/**
 * Unlike the other model overload, this one hands the built object to func and passes the original
 * Response downstream unchanged.
 */
fun <T> Single<Response>.model(clazz: Class<T>, func: (t: T) -> Unit) : Single<Response> {
    return map { response ->
        val json = ByteArrayUtils.decodeJsonObject(response.body)
            ?: throw RocketException("Response body is null: $response")
        val obj = clazz.getConstructor(JSONObject::class.java).newInstance(json)
        func(obj)
        response
    }
}

/**
 * func picks the array out of the decoded object. Each element must be a JSONObject, or
 * getJSONObject throws JSONException.
 */
fun <T> Single<Response>.models(clazz: Class<T>, func: (data: JSONObject) -> JSONArray) : Single<List<T>> {
    return json().map { json ->
        val array = func(json)
        val items = mutableListOf<T>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            val item = clazz.getConstructor(JSONObject::class.java).newInstance(obj)
            items.add(item)
        }
        items
    }
}

/**
 * An empty top-level array yields an empty list.
 */
fun <T> Single<Response>.models(clazz: Class<T>) : Single<List<T>> {
    return jsonArray().map {
        val items = mutableListOf<T>()
        for (i in 0 until it.length()) {
            val json = it.getJSONObject(i)
            val item = clazz.getConstructor(JSONObject::class.java).newInstance(json)
            items.add(item)
        }
        items
    }
}
