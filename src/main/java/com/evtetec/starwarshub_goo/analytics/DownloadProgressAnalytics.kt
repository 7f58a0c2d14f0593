/*
 * Analytics for the download progress screen that turns view ids or free-text names into
 * "DownloadProgress:<name>" actions.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.R
import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

private const val STATE_NAME = "DownloadProgress"
private const val CANCEL_DOWNLOAD = "cancel_download"

@ActivityScope
class DownloadProgressAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
): SimpleAnalytics(navigationStack, analyticsProvider) {

    /**
     * Maps view resource ids to action names; only the cancel download button is listed.
     */
    private val mapResourceIdsToAnalytics = mapOf(
        R.id.cancelDownloadButton to CANCEL_DOWNLOAD
    )

    /**
     * An id missing from the map is interpolated as "null", giving "DownloadProgress:null".
     */
    fun what(what: Int) {
        val actionName = mapResourceIdsToAnalytics[what]
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$actionName")
    }

    /**
     * Sends the given text unchanged after the state prefix.
     */
    fun what(where: String) {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$where")
    }
}
