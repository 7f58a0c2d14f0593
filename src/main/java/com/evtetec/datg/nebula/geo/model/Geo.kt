package com.evtetec.datg.nebula.geo.model

import com.evtetec.datg.drax.JsonUtils
import org.json.JSONObject

/**
 * The geolocation service's answer. A missing "allowed" flag counts as not allowed.
 */
class Geo(json: JSONObject) {

    val isUserAllowed: Boolean = JsonUtils.jsonBoolean(json, KEY_ALLOWED)

    override fun toString(): String = "Geo(isUserAllowed=$isUserAllowed)"

    companion object {
        private const val KEY_ALLOWED = "allowed"
    }
}
