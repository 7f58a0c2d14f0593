/*
 * Holds the TV data settings: an enabled flag, a refresh interval and a list of channel strings,
 * parsed from JSON or rebuilt from a Parcel. The channels list has three states that equals and
 * hashCode tell apart: null when the key yields no array, empty for an empty array, and filled
 * otherwise. writeToParcel and the Parcel constructor share the field order enabled,
 * refreshInterval, channels.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * TvChannels is the model for TV Data.
 *
 * @property enabled Indicates if this feature is enabled.
 * @property refreshInterval The interval at which the TV data is refreshed.
 * @property channels The configured channels.
 */
class TvChannels : Parcelable {
    var enabled: Boolean = false
        private set
    var refreshInterval: Long = 0
        private set
    var channels: List<String>? = null
        private set

    constructor(json: JSONObject) {
        // A JSONException is logged, not rethrown. Any field not yet read keeps its default, and
        // channels may stay null.
        try {
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
            refreshInterval = JsonUtils.jsonLong(json, KEY_REFRESH_INTERVAL)
            val array = JsonUtils.jsonArray(json, KEY_CHANNELS)
            // Copies the JSONArray into a new list in array order. For example, ["a", "b"] makes
            // channels [a, b].
            channels = array?.let {
                val map: ArrayList<String> = ArrayList()
                (0 until it.length()).forEach { index ->
                    val channel: String? = it.optString(index, null)
                    // Entries for which optString yields null are skipped, so the list can be
                    // shorter than the array.
                    channel?.let {
                        map.add(it)
                    }
                }
                map
            }
        } catch (e: JSONException) {
            Groot.error("TvChannels", "Error parsing TvChannels: $e")
        }
    }

    constructor(source: Parcel) {
        // A null from ParcelUtils.readBoolean is taken as false.
        enabled = ParcelUtils.readBoolean(source) ?: false
        refreshInterval = source.readLong()
        // A leading byte of 1 marks a present list
        channels = if (source.readByte() == 1.toByte()) {
            val list: ArrayList<String> = ArrayList()
            // The list must follow the flag byte in the layout ParcelUtils.writeParcelList
            // produces, so both sides have to change together.
            source.readList(list, String::class.java.classLoader)
            list
        } else {
            null
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeBoolean(dest, enabled)
        dest.writeLong(refreshInterval)
        ParcelUtils.writeParcelList(dest, channels)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TvChannels) return false

        if (enabled != other.enabled) return false
        if (refreshInterval != other.refreshInterval) return false
        if (channels != other.channels) return false

        return true
    }

    /**
     * Uses the list's own hashCode, so two equal channel lists give the same result, and a null
     * list adds 0.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + refreshInterval.hashCode()
        result = 31 * result + (channels?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TvChannels(enabled=$enabled, refreshInterval=$refreshInterval, channels=$channels)"
    }

    override fun describeContents() = 0

    companion object {
        private const val KEY_ENABLED = "enabled"
        private const val KEY_REFRESH_INTERVAL = "refreshInterval"
        private const val KEY_CHANNELS = "channels"

        @JvmField
        val CREATOR: Parcelable.Creator<TvChannels> = object : Parcelable.Creator<TvChannels> {
            override fun createFromParcel(source: Parcel): TvChannels {
                return TvChannels(source)
            }

            override fun newArray(size: Int): Array<TvChannels?> {
                return arrayOfNulls(size)
            }
        }
    }
}
