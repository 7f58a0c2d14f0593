/*
 * Reports profile screen interactions as actions of type "profile", named "profile:<event>" with
 * ids or feature names joined on by colons. The only state is isAccountPopupOpen, which pairs each
 * popup close event with an earlier open.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

private const val STATE_NAME = "profile"

private const val THEME_SELECT = "theme_select"
private const val AVATAR_OPEN = "avatar_open"
private const val AVATAR_CHANGE = "avatar_change"
private const val USERNAME_SELECT = "username_select"
const val SOUND_EFFECTS_ON = "sound_effects_on"
const val SOUND_EFFECTS_OFF = "sound_effects_off"
private const val LOG_IN = "log_in"
private const val SIGN_UP = "sign_up"
private const val ACCOUNT_LOGOUT = "acct_logout"
private const val ASSET_SELECT = "rm_select"
private const val EJECT_CONFIRM = "rm_eject_confirm"
private const val EJECT_CANCEL = "rm_eject_cancel"
private const val ACCOUNT_OPEN_POPUP = "acct_open_popup"
private const val ACCOUNT_CLOSE_POPUP = "acct_close_popup"

@ActivityScope
class ProfileAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : BaseAnalytics(STATE_NAME, navigationStack, analyticsProvider) {

    private var isAccountPopupOpen = false

    fun themeSelect(themeId: Int) {
        track("$THEME_SELECT:${themeIdToAnalyticsName(themeId)}")
    }

    fun avatarOpen(currentAvatarId: String) {
        track("$AVATAR_OPEN:${currentAvatarId}")
    }

    fun avatarChange(selectedAvatarId: String, previousAvatarId: String) {
        // The order is new then old, for example "profile:avatar_change:new:old".
        track("$AVATAR_CHANGE:${selectedAvatarId}:${previousAvatarId}")
    }

    fun usernameSelect() {
        track(USERNAME_SELECT)
    }

    /**
     * The argument is tracked as given, for example SOUND_EFFECTS_ON gives
     * "profile:sound_effects_on".
     */
    fun soundEffectsChange(currentState: String) {
        track(currentState)
    }

    fun login() {
        track(LOG_IN)
    }

    fun signUp() {
        track(SIGN_UP)
    }

    fun accountLogout() {
        track(ACCOUNT_LOGOUT)
    }

    /**
     * This overload takes a ready-made theme name, while the Int overload maps a theme id first.
     */
    fun themeSelect(whichTheme: String) {
        track("$THEME_SELECT:$whichTheme")
    }

    fun assetSelect(featureName: String) {
        track("$ASSET_SELECT:$featureName")
    }

    fun ejectConfirm(featureName: String) {
        track("$EJECT_CONFIRM:$featureName")
    }

    fun ejectCancel(featureName: String) {
        track("$EJECT_CANCEL:$featureName")
    }

    fun accountOpenProfile() {
        isAccountPopupOpen = true
        track(ACCOUNT_OPEN_POPUP)
    }

    /**
     * Without an earlier open, or on a second call, nothing is sent.
     */
    fun accountClosePopupIfPreviouslyOpened() {
        if(isAccountPopupOpen) {
            isAccountPopupOpen = false
            track(ACCOUNT_CLOSE_POPUP)
        }
    }

    private fun track(name: String) {
        // No additional data is passed. For example, "log_in" is sent as "profile:log_in".
        analyticsProvider.trackAction(STATE_NAME, "$STATE_NAME:$name")
    }
}
