/*
 * Holds game settings, an auth flag and a cache storage size, built from JSON or from a Parcel and
 * compared by both values. The two Parcel methods must agree on order: a byte for the flag, then
 * an int for the size.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot

import org.json.JSONException
import org.json.JSONObject

class Games : Parcelable {

    /**
     * Starts as true. Through the JSON path it keeps that value only when an exception is thrown
     * on or before reading authEnabled, and the Parcel constructor always overwrites it.
     */
    var authEnabled: Boolean = true
        private set
    var cacheStorageSize: Int = 0
        private set

    companion object {
        private const val KEY_AUTH_ENABLED = "authEnabled"
        private const val KEY_CACHE_STORAGE_SIZE= "cacheStorageSize"

        @JvmField val CREATOR: Parcelable.Creator<Games> = object : Parcelable.Creator<Games> {
            override fun createFromParcel(source: Parcel): Games = Games(source)
            override fun newArray(size: Int): Array<Games?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) {
        authEnabled = source.readByte() != 0.toByte()
        cacheStorageSize = source.readInt()
    }

    /**
     * A JSONException is logged as text rather than thrown. If the failure happens at authEnabled,
     * cacheStorageSize is never read and stays 0.
     */
    constructor(json: JSONObject) {
        try {
            authEnabled = JsonUtils.jsonBoolean(json, KEY_AUTH_ENABLED)
            cacheStorageSize = JsonUtils.jsonInt(json, KEY_CACHE_STORAGE_SIZE)
        } catch (e: JSONException) {
            Groot.error("Games", "Error parsing Games: $e")
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the flag as 1 or 0, and the Parcel constructor maps any nonzero byte back to true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeByte((if (authEnabled) 1 else 0).toByte())
        writeInt(cacheStorageSize)
        Unit
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Games

        if (authEnabled != other.authEnabled) return false
        return cacheStorageSize == other.cacheStorageSize
    }

    /**
     * Example: authEnabled true (hash 1231) and cacheStorageSize 10 give 31 * 1231 + 10 = 38171.
     */
    override fun hashCode(): Int {
        var result = authEnabled.hashCode()
        result = 31 * result + cacheStorageSize
        return result
    }

    override fun toString(): String {
        return "Games(authEnabled=$authEnabled, cacheStorageSize=$cacheStorageSize)"
    }

}
