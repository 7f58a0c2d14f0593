/*
 * Tracks hub screen events under the hub state: countdown card changes, latest news selections and
 * latest news load actions. Countdown tracking remembers the last title it reported, so selecting
 * the same card again is dropped. News selections are tagged article or video by a keyword check
 * on the URL.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

@ActivityScope
class HubAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : BaseAnalytics(STATE_NAME, navigationStack, analyticsProvider) {

    //Countdown Change
    private var lastCountdownTitle = ""
    fun countdownChange(selectedTitle: String?) {
        // only track countdown_change, when the card changes, not if the same card gets selected again
        if(selectedTitle != null && selectedTitle !=  lastCountdownTitle) {
            analyticsProvider.trackAction(
                    STATE_NAME,
                    "$STATE_NAME:$COUNTDOWN_CHANGE"
            )
            // The title is remembered only when an event is tracked, and a null title leaves the
            // previous one in place.
            lastCountdownTitle = selectedTitle
        }
    }

    //Hub Latest News Select
    fun latestNewsSelect(assetUrl: String) = analyticsProvider.trackAction(
        STATE_NAME,
        "$STATE_NAME:$LATEST_NEWS_SELECT:$assetUrl:${guessArticleOrVideo(assetUrl)}"
    )

    //Hub Latest News Load
    fun latestNewsLoadAction(action: String, assetUrl: String) = analyticsProvider.trackAction(
        STATE_NAME,
        "$STATE_NAME:$LATEST_NEWS_PREFIX$action:$assetUrl"
    )

    /*********************************************
     * Helper Methods
     *********************************************/
    private fun guessArticleOrVideo(assetUrl: String): String {
        // The keyword that appears first decides, and the check ignores case. For example,
        // .../news/video-1 gives article, .../video/news-1 gives video, a URL with only video
        // gives video, and a URL with neither keyword gives article.
        val index1 = assetUrl.lowercase().indexOf("news")
        val index2 = assetUrl.lowercase().indexOf("video")
        if (index1 == -1 || index2 == -1) {
            return if (index2 == -1) "article" else "video"
        }
        return if (index1 < index2) "article" else "video"
    }

}

private const val STATE_NAME = "hub"
private const val COUNTDOWN_CHANGE = "countdown_change"
private const val LATEST_NEWS_SELECT = "latest_news_select"
/**
 * The action is appended directly after this prefix, so latestNewsLoadAction("start", url) sends
 * hub:latest_news_load_start:url.
 */
private const val LATEST_NEWS_PREFIX = "latest_news_load_"
