package com.evtetec.datg.nebula.config.model

import org.json.JSONObject
import java.net.URLEncoder

/**
 * Parameters of a web service request. JSON services send [toJson] as the body; URL-encoded
 * services send [encodedUrl], built from the same JSON. [urlMapping] replaces placeholders in the
 * service url, and [headers] are added to the request.
 */
open class BaseParams {

    @JvmField
    var headers: Map<String, String>? = null

    open val urlMapping: Map<String, String>?
        get() = null

    /**
     * The [toJson] entries as key=value pairs joined by "&", values URL-encoded; null when there
     * are none.
     */
    open val encodedUrl: String?
        get() {
            val json = toJson()
            return json.keys().asSequence()
                .map { "$it=${URLEncoder.encode(json.get(it).toString(), "UTF-8")}" }
                .joinToString("&")
                .ifEmpty { null }
        }

    open fun hasValidParams(): Boolean = true

    open fun toJson(): JSONObject = JSONObject()
}
