/*
 * Wraps an optional DayPart, parsed from the dayPart key of a JSON object, and carries it through
 * a Parcel. The null state is meaningful: it means the key gave no object or parsing failed, and
 * it survives the Parcel round trip, equality and hashing.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot

import org.json.JSONException
import org.json.JSONObject

/**
 * Startup is the model for Startup objects
 *
 * @property dayPart      the value for the dayPart key
 */
class Startup : Parcelable {
    var dayPart: DayPart? = null
        private set

    constructor(json: JSONObject) {
        try {
            val dayPartObject = JsonUtils.jsonObject(json, KEY_DAY_PART)
            // When JsonUtils.jsonObject yields null, no DayPart is built, so dayPart stays null
            // instead of holding an empty DayPart.
            if (dayPartObject != null) {
                dayPart = DayPart(dayPartObject)
            }
        } catch (e: JSONException) {
            Groot.error("Startup", "Error parsing Startup", e)
        }
    }

    /**
     * This must match the layout ParcelUtils.writeParcelParcelable produces in writeToParcel.
     * Changing one side without the other misreads the Parcel.
     */
    constructor(source: Parcel) {
        // A leading byte of 1 marks a present DayPart
        dayPart = if (source.readByte() == 1.toByte()) {
            source.readParcelable<DayPart>(DayPart::class.java.classLoader)
        } else {
            null
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeParcelParcelable(dest, this.dayPart, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Startup

        if (dayPart != other.dayPart) return false

        return true
    }

    override fun hashCode(): Int {
        // A null dayPart hashes to 0, in line with equals treating two null dayParts as equal.
        return dayPart?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Startup(dayPart=$dayPart)"
    }

    override fun describeContents() = 0

    companion object {
        private const val KEY_DAY_PART = "dayPart"

        @JvmField
        val CREATOR: Parcelable.Creator<Startup> = object : Parcelable.Creator<Startup> {
            override fun createFromParcel(source: Parcel): Startup {
                return Startup(source)
            }

            override fun newArray(size: Int): Array<Startup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
