/*
 * Builds both Unity player activities with the application from the manifest, since no @Config
 * application is set, and so with its real Dagger graph. Only create() is run, so the asserted
 * fields must be set by the end of onCreate.
 */
package com.evtetec.unitywrapper;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's Dagger graph injects both Unity player activities, as a launcher starts them. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerInjectionTest {
    @Test
    public void bothPlayerActivitiesAreInjectedByTheAppsGraph() {
        Intent intent = new Intent().putExtra("scene_name", "photobooth");
        // A non-null field shows the app graph has a binding for it; the same intent serves both
        // activities.
        MainActivity player = Robolectric.buildActivity(MainActivity.class, intent).create().get();
        assertNotNull(player.mUserManager);
        assertNotNull(player.helperForceTrainer);
        MainGoogleUnityActivity googlePlayer = Robolectric.buildActivity(MainGoogleUnityActivity.class, intent).create().get();
        assertNotNull(googlePlayer.helperAugmentedReality);
    }
}
