/*
 * Holds the two day-count settings of a schedule, filled from a JSON object or from a Parcel, and
 * written back to a Parcel so it can pass between Android components. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order. CREATOR is the entry Android uses
 * to rebuild instances from a Parcel.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot

import org.json.JSONException
import org.json.JSONObject

/**
 * Schedule is the model for Schedule objects
 *
 * @property daysForward  the value for the daysForward key
 * @property daysBackward the value for the daysBackward key
 */
class Schedule : Parcelable {
    var daysForward: Int = 0
        private set
    var daysBackward: Int = 0
        private set

    /**
     * Parsing stops at the first JSONException, which is logged rather than thrown. Fields read
     * before it keep their values and the rest stay 0, so the caller still gets an object.
     */
    constructor(json: JSONObject) {
        try {
            daysForward = JsonUtils.jsonInt(json, KEY_DAYS_FORWARD)
            daysBackward = JsonUtils.jsonInt(json, KEY_DAYS_BACKWARD)
        } catch (e: JSONException) {
            Groot.error("Schedule", "Error parsing Schedule: $e")
        }
    }

    /**
     * The reads follow the order writeToParcel writes. Swapping them would silently exchange the
     * two Ints, because both have the same type.
     */
    constructor(source: Parcel) {
        daysForward = source.readInt()
        daysBackward = source.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.daysForward)
        dest.writeInt(this.daysBackward)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Schedule

        if (daysForward != other.daysForward) return false
        return daysBackward == other.daysBackward
    }

    /**
     * Built from both fields, so equal objects hash equally. For example, 7 forward and 3 backward
     * give 7 * 31 + 3 = 220.
     */
    override fun hashCode(): Int {
        return daysForward * 31 + daysBackward
    }

    override fun toString(): String {
        return "Schedule(daysForward=$daysForward, daysBackward=$daysBackward)"
    }

    override fun describeContents() = 0

    companion object {
        private const val KEY_DAYS_FORWARD = "daysForward"
        private const val KEY_DAYS_BACKWARD = "daysBackward"

        @JvmField
        val CREATOR: Parcelable.Creator<Schedule> = object : Parcelable.Creator<Schedule> {
            override fun createFromParcel(source: Parcel): Schedule {
                return Schedule(source)
            }

            override fun newArray(size: Int): Array<Schedule?> {
                return arrayOfNulls(size)
            }
        }
    }
}
