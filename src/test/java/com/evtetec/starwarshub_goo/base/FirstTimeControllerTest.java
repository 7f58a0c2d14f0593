/*
 * Walks FirstTimeController.getLaunchScreen through onboarding: AGE_ENTRY with no age saved,
 * SIGNUP once an age of 13 is saved but no one is signed in, PICK_THEME after openLogin, and
 * TAKEOVER once notifications are allowed and a takeover is needed. One controller gives each
 * answer in turn, because it reads UserManager and the wrapper at every call rather than at
 * construction.
 */
package com.evtetec.starwarshub_goo.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirstTimeControllerTest {

    @Test
    public void launchScreenFollowsSignInThemeAndNotificationChoices() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        UserManager userManager = new UserManager(activity);
        OneIDWrapper oneIDWrapper = new OneIDWrapper(new DisneyIdAnalytics(new NavigationStack(),
                new WrappingAnalyticsProvider(Collections.emptySet())));
        // The wrapper's session is started on the activity before openLogin is used.
        oneIDWrapper.onCreate(activity);
        FirstTimeController controller = new FirstTimeController(userManager, oneIDWrapper);

        assertEquals(FirstTimeController.NextScreen.AGE_ENTRY, controller.getLaunchScreen());
        userManager.saveAge(13);
        assertEquals(FirstTimeController.NextScreen.SIGNUP, controller.getLaunchScreen());
        // Here openLogin is enough for the controller to treat the user as signed in.
        oneIDWrapper.openLogin();
        assertEquals(FirstTimeController.NextScreen.PICK_THEME, controller.getLaunchScreen());
        userManager.setAllowedNotifications(true);
        userManager.setNeedsTakeover(true);
        assertEquals(FirstTimeController.NextScreen.TAKEOVER, controller.getLaunchScreen());
        // Logging out ends the session the test opened.
        oneIDWrapper.logout();
    }
}
