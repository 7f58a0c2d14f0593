/*
 * Decodes possibly-null byte arrays as UTF-8 text, or parses that text as a JSON object or array.
 * A null array always gives null.
 */
package com.evtetec.datg.rocket

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Bytes that are not valid UTF-8 become replacement characters rather than an error.
 */
fun ByteArray?.decodeString(): String? = this?.run { String(this, Charsets.UTF_8) }

/**
 * Throws JSONException when the decoded text is not a valid JSON object.
 */
@Throws(JSONException::class)
fun ByteArray?.decodeJsonObject(): JSONObject? = decodeString()?.let { JSONObject(it) }

@Throws(JSONException::class)
fun ByteArray?.decodeJsonArray(): JSONArray? = decodeString()?.let { JSONArray(it) }

/**
 * Class-style entry points (ByteArrayUtils.decodeString(bytes)) reaching the extensions above.
 */
object ByteArrayUtils {
    @JvmStatic fun decodeString(bytes: ByteArray?): String? = bytes.decodeString()
    @JvmStatic fun decodeJsonObject(bytes: ByteArray?): JSONObject? = bytes.decodeJsonObject()
    @JvmStatic fun decodeJsonArray(bytes: ByteArray?): JSONArray? = bytes.decodeJsonArray()
}
