/*
 * Holds one analytics configuration entry, read once from a JSON object or restored from an
 * Android Parcel. Every setter is private, so fields are fixed after construction. The JSON
 * constructor fills fields through JsonUtils lookups. writeToParcel and the Parcel constructor
 * move the same seventeen fields in one shared order that both must keep. Equality, hashing and
 * toString cover every field, so suites holding the same values compare equal and hash alike.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class AnalyticSuite : Parcelable {

    /**
     * Every property has a private setter and is assigned only in the two constructors, so an
     * instance does not change once built.
     */
    var enabled: Boolean = false
        private set
    var logLevel: Int = 0
        private set
    var server: String? = null
        private set
    var account: String? = null
        private set
    var id: String? = null
        private set
    var darId: String? = null
        private set
    var sfCode: String? = null
        private set
    var timeout: Long = 0
        private set
    var url: String? = null
        private set
    var trackingType: String? = null
        private set
    var adLoadType: String? = null
        private set
    var adModelType: String? = null
        private set
    var adIdTrackingEnabled: Boolean = false
        private set
    var locationTrackingEnabled: Boolean = false
        private set
    var vendorKey: String? = null
        private set
    var verificationUrl: String? = null
        private set
    var verificationParameters: String? = null
        private set

    /**
     * Reads each field with a JsonUtils helper. The JSON key for a field can differ from its name,
     * as with sf_code for sfCode and vendor for vendorKey.
     */
    constructor(json: JSONObject) {
        // A JSONException from any lookup is logged, not rethrown. Fields assigned before the
        // failing line keep their values, and all later ones stay at their defaults (false, 0 or
        // null), so a caller can receive a partly filled suite.
        try {
            id = JsonUtils.jsonString(json, KEY_ID)
            darId = JsonUtils.jsonString(json, KEY_DAR_ID)
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
            logLevel = JsonUtils.jsonInt(json, KEY_LOG_LEVEL)
            server = JsonUtils.jsonString(json, KEY_SERVER)
            account = JsonUtils.jsonString(json, KEY_ACCOUNT)
            sfCode = JsonUtils.jsonString(json, KEY_SF_CODE)
            timeout = JsonUtils.jsonLong(json, KEY_TIMEOUT)
            url = JsonUtils.jsonString(json, KEY_URL)
            verificationParameters = JsonUtils.jsonString(json, KEY_VERIFICATION_PARAMETERS)
            vendorKey = JsonUtils.jsonString(json, KEY_VENDOR)
            verificationUrl = JsonUtils.jsonString(json, KEY_VERIFICATION_URL)
            trackingType = JsonUtils.jsonString(json, KEY_TRACKING_TYPE)
            adLoadType = JsonUtils.jsonString(json, KEY_AD_LOAD_TYPE)
            adModelType = JsonUtils.jsonString(json, KEY_AD_MODEL_TYPE)
            adIdTrackingEnabled = JsonUtils.jsonBoolean(json, KEY_AD_ID_TRACKING_ENABLED)
            locationTrackingEnabled = JsonUtils.jsonBoolean(json, KEY_LOCATION_TRACKING_ENABLED)
        } catch (e: JSONException) {
            Groot.error(TAG, "Error parsing $TAG: $e")
        }
    }

    /**
     * Restores fields in exactly the order writeToParcel wrote them. Parcel values carry no names,
     * so moving, adding or removing a read without the matching write shifts every later value
     * into the wrong field.
     */
    constructor(source: Parcel) {
        id = source.readString()
        darId = source.readString()
        // Booleans travel as one byte each: writeToParcel writes 1 or 0, and any nonzero byte
        // reads back as true.
        enabled = source.readByte() != 0.toByte()
        logLevel = source.readInt()
        server = source.readString()
        account = source.readString()
        sfCode = source.readString()
        timeout = source.readLong()
        url = source.readString()
        verificationParameters = source.readString()
        vendorKey = source.readString()
        verificationUrl = source.readString()
        trackingType = source.readString()
        adLoadType = source.readString()
        adModelType = source.readString()
        adIdTrackingEnabled = source.readByte() != 0.toByte()
        locationTrackingEnabled = source.readByte() != 0.toByte()
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them. Nullable strings pass
     * through as null, since Parcel.writeString accepts null and readString returns it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(darId)
        dest.writeByte(if (enabled) 1.toByte() else 0.toByte())
        dest.writeInt(logLevel)
        dest.writeString(server)
        dest.writeString(account)
        dest.writeString(sfCode)
        dest.writeLong(timeout)
        dest.writeString(url)
        dest.writeString(verificationParameters)
        dest.writeString(vendorKey)
        dest.writeString(verificationUrl)
        dest.writeString(trackingType)
        dest.writeString(adLoadType)
        dest.writeString(adModelType)
        dest.writeByte(if (adIdTrackingEnabled) 1.toByte() else 0.toByte())
        dest.writeByte(if (locationTrackingEnabled) 1.toByte() else 0.toByte())
    }

    /**
     * Reports no special contents, as no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class and rejects null. Because AnalyticSuite is final
        // by Kotlin default, this matches every other AnalyticSuite instance.
        if (javaClass != other?.javaClass) return false

        other as AnalyticSuite

        if (enabled != other.enabled) return false
        if (logLevel != other.logLevel) return false
        if (server != other.server) return false
        if (account != other.account) return false
        if (id != other.id) return false
        if (darId != other.darId) return false
        if (sfCode != other.sfCode) return false
        if (timeout != other.timeout) return false
        if (url != other.url) return false
        if (verificationParameters != other.verificationParameters) return false
        if (vendorKey != other.vendorKey) return false
        if (verificationUrl != other.verificationUrl) return false
        if (trackingType != other.trackingType) return false
        if (adLoadType != other.adLoadType) return false
        if (adModelType != other.adModelType) return false
        if (adIdTrackingEnabled != other.adIdTrackingEnabled) return false
        if (locationTrackingEnabled != other.locationTrackingEnabled) return false

        return true
    }

    /**
     * Folds every field compared in equals into one Int with a multiply-by-31 chain, where null
     * strings add 0. For example, a default suite starts at false.hashCode(), which is 1237 on the
     * JVM, and after logLevel 0 holds 31 * 1237 + 0 = 38347.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + logLevel
        result = 31 * result + (server?.hashCode() ?: 0)
        result = 31 * result + (account?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (darId?.hashCode() ?: 0)
        result = 31 * result + (sfCode?.hashCode() ?: 0)
        // Long.hashCode XORs the high and low 32 bits, so a timeout of 5000 contributes just 5000.
        result = 31 * result + timeout.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (verificationParameters?.hashCode() ?: 0)
        result = 31 * result + (vendorKey?.hashCode() ?: 0)
        result = 31 * result + (verificationUrl?.hashCode() ?: 0)
        result = 31 * result + (trackingType?.hashCode() ?: 0)
        result = 31 * result + (adLoadType?.hashCode() ?: 0)
        result = 31 * result + (adModelType?.hashCode() ?: 0)
        result = 31 * result + adIdTrackingEnabled.hashCode()
        result = 31 * result + locationTrackingEnabled.hashCode()
        return result
    }

    /**
     * Prints every field with its name, in the same order equals compares them.
     */
    override fun toString(): String {
        return "AnalyticSuite(enabled=$enabled, logLevel=$logLevel, server=$server, " +
                "account=$account, id=$id, darId=$darId, sfCode=$sfCode, timeout=$timeout, " +
                "url=$url, verificationParameters=$verificationParameters, vendorKey=$vendorKey," +
                "verificationUrl=$verificationUrl, trackingType=$trackingType, " +
                "adLoadType=$adLoadType, adModelType=$adModelType, " +
                "adIdTrackingEnabled=$adIdTrackingEnabled, " +
                "locationTrackingEnabled=$locationTrackingEnabled)"
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_DAR_ID = "darId"
        private const val KEY_ENABLED = "enabled"
        private const val KEY_SERVER = "server"
        private const val KEY_LOG_LEVEL = "logLevel"
        private const val KEY_ACCOUNT = "account"
        private const val KEY_SF_CODE = "sf_code"
        private const val KEY_TIMEOUT = "timeout"
        private const val KEY_URL = "url"
        private const val KEY_TRACKING_TYPE = "trackingType"
        private const val KEY_AD_LOAD_TYPE = "adLoadType"
        private const val KEY_AD_MODEL_TYPE = "adModelType"
        private const val KEY_AD_ID_TRACKING_ENABLED = "adIdTrackingEnabled"
        private const val KEY_LOCATION_TRACKING_ENABLED = "locationTrackingEnabled"
        private const val KEY_VENDOR = "vendor"
        private const val KEY_VERIFICATION_URL = "verificationUrl"
        private const val KEY_VERIFICATION_PARAMETERS = "verificationParameters"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AnalyticSuite> {
            override fun createFromParcel(source: Parcel): AnalyticSuite = AnalyticSuite(source)
            // Only allocates the array; its slots stay null until filled.
            override fun newArray(size: Int): Array<AnalyticSuite?> = arrayOfNulls(size)
        }

        private const val TAG = "AnalyticSuite"
    }
}
