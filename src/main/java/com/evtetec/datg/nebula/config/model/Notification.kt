/*
 * Models one notification entry with an id, title, schedule URL and enabled flag, created from a
 * JSON object or restored from a Parcel. The JSON constructor reads each companion-object key in
 * turn. The Parcel constructor reads the same four values in the exact order writeToParcel writes
 * them, and CREATOR relies on that when Android unparcels the type. Value equality and hashing
 * cover all four fields.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class Notification : Parcelable {
    var id: String? = null
        private set
    var title: String? = null
        private set
    var scheduleUrl: String? = null
        private set
    var enabled: Boolean = false
        private set

    constructor(json: JSONObject) {
        try {
            id = JsonUtils.jsonString(json, KEY_ID)
            title = JsonUtils.jsonString(json, KEY_TITLE)
            scheduleUrl = JsonUtils.jsonString(json, KEY_SCHEDULE_URL)
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
        } catch (e: JSONException) {
            // If a lookup throws, the fields read before it keep their values and the rest stay
            // null or false; the error is only logged.
            Groot.error("Notification", "Error parsing Notification: $e")
        }

    }

    constructor(parcel: Parcel) {
        id = parcel.readString()
        title = parcel.readString()
        scheduleUrl = parcel.readString()
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes for
        // enabled.
        enabled = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(scheduleUrl)
        parcel.writeByte((if (enabled) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Notification

        if (id != other.id) return false
        if (title != other.title) return false
        if (scheduleUrl != other.scheduleUrl) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with a multiplier of 31 and counts null strings as 0. For example,
        // all strings null and enabled false gives ((0 * 31 + 0) * 31 + 0) * 31 + 1237 = 1237.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (scheduleUrl?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "Notification(id='$id', title='$title', scheduleUrl='$scheduleUrl', enabled=$enabled)"
    }

    /**
     * Static Properties
     */
    companion object {

        // JSON keys

        private const val KEY_ID = "id"
        private const val KEY_TITLE = "title"
        private const val KEY_SCHEDULE_URL = "scheduleUrl"
        private const val KEY_ENABLED = "enabled"

        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(source: Parcel): Notification {
                return Notification(source)
            }

            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }

    }
}
