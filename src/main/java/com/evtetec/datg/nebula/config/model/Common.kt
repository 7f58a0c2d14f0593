/*
 * Holds eight optional strings and six string-to-string maps parsed from a configuration JSON
 * object, and carries them across Android Parcels. The JSON constructor fills the maps through
 * createMapping, which never returns null. The Parcel constructor reads every field back in
 * exactly the order writeToParcel writes them, and it expects each map to be preceded by a flag
 * byte. equals and hashCode cover all fourteen fields, so a new field must be added to the JSON
 * constructor, both parcel methods, equals and hashCode together.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONException
import org.json.JSONObject

class Common : Parcelable {
    var termsOfUse: String? = null
        private set
    /**
     * Like every ...ByLanguage field, this map is keyed by whatever keys the JSON sub-object
     * holds. Instances built from JSON always hold a map here, possibly empty, while instances
     * read from a parcel may hold null.
     */
    var termsOfUseByLanguage: Map<String, String>? = null
        private set
    var supplementalTermsOfUseByLanguage: Map<String, String>? = null
        private set
    var needMoreInfo: String? = null
        private set
    var adChoices: String? = null
        private set
    var adChoicesByLanguage: Map<String, String>? = null
        private set
    var privacyPolicy: String? = null
        private set
    var privacyPolicyByLanguage: Map<String, String>? = null
        private set
    var helpWebsite: String? = null
        private set
    var helpWebsiteByLanguage: Map<String, String>? = null
        private set
    var lgpdWebsite: String? = null
        private set
    var lgpdWebsiteByLanguage: Map<String, String>? = null
        private set
    var aboutWebsite: String? = null
        private set

    var usStatePrivacy: String? = null
        private set

    /**
     * Fields are filled in the order listed. If a JSONException is thrown partway, fields already
     * assigned keep their values and the rest stay null. The error is logged rather than rethrown,
     * so callers get a partly filled object.
     */
    constructor(json: JSONObject) {
        try {
            this.termsOfUse = JsonUtils.jsonString(json, KEY_TERMS_OF_USE)
            this.termsOfUseByLanguage = createMapping(JsonUtils.jsonObject(json, KEY_TERMS_OF_USE_BY_LANGUAGE))
            this.supplementalTermsOfUseByLanguage =
                createMapping(JsonUtils.jsonObject(json, KEY_SUPPLEMENTAL_TERMS_OF_USE_BY_LANGUAGE))
            this.needMoreInfo = JsonUtils.jsonString(json, KEY_NEED_MORE_INFO)
            this.adChoices = JsonUtils.jsonString(json, KEY_AD_CHOICES)
            this.adChoicesByLanguage = createMapping(JsonUtils.jsonObject(json, KEY_AD_CHOICES_BY_LANGUAGE))
            this.privacyPolicy = JsonUtils.jsonString(json, KEY_PRIVACY_POLICY)
            this.privacyPolicyByLanguage =
                createMapping(JsonUtils.jsonObject(json, KEY_PRIVACY_POLICY_BY_LANGUAGE))
            this.helpWebsite = JsonUtils.jsonString(json, KEY_HELP_WEBSITE)
            this.helpWebsiteByLanguage =
                createMapping(JsonUtils.jsonObject(json, KEY_HELP_WEBSITE_BY_LANGUAGE))
            this.lgpdWebsite = JsonUtils.jsonString(json, KEY_LGPD_WEBSITE)
            this.lgpdWebsiteByLanguage =
                createMapping(JsonUtils.jsonObject(json, KEY_LGPD_WEBSITE_BY_LANGUAGE))
            this.aboutWebsite = JsonUtils.jsonString(json, KEY_ABOUT_WEBSITE)
            this.usStatePrivacy = JsonUtils.jsonString(json, KEY_US_STATE_PRIVACY)
        } catch (e: JSONException) {
            Groot.error(TAG, "Error parsing $TAG: $e")
        }

    }

    /**
     * Copies each key of the sub-object whose JsonUtils.jsonString value is non-null and drops the
     * other keys. A null sub-object gives an empty HashMap, so the result is never null. For
     * example, if jsonString yields "a" for "en" and null for "es", the map is {en=a}.
     */
    private fun createMapping(mappingObject: JSONObject?): Map<String, String> {
        val map = HashMap<String, String>()
        if (mappingObject != null) {
            val keys = mappingObject.keys()
            keys?.forEach { key -> JsonUtils.jsonString(mappingObject, key)?.let { map[key] = it } }
        }
        return map
    }

    /**
     * Reads strictly in writeToParcel's order. Before each map comes a byte: exactly 1 means a map
     * follows and is read into a LinkedHashMap, and any other byte leaves the field null with no
     * map data consumed. If the byte layout ever stops matching what ParcelUtils.writeParcelMap
     * writes, every later field is read from the wrong position.
     */
    constructor(source: Parcel) {
        termsOfUse = source.readString()
        termsOfUseByLanguage = if (source.readByte() == 1.toByte()) {
            LinkedHashMap<String, String>().apply { source.readMap(this, String::class.java.classLoader) }
        } else null
        supplementalTermsOfUseByLanguage = if (source.readByte() == 1.toByte()) {
            LinkedHashMap<String, String>().apply { source.readMap(this, String::class.java.classLoader) }
        } else null
        needMoreInfo = source.readString()
        adChoices = source.readString()
        adChoicesByLanguage = if (source.readByte() == 1.toByte()) {
            LinkedHashMap<String, String>().apply { source.readMap(this, String::class.java.classLoader) }
        } else null
        privacyPolicy = source.readString()
        privacyPolicyByLanguage = if (source.readByte() == 1.toByte()) {
            LinkedHashMap<String, String>().apply { source.readMap(this, String::class.java.classLoader) }
        } else null
        helpWebsite = source.readString()
        helpWebsiteByLanguage = if (source.readByte() == 1.toByte()) {
            LinkedHashMap<String, String>().apply { source.readMap(this, String::class.java.classLoader) }
        } else null
        lgpdWebsite = source.readString()
        lgpdWebsiteByLanguage = if (source.readByte() == 1.toByte()) {
            LinkedHashMap<String, String>().apply { source.readMap(this, String::class.java.classLoader) }
        } else null
        aboutWebsite = source.readString()
        usStatePrivacy = source.readString()
    }

    /**
     * The order of these writes defines the parcel layout, so a field added here must be read at
     * the same position in the Parcel constructor. Map encoding is left to
     * ParcelUtils.writeParcelMap, whose output the reader expects to be a flag byte followed by
     * the map when the flag is 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(termsOfUse)
        ParcelUtils.writeParcelMap(dest, termsOfUseByLanguage)
        ParcelUtils.writeParcelMap(dest, supplementalTermsOfUseByLanguage)
        dest.writeString(needMoreInfo)
        dest.writeString(adChoices)
        ParcelUtils.writeParcelMap(dest, adChoicesByLanguage)
        dest.writeString(privacyPolicy)
        ParcelUtils.writeParcelMap(dest, privacyPolicyByLanguage)
        dest.writeString(helpWebsite)
        ParcelUtils.writeParcelMap(dest, helpWebsiteByLanguage)
        dest.writeString(lgpdWebsite)
        ParcelUtils.writeParcelMap(dest, lgpdWebsiteByLanguage)
        dest.writeString(aboutWebsite)
        dest.writeString(usStatePrivacy)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The other object must have exactly the same runtime class. Maps compare by content, so a
     * HashMap built from JSON equals a LinkedHashMap read from a parcel with the same entries. An
     * empty map and a null map are not equal, though.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Common

        if (termsOfUse != other.termsOfUse) return false
        if (termsOfUseByLanguage != other.termsOfUseByLanguage) return false
        if (supplementalTermsOfUseByLanguage != other.supplementalTermsOfUseByLanguage) return false
        if (needMoreInfo != other.needMoreInfo) return false
        if (adChoices != other.adChoices) return false
        if (adChoicesByLanguage != other.adChoicesByLanguage) return false
        if (privacyPolicyByLanguage != other.privacyPolicyByLanguage) return false
        if (privacyPolicy != other.privacyPolicy) return false
        if (helpWebsite != other.helpWebsite) return false
        if (helpWebsiteByLanguage != other.helpWebsiteByLanguage) return false
        if (lgpdWebsite != other.lgpdWebsite) return false
        if (lgpdWebsiteByLanguage != other.lgpdWebsiteByLanguage) return false
        if (aboutWebsite != other.aboutWebsite) return false
        if (usStatePrivacy != other.usStatePrivacy) return false

        return true
    }

    /**
     * Uses the same fields as equals in a different order, which keeps the two consistent because
     * equal objects still produce equal hashes. Each step is result = 31*result + hash, with null
     * counting as 0. If only usStatePrivacy is set, the result is just that string's hash, since
     * every earlier term is 0.
     */
    override fun hashCode(): Int {
        var result = termsOfUse?.hashCode() ?: 0
        result = 31 * result + (termsOfUseByLanguage?.hashCode() ?: 0)
        result = 31 * result + (supplementalTermsOfUseByLanguage?.hashCode() ?: 0)
        result = 31 * result + (needMoreInfo?.hashCode() ?: 0)
        result = 31 * result + (adChoices?.hashCode() ?: 0)
        result = 31 * result + (adChoicesByLanguage?.hashCode() ?: 0)
        result = 31 * result + (privacyPolicy?.hashCode() ?: 0)
        result = 31 * result + (privacyPolicyByLanguage?.hashCode() ?: 0)
        result = 31 * result + (helpWebsite?.hashCode() ?: 0)
        result = 31 * result + (helpWebsiteByLanguage?.hashCode() ?: 0)
        result = 31 * result + (aboutWebsite?.hashCode() ?: 0)
        result = 31 * result + (lgpdWebsiteByLanguage?.hashCode() ?: 0)
        result = 31 * result + (lgpdWebsite?.hashCode() ?: 0)
        result = 31 * result + (usStatePrivacy?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field on a single line, and each map prints through its own toString.
     */
    override fun toString(): String =
        "Common(termsOfUse=$termsOfUse, termsOfUseByLanguage=$termsOfUseByLanguage, supplementalTermsOfUseByLanguage=$supplementalTermsOfUseByLanguage, needMoreInfo=$needMoreInfo, adChoices=$adChoices, adChoicesByLanguage=$adChoicesByLanguage, privacyPolicy=$privacyPolicy, privacyPolicyByLanguage=$privacyPolicyByLanguage, helpWebsite=$helpWebsite, helpWebsiteByLanguage=$helpWebsiteByLanguage, aboutWebsite=$aboutWebsite, lgpdWebsite=$lgpdWebsite, lgpdWebsiteByLanguage=$lgpdWebsiteByLanguage), usStatePrivacy=$usStatePrivacy"

    /**
     * These constants are the JSON property names the parser looks up, so renaming one stops that
     * field from being read from existing configuration.
     */
    companion object {
        private const val TAG = "Common"
        private val KEY_TERMS_OF_USE = "termsOfUse"
        private val KEY_TERMS_OF_USE_BY_LANGUAGE = "termsOfUseByLanguage"
        private val KEY_SUPPLEMENTAL_TERMS_OF_USE_BY_LANGUAGE =
            "supplementalTermsOfUseByLanguage"
        private val KEY_AD_CHOICES = "adChoices"
        private val KEY_AD_CHOICES_BY_LANGUAGE = "adChoicesByLanguage"
        private val KEY_PRIVACY_POLICY = "privacyPolicy"
        private val KEY_PRIVACY_POLICY_BY_LANGUAGE = "privacyPolicyByLanguage"
        private val KEY_HELP_WEBSITE = "helpWebsite"
        private val KEY_HELP_WEBSITE_BY_LANGUAGE = "helpWebsiteByLanguage"
        private val KEY_LGPD_WEBSITE = "lgpdWebsite"
        private val KEY_LGPD_WEBSITE_BY_LANGUAGE = "lgpdWebsiteByLanguage"
        private val KEY_ABOUT_WEBSITE = "aboutWebsite"
        private val KEY_US_STATE_PRIVACY = "usStatePrivacy"

        private val KEY_NEED_MORE_INFO = "needMoreInfo"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Common> {
            override fun createFromParcel(source: Parcel): Common = Common(source)
            override fun newArray(size: Int): Array<Common?> = arrayOfNulls(size)
        }
    }
}
