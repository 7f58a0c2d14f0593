/*
 * Decides which onboarding screen to show. getLaunchScreen picks an entry point from stored user
 * state, and getNextScreen advances from the screen just finished. Both read live values from
 * UserManager, and getLaunchScreen also reads login state from OneIDWrapper, so results change as
 * that state is updated between calls.
 */
package com.evtetec.starwarshub_goo.base;

import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import dagger.Reusable;

import javax.inject.Inject;

@Reusable
public class FirstTimeController {

    public enum NextScreen {
        AGE_ENTRY,
        SIGNUP,
        PICK_THEME,
        NOTIFICATIONS,
        TAKEOVER,
        DASHBOARD
    }

    private UserManager userManager;
    private OneIDWrapper oneIDWrapper;

    @Inject
    public FirstTimeController(UserManager userManager, OneIDWrapper oneIDWrapper) {
        this.userManager = userManager;
        this.oneIDWrapper = oneIDWrapper;
    }

    public NextScreen getLaunchScreen() {
        // The first matching branch wins. An age below 1 forces AGE_ENTRY before anything else,
        // and a user who has set notifications goes straight to TAKEOVER or DASHBOARD whatever the
        // theme or login state.
        if(userManager.getAge() < 1){
            return NextScreen.AGE_ENTRY;
        } else if (userManager.hasSetNotifications() && userManager.getNeedsTakeover()) {
            return NextScreen.TAKEOVER;
        } else if (userManager.hasSetNotifications()) {
            return NextScreen.DASHBOARD;
        } else if (userManager.hasPickedTheme() && userManager.getIsPastAgeGate()) {
            return NextScreen.NOTIFICATIONS;
        } else if (userManager.hasPickedTheme() && userManager.getIsBehindAgeGate()) {
            return userManager.getNeedsTakeover() ? NextScreen.TAKEOVER : NextScreen.DASHBOARD;
        } else if (oneIDWrapper.isLoggedIn()) {
            return NextScreen.PICK_THEME;
        } else if (userManager.getAgreedTerms()) {
            return NextScreen.PICK_THEME;
        } else {
            return NextScreen.SIGNUP;
        }
    }

    public NextScreen getNextScreen(NextScreen currentScreen) {
        switch (currentScreen) {
            case AGE_ENTRY:
                return NextScreen.SIGNUP;
            case SIGNUP:
                return NextScreen.PICK_THEME;
            case PICK_THEME:
                // Follows the same rule as launch: a user past the age gate sees NOTIFICATIONS,
                // and otherwise the takeover flag picks TAKEOVER or DASHBOARD.
                if (userManager.getIsPastAgeGate()) {
                    return NextScreen.NOTIFICATIONS;
                }
                return userManager.getNeedsTakeover() ? NextScreen.TAKEOVER : NextScreen.DASHBOARD;
            case NOTIFICATIONS:
                return userManager.getNeedsTakeover() ? NextScreen.TAKEOVER : NextScreen.DASHBOARD;
            case TAKEOVER:
            default:
                return NextScreen.DASHBOARD;
        }
    }
}
