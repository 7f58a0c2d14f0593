/*
 * Records video taps. click sends one action under "videos" that carries the asset ID, name,
 * source and position. It also attaches a SWID extra holding the user ID, read from oneIDWrapper
 * at click time.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper
import javax.inject.Inject

@ActivityScope
class VideosAnalytics @Inject constructor(
  navigationStack: NavigationStack,
  analyticsProvider: AnalyticsProvider,
  private val oneIDWrapper: OneIDWrapper
) : BaseAnalytics(STATE_NAME, navigationStack, analyticsProvider) {

  fun click(
    assetName: String,
    assetId: String,
    feedOrFeatured: String,
    index: Int
  ) {
    val map = mapOf(SWID to oneIDWrapper.getUserID())
    // For id 42, name Trailer, featured and index 3, this gives
    // "videos:video_click:42:Trailer:featured:3".
    val action = "${STATE_NAME}:${ACTION_VIDEO_CLICK}:$assetId:${assetName}:${feedOrFeatured}:${index}"
    analyticsProvider.trackAction(STATE_NAME, action, map)
  }

  private fun getLastPathSegment(input: String) = input.substring(input.lastIndexOf("/") + 1)

}

private const val STATE_NAME = "videos"

private const val ACTION_VIDEO_CLICK = "video_click"

private const val SWID = "SWID"

/**
 * These are public, unlike the other constants, so other files can reference them.
 */
const val FEATURED = "featured"

const val FEED = "feed"
