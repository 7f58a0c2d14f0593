/*
 * Tracks the selfie feature. Photo capture and code scans are sent as actions, while scan outcomes
 * and opening or closing the scanner are sent as states pushed onto the navigation stack. Each
 * scan event carries the same content type and campaign id, plus a deep-link flag.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import java.util.HashMap
import javax.inject.Inject

private const val STATE_NAME = "selfie"

private const val TAKE_PHOTO = "take_photo"

private const val SCAN_CODE = "scan_code"
private const val SCAN_SUCCESS = "scanner_success"
private const val SCAN_DUPLICATE = "scanner_duplicate"
private const val SCAN_ERROR = "scanner_error"
private const val SCANNER = "scanner"

private const val CONTENT_TYPE = "contenttype"
private const val STAR_WARS_SELFIE = "Star Wars Selfie"
private const val CAMPAIGN_ID = "campaignid"
private const val BOSE_CAMPAIGN = "starwars_bosecampaign_10.29.19"
private const val DEEP_LINK = "deeplink"

@ActivityScope
class SelfieAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : BaseAnalytics(STATE_NAME, navigationStack, analyticsProvider) {

    fun takePhoto(foregroundCharacter: String) {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$TAKE_PHOTO:$foregroundCharacter")
    }

    fun scanCode(fromDeepLink: Boolean) {
        // The name always ends in the same fixed suffix, whatever the scan source.
        analyticsProvider.trackAction(
            STATE_NAME,
            "$STATE_NAME:$SCAN_CODE:tros_pilot_exclusive_selfie",
            getAdditionalDataBoseScan(fromDeepLink)
        )
    }

    fun scanSuccess(fromDeepLink: Boolean) {
        // The result of navigateForward is reported as the previous page for the new state.
        analyticsProvider.trackState(
            navigationStack.navigateForward(SCAN_SUCCESS),
            SCAN_SUCCESS,
            getAdditionalDataBoseScan(fromDeepLink)
        )
    }

    fun scanDuplicate(fromDeepLink: Boolean) {
        analyticsProvider.trackState(
            navigationStack.navigateForward(SCAN_DUPLICATE),
            SCAN_DUPLICATE,
            getAdditionalDataBoseScan(fromDeepLink)
        )
    }

    fun scanError(fromDeepLink: Boolean) {
        analyticsProvider.trackState(
            navigationStack.navigateForward(SCAN_ERROR),
            SCAN_ERROR,
            getAdditionalDataBoseScan(fromDeepLink)
        )
    }

    fun openScanner() {
        analyticsProvider.trackState(navigationStack.navigateForward(SCANNER), SCANNER)
    }

    fun closeScanner() {
        // Does nothing when selfie is already on top of the stack, so the state is not pushed and
        // reported twice.
        if (navigationStack.top() == STATE_NAME) {
            return
        }

        analyticsProvider.trackState(navigationStack.navigateForward(STATE_NAME), STATE_NAME)
    }

    /**
     * A new map is built on each call, so the provider can add keys to it without touching the
     * next event's data.
     */
    private fun getAdditionalDataBoseScan(fromDeepLink: Boolean): HashMap<String, String> {
        val additionalData: HashMap<String, String> = HashMap()
        additionalData[CONTENT_TYPE] = STAR_WARS_SELFIE
        additionalData[CAMPAIGN_ID] = BOSE_CAMPAIGN
        additionalData[DEEP_LINK] = if (fromDeepLink) {
            "yes"
        } else {
            "no"
        }
        return additionalData
    }
}
