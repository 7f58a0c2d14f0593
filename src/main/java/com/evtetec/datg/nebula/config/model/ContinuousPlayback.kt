/*
 * Holds continuous-playback settings parsed from a JSON config object and carries them between
 * Android components as a Parcelable. The JSON constructor fills two pairs of fields from nested
 * "timing" and "duration" objects and the rest from top-level keys. The Parcel constructor
 * rebuilds an instance by reading exactly the field order that writeToParcel writes. All
 * properties have private setters and no method here reassigns them after construction, while
 * equals, hashCode and toString cover all eight fields.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot

import org.json.JSONException
import org.json.JSONObject

class ContinuousPlayback : Parcelable {

    /**
     * Each sf/lf pair takes its values from the "sf" and "lf" keys of one nested JSON object, and
     * any field whose key is not reached keeps its zero or false default.
     */
    var sfTiming: Long = 0
        private set
    var lfTiming: Long = 0
        private set
    var sfDuration: Long = 0
        private set
    var lfDuration: Long = 0
        private set
    var playlistSize: Int = 0
        private set
    var enabled: Boolean = false
        private set
    var areYouStillWatchingInterval: Long = 0
        private set
    var areYouStillWatchingAlertDuration: Long = 0
        private set

    companion object {
        private const val KEY_TIMING = "timing"
        private const val KEY_SF = "sf"
        private const val KEY_LF = "lf"
        private const val KEY_DURATION = "duration"
        private const val KEY_PLAYLIST_SIZE = "playlistSize"
        private const val KEY_ENABLED = "enabled"
        private const val KEY_ARE_YOU_STILL_WATCHING_INTERVAL = "areYouStillWatchingInterval"
        private const val KEY_ARE_YOU_STILL_WATCHING_ALERT_DURATION = "areYouStillWatchingAlertDuration"

        @JvmField val CREATOR: Parcelable.Creator<ContinuousPlayback> = object : Parcelable.Creator<ContinuousPlayback> {
            override fun createFromParcel(source: Parcel): ContinuousPlayback = ContinuousPlayback(source)
            override fun newArray(size: Int): Array<ContinuousPlayback?> = arrayOfNulls(size)
        }
    }

    /**
     * When jsonObject yields null for "timing" or "duration", the let block is skipped and that
     * pair stays 0. A JSONException stops parsing at the failing key, so fields set before it keep
     * their values and later ones keep their defaults. The error is logged rather than thrown, so
     * callers still get an instance.
     */
    constructor(json: JSONObject) {
        try {
            JsonUtils.jsonObject(json, KEY_TIMING)?.let {
                sfTiming = JsonUtils.jsonLong(it, KEY_SF)
                lfTiming = JsonUtils.jsonLong(it, KEY_LF)
            }
            JsonUtils.jsonObject(json, KEY_DURATION)?.let {
                sfDuration = JsonUtils.jsonLong(it, KEY_SF)
                lfDuration = JsonUtils.jsonLong(it, KEY_LF)
            }
            playlistSize = JsonUtils.jsonInt(json, KEY_PLAYLIST_SIZE)
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
            areYouStillWatchingInterval = JsonUtils.jsonLong(json, KEY_ARE_YOU_STILL_WATCHING_INTERVAL)
            areYouStillWatchingAlertDuration = JsonUtils.jsonLong(json, KEY_ARE_YOU_STILL_WATCHING_ALERT_DURATION)
        } catch (e: JSONException) {
            Groot.error("ContinuousPlayback", "Error parsing ContinuousPlayback: $e")
        }
    }

    /**
     * Reads the fields in the same order and widths that writeToParcel writes them. Reordering one
     * side without the other shifts every later value, for example misreading playlistSize's int
     * as part of a long.
     */
    constructor(source: Parcel) {
        sfTiming = source.readLong()
        lfTiming = source.readLong()
        sfDuration = source.readLong()
        lfDuration = source.readLong()
        playlistSize = source.readInt()
        // Any nonzero byte reads as true, which matches the 1 or 0 byte written for enabled.
        enabled = source.readByte() != 0.toByte()
        areYouStillWatchingInterval = source.readLong()
        areYouStillWatchingAlertDuration = source.readLong()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(sfTiming)
        writeLong(lfTiming)
        writeLong(sfDuration)
        writeLong(lfDuration)
        writeInt(playlistSize)
        writeByte((if (enabled) 1 else 0).toByte())
        writeLong(areYouStillWatchingInterval)
        writeLong(areYouStillWatchingAlertDuration)
        // with returns its last expression, so Unit keeps the block's result equal to
        // writeToParcel's Unit return type.
        Unit
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ContinuousPlayback

        if (sfTiming != other.sfTiming) return false
        if (lfTiming != other.lfTiming) return false
        if (sfDuration != other.sfDuration) return false
        if (lfDuration != other.lfDuration) return false
        if (playlistSize != other.playlistSize) return false
        if (enabled != other.enabled) return false
        if (areYouStillWatchingInterval != other.areYouStillWatchingInterval) return false
        return areYouStillWatchingAlertDuration == other.areYouStillWatchingAlertDuration
    }

    /**
     * Folds each field in the same order as equals using multiplier 31, so equal instances share a
     * hash. For example, all Longs 0, playlistSize 0 and enabled false (hash 1237) give 1237, then
     * 31 * 1237 = 38347, then 31 * 38347 = 1188757.
     */
    override fun hashCode(): Int {
        var result = sfTiming.hashCode()
        result = 31 * result + lfTiming.hashCode()
        result = 31 * result + sfDuration.hashCode()
        result = 31 * result + lfDuration.hashCode()
        result = 31 * result + playlistSize
        result = 31 * result + enabled.hashCode()
        result = 31 * result + areYouStillWatchingInterval.hashCode()
        result = 31 * result + areYouStillWatchingAlertDuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContinuousPlayback(sfTiming=$sfTiming, lfTiming=$lfTiming, sfDuration=$sfDuration" +
                ", lfDuration=$lfDuration, playlistSize=$playlistSize, enabled=$enabled" +
                ", areYouStillWatchingInterval=${areYouStillWatchingInterval}, areYouStillWatchingAlertDuration=" +
                "$areYouStillWatchingAlertDuration)"
    }
}
