/*
 * Holds one web service's settings and carries them between components as a Parcelable. The JSON
 * constructor fills url, method, accept and contentType, and it never sets name. The Parcel
 * constructor and writeToParcel pass all five fields. They must read and write them in the same
 * order, with contentType sent as its ordinal. equals, hashCode and toString cover the same five
 * fields.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

/**
 * One entry of the config's "webservices" object. Configuration sets [name] to the entry's key.
 * A missing method means GET; a content type other than JSON or URL-encoded means XML.
 */
class WebService : Parcelable {

    /**
     * Neither constructor sets this from JSON, so a service read from JSON has a null name until
     * it is assigned. equals compares name, so two services built from the same JSON stop being
     * equal once their names differ.
     */
    var name: String? = null
        internal set
    var url: String? = null
        private set
    var method: String = DEFAULT_METHOD
        private set
    var accept: String? = null
        private set
    var contentType: ContentType = ContentType.XML
        private set

    enum class ContentType(val value: String) {
        JSON("application/json"),
        URL_ENCODED("application/x-www-form-urlencoded"),
        XML("application/xml");

        companion object {
            /**
             * The match is exact and case-sensitive. A null value, or any other text such as
             * "application/json; charset=utf-8", falls back to XML.
             */
            @JvmStatic
            fun fromValue(value: String?): ContentType = values().firstOrNull { it.value == value } ?: XML
        }
    }

    /**
     * If a JSONException reaches the catch, the fields assigned before it keep their parsed values
     * and the rest keep their defaults. The error is logged and the object is still built.
     */
    constructor(json: JSONObject) {
        try {
            url = JsonUtils.jsonString(json, KEY_URL)
            // A missing method gives "GET".
            method = JsonUtils.jsonString(json, KEY_METHOD) ?: DEFAULT_METHOD
            accept = JsonUtils.jsonString(json, KEY_ACCEPT)
            contentType = ContentType.fromValue(JsonUtils.jsonString(json, KEY_CONTENT_TYPE))
        } catch (e: JSONException) {
            Groot.error(TAG, "Error parsing $TAG: $e")
        }
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: name, url, method, accept,
     * then the contentType ordinal.
     */
    constructor(source: Parcel) {
        name = source.readString()
        url = source.readString()
        // A null string here also falls back to "GET", so method is never null.
        method = source.readString() ?: DEFAULT_METHOD
        accept = source.readString()
        // The int is an index into values(), so the writing and reading side must share the same
        // constant order. For example, 1 reads back as URL_ENCODED.
        contentType = ContentType.values()[source.readInt()]
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(method)
        dest.writeString(accept)
        // Writes the position of contentType in ContentType, for example 2 for XML.
        dest.writeInt(contentType.ordinal)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required. Any other type, or null, is never equal.
        if (javaClass != other?.javaClass) return false

        other as WebService

        if (name != other.name) return false
        if (url != other.url) return false
        if (method != other.method) return false
        if (accept != other.accept) return false
        return contentType == other.contentType
    }

    /**
     * Combines the same fields equals compares, each multiplied in with 31. A null field adds 0,
     * so equal services always hash alike.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + method.hashCode()
        result = 31 * result + (accept?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebService(name=$name, url=$url, method=$method, accept=$accept, contentType=$contentType)"
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_METHOD = "method"
        private const val KEY_ACCEPT = "accept"
        private const val KEY_CONTENT_TYPE = "contentType"
        private const val DEFAULT_METHOD = "GET"

        private const val TAG = "WebService"

        @JvmField
        val CREATOR = object : Parcelable.Creator<WebService> {
            override fun createFromParcel(source: Parcel): WebService = WebService(source)
            // Used when arrays of WebService are parcelled. The slots start out null.
            override fun newArray(size: Int): Array<WebService?> = arrayOfNulls(size)
        }
    }
}
