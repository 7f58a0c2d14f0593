/*
 * Analytics for the first-run flow: age gate, login terms, theme choice and push notification
 * consent. Each page is reported with stateInPlace, so page changes replace the stack's top
 * instead of pushing. Actions use the page's state name as type and a colon-joined name.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

private const val STATE_NAME_ENTER_AGE = "enter_age"
private const val STATE_NAME_LOGIN = "login"
private const val STATE_NAME_CHOOSE_THEME = "select_theme"
private const val STATE_NAME_NOTIFICATIONS = "push_notifications"

private const val ACTION = "age_age"
private const val TERMS = "login_accept_terms"

/**
 * Public values that callers pass to setGateData and loginAcceptTerms.
 */
const val PASS = "pass"
const val NO_PASS = "no_pass"

const val TERMS_ON = "on"
const val TERMS_OFF = "off"

private const val ALLOW = "allow"
private const val DONT_ALLOW = "dont_allow"

@ActivityScope
class FirstTimeAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : BaseAnalytics(
    initialStateName = STATE_NAME_ENTER_AGE,
    navigationStack = navigationStack,
    analyticsProvider = analyticsProvider
) {
    /**
     * No-op, so showing the first page never pushes; the page trackers report state instead.
     */
    override fun stateForward(additionalData: Map<String, String>?) {
        // Do nothing here
    }
    fun trackEnterAgePage() {
        stateInPlace(STATE_NAME_ENTER_AGE)
    }

    fun trackLoginPage() {
        stateInPlace(STATE_NAME_LOGIN)
    }

    fun trackChooseThemePage() {
        stateInPlace(STATE_NAME_CHOOSE_THEME)
    }

    /**
     * For example setGateData(PASS, 25) sends type "enter_age" with name
     * "enter_age:age_age:pass:25".
     */
    fun setGateData(passOrNoPass: String, ageInput: Int) {
        analyticsProvider.trackAction(
            STATE_NAME_ENTER_AGE,
            "$STATE_NAME_ENTER_AGE:$ACTION:$passOrNoPass:$ageInput"
        )
    }

    fun loginAcceptTerms(onOrOff: String) {
        analyticsProvider.trackAction(STATE_NAME_LOGIN, "$STATE_NAME_LOGIN:$TERMS:$onOrOff")
    }

    /**
     * The theme id goes through themeIdToAnalyticsName, so an unlisted id appears as
     * "select_theme:unknown".
     */
    fun themeSelect(themeId: Int) {
        analyticsProvider.trackAction(
            STATE_NAME_CHOOSE_THEME,
            "$STATE_NAME_CHOOSE_THEME:${themeIdToAnalyticsName(themeId)}"
        )
    }

    /**
     * Unlike the other actions, the name is the bare "allow" or "dont_allow" with no state prefix.
     */
    fun setAllowedNotifications(isEnabled: Boolean) {
        val onOrOff = if (isEnabled) ALLOW else DONT_ALLOW
        analyticsProvider.trackAction(STATE_NAME_NOTIFICATIONS, onOrOff)
    }
}
