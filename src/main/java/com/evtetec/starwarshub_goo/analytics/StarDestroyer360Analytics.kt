/*
 * Records Star Destroyer 360 screen state, timings and interactions through an AnalyticsProvider
 * it holds itself. It implements Analytics directly rather than extending BaseAnalytics, so it
 * does its own state tracking and forwards activity pause and resume on its own. Each log method
 * builds a colon-joined string that starts with star_destroyer_360 and sends it through
 * trackAction under that same state name.
 */
package com.evtetec.starwarshub_goo.analytics

import android.app.Activity

import com.evtetec.starwarshub_goo.di.ActivityScope

import javax.inject.Inject

const val STATE_NAME_STAR_DESTROYER_360 = "star_destroyer_360"

private const val ACTION_FEATURE_TIME = "feature_time"
private const val ACTION_EXPLORE_TIME = "explore_time"
private const val ACTION_SOCIAL_TIME = "social_time"

private const val ACTION_HOTSPOT_VIEW = "hotspot_view"
private const val ACTION_HOTSPOT_TIME = "hotspot_time"
private const val ACTION_FOUND_TARGET = "found_target"
private const val ACTION_LOST_TIME = "lost_time"
private const val ACTION_FOUND_TIME = "found_time"
private const val ACTION_PHOTO_TAKE = "photo_take"
private const val ACTION_TRAILER_VIEW = "trailer_view"

@ActivityScope
class StarDestroyer360Analytics @Inject constructor(private val analyticsProvider: AnalyticsProvider) : Analytics {

    /**
     * previous is forwarded as given, null included; the class stores no navigation history, so
     * the caller must supply it.
     */
    fun state(previous: String?) {
        analyticsProvider.trackState(previous, STATE_NAME_STAR_DESTROYER_360)
    }

    /**
     * Times arrive as ready-made strings and are appended verbatim, so "12" gives
     * star_destroyer_360:feature_time:12; the caller sets unit and format.
     */
    fun logFeatureTimeEvent(time: String) {
        analyticsProvider.trackAction(STATE_NAME_STAR_DESTROYER_360, "$STATE_NAME_STAR_DESTROYER_360:$ACTION_FEATURE_TIME:$time")
    }

    fun logExploreTimeEvent(time: String) {
        analyticsProvider.trackAction(STATE_NAME_STAR_DESTROYER_360, "$STATE_NAME_STAR_DESTROYER_360:$ACTION_EXPLORE_TIME:$time")
    }

    fun logSocialTimeEvent(time: String) {
        analyticsProvider.trackAction(STATE_NAME_STAR_DESTROYER_360, "$STATE_NAME_STAR_DESTROYER_360:$ACTION_SOCIAL_TIME:$time")
    }

    /**
     * The two trailing segments are target then feature, so logPhotoTakeEvent("bridge", "hangar")
     * sends star_destroyer_360:photo_take:bridge:hangar; a colon inside either value adds extra
     * segments.
     */
    fun logPhotoTakeEvent(target: String, feature: String) {
        analyticsProvider.trackAction(STATE_NAME_STAR_DESTROYER_360, "$STATE_NAME_STAR_DESTROYER_360:$ACTION_PHOTO_TAKE:$target:$feature")
    }

    fun logTrailerViewEvent() {
        analyticsProvider.trackAction(STATE_NAME_STAR_DESTROYER_360, "$STATE_NAME_STAR_DESTROYER_360:$ACTION_TRAILER_VIEW")
    }

    /**
     * name comes before time, so logHotspotTimeViewEvent("engine", "8") sends
     * star_destroyer_360:hotspot_time:engine:8.
     */
    fun logHotspotTimeViewEvent(name: String, time: String) {
        analyticsProvider.trackAction(STATE_NAME_STAR_DESTROYER_360, "$STATE_NAME_STAR_DESTROYER_360:$ACTION_HOTSPOT_TIME:$name:$time")
    }

    /**
     * count is a String and is appended unchanged after the hotspot name.
     */
    fun logHotspotViewEvent(name: String, count: String) {
        analyticsProvider.trackAction(STATE_NAME_STAR_DESTROYER_360, "$STATE_NAME_STAR_DESTROYER_360:$ACTION_HOTSPOT_VIEW:$name:$count")
    }

    fun logFoundTargetEvent(time: String) {
        analyticsProvider.trackAction(STATE_NAME_STAR_DESTROYER_360, "$STATE_NAME_STAR_DESTROYER_360:$ACTION_FOUND_TARGET:$time")
    }

    fun logFoundTimeEvent(time: String) {
        analyticsProvider.trackAction(STATE_NAME_STAR_DESTROYER_360, "$STATE_NAME_STAR_DESTROYER_360:$ACTION_FOUND_TIME:$time")
    }

    fun logLostTimeEvent(time: String) {
        analyticsProvider.trackAction(STATE_NAME_STAR_DESTROYER_360, "$STATE_NAME_STAR_DESTROYER_360:$ACTION_LOST_TIME:$time")
    }

    /**
     * Lifecycle calls go straight to the provider with no screen name added.
     */
    override fun trackActivityPause(activity: Activity) {
        analyticsProvider.trackActivityPause(activity)
    }

    override fun trackActivityResume(activity: Activity) {
        analyticsProvider.trackActivityResume(activity)
    }
}
