/*
 * Reports actions on the captured selfie screen (save, share and close) as type "selfie", with
 * names such as "selfie:save_to_camera:<character>". It uses the same state name as
 * SelfieAnalytics, so these events share its "selfie" prefix.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

private const val STATE_NAME = "selfie"

private const val SAVE_TO_GALLERY = "save_to_camera"
private const val SHARE_OPEN = "share_open"
private const val CLOSE = "close"

@ActivityScope
class SelfiePictureAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : SimpleAnalytics(navigationStack, analyticsProvider) {

    fun saveToGallery(foregroundCharacter: String) {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$SAVE_TO_GALLERY:$foregroundCharacter")
    }

    fun shareOpen(foregroundCharacter: String) {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$SHARE_OPEN:$foregroundCharacter")
    }

    fun close(foregroundCharacter: String) {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$CLOSE:$foregroundCharacter")
    }
}
