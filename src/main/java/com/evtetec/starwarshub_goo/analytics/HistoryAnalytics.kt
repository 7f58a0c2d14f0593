/*
 * Sends history entry loads and share-dialog openings under the tdiswh state, each as one
 * colon-joined action string.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

@ActivityScope
class HistoryAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : BaseAnalytics(STATE_NAME, navigationStack, analyticsProvider) {
    //Load Entry
    fun loadEntry(title: String, date: String) = analyticsProvider.trackAction(
        STATE_NAME,
        "$STATE_NAME:$LOAD_ENTRY:$title:$date"
    )

    //Open Share Dialog
    fun openShareDialog(assetName: String, assetId: String, yearMonthDate: String, imageUrl: String) =
        analyticsProvider.trackAction(
            STATE_NAME,
            "$STATE_NAME:$OPEN_SHARE_DIALOG:$assetName:$yearMonthDate"
        )
}

/**
 * Example: loadEntry("Hoth", "d1") sends tdiswh:load_entry:Hoth:d1. openShareDialog puts only the
 * asset name and yearMonthDate into its action.
 */
private const val STATE_NAME = "tdiswh"
private const val LOAD_ENTRY = "load_entry"
private const val OPEN_SHARE_DIALOG = "share_open"
