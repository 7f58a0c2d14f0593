/*
 * Holds profile settings: two default strings, two integer limits, and optional nested Birthdate
 * and Rewards objects, built from JSON or from a Parcel. The JSON constructor assigns fields one
 * by one inside a single try, so a JSONException stops parsing at that point and is logged through
 * Groot. The properties have private setters and are assigned only in the constructors. In a
 * Parcel, each nested object is preceded by a presence byte, and the reader and writeToParcel must
 * agree on the field order and on that byte.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class Profile : Parcelable {

    var defaultAvatarId: String? = null
        private set
    var defaultProfileUsername: String? = null
        private set
    var limit: Int = 0
        private set
    var usernameMaxLength: Int = 0
        private set
    var birthdate: Birthdate? = null
        private set
    var rewards: Rewards? = null
        private set

    constructor(json: JSONObject) {
        // Parse errors are only logged; fields not yet read keep their defaults.
        try {
            defaultAvatarId = JsonUtils.jsonString(json, KEY_DEFAULT_AVATAR_ID)
            defaultProfileUsername = JsonUtils.jsonString(json, KEY_DEFAULT_PROFILE_USER_NAME)
            limit = JsonUtils.jsonInt(json, KEY_LIMIT)
            usernameMaxLength = JsonUtils.jsonInt(json, KEY_USER_NAME_MAX_LENGTH)
            // The nested object is built only when jsonObject returns non-null; otherwise
            // birthdate stays null.
            JsonUtils.jsonObject(json, KEY_BIRTHDATE)?.let { birthdate = Birthdate(it) }
            JsonUtils.jsonObject(json, KEY_REWARDS)?.let { rewards = Rewards(it) }
        } catch (e: JSONException) {
            Groot.error("Profile", "Error parsing Profile", e)
        }
    }

    constructor(source: Parcel) {
        defaultAvatarId = source.readString()
        defaultProfileUsername = source.readString()
        limit = source.readInt()
        usernameMaxLength = source.readInt()
        // A byte of 1 means a Birthdate follows. Any other value leaves the field null and reads
        // nothing more for it. The class loader is passed so that readParcelable can resolve
        // Birthdate.
        birthdate = if (source.readByte() == 1.toByte()) source.readParcelable(Birthdate::class.java.classLoader) else null
        rewards = if (source.readByte() == 1.toByte()) source.readParcelable(Rewards::class.java.classLoader) else null
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(defaultAvatarId)
        writeString(defaultProfileUsername)
        writeInt(limit)
        writeInt(usernameMaxLength)
        // The Parcel constructor expects a presence byte here, followed by the object only when
        // that byte is 1, so this helper's output must match that layout.
        ParcelUtils.writeParcelParcelable(this, birthdate, flags)
        ParcelUtils.writeParcelParcelable(this, rewards, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Profile

        if (limit != other.limit) return false
        if (defaultAvatarId != other.defaultAvatarId) return false
        if (defaultProfileUsername != other.defaultProfileUsername) return false
        if (usernameMaxLength != other.usernameMaxLength) return false
        if (birthdate != other.birthdate) return false
        if (rewards != other.rewards) return false

        return true
    }

    /**
     * Starts from limit and folds the other fields with 31, with a null adding 0. For example,
     * limit=3, both strings null, usernameMaxLength=20 and both nested objects null gives 3, 93,
     * 2883, 89393, 2771183 and finally 85906673.
     */
    override fun hashCode(): Int {
        var result = limit
        result = 31 * result + (defaultAvatarId?.hashCode() ?: 0)
        result = 31 * result + (defaultProfileUsername?.hashCode() ?: 0)
        result = 31 * result + usernameMaxLength
        result = 31 * result + (birthdate?.hashCode() ?: 0)
        result = 31 * result + (rewards?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Profile(limit=$limit, " +
                "defaultAvatarId=$defaultAvatarId, " +
                "defaultProfileUsername=$defaultProfileUsername, " +
                "usernameMaxLimit=$usernameMaxLength, " +
                "birthdate=$birthdate, " +
                "rewards=$rewards)"
    }

    companion object {
        private const val KEY_DEFAULT_AVATAR_ID = "defaultAvatarId"
        private const val KEY_DEFAULT_PROFILE_USER_NAME = "defaultProfileUsername"
        private const val KEY_LIMIT = "limit"
        /**
         * The JSON key is "userNameMaxLength", with a capital N, and the lookup is case-sensitive.
         */
        private const val KEY_USER_NAME_MAX_LENGTH = "userNameMaxLength"
        private const val KEY_BIRTHDATE = "birthdate"
        private const val KEY_REWARDS = "rewards"

        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(source: Parcel): Profile = Profile(source)
            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }
}
