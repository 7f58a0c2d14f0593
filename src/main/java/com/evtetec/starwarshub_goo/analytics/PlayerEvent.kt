/*
 * Gives each player event the name segment used in video action names.
 */
package com.evtetec.starwarshub_goo.analytics

internal enum class PlayerEvent(val eventName: String) {
    INIT("video_start"),
    PLAY("video_play"),
    PAUSE("video_pause"),
    RESUME("video_resume"),
    STOP("video_stop"),
    COMPLETE("video_complete"),
    SEEK("video_seek")
}
