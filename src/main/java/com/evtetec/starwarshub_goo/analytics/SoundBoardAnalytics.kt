/*
 * Records sound-board analytics. Three methods mark which tab is shown. play and favoriteAdd
 * report actions keyed by whatever screen is on top of the navigation stack, and use an empty
 * string when the stack returns none.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import com.evtetec.starwarshub_goo.model.SoundBoardItem
import javax.inject.Inject

@ActivityScope
class SoundBoardAnalytics @Inject constructor(
  navigationStack: NavigationStack, analyticsProvider: AnalyticsProvider
) : BaseAnalytics(STATE_NAME_CLASSIC_QUOTES, navigationStack, analyticsProvider) {

  fun trackClassicQuotesPage() =
    stateInPlace(STATE_NAME_CLASSIC_QUOTES)

  fun trackSoundEffectsPage() =
    stateInPlace(STATE_NAME_SOUND_EFFECTS)

  fun trackFavoritesPage() =
    stateInPlace(STATE_NAME_FAVORITES)

  /**
   * For example, on favorites this gives sb_favorites:play_sound:<summary>:classic_quotes.
   */
  fun play(soundBoardItem: SoundBoardItem) {
    // With no top screen, the category is "" and the action starts with a colon, as in
    // ":play_sound:<summary>".
    val screen = navigationStack.top() ?: ""
    val action = "$screen:$PLAY_SOUND:${soundBoardItem.summary}".let {
      // The sound type is appended only on sb_favorites; on sb_sound_effects the action stays
      // sb_sound_effects:play_sound:<summary>.
      if (screen == STATE_NAME_FAVORITES) "$it:${soundBoardItem.soundType()}" else it
    }
    analyticsProvider.trackAction(screen, action)
  }

  fun favoriteAdd(soundBoardItem: SoundBoardItem) {
    val screen = navigationStack.top() ?: ""
    val action = "$screen:$FAVORITE_ADD:${soundBoardItem.summary}"
    analyticsProvider.trackAction(screen, action)
  }

  /**
   * Quotes map to classic_quotes, and every other item maps to sound_effects.
   */
  private fun SoundBoardItem.soundType() = if (isQuote) SOUND_TYPE_CLASSIC_QUOTES else SOUND_TYPE_SOUND_EFFECTS

}

private const val STATE_NAME_CLASSIC_QUOTES = "sb_classic_quotes"

private const val STATE_NAME_SOUND_EFFECTS = "sb_sound_effects"

private const val STATE_NAME_FAVORITES = "sb_favorites"

private const val PLAY_SOUND = "play_sound"

private const val FAVORITE_ADD = "add_to_favorites"

private const val SOUND_TYPE_CLASSIC_QUOTES = "classic_quotes"

private const val SOUND_TYPE_SOUND_EFFECTS = "sound_effects"
