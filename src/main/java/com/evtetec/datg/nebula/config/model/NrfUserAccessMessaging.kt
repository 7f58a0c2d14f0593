/*
 * Holds the settings for NRF user access messaging: a duration, an enabled flag and a guide
 * digital programming trigger string. Live builds it from the nested JSON object it finds, and
 * restores it from a Parcel when the parent is unparceled. The Parcel constructor reads the
 * duration, then the boolean through ParcelUtils, then the string, mirroring writeToParcel, so the
 * two must change together. Equality and hashing take all three fields into account.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class NrfUserAccessMessaging : Parcelable {


    var duration: Long = 0
        private set

    var enabled: Boolean = false
        private set

    var guideDigitalProgrammingTrigger: String? = null
        private set


    constructor(json: JSONObject) {
        try {
            duration = JsonUtils.jsonLong(json, KEY_DURATION)
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
            guideDigitalProgrammingTrigger = JsonUtils.jsonString(json, KEY_GUIDE_DIGITAL_PROGRAMMING_TRIGGER)
        } catch (e: JSONException) {
            // A JSONException leaves the fields after the failing key at their defaults; the
            // partly filled instance is kept and the error is logged.
            Groot.error("NrfUserAccessMessaging", "Error parsing NrfUserAccessMessaging: $e")
        }
    }

    constructor(source: Parcel) {
        duration = source.readLong()
        // A null result from ParcelUtils.readBoolean falls back to false.
        enabled = ParcelUtils.readBoolean(source) ?: false
        guideDigitalProgrammingTrigger = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(duration)
        ParcelUtils.writeBoolean(dest, enabled)
        dest.writeString(guideDigitalProgrammingTrigger)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NrfUserAccessMessaging

        if (duration != other.duration) return false
        if (enabled != other.enabled) return false
        if (guideDigitalProgrammingTrigger != other.guideDigitalProgrammingTrigger) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields as (duration hash * 31 + enabled hash) * 31 + trigger hash, with a
        // null trigger hashing to 0. Duration 10, enabled true and no trigger give (310 + 1231) *
        // 31 = 47771.
        var result = duration.hashCode() * 31
        result += enabled.hashCode()
        result *= 31
        result += guideDigitalProgrammingTrigger.hashCode()
        return result
    }

    override fun toString(): String {
        return "NrfUserAccessMessaging(duration=$duration, " +
                "enabled=$enabled, " +
                "guideDigitalProgrammingTrigger=$guideDigitalProgrammingTrigger)"
    }

    /**
     * Static Properties
     */
    companion object {

        // JSON keys

        private const val KEY_DURATION = "duration"
        private const val KEY_ENABLED = "enabled"
        private const val KEY_GUIDE_DIGITAL_PROGRAMMING_TRIGGER = "guideDigitalProgrammingTrigger"

        @JvmField
        val CREATOR: Parcelable.Creator<NrfUserAccessMessaging> =
            object : Parcelable.Creator<NrfUserAccessMessaging> {
                override fun createFromParcel(source: Parcel): NrfUserAccessMessaging {
                    return NrfUserAccessMessaging(source)
                }

                override fun newArray(size: Int): Array<NrfUserAccessMessaging?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
