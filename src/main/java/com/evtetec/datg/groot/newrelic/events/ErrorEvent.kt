/*
 * Reports a handled exception to New Relic, keeping the error code and message as default
 * properties. Each track method builds a property set with its own event_name and context fields,
 * then calls track with the stored throwable. Several methods share an event_name, for example
 * "error" or "blocked", and differ only in their extra fields.
 */
package com.evtetec.datg.groot.newrelic.events

import com.evtetec.datg.groot.EventProperties

class ErrorEvent(
    code: String,
    private val message: String?,
    private val stackTrace: Throwable
) : NewRelicLogHandledExceptionEvent() {

    /**
     * These defaults hold error_code and message. Most track methods start from fresh properties,
     * but trackAdError writes into this object.
     */
    init {
        val properties = EventProperties()
        properties.put("error_code", code)
        properties.put("message", message)
        defaults = properties
    }

    fun trackPageError() {
        val properties = EventProperties()
        properties.put("event_name", "page_error")
        track(stackTrace, properties)
    }

    fun trackError() {
        val properties = EventProperties()
        properties.put("event_name", "error")
        track(stackTrace, properties)
    }

    fun trackGameError() {
        val properties = EventProperties()
        properties.put("event_name", "game_error")
        track(stackTrace, properties)
    }

    fun trackVideoError(videoId: String? = null) {
        val properties = EventProperties()
        properties.put("event_name", "video_error")
        // video_id is added only when a value is given.
        videoId?.let { properties.put("video_id", it) }
        track(stackTrace, properties)
    }

    fun trackAdError(
        creativeId: String? = null,
        asset: String? = null,
        renditionId: String? = null,
        adFormat: String? = null,
        adType: String? = null,
        videoId: String? = null
    ) {
        // Null arguments render as "null", so message "x" with no IDs gives "message: x. creative
        // ID: null. ...".
        val formattedMessage =
            "message: $message. creative ID: $creativeId. asset: $asset.rendition ID: $renditionId. ad format: $adFormat. ad type: $adType"

        // This is the same object as defaults, not a copy. The puts below change defaults,
        // replacing its message for later calls.
        val properties = defaults
        properties.put("event_name", "blocked")
        // Only the ad path sets datamodel_version.
        properties["datamodel_version"] = "0.4.1"
        properties["message"] = formattedMessage
        videoId?.let { properties.put("video_id", it) }

        track(stackTrace, properties)
    }

    fun trackMvpdError() {
        val properties = EventProperties()
        properties.put("event_name", "mvpd_error")
        track(stackTrace, properties)
    }

    fun trackVideoBlocked(videoId: String, accessLevel: AccessLevel, live: Boolean, videoPosition: Int) {
        val properties = EventProperties()
        properties.put("event_name", "blocked")
        properties.put("video_id", videoId)
        // Booleans are stored as 1 or 0, and access_level as the enum value, for example GATED
        // becomes 1.
        properties.put("live", if (live) 1 else 0)
        properties.put("access_level", accessLevel.value)
        properties.put("video_position", videoPosition)
        track(stackTrace, properties)
    }

    fun trackAdStallingStart(videoPosition: Int, adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_name", "stalling_started")
        properties.put("video_position", videoPosition)
        // adProgressPosition may be null and is put unchanged.
        properties.put("ad_progress_position", adProgressPosition)
        track(stackTrace, properties)
    }

    fun trackAdStallingEnd(videoPosition: Int, adProgressPosition: Int?) {
        val properties = EventProperties()
        properties.put("event_name", "stalling_ended")
        properties.put("video_position", videoPosition)
        properties.put("ad_progress_position", adProgressPosition)
        track(stackTrace, properties)
    }

    fun trackVideoStallingEnd(videoId: String, accessLevel: AccessLevel, live: Boolean, videoPosition: Int) {
        val properties = EventProperties()
        properties.put("event_name", "stalling_ended")
        properties.put("video_id", videoId)
        properties.put("live", if (live) 1 else 0)
        properties.put("access_level", accessLevel.value)
        properties.put("video_position", videoPosition)
        track(stackTrace, properties)
    }

    fun trackRewardsGameError(gameId: String, profileId: String) {
        val properties = EventProperties()
        // This uses the same "error" name as trackError, so game_id and profile_id tell the two
        // apart.
        properties.put("event_name", "error")
        properties.put("game_id", gameId)
        properties.put("profile_id", profileId)
        track(stackTrace, properties)
    }

    fun trackLoginAttempt(mvpd: String, authCode: String) {
        val properties = EventProperties()
        properties.put("event_name", "login_attempt")
        properties.put("mvpd", mvpd)
        properties.put("auth_code", authCode)
        track(stackTrace, properties)
    }

}
