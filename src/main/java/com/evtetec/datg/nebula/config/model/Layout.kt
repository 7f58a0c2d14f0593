/*
 * Holds fifteen layout and display settings, built from a JSON object or restored from an Android
 * Parcel. They include an optional list of logo strings and two values read from the keys id and
 * location. Setters are private, so values are fixed once either constructor finishes. The JSON
 * constructor pulls each field by key through JsonUtils. writeToParcel and the Parcel constructor
 * must write and read the same fields in the same order, with the logo list carried behind a
 * presence byte. equals and hashCode cover every field, including the list contents.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot
import org.json.JSONException
import org.json.JSONObject

class Layout : Parcelable {

    /**
     * Each field keeps its default (0, false or null) when the JSON constructor stops before
     * reaching it.
     */
    var initialRequest: Int = 0
        private set
    var paginationSize: Int = 0
        private set
    var paginationScrollThreshold: Int = 0
        private set
    var kidSafeDisplayCategoryMenu: Boolean = false
        private set
    var heroCycleDuration: Long = 0L
        private set
    var successDuration: Long = 0L
        private set
    var continueWatchingTileLimit: Int = 0
        private set
    var enabled: Boolean = false
        private set
    var minTileCount: Int = 0
        private set
    var debounceDuration: Long = 0L
        private set
    var refreshInterval: Long = 0L
        private set

    var backgroundRefreshInterval: Long = 0L
        private set
    /**
     * Null when no array is returned for the key, or when parsing stopped earlier. Otherwise it
     * holds only the non-null strings taken from the array.
     */
    var networkLogos: List<String>? = null
        private set

    /**
     * Read from the key id at the top level of the same JSON object, not from a nested object.
     */
    var ccpaAppId: String? = null
        private set

  /**
   * Read from the key location at the top level of the same JSON object.
   */
  var ccpaLocation: String? = null
        private set

  /**
   * A JSONException skips every assignment after the failing call, logs the error, and still
   * constructs the object. For example, a failure at debounceDuration leaves refreshInterval,
   * backgroundRefreshInterval, networkLogos and both ccpa values at their defaults.
   */
  constructor(json: JSONObject) {
        try {
            initialRequest = JsonUtils.jsonInt(json, KEY_INITIAL_REQUEST)
            paginationSize = JsonUtils.jsonInt(json, KEY_PAGINATION_SIZE)
            paginationScrollThreshold = JsonUtils.jsonInt(json, KEY_PAGINATION_SCROLL_THRESHOLD)
            kidSafeDisplayCategoryMenu = JsonUtils.jsonBoolean(json, KEY_KID_SAFE_DISPLAY_CATEGORY_MENU)
            heroCycleDuration = JsonUtils.jsonLong(json, KEY_HERO_CYCLE_DURATION)
            successDuration = JsonUtils.jsonLong(json, KEY_SUCCESS_DURATION)
            continueWatchingTileLimit = JsonUtils.jsonInt(json, KEY_CONTINUE_WATCHING_TILE_LIMIT)
            enabled = JsonUtils.jsonBoolean(json, KEY_ENABLED)
            minTileCount = JsonUtils.jsonInt(json, KEY_MIN_TILE_COUNT)
            debounceDuration = JsonUtils.jsonLong(json, KEY_DEBOUNCE_DURATION)
            refreshInterval = JsonUtils.jsonLong(json, KEY_REFRESH_INTERVAL)
            backgroundRefreshInterval = JsonUtils.jsonLong(json, KEY_BACKGROUND_REFRESH_INTERVAL)
            // The safe call leaves networkLogos null when no array is returned. Each index is
            // otherwise read with a null fallback, and mapNotNull drops any entry that yields that
            // fallback. As a result, the list can be shorter than the array.
            networkLogos = JsonUtils.jsonArray(json, KEY_NETWORK_LOGOS)?.let { array ->
                (0 until array.length()).mapNotNull { index -> array.optString(index, null) }
            }
            ccpaAppId = JsonUtils.jsonString(json, KEY_CCPA_APP_ID)
            ccpaLocation = JsonUtils.jsonString(json, KEY_CCPA_LOCATION)
        } catch (e: JSONException) {
            Groot.error("Layout", "Error parsing Layout: $e")
        }
    }

    /**
     * Reads must match the types and order in writeToParcel exactly. A mismatch in any one field
     * shifts every read after it.
     */
    constructor(source: Parcel) {
        initialRequest = source.readInt()
        paginationSize = source.readInt()
        paginationScrollThreshold = source.readInt()
        kidSafeDisplayCategoryMenu = source.readByte().toInt() != 0
        heroCycleDuration = source.readLong()
        successDuration = source.readLong()
        continueWatchingTileLimit = source.readInt()
        enabled = source.readByte().toInt() != 0
        minTileCount = source.readInt()
        debounceDuration = source.readLong()
        refreshInterval = source.readLong()
        backgroundRefreshInterval = source.readLong()
        // A leading byte of 1 marks that a list follows; otherwise the list was null
        networkLogos = if (source.readByte().toInt() == 1) {
            val networkLogosList = mutableListOf<String>()
            // readList fills the list in place using the given class loader. Its format, and the
            // flag byte checked above, must match what ParcelUtils.writeParcelList writes in
            // writeToParcel.
            source.readList(networkLogosList, String::class.java.classLoader)
            networkLogosList
        } else {
            null
        }
        ccpaAppId = source.readString()
        ccpaLocation = source.readString()
    }

    /**
     * Returns 0 because none of the written values needs special handling such as file
     * descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(initialRequest)
        dest.writeInt(paginationSize)
        dest.writeInt(paginationScrollThreshold)
        dest.writeByte((if (kidSafeDisplayCategoryMenu) 1 else 0).toByte())
        dest.writeLong(heroCycleDuration)
        dest.writeLong(successDuration)
        dest.writeInt(continueWatchingTileLimit)
        dest.writeByte((if (enabled) 1 else 0).toByte())
        dest.writeInt(minTileCount)
        dest.writeLong(debounceDuration)
        dest.writeLong(refreshInterval)
        dest.writeLong(backgroundRefreshInterval)
        // Writes the list with the presence flag that the Parcel constructor checks. This call
        // must stay in the same position as the matching read there.
        ParcelUtils.writeParcelList(dest, networkLogos)
        dest.writeString(ccpaAppId)
        dest.writeString(ccpaLocation)
    }

    /**
     * The is-check returns false for null and for other types. networkLogos is compared by
     * contents, so equal logos in the same order count as equal even when held in different list
     * objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Layout) return false

        if (initialRequest != other.initialRequest) return false
        if (paginationSize != other.paginationSize) return false
        if (paginationScrollThreshold != other.paginationScrollThreshold) return false
        if (kidSafeDisplayCategoryMenu != other.kidSafeDisplayCategoryMenu) return false
        if (heroCycleDuration != other.heroCycleDuration) return false
        if (successDuration != other.successDuration) return false
        if (continueWatchingTileLimit != other.continueWatchingTileLimit) return false
        if (enabled != other.enabled) return false
        if (minTileCount != other.minTileCount) return false
        if (debounceDuration != other.debounceDuration) return false
        if (refreshInterval != other.refreshInterval) return false
        if (backgroundRefreshInterval != other.backgroundRefreshInterval) return false
        if (networkLogos != other.networkLogos) return false
        if (ccpaAppId != other.ccpaAppId) return false
        if (ccpaLocation != other.ccpaLocation) return false

        return true
    }

    /**
     * Uses the multiply-by-31 scheme, with nulls counting as 0, so it agrees with equals. Example:
     * initialRequest 1 and paginationSize 2 give 31*1 + 2 = 33 after the second step.
     */
    override fun hashCode(): Int {
        var result = initialRequest
        result = 31 * result + paginationSize
        result = 31 * result + paginationScrollThreshold
        result = 31 * result + kidSafeDisplayCategoryMenu.hashCode()
        result = 31 * result + heroCycleDuration.hashCode()
        result = 31 * result + successDuration.hashCode()
        result = 31 * result + continueWatchingTileLimit
        result = 31 * result + enabled.hashCode()
        result = 31 * result + minTileCount
        result = 31 * result + debounceDuration.hashCode()
        result = 31 * result + refreshInterval.hashCode()
        result = 31 * result + backgroundRefreshInterval.hashCode()
        // The list hash depends on each element and its position, matching the content comparison
        // in equals.
        result = 31 * result + (networkLogos?.hashCode() ?: 0)
        result = 31 * result + (ccpaAppId?.hashCode() ?: 0)
        result = 31 * result + (ccpaLocation?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints each field by name, with nulls shown as the word null.
     */
    override fun toString(): String {
        return "Layout(" +
            "initialRequest=$initialRequest, paginationSize=$paginationSize, " +
            "paginationScrollThreshold=$paginationScrollThreshold," +
            " kidSafeDisplayCategoryMenu=$kidSafeDisplayCategoryMenu," +
            " heroCycleDuration=$heroCycleDuration, successDuration=$successDuration," +
            " continueWatchingTileLimit=$continueWatchingTileLimit, enabled=$enabled," +
            " minTileCount=$minTileCount, debounceDuration=$debounceDuration, " +
            "refreshInterval=$refreshInterval," +
            "backgroundRefreshInterval=$backgroundRefreshInterval, networkLogos=$networkLogos)" +
            "ccpaAppId=$ccpaAppId, ccpaLocation=$ccpaLocation"
    }

    companion object {
        private const val KEY_INITIAL_REQUEST = "initialRequest"
        private const val KEY_PAGINATION_SIZE = "paginationSize"
        private const val KEY_PAGINATION_SCROLL_THRESHOLD = "paginationScrollThreshold"
        private const val KEY_KID_SAFE_DISPLAY_CATEGORY_MENU = "kidSafeDisplayCategoryMenu"
        private const val KEY_HERO_CYCLE_DURATION = "heroCycleDuration"
        private const val KEY_SUCCESS_DURATION = "successDuration"
        private const val KEY_CONTINUE_WATCHING_TILE_LIMIT = "continueWatchingTileLimit"
        private const val KEY_ENABLED = "enabled"
        private const val KEY_MIN_TILE_COUNT = "minTileCount"
        private const val KEY_DEBOUNCE_DURATION = "debounceDuration"
        private const val KEY_REFRESH_INTERVAL = "refreshInterval"
        private const val KEY_BACKGROUND_REFRESH_INTERVAL = "backgroundRefreshInterval"
        private const val KEY_NETWORK_LOGOS = "networkLogos"
        /**
         * Generic key names, looked up at the top level of the layout JSON alongside the other
         * keys.
         */
        private const val KEY_CCPA_APP_ID = "id"
        private const val KEY_CCPA_LOCATION = "location"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Layout> {
            override fun createFromParcel(source: Parcel): Layout = Layout(source)
            // Returns an array of nulls of the requested size, for the caller to fill.
            override fun newArray(size: Int): Array<Layout?> = arrayOfNulls(size)
        }
    }
}
