package com.evtetec.datg.groot

import com.evtetec.datg.rocket.Response
import io.reactivex.Single

/**
 * This is an extension function on Single<Response> that logs the requestUrl of the response
 */
fun Single<Response>.track(): Single<Response> {
    return this.map {
        // Responses without a requestUrl are not logged; the response is always passed on
        // unchanged.
        it.requestUrl?.also { url ->
            Groot.debug(url)
        }
        it
    }
}
