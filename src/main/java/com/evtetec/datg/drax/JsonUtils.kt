/*
 * Reads values out of org.json objects and arrays with fallbacks instead of exceptions for absent
 * or null input. The scalar getters check the receiver, key presence and JSON null in turn,
 * returning null, zero or false when any check fails. The iterators map every array index through
 * one getter into a list. The typed-list builders turn each array element into an instance of a
 * given class through its reflective constructor taking a JSONObject.
 */
package com.evtetec.datg.drax

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "JsonUtils"
private const val SUPPRESS_UNCHECKED_WARNING = "UNCHECKED_CAST"

/**
 * Builds the whole list at once, so a getter that fails on one index throws before anything is
 * returned; an empty array yields an empty list.
 */
private fun <T> JSONArray.iterate(func: (Int) -> T): Iterable<T> {
    return (0 until length()).map { i -> func(i) }
}

fun JSONArray.iterate() = iterate { get(it) }

fun JSONArray.iterateJsonObjects() = iterate { getJSONObject(it) }

fun JSONArray.iterateJsonArrays() = iterate { getJSONArray(it) }

fun JSONArray.iterateStrings() = iterate { getString(it) }

fun JSONArray.iterateInts() = iterate { getInt(it) }

fun JSONArray.iterateLongs() = iterate { getLong(it) }

fun JSONArray.iterateDoubles() = iterate { getDouble(it) }

fun JSONArray.iterateBooleans() = iterate { getBoolean(it) }

/**
 * Returns null for a null object, an object with no keys or a missing key, but an empty list when
 * the key holds an empty array. The class must have a public constructor taking one JSONObject, or
 * getConstructor throws; the cast to T is unchecked, so a wrong class fails only where elements
 * are used.
 */
@Suppress(SUPPRESS_UNCHECKED_WARNING)
fun <T> JSONObject?.getTypedListFromJsonObject(arrayName: String, clazz: Class<out Any>): List<T>? {
    if (this == null) {
        Log.d(TAG, "JSONObject is null")
        return null
    }

    // Counts the object's keys, not elements of the array.
    if (this.length() < 1) {
        Log.d(TAG, "Attempting to parse JSONArray, but the length is 0")
        return null
    }

    return when {
        !this.has(arrayName) -> {
            Log.w(TAG, "JSONObject does not contain array")
            null
        }
        else -> {
            val jsonArray = this.getJSONArray(arrayName)
            val result = ArrayList<T>(jsonArray.length())
            (0 until jsonArray.length()).forEach {
                // getJSONObject throws on any element that is not an object, so one such element
                // aborts the whole list.
                result.add(
                        clazz.getConstructor(JSONObject::class.java).newInstance(jsonArray.getJSONObject(it)) as T)
            }
            result
        }
    }
}

@Suppress(SUPPRESS_UNCHECKED_WARNING)
fun <T> JSONArray?.getTypedListFromJsonArray(clazz: Class<out Any>): List<T>? {
    if (this == null) {
        return null
    }

    // Unlike the object variant, an empty array gives null here rather than an empty list.
    if (this.length() < 1) {
        Log.d(TAG, "Attempting to parse JSONArray, but the length is 0")
        return null
    }

    val list = ArrayList<T>(this.length())
    (0 until this.length()).forEach { list.add(clazz.getConstructor(JSONObject::class.java).newInstance(this.getJSONObject(it)) as T) }

    return list
}

fun JSONObject?.jsonString(key: String): String? {
    if (this == null) return null
    // Checking both has and isNull sends absent keys and explicit JSON null to the same fallback.
    return if (this.has(key) && !this.isNull(key)) {
        this.getString(key)
    } else {
        null
    }
}

fun JSONObject?.jsonInt(key: String): Int {
    if (this == null) return 0
    // A missing or null key and a stored 0 both give 0, so callers cannot tell them apart.
    return if (this.has(key) && !this.isNull(key)) {
        this.getInt(key)
    } else {
        0
    }
}

fun JSONObject?.jsonLong(key: String): Long {
    if (this == null) return 0
    return if (this.has(key) && !this.isNull(key)) {
        this.getLong(key)
    } else {
        0
    }
}

fun JSONObject?.jsonDouble(key: String): Double {
    if (this == null) return 0.0
    return if (this.has(key) && !this.isNull(key)) {
        this.getDouble(key)
    } else {
        0.0
    }
}

fun JSONObject?.jsonFloat(key: String): Float {
    if (this == null) return 0f
    return if (this.has(key) && !this.isNull(key)) {
        // Narrowed from double, so 0.1 becomes the nearest float and large values lose precision.
        this.getDouble(key).toFloat()
    } else {
        0f
    }
}

fun JSONObject?.jsonBoolean(key: String): Boolean {
    if (this == null) return false
    return if (this.has(key) && !this.isNull(key)) {
        this.getBoolean(key)
    } else {
        false
    }
}

fun JSONObject?.jsonObject(key: String): JSONObject? {
    if (this == null) return null
    return if (this.has(key) && !this.isNull(key)) {
        this.getJSONObject(key)
    } else {
        null
    }
}

fun JSONObject?.jsonArray(key: String): JSONArray? {
    if (this == null) return null
    return if (this.has(key) && !this.isNull(key)) {
        this.getJSONArray(key)
    } else {
        null
    }
}

/**
 * Class-style entry points (JsonUtils.jsonString(json, key)) for Kotlin and Java callers; each
 * reaches the extension of the same name above.
 */
object JsonUtils {
    @JvmStatic fun jsonString(json: JSONObject?, key: String): String? = json.jsonString(key)
    @JvmStatic fun jsonInt(json: JSONObject?, key: String): Int = json.jsonInt(key)
    @JvmStatic fun jsonLong(json: JSONObject?, key: String): Long = json.jsonLong(key)
    @JvmStatic fun jsonBoolean(json: JSONObject?, key: String): Boolean = json.jsonBoolean(key)
    @JvmStatic fun jsonObject(json: JSONObject?, key: String): JSONObject? = json.jsonObject(key)
    @JvmStatic fun jsonArray(json: JSONObject?, key: String): JSONArray? = json.jsonArray(key)
}
