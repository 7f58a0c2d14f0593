/*
 * Records sticker-camera actions. Each is sent with category "stickers" and an action
 * "stickers:<event>". The select, place and photo events add the sticker title as a third
 * colon-separated part. The remaining methods cover the how-to panel, camera facing, and opening,
 * picking from or cancelling the sticker and image galleries.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

@ActivityScope
class StickersAnalytics @Inject constructor(
  navigationStack: NavigationStack,
  analyticsProvider: AnalyticsProvider
) : BaseAnalytics(STATE_NAME, navigationStack, analyticsProvider) {

  /**
   * For the title "Yoda" this sends "stickers:sticker_select:Yoda".
   */
  fun selectSticker(stickerTitle: String) = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$STICKER_SELECT:$stickerTitle")

  fun placeSticker(stickerTitle: String) = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$PLACE_STICKER:$stickerTitle")

  fun photoTaken(stickerTitle: String) = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$PHOTO_TAKEN:$stickerTitle")

  fun howToOpen() = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$HOW_TO_OPEN")

  fun howToClose() = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$HOW_TO_CLOSE")

  fun switchCameraToFront() = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$CAMERA_SWITCH_TO_FRONT")

  fun switchCameraToBack() = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$CAMERA_SWITCH_TO_BACK")

  fun openStickerGallery() = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$STICKER_GALLERY_OPEN")

  /**
   * Sends the sticker-gallery close event, "stickers:sticker_close".
   */
  fun selectStickerCancel() = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$STICKER_GALLERY_CLOSE")

  fun selectImageGalleryOpen() = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$IMAGE_GALLERY_OPEN")

  fun selectImageGallerySelect() = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$IMAGE_GALLERY_SELECT")

  fun selectImageGalleryCancel() = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$IMAGE_GALLERY_CANCEL")

  /**
   * Sends "stickers:image_to_camera" with no title.
   */
  fun exitImageToCamera() = analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$EXIT_IMAGE_TO_CAMERA")

}

/**
 * This value is also the prefix of every action string, so changing it renames both the category
 * and all actions.
 */
private const val STATE_NAME = "stickers"

private const val STICKER_SELECT = "sticker_select"

/**
 * The values below are the raw event segments that get sent, and some differ from their constant
 * names; for example, STICKER_GALLERY_OPEN sends stickers_open.
 */
private const val STICKER_GALLERY_OPEN = "stickers_open"

private const val STICKER_GALLERY_CLOSE = "sticker_close"

private const val IMAGE_GALLERY_OPEN = "images_open"

private const val IMAGE_GALLERY_SELECT = "images_select"

private const val IMAGE_GALLERY_CANCEL = "images_cancel"

private const val HOW_TO_OPEN = "how_to_open"

private const val HOW_TO_CLOSE = "how_to_close"

private const val PLACE_STICKER = "sticker_place"

private const val PHOTO_TAKEN = "photo_taken"

private const val CAMERA_SWITCH_TO_FRONT = "camera_to_front"

private const val CAMERA_SWITCH_TO_BACK = "camera_to_back"

private const val EXIT_IMAGE_TO_CAMERA = "image_to_camera"
