/*
 * Holds reward settings: an enabled flag, a notification display duration and count, a loop
 * interval, and optional nested TokensGames and DailySurprise objects, read from JSON or from a
 * Parcel. JSON fields are read inside one try block, so a JSONException stops parsing and is
 * logged, leaving the remaining fields at their initial values. The Parcel layout interleaves the
 * nested objects with the scalars (flag, duration, count, tokensGames, interval, dailySurprise),
 * and the Parcel constructor must read in exactly that order. equals and hashCode cover all six
 * fields.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class Rewards : Parcelable {

    var enabled: Boolean = false
        private set
    var sheetNotificationDisplayDuration: Long = 0L
        private set
    var sheetNotificationDisplayTimes: Int = 0
        private set
    var tokensGames: TokensGames? = null
        private set
    var tokensIntroLoopInterval: Long = 0L
        private set
    var dailySurprise: DailySurprise? = null
        private set

    constructor(json: JSONObject) {
        // Parse errors are only logged; fields not yet read keep their defaults.
        try {
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
            sheetNotificationDisplayDuration = JsonUtils.jsonLong(json, KEY_SHEET_NOTIFICATION_DISPLAY_DURATION)
            sheetNotificationDisplayTimes = JsonUtils.jsonInt(json, KEY_SHEET_NOTIFICATION_DISPLAY_TIMES)
            // The JSON order differs from the Parcel order, which does no harm because each JSON
            // value is looked up by key.
            tokensIntroLoopInterval = JsonUtils.jsonLong(json, KEY_INTRO_LOOP_INTERVAL)
            JsonUtils.jsonObject(json, KEY_GAMES)?.let { tokensGames = TokensGames(it) }
            JsonUtils.jsonObject(json, KEY_DAILY_SURPRISE)?.let { dailySurprise = DailySurprise(it) }
        } catch (e: JSONException) {
            Groot.error("Rewards", "Error Parsing Rewards", e)
        }
    }

    constructor(source: Parcel) {
        // A null from ParcelUtils.readBoolean is taken as false, so enabled always gets a value.
        enabled = ParcelUtils.readBoolean(source) ?: false
        sheetNotificationDisplayDuration = source.readLong()
        sheetNotificationDisplayTimes = source.readInt()
        // A byte of 1 means a TokensGames follows. Any other value leaves the field null and
        // consumes nothing more.
        tokensGames = if (source.readByte() == 1.toByte())
            source.readParcelable(TokensGames::class.java.classLoader)
        else
            null
        // The interval sits between the two nested objects because writeToParcel writes it there;
        // moving this read would misalign every later value.
        tokensIntroLoopInterval = source.readLong()
        // The same presence-byte rule applies here; any byte other than 1 leaves dailySurprise
        // null.
        dailySurprise = if (source.readByte() == 1.toByte())
            source.readParcelable(DailySurprise::class.java.classLoader)
        else
            null
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six fields in the order the Parcel constructor reads them. writeParcelParcelable
     * must emit the presence byte that the reader checks before each nested object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        ParcelUtils.writeBoolean(this, enabled)
        writeLong(sheetNotificationDisplayDuration)
        writeInt(sheetNotificationDisplayTimes)
        ParcelUtils.writeParcelParcelable(this, tokensGames, flags)
        writeLong(tokensIntroLoopInterval)
        ParcelUtils.writeParcelParcelable(this, dailySurprise, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Rewards

        if (enabled != other.enabled) return false
        if (sheetNotificationDisplayDuration != other.sheetNotificationDisplayDuration) return false
        if (sheetNotificationDisplayTimes != other.sheetNotificationDisplayTimes) return false
        if (tokensGames != other.tokensGames) return false
        if (tokensIntroLoopInterval != other.tokensIntroLoopInterval) return false
        if (dailySurprise != other.dailySurprise) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with 31 in equals order, with a null nested object adding 0. For
        // example, with enabled=true and sheetNotificationDisplayTimes=2, the first steps give
        // 1231, then 31*1231+0=38161, then 31*38161+2=1182993, and later steps may wrap past the
        // Int range.
        var result = enabled.hashCode()
        result = 31 * result + sheetNotificationDisplayDuration.hashCode()
        result = 31 * result + sheetNotificationDisplayTimes
        result = 31 * result + (tokensGames?.hashCode() ?: 0)
        result = 31 * result + tokensIntroLoopInterval.hashCode()
        result = 31 * result + (dailySurprise?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Rewards(enabled=$enabled, " +
                "sheetNotificationDisplayDuration=$sheetNotificationDisplayDuration, " +
                "sheetNotificationDisplayTimes=$sheetNotificationDisplayTimes, " +
                "tokensGames=$tokensGames, " +
                "introLoopInterval=$tokensIntroLoopInterval, " +
                "dailySurprise=$dailySurprise)"
    }

    companion object {
        private const val KEY_ENABLED = "enabled"
        private const val KEY_SHEET_NOTIFICATION_DISPLAY_DURATION = "sheetNotificationDisplayDuration"
        private const val KEY_SHEET_NOTIFICATION_DISPLAY_TIMES = "sheetNotificationDisplayTimes"
        /**
         * The JSON keys "games" and "introLoopInterval" feed tokensGames and
         * tokensIntroLoopInterval, so the key names do not match the property names one to one.
         */
        private const val KEY_GAMES = "games"
        private const val KEY_INTRO_LOOP_INTERVAL = "introLoopInterval"
        private const val KEY_DAILY_SURPRISE = "dailySurprise"

        @JvmField
        val CREATOR: Parcelable.Creator<Rewards> = object : Parcelable.Creator<Rewards> {
            override fun createFromParcel(source: Parcel): Rewards = Rewards(source)
            override fun newArray(size: Int): Array<Rewards?> = arrayOfNulls(size)
        }
    }
}
