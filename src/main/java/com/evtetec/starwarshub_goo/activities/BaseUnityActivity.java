/*
 * Base for activities that hand off to the Unity wrapper. addCommonExtras turns the user's theme,
 * login state, age gate, carrier and camera rotation into intent extras. It reads userManager and
 * oneIDWrapper, which are inherited from BaseActivity, so it needs injection to have run first.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.Intent;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.base.UserManager;

/*
 * Helper class for Disney Wrapper Activities to setup and build required communication/information for the native
 * Wrapper modules to function.
 * */
public abstract class BaseUnityActivity extends BaseActivity {

    /**
     * The extra key under which the theme name is stored; subclasses read it back for logging.
     */
    public static final String THEME_KEY = "THEME_KEY";

    protected void addCommonExtras(Intent intent) {
        // AppThemeDark becomes SITH, AppThemeLight becomes JEDI, and AppThemeDroid or any other id
        // becomes DROID, so the extra is set on every path.
        int themeId = userManager.getThemeId();
        if ( themeId == R.style.AppThemeDark ) {
            intent.putExtra(THEME_KEY,"SITH");
        } else if ( themeId == R.style.AppThemeLight ) {
            intent.putExtra(THEME_KEY,"JEDI");
        } else if ( themeId == R.style.AppThemeDroid ) {
            intent.putExtra(THEME_KEY,"DROID");
        } else {
            intent.putExtra(THEME_KEY,"DROID"); // default
        }

        boolean isLoggedIn = false;
        // A missing oneIDWrapper counts as logged out, leaving false in the extra.
        if(oneIDWrapper != null) {
            isLoggedIn = oneIDWrapper.isLoggedIn();
        }

        intent.putExtra("isBehindAgeGate", userManager.getIsBehindAgeGate());
        intent.putExtra("isLoggedInDISID", isLoggedIn);
        intent.putExtra("isVerizonService", UserManager.isServiceCarrierVerizon(this));
        intent.putExtra("backCameraAngleRotation", userManager.getBackCameraRotationAngle());
    }

    /**
     * Opts in to BaseActivity's view relayout for every subclass.
     */
    @Override
    protected boolean shouldRelayoutViews() {
        return true;
    }
}
