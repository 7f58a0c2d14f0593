/*
 * Holds the required and latest version strings, read from a JSON object or a Parcel. The Parcel
 * is written and read in one fixed order: required, then latest.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class AppVersion : Parcelable {

    var latest: String? = null
        private set
    var required: String? = null
        private set

    /**
     * A JSONException is logged and construction still completes. Required is read first, so a
     * failure on that lookup leaves both fields null.
     */
    constructor(json: JSONObject) {
        try {
            required = JsonUtils.jsonString(json, KEY_REQUIRED)
            latest = JsonUtils.jsonString(json, KEY_LATEST)
        } catch (e: JSONException) {
            Groot.error(TAG, "Error parsing $TAG: $e")
        }
    }

    constructor(source: Parcel) {
        required = source.readString()
        latest = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(required)
        dest.writeString(latest)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppVersion

        if (required != other.required) return false
        if (latest != other.latest) return false

        return true
    }

    /**
     * Null fields add 0, so required = null and latest = "x" hash to 31 * 0 + 120 = 120.
     */
    override fun hashCode(): Int {
        var result = required?.hashCode() ?: 0
        result = 31 * result + (latest?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppVersion(required=$required, latest=$latest)"
    }

    companion object {
        private const val KEY_LATEST = "latest"
        private const val KEY_REQUIRED = "required"

        private const val TAG = "AppVersion"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppVersion> {
            override fun createFromParcel(source: Parcel): AppVersion = AppVersion(source)
            override fun newArray(size: Int): Array<AppVersion?> = arrayOfNulls(size)
        }
    }
}
