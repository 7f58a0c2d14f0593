/*
 * Holds a daily-surprise flag and a retry duration, parsed from JSON and moved through a Parcel.
 * The flag goes through ParcelUtils and the duration as a plain long, and the Parcel constructor
 * must read them in the same order writeToParcel writes them.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot

import org.json.JSONException
import org.json.JSONObject

class DailySurprise : Parcelable {

    var enabled: Boolean = false
        private set
    var retryDuration: Long = 0
        private set

    companion object {

        private const val KEY_ENABLED = "enabled"
        private const val KEY_RETRY_DURATION = "retryDuration"

        @JvmField val CREATOR: Parcelable.Creator<DailySurprise> = object : Parcelable.Creator<DailySurprise> {
            override fun createFromParcel(source: Parcel): DailySurprise = DailySurprise(source)
            override fun newArray(size: Int): Array<DailySurprise?> = arrayOfNulls(size)
        }
    }

    /**
     * A JSONException is logged with its stack trace instead of thrown. If the exception comes
     * from the enabled key, retryDuration is never read and stays 0.
     */
    constructor(json: JSONObject) {
        try {
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
            retryDuration = JsonUtils.jsonLong(json, KEY_RETRY_DURATION)
        } catch (e: JSONException) {
            Groot.error("DailySurprise", "Error Parsing DailySurprise", e)
        }
    }

    constructor(source: Parcel) {
        // ParcelUtils.readBoolean returns a nullable value, and a null result falls back to false,
        // the same default the JSON path leaves.
        enabled = ParcelUtils.readBoolean(source) ?: false
        retryDuration = source.readLong()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeBoolean(dest, enabled)
        dest.writeLong(retryDuration)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DailySurprise

        if (enabled != other.enabled) return false
        return retryDuration == other.retryDuration
    }

    /**
     * Example: enabled true (Boolean hash 1231) and retryDuration 5 give 31 * 1231 + 5 = 38166.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + retryDuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "DailySurprise(enabled=$enabled, retryDuration=$retryDuration)"
    }
}
