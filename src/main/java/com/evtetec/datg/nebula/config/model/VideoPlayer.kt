/*
 * Holds the video player settings from a configuration JSON object and carries them between
 * Android components as a Parcelable. The JSON constructor fills the scalar fields first, then
 * builds each nested config object only when its key yields a non-null object. The Parcel
 * constructor reads fields back in exactly the order writeToParcel writes them, so the two must
 * always be changed together. Every property has a private setter, so after construction other
 * code can only read an instance, and equals, hashCode and toString each cover the same fourteen
 * properties.
 */
package com.evtetec.datg.nebula.config.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.drax.JsonUtils
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.groot.Groot

import org.json.JSONException
import org.json.JSONObject

/**
 * A container for properties and configurations involving the video player
 */
class VideoPlayer : Parcelable {

    /**
     * Interval for current media item history tracking
     */
    var historyInterval: Long = 0
        private set

    /**
     * Interval for current media item playback progress monitoring
     */
    var contentInterval: Long = 0
        private set

    /**
     * A configuration for whether or not hardwired external displays are enabled.
     */
    var hardwiredExternalDisplaysEnabled: Boolean = false
        private set

    /**
     * A configuration for enabling secure external output
     */
    var secureExternalOutput: Boolean = false
        private set

    /**
     * Instructs the player to enforce pre-roll attempt after resume from background state.
     */
    var prerollOnResume: Boolean = false
        private set

    /**
     * Instructs the player the Google Cast app identifier to be used for cast enabled streams
     */
    var castReceiverId: String? = null
        private set

    /**
     * A container for ad related properties and configurations.
     */
    var ads: Ads? = null
        private set

    /**
     * A container for live channel related properties and configurations.
     */
    var live: Live? = null
        private set

    /**
     * A container for alexa video skills related properties and configurations.
     */
    var alexaVideoSkills: AlexaVideoSkills? = null
        private set

    /**
     * A container for Continuous playback Configs
     */
    var continuousPlayback: ContinuousPlayback? = null
        private set

    /**
     * Indicates whether concurrency monitoring is enabled
     */
    var concurrencyMonitoringEnabled: Boolean = false
        private set

    /**
     * The URL used for concurrency monitoring
     */
    var concurrencyMonitoringUrl: String? = null
        private set

    /**
     * Time between successive concurrency monitoring requests
     */
    var concurrencyMonitoringHeartbeatInterval: Long = 0L
        private set

    /**
     * Holds feature transport controls
     */
    var transportControls: TransportControls? = null
        private set

    /**
     * Constructor for parsing JSON
     */
    constructor(json: JSONObject) {
        // A JSONException thrown part way is caught and logged, and the object is still
        // constructed: fields set before the failure keep their parsed values, while later ones
        // stay at their declared defaults of 0, false or null.
        try {
            historyInterval = JsonUtils.jsonLong(json, KEY_HISTORY_INTERVAL)
            contentInterval = JsonUtils.jsonLong(json, KEY_CONTENT_INTERVAL)
            hardwiredExternalDisplaysEnabled = JsonUtils.jsonBoolean(json, KEY_HARDWIRED_EXTERNAL_DISPLAYS_ENABLED)
            secureExternalOutput = JsonUtils.jsonBoolean(json, KEY_SECURE_EXTERNAL_OUTPUT)
            prerollOnResume = JsonUtils.jsonBoolean(json, KEY_PREROLL_ON_RESUME)
            castReceiverId = JsonUtils.jsonString(json, KEY_CAST_RECEIVER_ID)
            concurrencyMonitoringEnabled = JsonUtils.jsonBoolean(json, KEY_CONCURRENCY_MONITORING)
            concurrencyMonitoringUrl = JsonUtils.jsonString(json, KEY_CONCURRENCY_MONITORING_URL)
            concurrencyMonitoringHeartbeatInterval = JsonUtils.jsonLong(json, KEY_CONCURRENCY_MONITORING_HEARTBEAT_INTERVAL)

            // Each nested section is built only when the lookup returns an object; otherwise the
            // property stays null, which equals, hashCode and writeToParcel all handle.
            val adsObject = JsonUtils.jsonObject(json, KEY_ADS)
            if (adsObject != null) {
                ads = Ads(adsObject)
            }

            val liveObj = JsonUtils.jsonObject(json, KEY_LIVE)
            if (liveObj != null) {
                live = Live(liveObj)
            }

            val alexaVideoSkillsObj = JsonUtils.jsonObject(json, KEY_ALEXA_VIDEO_SKILLS)
            if (alexaVideoSkillsObj != null) {
                alexaVideoSkills = AlexaVideoSkills(alexaVideoSkillsObj)
            }

            val transportControlsJson = JsonUtils.jsonObject(json, KEY_TRANSPORT_CONTROLS)
            if (transportControlsJson != null) {
                transportControls = TransportControls(transportControlsJson)
            }

            val continuousPlaybackObj = JsonUtils.jsonObject(json, KEY_CONTINUOUS_PLAYBACK)
            if (continuousPlaybackObj != null) {
                continuousPlayback = ContinuousPlayback(continuousPlaybackObj)
            }
        } catch (e: JSONException) {
            Groot.error("VideoPlayer", "Error parsing VideoPlayer: $e")
        }

    }

    /**
     * Constructor for parsing Parcelable
     */
    constructor(source: Parcel) {
        // Reads must follow the write order in writeToParcel field by field, because one shifted
        // or missing read would misassign every value after it.
        historyInterval = source.readLong()
        contentInterval = source.readLong()
        // ParcelUtils.readBoolean returns a nullable value here, and a null result is mapped to
        // false so the non-null property always gets a value.
        hardwiredExternalDisplaysEnabled = ParcelUtils.readBoolean(source) ?: false
        secureExternalOutput = ParcelUtils.readBoolean(source) ?: false
        prerollOnResume = ParcelUtils.readBoolean(source) ?: false
        castReceiverId = source.readString()
        // A leading byte of 1 marks that a nested object follows; any other byte leaves the
        // property null and reads nothing more for it.
        ads = if (source.readByte().toInt() == 1) source.readParcelable(Ads::class.java.classLoader) else null
        live = if (source.readByte().toInt() == 1) source.readParcelable(Live::class.java.classLoader) else null
        alexaVideoSkills = if (source.readByte().toInt() == 1) source.readParcelable(AlexaVideoSkills::class.java.classLoader) else null
        continuousPlayback = if (source.readByte().toInt() == 1) source.readParcelable(ContinuousPlayback::class.java.classLoader) else null
        concurrencyMonitoringEnabled = ParcelUtils.readBoolean(source) ?: false
        concurrencyMonitoringUrl = source.readString()
        concurrencyMonitoringHeartbeatInterval = source.readLong()
        transportControls = if (source.readByte().toInt() == 1) source.readParcelable(TransportControls::class.java.classLoader) else null
    }

    /**
     * Writes the layout the Parcel constructor reads back: two longs, three booleans, the cast
     * receiver string, four nested objects, the concurrency boolean, string and long, then
     * transport controls last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.historyInterval)
        dest.writeLong(this.contentInterval)
        ParcelUtils.writeBoolean(dest, hardwiredExternalDisplaysEnabled)
        ParcelUtils.writeBoolean(dest, secureExternalOutput)
        ParcelUtils.writeBoolean(dest, prerollOnResume)
        dest.writeString(castReceiverId)

        // The Parcel constructor reads a marker byte before each of these nested objects, so this
        // helper's output must keep that byte-then-object shape for both null and non-null values.
        ParcelUtils.writeParcelParcelable(dest, ads, flags)
        ParcelUtils.writeParcelParcelable(dest, live, flags)
        ParcelUtils.writeParcelParcelable(dest, alexaVideoSkills, flags)
        ParcelUtils.writeParcelParcelable(dest, continuousPlayback, flags)

        ParcelUtils.writeBoolean(dest, concurrencyMonitoringEnabled)
        dest.writeString(concurrencyMonitoringUrl)
        dest.writeLong(concurrencyMonitoringHeartbeatInterval)

        ParcelUtils.writeParcelParcelable(dest, transportControls, flags)
    }

    /**
     * Returns 0, so no special content such as file descriptors is reported for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and any subclass, so the cast below always
        // succeeds and the non-null assertion after it cannot throw.
        if (other?.javaClass != javaClass) return false

        val that = other as VideoPlayer?

        if (historyInterval != that!!.historyInterval) return false
        if (contentInterval != that.contentInterval) return false
        if (hardwiredExternalDisplaysEnabled != that.hardwiredExternalDisplaysEnabled) return false
        if (secureExternalOutput != that.secureExternalOutput) return false
        if (ads != that.ads) return false
        if (live != that.live) return false
        if (alexaVideoSkills != that.alexaVideoSkills) return false
        if (continuousPlayback != that.continuousPlayback) return false
        if (prerollOnResume != that.prerollOnResume) return false
        if (castReceiverId != that.castReceiverId) return false

        if (concurrencyMonitoringEnabled != that.concurrencyMonitoringEnabled) return false
        if (concurrencyMonitoringUrl != that.concurrencyMonitoringUrl) return false
        if (concurrencyMonitoringHeartbeatInterval != that.concurrencyMonitoringHeartbeatInterval) return false

        return transportControls == that.transportControls

    }

    override fun hashCode(): Int {
        // Folds each long into an int by xoring its high and low 32 bits. For example, 5000 has no
        // high bits and stays 5000, while 0x100000001 becomes 0x100000000, which truncates to 0.
        var result = (historyInterval xor historyInterval.ushr(32)).toInt()
        result = 31 * result + (contentInterval xor contentInterval.ushr(32)).toInt()
        result = 31 * result + hardwiredExternalDisplaysEnabled.hashCode()
        result = 31 * result + secureExternalOutput.hashCode()
        // Null nested objects and strings add 0, matching equals, which treats two nulls as equal.
        result = 31 * result + if (ads != null) ads!!.hashCode() else 0
        result = 31 * result + if (live != null) live!!.hashCode() else 0
        result = 31 * result + if (alexaVideoSkills != null) alexaVideoSkills!!.hashCode() else 0
        result = 31 * result + if (continuousPlayback != null) continuousPlayback!!.hashCode() else 0
        result = 31 * result + prerollOnResume.hashCode()
        result = 31 * result + if (castReceiverId != null) castReceiverId!!.hashCode() else 0
        result = 31 * result + concurrencyMonitoringEnabled.hashCode()
        result = 31 * result + if (concurrencyMonitoringUrl != null) concurrencyMonitoringUrl!!.hashCode() else 0
        // Uses the same high-xor-low fold as the two interval longs at the start.
        result = 31 * result + (concurrencyMonitoringHeartbeatInterval xor concurrencyMonitoringHeartbeatInterval.ushr(32)).toInt()
        result = 31 * result + if (transportControls != null) transportControls!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "VideoPlayer(historyInterval=$historyInterval, contentInterval=$contentInterval, hardwiredExternalDisplaysEnabled=$hardwiredExternalDisplaysEnabled, secureExternalOutput=$secureExternalOutput, ads=$ads, live=$live, alexaVideoSkills=$alexaVideoSkills, continuousPlayback=$continuousPlayback, prerollOnResume=$prerollOnResume, castReceiverId=$castReceiverId, concurrencyMonitoringEnabled=$concurrencyMonitoringEnabled, concurrencyMonitoringUrl=$concurrencyMonitoringUrl, concurrencyMonitoringHeartbeatInterval=$concurrencyMonitoringHeartbeatInterval, transportControls=$transportControls)"
    }

    companion object {

        /**
         * JSON keys read by the JSON constructor; each string is the same as the name of the
         * property it fills.
         */
        private val KEY_HISTORY_INTERVAL = "historyInterval"
        private val KEY_CONTENT_INTERVAL = "contentInterval"
        private val KEY_HARDWIRED_EXTERNAL_DISPLAYS_ENABLED = "hardwiredExternalDisplaysEnabled"
        private val KEY_SECURE_EXTERNAL_OUTPUT = "secureExternalOutput"
        private val KEY_ADS = "ads"
        private val KEY_LIVE = "live"
        private val KEY_ALEXA_VIDEO_SKILLS = "alexaVideoSkills"
        private val KEY_CONTINUOUS_PLAYBACK = "continuousPlayback"
        private val KEY_PREROLL_ON_RESUME = "prerollOnResume"
        private val KEY_CAST_RECEIVER_ID = "castReceiverId"
        private val KEY_CONCURRENCY_MONITORING = "concurrencyMonitoringEnabled"
        private val KEY_CONCURRENCY_MONITORING_URL = "concurrencyMonitoringUrl"
        private val KEY_CONCURRENCY_MONITORING_HEARTBEAT_INTERVAL = "concurrencyMonitoringHeartbeatInterval"
        private val KEY_TRANSPORT_CONTROLS = "transportControls"

        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayer> = object : Parcelable.Creator<VideoPlayer> {
            override fun createFromParcel(source: Parcel): VideoPlayer {
                return VideoPlayer(source)
            }

            // Only allocates an array filled with nulls; createFromParcel does the actual reading.
            override fun newArray(size: Int): Array<VideoPlayer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
