/*
 * Holds two Alexa video skill flags, read from a JSONObject or carried through an Android Parcel.
 * Both the Parcel constructor and writeToParcel handle enabled first, then requiresAuthentication,
 * each as an int of 1 or 0.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class AlexaVideoSkills : Parcelable {

    /**
     * Defaults to true, so it stays true if JSON parsing throws before this key is read.
     */
    var requiresAuthentication: Boolean = true
        private set
    var enabled: Boolean = false
        private set

    constructor(json: JSONObject) {
        try {
            // Enabled is read first. If it throws, neither field changes: enabled stays false and
            // requiresAuthentication stays true.
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
            requiresAuthentication = JsonUtils.jsonBoolean(json, KEY_REQUIRES_AUTHENTICATION)
        } catch (e: JSONException) {
            Groot.error(TAG, "Error parsing AlexaVideoSkills: $e")
        }
    }

    constructor(source: Parcel) {
        // Any nonzero int reads as true. The order must match writeToParcel.
        enabled = source.readInt() != 0
        requiresAuthentication = source.readInt() != 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (requiresAuthentication) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another AlexaVideoSkills can be equal, so comparing with null or any other type
        // returns false.
        if (javaClass != other?.javaClass) return false

        other as AlexaVideoSkills

        if (enabled != other.enabled) return false
        return requiresAuthentication == other.requiresAuthentication
    }

    override fun hashCode(): Int {
        // With JVM Boolean hashes (true 1231, false 1237), enabled=true and
        // requiresAuthentication=false give 1231*31+1237 = 39398. Swapping the values gives a
        // different hash.
        return enabled.hashCode() * 31 + requiresAuthentication.hashCode()
    }

    override fun toString(): String {
        return "AlexaVideoSkills(enabled=$enabled, requiresAuthentication=$requiresAuthentication)"
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AlexaVideoSkills> = object : Parcelable.Creator<AlexaVideoSkills> {
            override fun createFromParcel(source: Parcel): AlexaVideoSkills {
                return AlexaVideoSkills(source)
            }

            override fun newArray(size: Int): Array<AlexaVideoSkills?> {
                return arrayOfNulls(size)
            }
        }

        private const val TAG = "AlexaVideoSkills"

        private const val KEY_ENABLED = "enabled"
        private const val KEY_REQUIRES_AUTHENTICATION = "requiresAuthentication"
    }

}
