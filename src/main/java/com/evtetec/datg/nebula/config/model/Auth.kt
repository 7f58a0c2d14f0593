/*
 * Holds authentication settings, including a list of pre-auth channels as Brand values, built from
 * a JSON object or a Parcel. The JSON constructor reads scalar fields through JsonUtils and
 * converts each string in the preAuthChannels array with Brand.getBrandFromString. The Parcel path
 * uses ParcelUtils for booleans and for the channel list. The read order in the Parcel constructor
 * must mirror writeToParcel field for field. equals and hashCode cover all thirteen fields,
 * comparing the channel list by content.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class Auth : Parcelable {

    var apiKey: String? = null
        private set
    var authUrl: String? = null
        private set
    var redirectUrl: String? = null
        private set
    var cancelUrl: String? = null
        private set
    var activationScreenUrl: String? = null
        private set
    var requestorId: String? = null
        private set
    var initTimeout: Long = 0
        private set
    var promptLimit: Int = 0
        private set
    var preAuthTimeout: Long = 0
        private set
    /**
     * Stays null when JsonUtils.jsonArray returns null or when the Parcel marker byte is not 1. An
     * empty JSON array gives an empty list instead, and equals treats null and empty as different.
     */
    var preAuthChannels: List<Brand>? = null
        private set
    var preAuthPassThrough: Boolean = false
        private set
    var sso: Boolean = false
        private set
    var oneIdRequired: Boolean = false
        private set

    constructor(json: JSONObject) {
        // A JSONException is logged and stops the remaining lookups, leaving later fields at their
        // defaults.
        try {

            apiKey = JsonUtils.jsonString(json, KEY_API_KEY)
            authUrl = JsonUtils.jsonString(json, KEY_AUTH_URL)
            activationScreenUrl = JsonUtils.jsonString(json, KEY_ACTIVATION_SCREEN_URL)
            redirectUrl = JsonUtils.jsonString(json, KEY_REDIRECT_URL)
            cancelUrl = JsonUtils.jsonString(json, KEY_CANCEL_URL)
            requestorId = JsonUtils.jsonString(json, KEY_REQUESTOR_ID)
            initTimeout = JsonUtils.jsonLong(json, KEY_INIT_TIMEOUT)
            sso = JsonUtils.jsonBoolean(json, KEY_SSO)
            promptLimit = JsonUtils.jsonInt(json, KEY_PROMPT_LIMIT)
            preAuthPassThrough = JsonUtils.jsonBoolean(json, KEY_PRE_AUTH_PASS_THROUGH)
            preAuthTimeout = JsonUtils.jsonLong(json, KEY_PRE_AUTH_TIMEOUT)
            oneIdRequired = JsonUtils.jsonBoolean(json, KEY_ONE_ID_REQUIRED)

            val preAuthChannelsArray = JsonUtils.jsonArray(json, KEY_PRE_AUTH_CHANNELS)
            preAuthChannelsArray?.let {
                val channels = mutableListOf<Brand>()
                // The list is stored before it is filled, so if getString throws partway the field
                // keeps the channels added so far. For a three-item array that fails at index 2,
                // it holds two.
                preAuthChannels = channels
                for(i in 0 until it.length()) {
                    channels.add(Brand.getBrandFromString(it.getString(i)))
                }
            }
        } catch (e: JSONException) {
            Groot.error(TAG, "Error parsing $TAG: $e")
        }
    }

    constructor(source: Parcel) {
        apiKey = source.readString()
        authUrl = source.readString()
        redirectUrl = source.readString()
        cancelUrl = source.readString()
        activationScreenUrl = source.readString()
        requestorId = source.readString()
        initTimeout = source.readLong()
        // ParcelUtils.readBoolean can yield null, which is taken as false.
        sso = ParcelUtils.readBoolean(source) ?: false
        promptLimit = source.readInt()
        preAuthTimeout = source.readLong()
        preAuthPassThrough = ParcelUtils.readBoolean(source) ?: false
        // A marker byte of 1 means a list follows, which is read with Brand's class loader; any
        // other value leaves preAuthChannels null. This must stay in step with what
        // ParcelUtils.writeParcelList writes.
        if (source.readByte().toInt() == 1) {
            val channels = arrayListOf<Brand>()
            source.readList(channels, Brand::class.java.classLoader)
            preAuthChannels = channels
        }
        // oneIdRequired comes last in both read and write, after the channel list, so the list
        // must be fully consumed before this read.
        oneIdRequired = ParcelUtils.readBoolean(source) ?: false
    }

    /**
     * Field order here is the contract the Parcel constructor reads back. It differs from the JSON
     * constructor's order, which does not affect the Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiKey)
        dest.writeString(authUrl)
        dest.writeString(redirectUrl)
        dest.writeString(cancelUrl)
        dest.writeString(activationScreenUrl)
        dest.writeString(requestorId)
        dest.writeLong(initTimeout)
        ParcelUtils.writeBoolean(dest, sso)
        dest.writeInt(promptLimit)
        dest.writeLong(preAuthTimeout)
        ParcelUtils.writeBoolean(dest, preAuthPassThrough)
        ParcelUtils.writeParcelList(dest, preAuthChannels)
        ParcelUtils.writeBoolean(dest, oneIdRequired)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an is-check rather than comparing classes; since Auth is final by Kotlin default,
        // both forms accept the same objects.
        if (other !is Auth) return false

        if (apiKey != other.apiKey) return false
        if (authUrl != other.authUrl) return false
        if (activationScreenUrl != other.activationScreenUrl) return false
        if (redirectUrl != other.redirectUrl) return false
        if (cancelUrl != other.cancelUrl) return false
        if (requestorId != other.requestorId) return false
        if (initTimeout != other.initTimeout) return false
        if (sso != other.sso) return false
        if (promptLimit != other.promptLimit) return false
        if (preAuthTimeout != other.preAuthTimeout) return false
        if (preAuthPassThrough != other.preAuthPassThrough) return false
        // List equality compares Brand elements in order, so the same channels in a different
        // order are unequal.
        if (preAuthChannels != other.preAuthChannels) return false
        if (oneIdRequired != other.oneIdRequired) return false

        return true
    }

    /**
     * Mirrors equals field for field. The channel list adds its content-based List hash, so null
     * adds 0 while an empty list adds 1, which keeps the hash consistent with equals treating them
     * as different.
     */
    override fun hashCode(): Int {
        var result = apiKey?.hashCode() ?: 0
        result = 31 * result + (authUrl?.hashCode() ?: 0)
        result = 31 * result + (activationScreenUrl?.hashCode() ?: 0)
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        result = 31 * result + (cancelUrl?.hashCode() ?: 0)
        result = 31 * result + (requestorId?.hashCode() ?: 0)
        result = 31 * result + initTimeout.hashCode()
        result = 31 * result + sso.hashCode()
        result = 31 * result + promptLimit
        result = 31 * result + preAuthTimeout.hashCode()
        result = 31 * result + preAuthPassThrough.hashCode()
        result = 31 * result + (preAuthChannels?.hashCode() ?: 0)
        result = 31 * result + oneIdRequired.hashCode()
        return result
    }

    override fun toString(): String {
        return "Auth(apiKey=$apiKey, authUrl=$authUrl, activationScreenUrl=$activationScreenUrl, " +
                "redirectUrl=$redirectUrl, cancelUrl=$cancelUrl, requestorId=$requestorId, " +
                "initTimeout=$initTimeout, sso=$sso, promptLimit=$promptLimit, " +
                "preAuthTimeout=$preAuthTimeout, preAuthPassThrough=$preAuthPassThrough, " +
                "preAuthChannels=$preAuthChannels, oneIdRequired=$oneIdRequired)"
    }

    companion object {
        private const val KEY_API_KEY = "apiKey"
        private const val KEY_AUTH_URL = "authUrl"
        private const val KEY_ACTIVATION_SCREEN_URL = "activationScreenUrl"
        private const val KEY_REDIRECT_URL = "redirectUrl"
        private const val KEY_CANCEL_URL = "cancelUrl"
        private const val KEY_REQUESTOR_ID = "requestorId"
        private const val KEY_INIT_TIMEOUT = "initTimeout"
        private const val KEY_SSO = "sso"
        private const val KEY_PROMPT_LIMIT = "promptLimit"
        private const val KEY_PRE_AUTH_PASS_THROUGH = "preAuthPassThrough"
        private const val KEY_PRE_AUTH_TIMEOUT = "preAuthTimeout"
        private const val KEY_PRE_AUTH_CHANNELS = "preAuthChannels"
        private const val KEY_ONE_ID_REQUIRED = "oneIdRequired"

        private const val TAG = "Auth"

        /**
         * Exposed as a static field so the Parcelable machinery can find it when rebuilding an
         * Auth from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Auth> {
            override fun createFromParcel(source: Parcel): Auth = Auth(source)
            override fun newArray(size: Int): Array<Auth?> = arrayOfNulls(size)
        }
    }
}
