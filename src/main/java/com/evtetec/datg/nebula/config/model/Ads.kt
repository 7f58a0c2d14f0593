/*
 * Holds ad timing and feature settings, read from a JSONObject or carried between components as an
 * Android Parcel. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. In both forms a maxImaBitrateKbps of 0 is stored as null. equals, hashCode and
 * toString cover the same eight fields.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class Ads : Parcelable {

    /**
     * Setters are private, so values are assigned only by the two constructors.
     */
    var adbreakUnlock: Long = 0L
        private set
    var freeTime: Long = 0L
        private set
    var overtimeTimeout: Long = 0L
        private set
    var vpaidEnabled: Boolean = false
        private set
    var truexEnabled: Boolean = false
        private set
    var timeout: Long = 0L
        private set
    var clientSideVODRequired: Boolean = false
        private set
    var maxImaBitrateKbps: Int? = null
        private set

    constructor(json: JSONObject) {
        // If a read throws JSONException, parsing stops and the error is only logged. Fields
        // already read keep their values, the rest keep their defaults (0, false or null), and the
        // object is still created.
        try {
            adbreakUnlock = JsonUtils.jsonLong(json, KEY_ADBREAK_UNLOCK)
            freeTime = JsonUtils.jsonLong(json, KEY_FREE_TIME)
            overtimeTimeout = JsonUtils.jsonLong(json, KEY_OVERTIME_TIMEOUT)
            vpaidEnabled = JsonUtils.jsonBoolean(json, KEY_VPAID_ENABLED)
            truexEnabled = JsonUtils.jsonBoolean(json, KEY_TRUEX_ENABLED)
            timeout = JsonUtils.jsonLong(json, KEY_TIMEOUT)
            clientSideVODRequired = JsonUtils.jsonBoolean(json, KEY_CLIENT_SIDE_REQUIRED)
            // A parsed 0 is stored as null, so 0 and unset look the same to callers.
            maxImaBitrateKbps = JsonUtils.jsonInt(json, KEY_MAX_IMA_BITRATE_KBPS).takeIf { it != 0 }
        } catch (e: JSONException) {
            Groot.error("Ads", "Error parsing Ads: $e")
        }
    }

    constructor(source: Parcel) {
        // Reads must follow writeToParcel's order exactly: long, long, long, byte, byte, long,
        // byte, int. Any mismatch shifts every later field.
        adbreakUnlock = source.readLong()
        freeTime = source.readLong()
        overtimeTimeout = source.readLong()
        // Booleans travel as one byte each, and any nonzero byte reads as true.
        vpaidEnabled = source.readByte() != 0.toByte()
        truexEnabled = source.readByte() != 0.toByte()
        timeout = source.readLong()
        clientSideVODRequired = source.readByte() != 0.toByte()
        // The 0 written for null is turned back into null here, so null survives the round trip.
        // Neither constructor ever stores 0.
        maxImaBitrateKbps = source.readInt().takeIf { it != 0 }
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(adbreakUnlock)
            writeLong(freeTime)
            writeLong(overtimeTimeout)
            writeByte(if (vpaidEnabled) 1 else 0)
            writeByte(if (truexEnabled) 1 else 0)
            writeLong(timeout)
            writeByte(if (clientSideVODRequired) 1 else 0)
            // Null is written as 0, the placeholder the Parcel constructor turns back into null.
            writeInt(maxImaBitrateKbps ?: 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another Ads can be equal, so comparing with null or any other type returns false.
        if (other?.javaClass != javaClass) return false

        other as Ads

        if (adbreakUnlock != other.adbreakUnlock) return false
        if (freeTime != other.freeTime) return false
        if (overtimeTimeout != other.overtimeTimeout) return false
        if (vpaidEnabled != other.vpaidEnabled) return false
        if (truexEnabled != other.truexEnabled) return false
        if (timeout != other.timeout) return false
        if (clientSideVODRequired != other.clientSideVODRequired) return false
        if (maxImaBitrateKbps != other.maxImaBitrateKbps) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals with the usual multiply-by-31 step, so equal objects
        // get equal hashes.
        var result = adbreakUnlock.hashCode()
        result = 31 * result + freeTime.hashCode()
        result = 31 * result + overtimeTimeout.hashCode()
        result = 31 * result + vpaidEnabled.hashCode()
        result = 31 * result + truexEnabled.hashCode()
        result = 31 * result + timeout.hashCode()
        result = 31 * result + clientSideVODRequired.hashCode()
        result = 31 * result + (maxImaBitrateKbps?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Ads(adbreakUnlock=$adbreakUnlock, freeTime=$freeTime, overtimeTimeout=$overtimeTimeout, " +
            "vpaidEnabled=$vpaidEnabled, truexEnabled=$truexEnabled, timeout=$timeout, " +
            "clientSideVODRequired=$clientSideVODRequired, maxImaBitrateKbps=$maxImaBitrateKbps)"
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ads> {
            override fun createFromParcel(source: Parcel) = Ads(source)
            override fun newArray(size: Int) = arrayOfNulls<Ads>(size)
        }

        private const val KEY_ADBREAK_UNLOCK = "adbreakUnlock"
        private const val KEY_FREE_TIME = "freeTime"
        private const val KEY_OVERTIME_TIMEOUT = "overtimeTimeout"
        private const val KEY_VPAID_ENABLED = "vpaidEnabled"
        private const val KEY_TRUEX_ENABLED = "truexEnabled"
        private const val KEY_TIMEOUT = "timeout"
        private const val KEY_CLIENT_SIDE_REQUIRED = "clientSideVODRequired"
        private const val KEY_MAX_IMA_BITRATE_KBPS = "maxImaBitrateKbps"
    }
}
