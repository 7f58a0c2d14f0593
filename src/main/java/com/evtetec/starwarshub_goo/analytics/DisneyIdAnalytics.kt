/*
 * Singleton analytics for login and registration flows, sending actions named as
 * "disney_id:<event>[:detail]". Because one instance lives for the whole app, two fields carry
 * state between calls: lastDisIdRequest holds the pending request and alreadyLoggedIn marks a
 * reported login. requestLogin or requestRegistration must run first, or loginSuccess and
 * loginError report nothing. Screen transitions go through the trackDisneyId* methods, which push
 * onto the navigation stack on every call.
 */
package com.evtetec.starwarshub_goo.analytics

import javax.inject.Inject
import javax.inject.Singleton

private const val STATE_NAME = "disney_id"
private const val REGISTRATION = "disney_id_registration"
private const val LOGIN = "disney_id_login"
private const val REGISTER_STATE_NAME = "profile"

private const val LOGIN_REGISTER_POPUP = "login_register"
private const val REG_CANCEL = "registration_cancel"
private const val REG_START = "registration_start"
private const val REG_ERROR = "registration_error"

private const val LOGIN_SUCCESS = "login_complete"
private const val SIGNUP = "disney_id_registration"
private const val LOGIN_START = "login_start"
private const val LOGIN_ERROR = "login_error"

private const val REQUEST_REGISTRATION = "registration_start"
private const val REQUEST_LOGIN = "login_start"
private const val REQUEST_PROFILE = "profile_start"
private const val REQUEST_PASSWORD = "password_start"
private const val REQUEST_USERNAME = "username_start"
private const val REQUEST_PROMO = "promo_start"

private const val ON_LOW_TRUST = "low_trust_updated"
private const val ON_OPT_IN = "opt_in_updated"
private const val ON_REAUTHORIZATION = "reauth_updated"
private const val ON_REFRESH = "refresh_account"
private const val ON_UPDATE = "updated"

private const val LOGOUT_SUCCESS = "logout_success"
private const val REFRESH_ERROR = "refresh_error"

private const val SILENT_LOGIN_SUCCESS = "silent_login_success"

@Singleton
class DisneyIdAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : BaseAnalytics(
    initialStateName = STATE_NAME,
    navigationStack = navigationStack,
    analyticsProvider = analyticsProvider
) {

    /**
     * Holds REG_START or LOGIN_START while a request is pending, and is empty otherwise; the
     * success and error handlers read it to choose what to report.
     */
    private var lastDisIdRequest: String = ""

    // Track if already logged into DisneyId yet
    // This is so silent_login_success only occurs once until logout
    private var alreadyLoggedIn: Boolean = false

    /**
     * Overridden as a no-op so only the explicit trackDisneyId* methods move the navigation stack.
     */
    override fun stateForward(additionalData: Map<String, String>?) {
        // Do nothing here
    }

    /**
     * Unlike the base stateForward, this pushes even when LOGIN is already on top, so each call
     * sends an event.
     */
    fun trackDisneyIdLogin() {
        analyticsProvider.trackState(navigationStack.navigateForward(LOGIN), LOGIN)
    }

    fun trackDisneyIdRegistration() {
        analyticsProvider.trackState(
            navigationStack.navigateForward(REGISTRATION),
            REGISTRATION)
    }

    fun trackDisneyId() {
        analyticsProvider.trackState(navigationStack.navigateForward(STATE_NAME), STATE_NAME)
    }

    fun loginRegisterPopup() {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$LOGIN_REGISTER_POPUP")
    }

    /**
     * Fires only after requestRegistration and leaves lastDisIdRequest unchanged, so a later
     * loginSuccess in the same flow can still report.
     */
    fun registrationSuccess() {
        if (lastDisIdRequest == REG_START) {
            analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$SIGNUP")
        }
    }

    fun registrationCancel() {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$REG_CANCEL")
    }

    /**
     * Clears the pending request; loginError also reaches this path while a registration is
     * pending.
     */
    fun registrationError(error: String) {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$REG_ERROR:$error")
        lastDisIdRequest = ""
    }

    fun loginCancel() {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$REG_CANCEL")
    }

    /**
     * Shares alreadyLoggedIn with loginSuccess, so once either has reported, neither reports again
     * until logoutSuccess.
     */
    fun silentLoginSuccess(disneyId: String) {
        if (!alreadyLoggedIn) {
            analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$SILENT_LOGIN_SUCCESS:$disneyId")
            alreadyLoggedIn = true
        }
    }

    /**
     * Needs a pending request and no earlier login; both fields are changed only when the event is
     * actually sent.
     */
    fun loginSuccess(disneyId: String) {
        if (lastDisIdRequest.isEmpty()) {
            return
        }

        if (!alreadyLoggedIn) {
            analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$LOGIN_SUCCESS:$disneyId")
            lastDisIdRequest = ""
            alreadyLoggedIn = true
        }
    }

    /**
     * Resets the flag so the next silent or explicit login is reported again.
     */
    fun logoutSuccess() {
        alreadyLoggedIn = false
    }

    /**
     * With lastDisIdRequest set by requestLogin, loginError("timeout") sends
     * "disney_id:login_error:timeout"; with it set by requestRegistration, it sends
     * "disney_id:registration_error:timeout" instead.
     */
    fun loginError(errorString: String) {
        if (lastDisIdRequest.isEmpty()) {
            return
        }

        if (lastDisIdRequest == LOGIN_START) {
            analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$LOGIN_ERROR:$errorString")
        } else if (lastDisIdRequest == REG_START) {
            registrationError(errorString)
        }
        // Cleared on every non-empty path, so one request yields at most one error event.
        lastDisIdRequest = ""
    }

    /**
     * The pending value is set before the event is sent so later success or error callbacks can
     * tell registration from login.
     */
    fun requestRegistration() {
        lastDisIdRequest = REG_START
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$REQUEST_REGISTRATION")
    }

    fun requestLogin() {
        lastDisIdRequest = LOGIN_START
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$REQUEST_LOGIN")
    }

    fun requestProfile() {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$REQUEST_PROFILE")
    }

    fun requestPassword() {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$REQUEST_PASSWORD")
    }

    fun requestUsername() {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$REQUEST_USERNAME")
    }

    fun requestPromo() {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$REQUEST_PROMO")
    }

    fun onLowTrust() {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$ON_LOW_TRUST")
    }

    fun onOptIn(optinString: String) {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$ON_OPT_IN:$optinString")
    }

    fun onReauth() {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$ON_REAUTHORIZATION")
    }

    fun onRefresh() {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$ON_REFRESH")
    }

    fun onUpdate() {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$ON_UPDATE")
    }

    fun onRefreshError(errorString: String) {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$REFRESH_ERROR")
    }

    fun onLoginSuccess() {
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$LOGIN_SUCCESS")
    }
}
