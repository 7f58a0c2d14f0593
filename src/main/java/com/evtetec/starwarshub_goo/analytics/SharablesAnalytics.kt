/*
 * Records analytics for the shareable emoji and GIF pages. The two track methods mark the current
 * page in place through the base class. select remembers the chosen item, so that openShareDialog
 * can later report a share with that item's type and title.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

@ActivityScope
class SharablesAnalytics @Inject constructor(
  navigationStack: NavigationStack, analyticsProvider: AnalyticsProvider
) : BaseAnalytics(STATE_NAME_EMOJIS, navigationStack, analyticsProvider) {

  fun trackEmojisPage() =
    stateInPlace(STATE_NAME_EMOJIS)

  fun trackGifsPage() =
    stateInPlace(STATE_NAME_GIFS)

  fun select(sharableType: SharableType, sharableTitle: String) {
    lastItem = ShareableItem(sharableType, sharableTitle)
    analyticsProvider.trackAction(sharableType.value, "${sharableType.value}:$SELECT:$sharableTitle")
  }

  fun openShareDialog() {
    analyticsProvider.trackAction(lastItem.type.value, "${lastItem.type.value}:$SHARE_OPEN:${lastItem.title}")
  }

  /**
   * Only select sets this, and openShareDialog reads it, so calling openShareDialog first throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var lastItem: ShareableItem

  private data class ShareableItem(val type: SharableType, val title: String)

}

private const val STATE_NAME_EMOJIS = "shareable_emojis"

private const val STATE_NAME_GIFS = "shareable_gifs"

private const val SELECT = "select"

private const val SHARE_OPEN = "share_open"
