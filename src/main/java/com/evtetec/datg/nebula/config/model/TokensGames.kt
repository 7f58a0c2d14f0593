/*
 * Holds three numeric settings, two Longs and an Int, read from a JSON object or a Parcel. Unlike
 * the sibling models, its JSON constructor has no try/catch, so an exception raised while reading
 * reaches the caller and no object is made. The Parcel layout puts fanfareDuration before
 * heartbeatTarget, the reverse of the JSON read order. Only the Parcel constructor and
 * writeToParcel have to agree with each other.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.JsonUtils

import org.json.JSONObject

/**
 * TokensGames is the model for TokensGames objects
 *
 * @property heartbeatTarget the value for the heartbeatTarget key
 * @property fanfareDuration the value for the fanfareDuration key
 * @property tokensEarned    the value for the tokensEarned key
 */
class TokensGames : Parcelable {
    var fanfareDuration: Long = 0
        private set
    var heartbeatTarget: Long = 0
        private set
    var tokensEarned: Int = 0
        private set

    constructor(json: JSONObject) {
        heartbeatTarget = JsonUtils.jsonLong(json, KEY_HEARTBEAT_TARGET)
        fanfareDuration = JsonUtils.jsonLong(json, KEY_FANFARE_DURATION)
        tokensEarned = JsonUtils.jsonInt(json, KEY_TOKENS_EARNED)
    }

    /**
     * Reads in the exact order writeToParcel writes. Swapping the two Long reads would silently
     * exchange their values, because both fields have the same type.
     */
    constructor(source: Parcel) {
        fanfareDuration = source.readLong()
        heartbeatTarget = source.readLong()
        tokensEarned = source.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.fanfareDuration)
        dest.writeLong(this.heartbeatTarget)
        dest.writeInt(this.tokensEarned)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TokensGames

        if (heartbeatTarget != other.heartbeatTarget) return false
        if (fanfareDuration != other.fanfareDuration) return false
        return tokensEarned == other.tokensEarned
    }

    /**
     * Folds the fields together with multiplier 31, using Long.hashCode for the Longs. For
     * heartbeatTarget 10, fanfareDuration 5 and tokensEarned 2, the result is (10 * 31 + 5) * 31 +
     * 2 = 9767.
     */
    override fun hashCode(): Int {
        var result = heartbeatTarget.hashCode()
        result = 31 * result + fanfareDuration.hashCode()
        result = 31 * result + tokensEarned
        return result
    }

    override fun toString(): String {
        return "TokensGames(heartbeatTarget=$heartbeatTarget, fanfareDuration=$fanfareDuration, tokensEarned=$tokensEarned)"
    }

    override fun describeContents() = 0

    companion object {
        private const val KEY_HEARTBEAT_TARGET = "heartbeatTarget"
        private const val KEY_FANFARE_DURATION = "fanfareDuration"
        private const val KEY_TOKENS_EARNED = "tokensEarned"

        @JvmField
        val CREATOR: Parcelable.Creator<TokensGames> = object : Parcelable.Creator<TokensGames> {
            override fun createFromParcel(source: Parcel): TokensGames {
                return TokensGames(source)
            }

            override fun newArray(size: Int): Array<TokensGames?> {
                return arrayOfNulls(size)
            }
        }
    }
}
