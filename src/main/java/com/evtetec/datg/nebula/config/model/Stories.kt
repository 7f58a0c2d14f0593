/*
 * Holds the on/off flag, key and endpoint for the stories feature, built from a JSON object or
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor share one field order (enabled,
 * apiKey, url). A field added to one must be added to the other at the same position.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot

import org.json.JSONException
import org.json.JSONObject

/**
 * Model for a Stories object.
 *
 * @property enabled Whether this feature is enabled.
 * @property apiKey The API key to request with.
 * @property url The request endpoint.
 */
class Stories : Parcelable {
    var enabled: Boolean = false
        private set
    var apiKey: String? = null
        private set
    var url: String? = null
        private set

    constructor(json: JSONObject) {
        // A JSONException is logged, not rethrown. Fields read before it keep their values, and
        // later ones keep their defaults (false, null).
        try {
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
            apiKey = JsonUtils.jsonString(json, KEY_API_KEY)
            url = JsonUtils.jsonString(json, KEY_URL)
        } catch (e: JSONException) {
            Groot.error("Stories", "Error parsing Stories: $e")
        }
    }

    constructor(source: Parcel) {
        // ParcelUtils.readBoolean can give null, which is taken here as false so enabled keeps its
        // non-null type.
        enabled = ParcelUtils.readBoolean(source) ?: false
        apiKey = source.readString()
        url = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeBoolean(dest, this.enabled)
        dest.writeString(this.apiKey)
        dest.writeString(this.url)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Stories

        if (enabled != other.enabled) return false
        if (apiKey != other.apiKey) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Uses Boolean.hashCode, which is 1231 for true and 1237 for false. With enabled false and
     * both strings null, the result is 1237 * 31 * 31 = 1188757.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + (apiKey?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Stories(enabled=$enabled, apiKey=$apiKey, url=$url)"
    }

    override fun describeContents() = 0

    companion object {
        private const val KEY_ENABLED = "enabled"
        private const val KEY_API_KEY = "apiKey"
        private const val KEY_URL = "url"

        @JvmField
        val CREATOR: Parcelable.Creator<Stories> = object : Parcelable.Creator<Stories> {
            override fun createFromParcel(source: Parcel): Stories {
                return Stories(source)
            }

            override fun newArray(size: Int): Array<Stories?> {
                return arrayOfNulls(size)
            }
        }
    }
}
