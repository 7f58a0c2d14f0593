/*
 * Sends web-page load and share events as analytics actions of type "article", while subclasses
 * decide how external URLs are opened. Each public hook builds a colon-separated action name that
 * ends in the URL. It reports through the analyticsProvider inherited from the base class.
 */
package com.evtetec.starwarshub_goo.analytics

private const val ACTION_NAME = "article"
private const val LOAD_PREFIX = "url_load_"
private const val LOAD_START = "start"
private const val LOAD_COMPLETE = "complete"
private const val LOAD_ERROR = "load_error"
private const val SHARE_OPEN = "share_open"

abstract class WebPageAnalytics(private val stateName: String, navigationStack: NavigationStack, analyticsProvider: AnalyticsProvider) : BaseAnalytics(stateName, navigationStack, analyticsProvider) {

    abstract fun openExternalUrl(url: String)
    abstract fun openExternalUrlConsent(url: String, consentGiven: Boolean)

    open fun loadUrlStart(url: String) {
        loadUrlProgress(LOAD_START, url)
    }

    open fun loadUrlComplete(url: String) {
        loadUrlProgress(LOAD_COMPLETE, url)
    }

    open fun loadUrlError(url: String) {
        loadUrlProgress(LOAD_ERROR, url)
    }

    open fun openShareDialog(url: String) {
        analyticsProvider.trackAction(ACTION_NAME, "$ACTION_NAME:$SHARE_OPEN:$url")
    }

    /**
     * For example, loadUrlError("u") gives "article:url_load_load_error:u", because the event is
     * added straight after LOAD_PREFIX.
     */
    private fun loadUrlProgress(whichEvent: String, articleUrl: String) {
        analyticsProvider.trackAction(ACTION_NAME, "$ACTION_NAME:$LOAD_PREFIX$whichEvent:$articleUrl")
    }
}
