/*
 * Records augmented-reality screen actions through the analyticsProvider inherited from
 * BaseAnalytics, which this class builds with the event_ar state name. Each method joins event_ar,
 * an action word and any values with colons into one string and passes it to trackAction, with
 * event_ar as the state argument. Public constants give callers action words and values; the
 * private ones are used only inside the class.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope

import javax.inject.Inject

/**
 * Public action words a caller can pass as which or action, where they become the second segment;
 * basicAction(TRACKING_LOST) sends event_ar:tracking_lost.
 */
const val STATE_NAME_EVENT_AR = "event_ar"
const val TRACKING_LOST = "tracking_lost"
const val TRACKING_FOUND = "tracking_found"
const val CHARACTER_SELECTED = "character_select"
const val CHARACTER_ANIMATE = "play_animation"
const val CHARACTER_PAUSE = "character_pause"

/**
 * These fit the pauseOrUnpause slot of pause, so pause(2, CHARACTER_PAUSE_PAUSED) sends
 * event_ar:character_pause:2:paused.
 */
const val CHARACTER_PAUSE_PAUSED = "paused"
const val CHARACTER_PAUSE_UNPAUSED = "unpaused"

const val VIDEO_RECORD = "video_record"
const val VIDEO_SAVE = "video_save"
const val VIDEO_SHARE = "video_share"
const val VIDEO_REPLAY = "video_replay"
const val VIDEO_DELETE = "video_delete"

const val PHOTO_TAKEN_AR = "photo_taken"
const val PHOTO_SAVE = "photo_save"
const val PHOTO_SHARE = "photo_share"
const val PHOTO_DELETE = "photo_delete"

const val EXIT = "exit"
const val HELP = "help"

/**
 * accessError(HARDWARE_TYPE_CAMERA) sends event_ar:access_error:camera.
 */
const val HARDWARE_TYPE_MIC = "microphone"
const val HARDWARE_TYPE_CAMERA = "camera"
const val HARDWARE_TYPE_PHOTOS = "photos"

/**
 * These equal VIDEO_RECORD and CHARACTER_PAUSE, so those words sent through basicAction share a
 * prefix with videoRecord and pause and differ only in the trailing values.
 */
private const val ACTION_VIDEO_RECORD = "video_record"
private const val ACTION_CHARACTER_ANIMATE = "character_animate"
private const val ACTION_CHARACTER_PAUSE = "character_pause"
private const val ACTION_ACCESS_ERROR = "access_error"

@ActivityScope
class AugmentedRealityAnalytics @Inject constructor(navigationStack: NavigationStack, analyticsProvider: AnalyticsProvider) : BaseAnalytics(STATE_NAME_EVENT_AR, navigationStack, analyticsProvider) {

    /**
     * hardwareType is inserted as given; nothing limits it to the HARDWARE_TYPE constants.
     */
    fun accessError(hardwareType: String) {
        analyticsProvider.trackAction(STATE_NAME_EVENT_AR, "$STATE_NAME_EVENT_AR:$ACTION_ACCESS_ERROR:$hardwareType")
    }

    fun characterAction(action: String, character: String) {
        analyticsProvider.trackAction(STATE_NAME_EVENT_AR, "$STATE_NAME_EVENT_AR:$action:$character")
    }
    fun animate(characterIndex: Int, action: Int) {
        analyticsProvider.trackAction(STATE_NAME_EVENT_AR, "$STATE_NAME_EVENT_AR:$ACTION_CHARACTER_ANIMATE:$characterIndex:$action")
    }
    fun pause(characterIndex: Int, pauseOrUnpause: String) {
        analyticsProvider.trackAction(STATE_NAME_EVENT_AR, "$STATE_NAME_EVENT_AR:$ACTION_CHARACTER_PAUSE:$characterIndex:$pauseOrUnpause")
    }
    /**
     * seconds is formatted by Float.toString, so videoRecord(1, 3.5f) sends
     * event_ar:video_record:1:3.5 and a whole 12f appears as 12.0.
     */
    fun videoRecord(characterIndex: Int, seconds: Float) {
        analyticsProvider.trackAction(STATE_NAME_EVENT_AR, "$STATE_NAME_EVENT_AR:$ACTION_VIDEO_RECORD:$characterIndex:$seconds")
    }
    fun basicAction(which: String) {
        analyticsProvider.trackAction(STATE_NAME_EVENT_AR, "$STATE_NAME_EVENT_AR:$which")
    }
    fun basicActionData(which: String, data: String) {
        analyticsProvider.trackAction(STATE_NAME_EVENT_AR, "$STATE_NAME_EVENT_AR:$which:$data")
    }
}
