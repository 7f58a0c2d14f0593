/*
 * Records actions on the sticker picture screen under the same "stickers" category as
 * StickersAnalytics, each as "stickers:<event>:<title>". As a SimpleAnalytics subclass, its
 * navigation-state calls do nothing.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

@ActivityScope
class StickersPictureAnalytics @Inject constructor(
  navigationStack: NavigationStack, analyticsProvider: AnalyticsProvider
) : SimpleAnalytics(navigationStack, analyticsProvider) {

  fun saveToGallery(stickerTitle: String) =
    analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$SAVE_TO_GALLERY:$stickerTitle")

  fun shareOpen(stickerTitle: String) =
    analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$SHARE_OPEN:$stickerTitle")

  fun close(stickerTitle: String) =
    analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$CLOSE:$stickerTitle")

}

private const val STATE_NAME = "stickers"

/**
 * saveToGallery reports this value, so its action reads stickers:save_to_camera:<title>.
 */
private const val SAVE_TO_GALLERY = "save_to_camera"

private const val SHARE_OPEN = "share_open"

private const val CLOSE = "close"
