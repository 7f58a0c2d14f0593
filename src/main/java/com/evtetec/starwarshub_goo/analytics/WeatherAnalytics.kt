/*
 * Records weather-screen actions under category "weather". Most actions read
 * "weather:<event>:<details>", but weatherSelect and the one-argument searchSelect begin with
 * weather_select instead. The other methods cover opening and closing search, picking the current
 * location or a search result, expanding the title and scrolling.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

@ActivityScope
class WeatherAnalytics @Inject constructor(
  navigationStack: NavigationStack,
  analyticsProvider: AnalyticsProvider
) : BaseAnalytics(STATE_NAME, navigationStack, analyticsProvider) {
  fun weatherSelect(location: String) =
    analyticsProvider.trackAction(STATE_NAME, "${WEATHER_SELECT}:$location")

  fun searchOpen() =
    analyticsProvider.trackAction(STATE_NAME, "${STATE_NAME}:$SEARCH_OPEN")

  fun searchClose() =
    analyticsProvider.trackAction(STATE_NAME, "${STATE_NAME}:$SEARCH_CLOSE")

  fun searchCurrentLocation(location: String, planet: String) =
    analyticsProvider.trackAction(STATE_NAME, "${STATE_NAME}:${SEARCH_CURRENT_LOCATION}:$location:$planet")

  /**
   * Location, planet and searchOrRecents are joined in that order, for example
   * "weather:search_select:L:P:<source>".
   */
  fun searchSelect(location: String, planet: String, searchOrRecents: String) =
    analyticsProvider.trackAction(STATE_NAME, "${STATE_NAME}:${SEARCH_SELECT}:$location:$planet:$searchOrRecents")

  /**
   * Kotlin picks this overload over the other one by argument count. searchSelect("L") sends
   * "weather_select:search_select:L".
   */
  fun searchSelect(location: String) =
    analyticsProvider.trackAction(STATE_NAME, "${WEATHER_SELECT}:${SEARCH_SELECT}:$location")

  fun titleMore(location: String, planet: String, openOrClose: String) =
    analyticsProvider.trackAction(STATE_NAME, "${STATE_NAME}:${TITLE_MORE}:$location:$planet:$openOrClose")

  /**
   * upOrDown is appended as given; for example, scroll(L, P, SCROLLED_UP) sends
   * weather:scroll:L:P:up.
   */
  fun scroll(location: String, planet: String, upOrDown: String) =
    analyticsProvider.trackAction(STATE_NAME, "${STATE_NAME}:${SCROLL}:$location:$planet:$upOrDown")
}

private const val STATE_NAME = "weather"

private const val WEATHER_SELECT = "weather_select"

private const val SEARCH_OPEN = "search_open"

private const val SEARCH_CLOSE = "search_close"

private const val SEARCH_CURRENT_LOCATION = "search_current_location"

private const val SEARCH_SELECT = "search_select"

private const val TITLE_MORE = "title_more"

private const val SCROLL = "scroll"

const val SCROLLED_UP = "up"

const val SCROLLED_DOWN = "down"

const val TITLE_MORE_OPEN = "open"

const val TITLE_MORE_CLOSE = "close"
