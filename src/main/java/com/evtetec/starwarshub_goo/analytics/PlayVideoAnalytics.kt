/*
 * Reports video player events as actions of type "videos". Each event carries the per-video
 * metadata built in init, the running watch time, the user ID, a caption flag and the content
 * duration. init starts a session by storing the video id and metadata and starting the clock.
 * Every later event adds the wall-clock time since the previous event. stop sends its own event
 * and then clears the session, so later events are named with a null id and carry no data.
 * Navigation state callbacks do nothing, so this class tracks through actions only.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.activities.PlayVideoActivity
import com.evtetec.starwarshub_goo.di.ActivityScope
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val STATE_NAME = "videos"

private const val APP_NAME = "AppName"
private const val APP_NAME_STAR_WARS = "Star Wars Android"
private const val VIDEO_ID = "VideoID"
private const val VIDEO_NAME = "VideoName"
private const val USER_AGENT = "UserAgent"
private const val PLAYER_NAME = "PlayerName"
private const val VIDEO_TYPE_DETAIL = "VideoTypeDetail"
private const val VIDEO_TYPE_VOD = "VOD"
private const val PUBLISH_DATE = "PublishDate"
private const val PUBLISH_TIME = "PublishTime"
private const val PLAY_LOCATION = "PlayLocation"
private const val TIME_SPENT = "TimeSpent"
private const val SWID = "SWID"
private const val CLOSED_CAPTIONING = "ClosedCaptioning"
private const val CLOSED_CAPTIONING_YES = "yes"
private const val CLOSED_CAPTIONING_NO = "no"
private const val CONTENT_DURATION = "ContentDuration"

/**
 * A Double, so the time spent is sent as fractional minutes.
 */
private const val MILLIS_IN_A_MINUTE = 60000.0

@ActivityScope
class PlayVideoAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider,
    private val oneIDWrapper: OneIDWrapper
) : BaseAnalytics(STATE_NAME, navigationStack, analyticsProvider) {

    private var videoId: String? = null
    /**
     * Null before init and after stop, and while it is null, events carry no data map.
     */
    private var context: Map<String, Any?>? = null
    private var timeSpentInMillis: Long = 0
    private var lastTimestamp: Long = 0

    fun init(extras: PlayVideoActivity.Extras, durationInMillis: Long, captions: Boolean) {
        videoId = extras.videoId
        context = mapOf(
            VIDEO_ID to extras.videoId,
            VIDEO_NAME to extras.videoTitle,
            APP_NAME to APP_NAME_STAR_WARS,
            USER_AGENT to System.getProperty("http.agent"),
            PLAYER_NAME to "ExoPlayer",
            VIDEO_TYPE_DETAIL to VIDEO_TYPE_VOD,
            PUBLISH_DATE to getDate(extras.videoPublishDate),
            PUBLISH_TIME to getTime(extras.videoPublishDate),
            PLAY_LOCATION to extras.playLocation
        )

        playerEvent(PlayerEvent.INIT, durationInMillis, captions)
    }

    fun play(durationInMillis: Long, captions: Boolean) {
        playerEvent(PlayerEvent.PLAY, durationInMillis, captions)
    }

    fun pause(durationInMillis: Long, captions: Boolean) {
        playerEvent(PlayerEvent.PAUSE, durationInMillis, captions)
    }

    fun resume(durationInMillis: Long, captions: Boolean) {
        playerEvent(PlayerEvent.RESUME, durationInMillis, captions)
    }

    fun stop(durationInMillis: Long, captions: Boolean) {
        playerEvent(PlayerEvent.STOP, durationInMillis, captions)
        // The session is cleared only after the STOP event is sent, so that event still carries
        // its metadata and total time.
        videoId = null
        context = null
        lastTimestamp = 0
        timeSpentInMillis = 0
    }

    fun complete(durationInMillis: Long, captions: Boolean) {
        playerEvent(PlayerEvent.COMPLETE, durationInMillis, captions)
    }

    fun seek(durationInMillis: Long, captions: Boolean) {
        playerEvent(PlayerEvent.SEEK, durationInMillis, captions)
    }

    /**
     * Left empty, so navigation reaches the provider only through player actions.
     */
    override fun stateForward(additionalData: Map<String, String>?) {}
    override fun stateInPlace(stateName: String) {}
    override fun stateBackward() {}

    private fun playerEvent(playerEvent: PlayerEvent, durationInMillis: Long, captions: Boolean) {
        val actionType = STATE_NAME
        val actionName: String

        when(playerEvent) {
            PlayerEvent.INIT -> {
                timeSpentInMillis = 0
                lastTimestamp = System.currentTimeMillis()
            }
            else -> {
                val currentTimestamp = System.currentTimeMillis()
                // Adds the time since the previous event, whatever the player was doing in
                // between. For example, events at 10 000 and 25 000 ms add 15 000.
                timeSpentInMillis += currentTimestamp - lastTimestamp
                lastTimestamp = currentTimestamp
            }
        }

        // For example, a play event for video "abc" is named "videos:video_play:abc".
        actionName = "$STATE_NAME:${playerEvent.eventName}:$videoId"

        // No additional data is sent once the session has been stopped
        val actionData = context?.toMutableMap()

        if (actionData != null) {
            // For example, 90 000 ms / 60000.0 gives 1.5 minutes.
            actionData[TIME_SPENT] = timeSpentInMillis / MILLIS_IN_A_MINUTE
            actionData[SWID] = oneIDWrapper.userID
            actionData[CLOSED_CAPTIONING] = if (captions) CLOSED_CAPTIONING_YES else CLOSED_CAPTIONING_NO
            // A duration of -1 is sent as null. Any other value is sent in whole seconds, so 125
            // 400 ms becomes 125.
            actionData[CONTENT_DURATION] = if (-1L == durationInMillis) {
                null
            } else {
                TimeUnit.MILLISECONDS.toSeconds(durationInMillis)
            }
        }

        analyticsProvider.trackAction(actionType, actionName, actionData)
    }

    private fun getTime(videoPublishDate: String?): String? {
        // Keeps the text from four characters past the last "-". For example,
        // "2019-10-29T18:30:00" has its last "-" at index 7, which gives "18:30:00". Input without
        // "-" is returned whole.
        return videoPublishDate?.let { if (it.contains("-")) it.substring(it.lastIndexOf("-") + 4) else it }
    }

    private fun getDate(videoPublishDate: String?): String? {
        videoPublishDate?.let {
            // Keeps two characters past the last "-" and reorders the parts into month/day/year.
            // For example, "2019-10-29T18:30:00" becomes "2019-10-29", which becomes "10/29/2019".
            // Input that does not split into three parts is returned unchanged.
            val justDate = videoPublishDate.substring(0, videoPublishDate.lastIndexOf("-") + 3)
            val split = justDate.split("-")
            return if(split.size == 3) {
                split[1] + "/" + split[2] + "/" + split[0]
            } else {
                videoPublishDate
            }
        }

        return videoPublishDate
    }
}
