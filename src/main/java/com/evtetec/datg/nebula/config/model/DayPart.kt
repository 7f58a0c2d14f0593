/*
 * Holds a start string and an end string, read from JSON and passed through a Parcel. Both stay
 * null until set. equals and hashCode treat null as an ordinary value, so two parts with null ends
 * can still be equal.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot

import org.json.JSONException
import org.json.JSONObject

class DayPart : Parcelable {

    var start: String? = null
        private set
    var end: String? = null
        private set

    companion object {

        private const val KEY_START = "start"
        private const val KEY_END = "end"

        @JvmField
        val CREATOR: Parcelable.Creator<DayPart> = object : Parcelable.Creator<DayPart> {
            override fun createFromParcel(source: Parcel): DayPart = DayPart(source)
            override fun newArray(size: Int): Array<DayPart?> = arrayOfNulls(size)
        }
    }

    /**
     * If reading start throws a JSONException, end is never read. The error is logged, and any
     * field not yet assigned stays null.
     */
    constructor(json: JSONObject) {
        try {
            start = JsonUtils.jsonString(json, KEY_START)
            end = JsonUtils.jsonString(json, KEY_END)
        } catch (e: JSONException) {
            Groot.error("DayPart", "Error parsing DayPart", e)
        }
    }

    /**
     * Parcel.readString returns null where writeString wrote a null, so null fields survive the
     * round trip as long as both sides keep start before end.
     */
    constructor(source: Parcel) {
        start = source.readString()
        end = source.readString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(start)
        dest.writeString(end)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DayPart

        if (start != other.start) return false
        if (end != other.end) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so start null and end null give 31 * 0 + 0 = 0.
        var result = start?.hashCode() ?: 0
        result = 31 * result + (end?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DayPart(start=$start, end=$end)"
    }

}
