/*
 * Builds Rocket HTTP requests from a WebService's configured method string and checks the
 * preconditions for calling it. jsonRocket sends BaseParams as a JSON body, and urlEncodedRocket
 * sends a string that is already form-encoded. Both upper-case the method and resolve it with
 * HttpType.valueOf. configurationGuard runs before a request: it returns a failing Single when the
 * call must not proceed, or null when it may.
 */
package com.evtetec.datg.nebula.config

import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.model.BaseParams
import com.evtetec.datg.nebula.config.model.WebService
import com.evtetec.datg.rocket.HttpType
import com.evtetec.datg.rocket.RequestBody
import com.evtetec.datg.rocket.Rocket
import io.reactivex.Single

/**
 * @see Rocket
 */
fun WebService.jsonRocket(rocketUrl: String, params: BaseParams): Rocket {
    // Upper-casing lets "post" and "POST" both match. A string that names no HttpType makes
    // valueOf throw IllegalArgumentException. Because this when is an expression with no else,
    // Kotlin needs a branch for every HttpType constant, so a new constant needs a branch here
    // too.
    return when (HttpType.valueOf(method.toUpperCase())) {
        HttpType.PUT -> Rocket.put(rocketUrl)
            .body(params.toJson().toString(), RequestBody.Type.JSON)
            .header("accept", "application/json")
        HttpType.DELETE -> Rocket.delete(rocketUrl)
            .body(params.toJson().toString(), RequestBody.Type.JSON)
            .header("accept", "application/json")
        HttpType.POST -> Rocket.post(rocketUrl)
            .body(params.toJson().toString(), RequestBody.Type.JSON)
            .header("accept", "application/json")
        // GET and HEAD carry no body, so params are ignored and only the accept header is set.
        HttpType.GET -> Rocket.get(rocketUrl)
            .header("accept", "application/json")
        HttpType.HEAD -> Rocket.head(rocketUrl)
            .header("accept", "application/json")
    }
}

/**
 * @see Rocket
 */
fun WebService.urlEncodedRocket(rocketUrl: String, urlEncodedParams: String): Rocket {
    return when (HttpType.valueOf(method.toUpperCase())) {
        // Body methods send the string unchanged, tagged as URL_ENCODED instead of JSON.
        HttpType.PUT -> Rocket.put(rocketUrl).body(urlEncodedParams, RequestBody.Type.URL_ENCODED)
        HttpType.DELETE -> Rocket.delete(rocketUrl).body(urlEncodedParams, RequestBody.Type.URL_ENCODED)
        HttpType.POST -> Rocket.post(rocketUrl).body(urlEncodedParams, RequestBody.Type.URL_ENCODED)
        HttpType.GET -> {
            // For GET and HEAD the encoded string becomes the query: "/items" with "a=1&b=2" gives
            // "/items?a=1&b=2". A blank string leaves the URL as it is, with no trailing "?".
            Rocket.get(if (urlEncodedParams.isNotBlank()) "$rocketUrl?$urlEncodedParams" else rocketUrl)
        }
        HttpType.HEAD -> {
            Rocket.head(if (urlEncodedParams.isNotBlank()) "$rocketUrl?$urlEncodedParams" else rocketUrl)
        }
    }
}

/**
 * Nullable receiver, so the guard can report a missing web service itself. Null params skip the
 * validity check.
 */
fun <T> WebService?.configurationGuard(
    params: BaseParams?,
    component: Component,
    element: Element
): Single<T>? {
    // Branches are tried in order, so invalid params are reported even when config is also
    // uninitialized. Only a non-null result should stop the caller; null means every check passed.
    return when {
        /* Fail if params object invalid */
        params != null && !params.hasValidParams() -> Single.error(
            Oops("Invalid Params", component = component, element = element, errorCode = ErrorCode.INVALID_PARAMS)
        )
        /* Fail if not initialized */
        !Guardians.isConfigured() -> Single.error(
            Oops(
                "Config not initialized", component = component, element = element,
                errorCode = ErrorCode.CONFIG_NOT_INITIALIZED
            )
        )
        /* Fail if null web service */
        this == null -> {
            // The message uses the enum constant's name to say which component lacked a web
            // service.
            Single.error(
                Oops(
                    "${component.name} webservice is null ",
                    component = component, element = element, errorCode = ErrorCode.NO_WEBSERVICE
                )
            )
        }
        else -> null
    }
}
