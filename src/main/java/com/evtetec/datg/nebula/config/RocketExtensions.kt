/*
 * Builds a Rocket request from a web service definition and request parameters, and adds
 * authorization or profile headers from Guardians state. Build maps the URL, optionally appends
 * brand and device, picks a request style by content type, then adds the version header and the
 * parameters' own headers.
 */
package com.evtetec.datg.nebula.config

import com.evtetec.datg.nebula.config.model.BaseParams
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.config.model.WebService
import com.evtetec.datg.rocket.Rocket

@JvmOverloads
fun Rocket.Companion.build(
        params: BaseParams,
        webservice: WebService,
        appendBrandAndDevice: Boolean = true,
        brand: Brand? = Guardians.brand,
        device: String? = Guardians.configuration?.deviceId
): Rocket {

    var url = webservice.url!!
    var encodedUrl = params.encodedUrl

    params.urlMapping?.let {
        url = url.urlMap(it)
    }

    if (appendBrandAndDevice) {
        encodedUrl = encodedUrl.appendBrandAndDevice(
                brand = brand?.legacyId ?: Guardians.brand?.legacyId,
                device = device ?: Guardians.device)
    }

    // Parameters are sorted so the same set always gives the same string, e.g. b=2&a=1 becomes
    // a=1&b=2.
    val uriParameters = encodedUrl?.split("&")?.sorted()?.joinToString("&")

    val rocket = when (webservice.contentType) {
        WebService.ContentType.JSON -> webservice.jsonRocket(url, params)
        // With no encoded parameters this branch yields null, and the !! on return then throws.
        WebService.ContentType.URL_ENCODED -> uriParameters?.let {
            webservice.urlEncodedRocket(url, uriParameters).apply {
                webservice.accept?.let {
                    header("accept", it)
                }
            }
        }
        else -> Rocket[url].header("accept", "application/xml")
    }

    Guardians.version?.let {
        rocket?.header("appversion", it)
    }

    params.headers?.run {
        rocket?.headers(this)
    }
    return rocket!!
}

/**
 * Sends the JWT only when no oneId is set, so it never goes out alongside the DATG-PROFILE-ID
 * header added by profileIdHeader.
 */
fun Rocket.authorizationHeader(): Rocket = when {
    Guardians.profileJwt != null && Guardians.oneId == null -> {
        this.header("Authorization", "JWT ${Guardians.profileJwt}")
    }
    else -> this
}

fun Rocket.profileIdHeader(): Rocket = when {
    Guardians.oneId != null -> {
        this.header("DATG-PROFILE-ID", Guardians.oneId!!)
    }
    else -> this
}
