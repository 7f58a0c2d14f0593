/*
 * Article screen analytics that reuse the web page tracking under the "article_view" state name,
 * while reporting nothing for external URL opens or consent answers.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

private const val STATE_NAME = "article_view"

@ActivityScope
open class ArticleAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : WebPageAnalytics(
    stateName = STATE_NAME,
    navigationStack = navigationStack,
    analyticsProvider = analyticsProvider
) {
    // do nothing here yet
    override fun openExternalUrl(url: String) {}
    override fun openExternalUrlConsent(url: String, consentGiven: Boolean) {}
}
