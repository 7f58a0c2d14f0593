/*
 * Tracks only two datapad web events: opening one known external URL, and the user's consent
 * answer for that URL. Each URL is looked up by exact string in its own map, and a URL with no
 * entry sends nothing. Page loads and share dialogs produce no tracking.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

@ActivityScope
class GalaxysEdgeDatapadAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : WebPageAnalytics(STATE_NAME, navigationStack, analyticsProvider) {
    private val openExternalUrlActions = mapOf<String, String>(
        PLAY_DISNEY_PARKS to PLAY_DISNEY_PARKS_GET_FROM_THE_PLAY_STORE
    )
    private val openExternalUrlConsentActions = mapOf<String, String>(
        PLAY_DISNEY_PARKS to PLAY_DISNEY_PARKS_EXTERNAL_URL_CONSENT)

    /**
     * These overrides accept load and share callbacks but track nothing.
     */
    override fun loadUrlStart(url: String) {}
    override fun loadUrlComplete(url: String) {}
    override fun loadUrlError(url: String) {}
    override fun openExternalUrl(url: String) {
        val actionName = openExternalUrlActions[url]
        actionName?.let {
            analyticsProvider.trackAction(STATE_NAME, it)
        }
    }
    override fun openExternalUrlConsent(url: String, consentGiven: Boolean) {
        val actionName = openExternalUrlConsentActions[url]
        actionName?.let {
            // The consent action gets :Yes or :No appended. Like openExternalUrl, it sends the
            // mapped action name without a state-name prefix.
            analyticsProvider.trackAction(STATE_NAME, "$actionName:${if (consentGiven) "Yes" else "No"}")
        }
    }
    override fun openShareDialog(url: String) {}

}

private const val STATE_NAME = "galaxy_edge_datapad"
private const val PLAY_DISNEY_PARKS = "https://c00.adobe.com/ADOBE_APP_ID/ILC-A2A-SWApp/g/com.evtetec.playdisneyparks.goo"
private const val PLAY_DISNEY_PARKS_GET_FROM_THE_PLAY_STORE = "play disney parks:get it from the playstore"
private const val PLAY_DISNEY_PARKS_EXTERNAL_URL_CONSENT = "download play disney parks"
