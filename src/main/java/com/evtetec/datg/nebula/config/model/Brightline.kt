/*
 * Holds four configuration values that can be read from a JSON object or from an Android Parcel,
 * so the object can pass between components. The JSON constructor reads each key through
 * JsonUtils. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel stores values by position, not by name.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class Brightline : Parcelable {
    var enabled = false
        private set
    var analyticsRootUrl: String? = null
        private set
    var configID: String? = null
        private set
    var configUrl: String? = null
        private set

    /**
     * Keys are read from top to bottom. If a JSONException is thrown partway, fields already read
     * keep their values and the rest stay at their defaults (false or null). The exception is only
     * logged, so a partly filled object is still returned.
     */
    constructor(json: JSONObject) {
        try {
            this.enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
            this.analyticsRootUrl = JsonUtils.jsonString(json, KEY_ANALYTICS_ROOT_URL)
            this.configID = JsonUtils.jsonString(json, KEY_CONFIG_ID)
            this.configUrl = JsonUtils.jsonString(json, KEY_CONFIG_URL)
        } catch (e: JSONException) {
            Groot.error(TAG, "Error parsing $TAG: $e")
        }

    }

    constructor(source: Parcel) {
        // A null from readBoolean becomes false, so enabled always holds a value.
        enabled = ParcelUtils.readBoolean(source) ?: false;
        analyticsRootUrl = source.readString()
        configID = source.readString()
        configUrl = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeBoolean(dest, enabled);
        dest.writeString(analyticsRootUrl)
        dest.writeString(configID)
        dest.writeString(configUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Brightline) return false

        if (enabled != other.enabled) return false
        if (analyticsRootUrl != other.analyticsRootUrl) return false
        if (configID != other.configID) return false
        if (configUrl != other.configUrl) return false

        return true
    }

    /**
     * Each field is folded in as result = 31*result + hash, with null counting as 0. For example,
     * enabled=true with three null strings gives 1231 * 31^3 = 36672721.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + (analyticsRootUrl?.hashCode() ?: 0)
        result = 31 * result + (configID?.hashCode() ?: 0)
        result = 31 * result + (configUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return """
      Brightline(
        enabled=$enabled,
        analyticsRootUrl=$analyticsRootUrl,
        configID=$configID,
        configUrl=$configUrl
      )
    """
    }

    companion object {
        private val TAG = "Brightline"
        private val KEY_ENABLED = "enabled"
        private val KEY_ANALYTICS_ROOT_URL = "analytics_root_url"
        private val KEY_CONFIG_ID = "config_id"
        private val KEY_CONFIG_URL = "config_url"

        @JvmField val CREATOR: Parcelable.Creator<Brightline> = object : Parcelable.Creator<Brightline> {
            override fun createFromParcel(source: Parcel): Brightline = Brightline(source)
            override fun newArray(size: Int): Array<Brightline?> = arrayOfNulls(size)
        }
    }
}
