/*
 * Sends news feed events under the news_feed state as colon-joined action names: load more, and
 * settings open, select and close.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

@ActivityScope
class NewsFeedAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : BaseAnalytics(STATE_NAME, navigationStack, analyticsProvider) {

    //News Feed Load More
    fun loadMore() = analyticsProvider.trackAction(
        STATE_NAME,
        "$STATE_NAME:$LOAD_MORE"
    )

    //News Feed Settings Open
    fun settingsOpen() = analyticsProvider.trackAction(
        STATE_NAME,
        "$STATE_NAME:$SETTINGS_OPEN"
    )

    //News Feed Settings Select
    fun settingsSelect(optionName: String, onOrOff: String) = analyticsProvider.trackAction(
        STATE_NAME,
        "$STATE_NAME:$SETTINGS_SELECT:$optionName:$onOrOff"
    )

    //News Feed Settings Close
    fun settingsClose() {
        analyticsProvider.trackAction(
            STATE_NAME,
            "$STATE_NAME:$SETTINGS_CLOSE"
        )
    }
}

/**
 * Used both as the tracked state and as the first part of every action name in this class.
 */
private const val STATE_NAME = "news_feed"
private const val LOAD_MORE = "load_more"
private const val SETTINGS_OPEN = "settings_open"
private const val SETTINGS_SELECT = "settings_select"
private const val SETTINGS_CLOSE = "settings_close"
/**
 * These are the values for settingsSelect's onOrOff. For example, settingsSelect("video",
 * SETTINGS_SELECT_ON) sends news_feed:settings_select:video:on.
 */
public const val SETTINGS_SELECT_ON = "on"
public const val SETTINGS_SELECT_OFF = "off"
