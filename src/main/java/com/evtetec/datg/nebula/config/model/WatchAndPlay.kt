/*
 * Holds a single enabled flag read from configuration JSON and passes it between Android
 * components as a Parcelable, stored as an int. A JSON parsing error is logged, and the flag is
 * left false.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot

import org.json.JSONException
import org.json.JSONObject

class WatchAndPlay : Parcelable {

    var enabled: Boolean = false
        private set

    constructor(json: JSONObject) {
        try {
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
        } catch (e: JSONException) {
            Groot.error("Watch and Play", "Error parsing Watch and Play: $e")
        }

    }

    constructor(source: Parcel) {
        // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
        enabled = source.readInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes rejects null and subclasses, so the later non-null assertion cannot
        // throw.
        if (javaClass != other?.javaClass) return false

        val that = other as WatchAndPlay?

        return enabled == that!!.enabled
    }

    override fun hashCode(): Int {
        return enabled.hashCode()
    }

    override fun toString(): String {
        return "WatchAndPlay(enabled=$enabled)"
    }

    companion object {

        private val KEY_ENABLED = "enabled"

        @JvmField
        val CREATOR: Parcelable.Creator<WatchAndPlay> = object : Parcelable.Creator<WatchAndPlay> {
            override fun createFromParcel(source: Parcel): WatchAndPlay {
                return WatchAndPlay(source)

            }

            override fun newArray(size: Int): Array<WatchAndPlay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
