/*
 * Holds a fixed set of fifteen configuration values, built either from a JSON object or from an
 * Android Parcel. Setters are private, so values change only inside the two constructors. The JSON
 * constructor reads each field by key through JsonUtils. The Parcel constructor reads the same
 * fields back in exactly the order writeToParcel wrote them, which lets an instance be passed
 * through CREATOR. equals, hashCode and toString all cover every field, so two instances are equal
 * only when all fifteen values match.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class Init : Parcelable {

    /**
     * Every field keeps its default (0, false or null) whenever the JSON constructor stops before
     * reaching it. Callers therefore cannot tell an unparsed value from an explicit zero or false.
     */
    var configRefreshInterval: Long = 0L
        private set
    var sessionRefreshInterval: Long = 0L
        private set
    var storeLink: String? = null
        private set
    var isIRateEnabled: Boolean = false
        private set
    var isRateThisAppEnabled: Boolean = false
        private set
    var optionalUpdateLink: String? = null
        private set
    var forceUpdateLink: String? = null
        private set
    var isMaintenanceState: Boolean = false
        private set
    var maintenanceMainMessage: String? = null
        private set
    var compulsiveRewardCount: Int = 0
        private set
    var compulsiveReward: Boolean = false
        private set
    var animationEnabled: Boolean = false
        private set
    var soundEffectsEnabled: Boolean = false
        private set
    var keyboardDisplayDelay: Long = 0L
        private set
    var multiLanguageSupported: Boolean = false
        private set

    /**
     * Fields are assigned one at a time in this order. If any JsonUtils call throws JSONException,
     * the remaining assignments are skipped, the error is logged and the object is still
     * constructed. For example, a failure while reading storeLink leaves both refresh intervals
     * set and every later field at its default.
     */
    constructor(json: JSONObject) {
        try {
            configRefreshInterval = JsonUtils.jsonLong(json, KEY_CONFIG_REFRESH_INTERVAL)
            sessionRefreshInterval = JsonUtils.jsonLong(json, KEY_SESSION_REFRESH_INTERVAL)
            storeLink = JsonUtils.jsonString(json, KEY_STORE_LINK)
            isIRateEnabled = JsonUtils.jsonBoolean(json, KEY_IS_I_RATE_ENABLED)
            isRateThisAppEnabled = JsonUtils.jsonBoolean(json, KEY_IS_RATE_THIS_APP_ENABLED)
            optionalUpdateLink = JsonUtils.jsonString(json, KEY_OPTIONAL_UPDATE_LINK)
            forceUpdateLink = JsonUtils.jsonString(json, KEY_FORCE_UPDATE_LINK)
            isMaintenanceState = JsonUtils.jsonBoolean(json, KEY_IS_MAINTENANCE_STATE)
            maintenanceMainMessage = JsonUtils.jsonString(json, KEY_MAINTENANCE_MAIN_MESSAGE)
            compulsiveRewardCount = JsonUtils.jsonInt(json, KEY_COMPULSIVE_REWARD_COUNT)
            compulsiveReward = JsonUtils.jsonBoolean(json, KEY_COMPULSIVE_REWARD)
            animationEnabled = JsonUtils.jsonBoolean(json, KEY_ANIMATION_ENABLED)
            soundEffectsEnabled = JsonUtils.jsonBoolean(json, KEY_SOUND_EFFECTS_ENABLED)
            keyboardDisplayDelay = JsonUtils.jsonLong(json, KEY_KEYBOARD_DISPLAY_DELAY)
            multiLanguageSupported = JsonUtils.jsonBoolean(json, KEY_MULTI_LANGUAGE_SUPPORTED)
        } catch (e: JSONException) {
            Groot.error("Init", "Error parsing Init: $e")
        }

    }

    /**
     * Reads must follow exactly the types and order used by writeToParcel. Adding, removing or
     * reordering a field in one method but not the other shifts every later read and produces
     * wrong values.
     */
    constructor(source: Parcel) {
        configRefreshInterval = source.readLong()
        sessionRefreshInterval = source.readLong()
        storeLink = source.readString()
        // Any nonzero byte counts as true, which matches the 1/0 encoding writeToParcel uses for
        // booleans.
        isIRateEnabled = source.readByte().toInt() != 0
        isRateThisAppEnabled = source.readByte().toInt() != 0
        optionalUpdateLink = source.readString()
        forceUpdateLink = source.readString()
        isMaintenanceState = source.readByte().toInt() != 0
        maintenanceMainMessage = source.readString()
        compulsiveRewardCount = source.readInt()
        compulsiveReward = source.readByte().toInt() != 0
        animationEnabled = source.readByte().toInt() != 0
        soundEffectsEnabled = source.readByte().toInt() != 0
        keyboardDisplayDelay = source.readLong()
        multiLanguageSupported = source.readByte().toInt() != 0
    }

    /**
     * Returns 0 because none of the written values needs special handling such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Strings are written as nullable, so a null link or message comes back as null in the Parcel
     * constructor. Each boolean becomes a single byte of 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(configRefreshInterval)
        dest.writeLong(sessionRefreshInterval)
        dest.writeString(storeLink)
        dest.writeByte((if (isIRateEnabled) 1 else 0).toByte())
        dest.writeByte((if (isRateThisAppEnabled) 1 else 0).toByte())
        dest.writeString(optionalUpdateLink)
        dest.writeString(forceUpdateLink)
        dest.writeByte((if (isMaintenanceState) 1 else 0).toByte())
        dest.writeString(maintenanceMainMessage)
        dest.writeInt(compulsiveRewardCount)
        dest.writeByte((if (compulsiveReward) 1 else 0).toByte())
        dest.writeByte((if (animationEnabled) 1 else 0).toByte())
        dest.writeByte((if (soundEffectsEnabled) 1 else 0).toByte())
        dest.writeLong(keyboardDisplayDelay)
        dest.writeByte((if (multiLanguageSupported) 1 else 0).toByte())
    }

    /**
     * Compares all fifteen fields. The javaClass check returns false for null or for an object of
     * any other runtime class before the cast below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        // Smart-casts other for the field comparisons. It cannot fail here because the class check
        // above has already passed.
        other as Init

        if (configRefreshInterval != other.configRefreshInterval) return false
        if (sessionRefreshInterval != other.sessionRefreshInterval) return false
        if (storeLink != other.storeLink) return false
        if (isIRateEnabled != other.isIRateEnabled) return false
        if (isRateThisAppEnabled != other.isRateThisAppEnabled) return false
        if (optionalUpdateLink != other.optionalUpdateLink) return false
        if (forceUpdateLink != other.forceUpdateLink) return false
        if (isMaintenanceState != other.isMaintenanceState) return false
        if (maintenanceMainMessage != other.maintenanceMainMessage) return false
        if (compulsiveRewardCount != other.compulsiveRewardCount) return false
        if (compulsiveReward != other.compulsiveReward) return false
        if (animationEnabled != other.animationEnabled) return false
        if (soundEffectsEnabled != other.soundEffectsEnabled) return false
        if (keyboardDisplayDelay != other.keyboardDisplayDelay) return false
        if (multiLanguageSupported != other.multiLanguageSupported) return false

        return true
    }

    /**
     * Folds each field in with the multiply-by-31 scheme, and nulls count as 0, so the result
     * agrees with equals. Any field added to equals must be folded in here too. Example:
     * configRefreshInterval 0 and sessionRefreshInterval 5 give 31*0 + 5 = 5 after the second
     * step.
     */
    override fun hashCode(): Int {
        var result = configRefreshInterval.hashCode()
        result = 31 * result + sessionRefreshInterval.hashCode()
        result = 31 * result + (storeLink?.hashCode() ?: 0)
        result = 31 * result + isIRateEnabled.hashCode()
        result = 31 * result + isRateThisAppEnabled.hashCode()
        result = 31 * result + (optionalUpdateLink?.hashCode() ?: 0)
        result = 31 * result + (forceUpdateLink?.hashCode() ?: 0)
        result = 31 * result + isMaintenanceState.hashCode()
        result = 31 * result + (maintenanceMainMessage?.hashCode() ?: 0)
        // An Int field is added directly, since it serves as its own hash.
        result = 31 * result + compulsiveRewardCount
        result = 31 * result + compulsiveReward.hashCode()
        result = 31 * result + animationEnabled.hashCode()
        result = 31 * result + soundEffectsEnabled.hashCode()
        result = 31 * result + keyboardDisplayDelay.hashCode()
        result = 31 * result + multiLanguageSupported.hashCode()
        return result
    }

    /**
     * Lists every field by name; null strings print as the word null.
     */
    override fun toString(): String {
        return "Init(configRefreshInterval=$configRefreshInterval, sessionRefreshInterval=$sessionRefreshInterval, " +
            "storeLink=$storeLink, isIRateEnabled=$isIRateEnabled, isRateThisAppEnabled=$isRateThisAppEnabled, " +
            "optionalUpdateLink=$optionalUpdateLink, forceUpdateLink=$forceUpdateLink, " +
            "isMaintenanceState=$isMaintenanceState, maintenanceMainMessage=$maintenanceMainMessage, " +
            "compulsiveRewardCount=$compulsiveRewardCount, compulsiveReward=$compulsiveReward, " +
            "animationEnabled=$animationEnabled, soundEffectsEnabled=$soundEffectsEnabled, " +
            "keyboardDisplayDelay=$keyboardDisplayDelay, multiLanguageSupported=$multiLanguageSupported)"
    }

    /**
     * Key names looked up in the incoming JSON object. Each must match the incoming key exactly,
     * or that field is read under the wrong name.
     */
    companion object {
        private const val KEY_CONFIG_REFRESH_INTERVAL = "configRefreshInterval"
        private const val KEY_SESSION_REFRESH_INTERVAL = "sessionRefreshInterval"
        private const val KEY_STORE_LINK = "storeLink"
        private const val KEY_IS_I_RATE_ENABLED = "isIRateEnabled"
        private const val KEY_IS_RATE_THIS_APP_ENABLED = "isRateThisAppEnabled"
        private const val KEY_OPTIONAL_UPDATE_LINK = "optionalUpdateLink"
        private const val KEY_FORCE_UPDATE_LINK = "forceUpdateLink"
        private const val KEY_IS_MAINTENANCE_STATE = "isMaintenanceState"
        private const val KEY_MAINTENANCE_MAIN_MESSAGE = "maintenanceMainMessage"
        private const val KEY_COMPULSIVE_REWARD_COUNT = "compulsiveRewardCount"
        private const val KEY_COMPULSIVE_REWARD = "compulsiveReward"
        private const val KEY_ANIMATION_ENABLED = "animationEnabled"
        private const val KEY_SOUND_EFFECTS_ENABLED = "soundEffectsEnabled"
        private const val KEY_KEYBOARD_DISPLAY_DELAY = "keyboardDisplayDelay"
        private const val KEY_MULTI_LANGUAGE_SUPPORTED = "multiLanguageSupported"

        @JvmField
        val CREATOR: Parcelable.Creator<Init> = object : Parcelable.Creator<Init> {
            override fun createFromParcel(source: Parcel): Init = Init(source)
            // Returns an array of nulls of the requested size, for the caller to fill.
            override fun newArray(size: Int): Array<Init?> = arrayOfNulls(size)
        }
    }
}
