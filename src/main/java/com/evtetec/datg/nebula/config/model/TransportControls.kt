/*
 * Holds a single enabled flag taken from a JSON object and stores it in a Parcel as an Int. The
 * JSON constructor logs any JSONException and leaves enabled false.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot

import org.json.JSONException
import org.json.JSONObject

/**
 * Model for the TransportControls object.
 *
 * @property enabled  the value of the enabled key
 */
class TransportControls : Parcelable {
    var enabled: Boolean = false
        private set

    constructor(json: JSONObject) {
        try {
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
        } catch (e: JSONException) {
            Groot.error("TransportControls", "Error parsing TransportControls", e)
        }
    }

    constructor(parcel: Parcel) {
        // Any non-zero Int reads as true, so only 0 gives false. This pairs with writeToParcel,
        // which writes 1 or 0.
        enabled = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TransportControls

        return enabled == other.enabled
    }

    /**
     * Equal objects share the same enabled value, so they always get the same hash.
     */
    override fun hashCode(): Int {
        return enabled.hashCode()
    }

    override fun toString(): String {
        return "TransportControls(enabled=$enabled)"
    }

    override fun describeContents(): Int = 0

    companion object {
        private const val KEY_ENABLED = "enabled"

        @JvmField
        val CREATOR: Parcelable.Creator<TransportControls> = object : Parcelable.Creator<TransportControls> {
            override fun createFromParcel(source: Parcel): TransportControls {
                return TransportControls(source)
            }

            override fun newArray(size: Int): Array<TransportControls?> {
                return arrayOfNulls(size)
            }
        }
    }

}
