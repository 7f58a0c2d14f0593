/*
 * Holds a fixed set of settings (three identifier strings, three refresh intervals, a domain, a
 * stylesheet URL, three flags and a locale), built either from a JSONObject or from a Parcel.
 * Every property is a val, and each constructor assigns all twelve, so an instance never changes
 * after it is built. The Parcel constructor and writeToParcel must visit the twelve fields in the
 * same order, because a Parcel is read back by position rather than by name. equals, hashCode and
 * toString each cover all twelve fields.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import org.json.JSONObject

class OneId : Parcelable {

    val clientId: String?
    val clientEnvironment: String?
    val environment: String?
    val refreshGuestInterval: Long
    val refreshTokenInterval: Long
    val refreshLicensePlateInterval: Long
    val guestControllerDomain: String?
    val cssOverrideUrl: String?
    val enabled: Boolean
    val useSocialRegistration: Boolean
    val useSkipInWebViews: Boolean
    val locale: String?

    constructor(json: JSONObject) {
        clientId = JsonUtils.jsonString(json, CLIENT_ID)
        clientEnvironment = JsonUtils.jsonString(json, CLIENT_ENVIRONMENT)
        environment = JsonUtils.jsonString(json, ENVIRONMENT)
        refreshGuestInterval = JsonUtils.jsonLong(json, REFRESH_GUEST_INTERVAL)
        refreshTokenInterval = JsonUtils.jsonLong(json, REFRESH_TOKEN_INTERVAL)
        refreshLicensePlateInterval = JsonUtils.jsonLong(json, REFRESH_LICENSE_PLATE_INTERVAL)
        guestControllerDomain = JsonUtils.jsonString(json, GUEST_CONTROLLER_DOMAIN)
        cssOverrideUrl = JsonUtils.jsonString(json, CSS_OVERRIDE_URL)
        enabled = JsonUtils.jsonBoolean(json, ENABLED)
        useSocialRegistration = JsonUtils.jsonBoolean(json, USE_SOCIAL_REGISTRATION)
        useSkipInWebViews = JsonUtils.jsonBoolean(json, USE_SKIP_IN_WEB_VIEWS)
        locale = JsonUtils.jsonString(json, LOCALE)
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field on
     * only one side shifts every later read, so values land in the wrong properties without any
     * error.
     */
    constructor(source: Parcel) {
        clientId = source.readString()
        clientEnvironment = source.readString()
        environment = source.readString()
        refreshGuestInterval = source.readLong()
        refreshTokenInterval = source.readLong()
        refreshLicensePlateInterval = source.readLong()
        guestControllerDomain = source.readString()
        cssOverrideUrl = source.readString()
        // ParcelUtils.readBoolean returns a nullable Boolean. A null result is taken as false, so
        // the non-null property always gets a value.
        enabled = ParcelUtils.readBoolean(source) ?: false
        useSocialRegistration = ParcelUtils.readBoolean(source) ?: false
        useSkipInWebViews = ParcelUtils.readBoolean(source) ?: false
        locale = source.readString()
    }

    /**
     * Returns 0 because none of the fields is a special object such as a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * The with block makes dest the receiver, so the plain writeString and writeLong calls go to
     * dest, while the ParcelUtils helpers are handed dest explicitly. The order here is the
     * contract the Parcel constructor relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(clientId)
        writeString(clientEnvironment)
        writeString(environment)
        writeLong(refreshGuestInterval)
        writeLong(refreshTokenInterval)
        writeLong(refreshLicensePlateInterval)
        writeString(guestControllerDomain)
        writeString(cssOverrideUrl)
        ParcelUtils.writeBoolean(dest, enabled)
        ParcelUtils.writeBoolean(dest, useSocialRegistration)
        ParcelUtils.writeBoolean(dest, useSkipInWebViews)
        writeString(locale)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class. A null other has a null javaClass, so the
        // comparison fails and returns false.
        if (javaClass != other?.javaClass) return false

        other as OneId

        if (clientId != other.clientId) return false
        if (clientEnvironment != other.clientEnvironment) return false
        if (environment != other.environment) return false
        if (refreshGuestInterval != other.refreshGuestInterval) return false
        if (refreshTokenInterval != other.refreshTokenInterval) return false
        if (refreshLicensePlateInterval != other.refreshLicensePlateInterval) return false
        if (guestControllerDomain != other.guestControllerDomain) return false
        if (cssOverrideUrl != other.cssOverrideUrl) return false
        if (enabled != other.enabled) return false
        if (useSocialRegistration != other.useSocialRegistration) return false
        if (useSkipInWebViews != other.useSkipInWebViews) return false
        if (locale != other.locale) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual fold with 31 over the fields in equals order, with a null contributing 0.
        // A Long contributes its high and low 32 bits xor-ed, so 5L adds 5. A Boolean contributes
        // 1231 for true and 1237 for false, and overflow simply wraps.
        var result = clientId?.hashCode() ?: 0
        result = 31 * result + (clientEnvironment?.hashCode() ?: 0)
        result = 31 * result + (environment?.hashCode() ?: 0)
        result = 31 * result + refreshGuestInterval.hashCode()
        result = 31 * result + refreshTokenInterval.hashCode()
        result = 31 * result + refreshLicensePlateInterval.hashCode()
        result = 31 * result + (guestControllerDomain?.hashCode() ?: 0)
        result = 31 * result + (cssOverrideUrl?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + useSocialRegistration.hashCode()
        result = 31 * result + useSkipInWebViews.hashCode()
        result = 31 * result + (locale?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OneId(clientId=$clientId, " +
                "clientEnvironment=$clientEnvironment, " +
                "environment=$environment, " +
                "refreshGuestInterval=$refreshGuestInterval, " +
                "refreshTokenInterval=$refreshTokenInterval, " +
                "refreshLicensePlateInterval=$refreshLicensePlateInterval, " +
                "guestControllerDomain=$guestControllerDomain, " +
                "cssOverrideUrl=$cssOverrideUrl, " +
                "enabled=$enabled, " +
                "useSocialRegistration=$useSocialRegistration, " +
                "useSkipInWebViews=$useSkipInWebViews, " +
                "locale=$locale)"
    }

    companion object {
        /**
         * JSON key lookups are case-sensitive, so clientId is filled only from a key spelled
         * exactly "clientID".
         */
        private const val CLIENT_ID = "clientID"
        private const val CLIENT_ENVIRONMENT = "clientEnvironment"
        private const val ENVIRONMENT = "environment"
        private const val REFRESH_GUEST_INTERVAL = "refreshGuestInterval"
        private const val REFRESH_TOKEN_INTERVAL = "refreshTokenInterval"
        private const val REFRESH_LICENSE_PLATE_INTERVAL = "refreshLicensePlateInterval"
        private const val GUEST_CONTROLLER_DOMAIN = "guestControllerDomain"
        private const val CSS_OVERRIDE_URL = "cssOverrideUrl"
        private const val ENABLED = "enabled"
        private const val USE_SOCIAL_REGISTRATION = "useSocialRegistration"
        private const val USE_SKIP_IN_WEB_VIEWS = "useSkipInWebViews"
        private const val LOCALE = "locale"

        @JvmField
        val CREATOR: Parcelable.Creator<OneId> = object : Parcelable.Creator<OneId> {
            override fun createFromParcel(source: Parcel): OneId = OneId(source)
            // Returns an array of nulls, with one slot per requested element, for the caller to
            // fill.
            override fun newArray(size: Int): Array<OneId?> = arrayOfNulls(size)
        }
    }
}
