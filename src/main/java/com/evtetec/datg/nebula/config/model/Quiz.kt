/*
 * Carries a single enabled flag, read from the "enabled" JSON key or from a Parcel. A
 * JSONException during parsing is logged and leaves enabled at false. In a Parcel, the flag
 * travels as an int: writeToParcel stores 1 or 0, and the Parcel constructor treats any nonzero
 * int as true.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class Quiz : Parcelable {

    var enabled: Boolean = false
        private set

    constructor(json: JSONObject) {
        try {
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
        } catch (e: JSONException) {
            Groot.error("Quiz", "Error parsing Quiz: " + e)
        }

    }

    constructor(source: Parcel) {
        enabled = 0 != source.readInt()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeInt(if (enabled) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Quiz

        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values ever
        // occur.
        return enabled.hashCode()
    }

    override fun toString(): String {
        return "Quiz(enabled=$enabled)"
    }

    companion object {
        private const val KEY_ENABLED = "enabled"

        @JvmField val CREATOR: Parcelable.Creator<Quiz> = object : Parcelable.Creator<Quiz> {
            override fun createFromParcel(source: Parcel): Quiz = Quiz(source)
            override fun newArray(size: Int): Array<Quiz?> = arrayOfNulls(size)
        }
    }
}
