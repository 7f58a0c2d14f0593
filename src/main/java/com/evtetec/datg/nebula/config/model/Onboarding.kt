/*
 * Carries three onboarding flags, sign in, oneID and success modal, parsed from a JSON object or
 * restored from a Parcel. The flags are written and read through the ParcelUtils boolean helpers
 * in the fixed order signIn, oneID, successModal. CREATOR hands parcels to the Parcel constructor.
 * Equality compares the three flags and hashing combines them.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class Onboarding : Parcelable {
    var signIn: Boolean = false
        private set
    var oneID: Boolean = false
        private set
    var successModal: Boolean = false
        private set

    constructor(json: JSONObject) {
        try {
            // The sign-in flag is read under a key spelled all in lowercase, unlike the property
            // name.
            signIn = JsonUtils.jsonBoolean(json, KEY_SIGN_IN)
            oneID = JsonUtils.jsonBoolean(json, KEY_ONEID)
            successModal = JsonUtils.jsonBoolean(json, KEY_SUCCESS_MODAL)
        } catch (e: JSONException) {
            // A failing lookup leaves that flag and the ones after it false.
            Groot.error("Onboarding", "Error parsing Onboarding: $e")
        }

    }

    constructor(source: Parcel) {
        // Reads must stay in the order the flags are written; a null read becomes false.
        signIn = ParcelUtils.readBoolean(source) ?: false
        oneID = ParcelUtils.readBoolean(source) ?: false
        successModal = ParcelUtils.readBoolean(source) ?: false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeBoolean(dest, signIn)
        ParcelUtils.writeBoolean(dest, oneID)
        ParcelUtils.writeBoolean(dest, successModal)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Onboarding

        if (signIn != other.signIn) return false
        if (oneID != other.oneID) return false
        if (successModal != other.successModal) return false

        return true
    }

    override fun hashCode(): Int {
        // With all three flags false, the hash is 1237, then 31 * 1237 + 1237 = 39584, then 31 *
        // 39584 + 1237 = 1228341.
        var result = signIn.hashCode()
        result = 31 * result + oneID.hashCode()
        result = 31 * result + successModal.hashCode()
        return result
    }

    override fun toString(): String {
        return "Onboarding(signIn=$signIn, oneID=$oneID, successModal=$successModal)"
    }

    /**
     * Static Properties
     */
    companion object {

        // JSON keys

        private const val KEY_SIGN_IN = "signin"
        private const val KEY_ONEID = "oneID"
        private const val KEY_SUCCESS_MODAL = "successModal"

        @JvmField
        val CREATOR: Parcelable.Creator<Onboarding> = object : Parcelable.Creator<Onboarding> {
            override fun createFromParcel(source: Parcel): Onboarding {
                return Onboarding(source)
            }

            override fun newArray(size: Int): Array<Onboarding?> {
                return arrayOfNulls(size)
            }
        }

    }
}
