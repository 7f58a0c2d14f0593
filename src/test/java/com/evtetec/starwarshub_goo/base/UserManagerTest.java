/*
 * Checks that UserManager keeps its settings where a new instance reads them back, including the
 * Celsius choice, a redirect URL mapping, and the age gate and saved age. Its static rate-prompt
 * calls count page views in the "StarWars" preferences and stop counting once the user opts out. A
 * birthday set one day beyond twelve years still yields an age of 12.
 */
package com.evtetec.starwarshub_goo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserManagerTest {

    @Test
    public void keepsSettingsAndTheAgeGateAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        UserManager userManager = new UserManager(context);
        userManager.setCelsiusPreference(true);
        // The first URL is stored as a key that maps to the second URL.
        userManager.setRedirectUrl("http://127.0.0.1:8089/api/links/store", "http://127.0.0.1:8089/api/links/store-en_GB");
        userManager.setAgeGateAge(13);
        userManager.saveAge(12);
        // An age of 12 is below a gate of 13, so the user is not past it.
        assertFalse(userManager.getIsPastAgeGate());

        UserManager reloaded = new UserManager(context);
        assertTrue(reloaded.getCelsiusPreference());
        assertEquals("http://127.0.0.1:8089/api/links/store-en_GB", reloaded.getRedirectUrl("http://127.0.0.1:8089/api/links/store"));
        assertEquals(12, reloaded.getAge());
        reloaded.saveAge(13);
        // An age equal to the gate passes, so the check is inclusive.
        assertTrue(new UserManager(context).getIsPastAgeGate());
    }

    @Test
    public void countsPageViewsTowardTheRatePromptUntilTheUserOptsOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        for (int i = 0; i < 3; i++)
            UserManager.incrementRatePromptPageViewCount(activity);
        // Reading the raw preference confirms the file name and the key where the count is kept.
        assertEquals(3, activity.getSharedPreferences("StarWars", Context.MODE_PRIVATE).getInt("UserDefaultsRatePromptViewCount", 0));

        UserManager.setUserShouldNotSeeRatePrompt(activity);
        // This increment after opting out leaves the count at 3.
        UserManager.incrementRatePromptPageViewCount(activity);
        assertFalse(UserManager.shouldShowRatePrompt(activity));
        assertEquals(3, activity.getSharedPreferences("StarWars", Context.MODE_PRIVATE).getInt("UserDefaultsRatePromptViewCount", 0));
    }

    @Test
    public void anAgeEnteredYesterdayIsStillThatAge() {
        UserManager userManager = new UserManager(RuntimeEnvironment.getApplication());
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -12);
        // A birthday of twelve years and one day ago is still an age of 12, not 13.
        birthday.add(Calendar.DAY_OF_MONTH, -1);
        userManager.setBirthday(birthday.getTime());
        assertEquals(12, userManager.getAge());
    }
}
