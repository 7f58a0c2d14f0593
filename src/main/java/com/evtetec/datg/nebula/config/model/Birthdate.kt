/*
 * Holds birthdate-prompt settings built from either a JSON object or a Parcel, and the private
 * setters keep the values fixed after construction. writeToParcel and the Parcel constructor must
 * handle the fields in the same order (boolean, long, int, int), or later reads will misalign.
 * equals and hashCode cover all four fields, and toString prints them.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class Birthdate : Parcelable {

    companion object {

        private const val KEY_ENABLED = "enabled"
        private const val KEY_PROMPT_INTERVAL = "promptInterval"
        private const val KEY_PROMPT_COUNT = "promptCount"
        private const val KEY_YEAR_SPAN = "yearSpan"

        @JvmField
        val CREATOR: Parcelable.Creator<Birthdate> = object : Parcelable.Creator<Birthdate> {
            override fun createFromParcel(source: Parcel): Birthdate = Birthdate(source)
            override fun newArray(size: Int): Array<Birthdate?> = arrayOfNulls(size)
        }
    }

    var enabled: Boolean = false
        private set

    var promptInterval: Long = 0
        private set

    var promptCount: Int = 0
        private set

    var yearSpan: Int = 0
        private set

    constructor(json: JSONObject) {
        // Fields are read in order. A JSONException leaves the failing field and those after it at
        // their defaults, earlier fields keep their parsed values, and the object is still built.
        try {
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
            promptInterval = JsonUtils.jsonLong(json, KEY_PROMPT_INTERVAL)
            promptCount = JsonUtils.jsonInt(json, KEY_PROMPT_COUNT)
            yearSpan = JsonUtils.jsonInt(json, KEY_YEAR_SPAN)
        } catch (e: JSONException) {
            Groot.error("Birthdate", "Error parsing Birthdate: $e")
        }
    }

    constructor(source: Parcel) {
        // A null read from ParcelUtils becomes false, matching the field default.
        enabled = ParcelUtils.readBoolean(source) ?:false
        promptInterval = source.readLong()
        promptCount = source.readInt()
        yearSpan = source.readInt()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeBoolean(dest, enabled)
        dest.writeLong(promptInterval)
        dest.writeInt(promptCount)
        dest.writeInt(yearSpan)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Birthdate

        if (enabled != other.enabled) return false
        if (promptInterval != other.promptInterval) return false
        if (promptCount != other.promptCount) return false
        if (yearSpan != other.yearSpan) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * promptCount + result
        // promptInterval is cut to its low 32 bits, so 4294967296L and 0L hash alike. equals still
        // tells them apart.
        result = 31 * result + promptInterval.toInt()
        result = 31 * result + yearSpan
        return result
    }

    override fun toString(): String {
        return "Birthdate(enabled=$enabled, promptInterval=$promptInterval, promptCount=$promptCount, yearSpan=$yearSpan)"
    }
}
