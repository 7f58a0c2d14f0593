/*
 * Drives the profile screen under Robolectric by building it with setup(), clicking its views,
 * draining the main looper, and then checking visibility, text, stored preferences, started
 * services and files on disk. A @Before step clears LocalBroadcastManager's static instance so
 * that each test starts with a fresh broadcast manager. The loggedIn helper saves an age past the
 * gate, starts the sign-in session through BaseActivity's private wrapper field and presses the
 * login button. The downloadedForceTrainer helper writes a 4096-byte bundle into the force
 * trainer's cache folder, which gives the asset section a row to delete.
 */
package com.evtetec.starwarshub_goo.activities.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.InfoActivity;
import com.evtetec.starwarshub_goo.activities.MainLooper;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.resourcing.ResourceFeature;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper;
import com.evtetec.starwarshub_goo.resourcing.ResourceService;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void freshBroadcastManager() throws Exception {
        // LocalBroadcastManager keeps one instance for the JVM: the login receivers of an earlier
        // test's screens, from another application, would hear this test's login.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // The first null is the receiver, which is allowed because the field is static; the second
        // null clears the instance, so the next getInstance call builds a new manager.
        instance.set(null, null);
    }

    @Test
    public void loggingInShowsTheUserName() throws Exception {
        // loggedIn has already drained the looper after the login click, so the signed-in rows
        // should be visible on return.
        ProfileActivity profile = loggedIn();

        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_user).getVisibility());
        assertEquals("Guest", ((TextView) profile.findViewById(R.id.profile_username)).getText().toString());
    }

    @Test
    public void theAccountOptionsLogOut() throws Exception {
        ProfileActivity profile = loggedIn();

        // Clicking the user name opens the account options panel, and the panel is looked up by
        // its root view id.
        profile.findViewById(R.id.profile_username).performClick();
        assertNotNull(profile.findViewById(R.id.profileOptionsRootView));
        profile.findViewById(R.id.button_logout).performClick();
        // Logout work is posted, so the looper must be drained before the panel and rows are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // A null lookup means the panel's view was removed from the hierarchy, not merely hidden.
        assertNull(profile.findViewById(R.id.profileOptionsRootView));
        // After logout the guest row comes back and the user row is gone, the reverse of the
        // signed-in layout.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_guest).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_user).getVisibility());
    }

    @Test
    public void backClosesTheAccountOptionsBeforeTheScreen() throws Exception {
        ProfileActivity profile = loggedIn();

        profile.findViewById(R.id.profile_username).performClick();
        // With the panel open, back is expected to close only the panel.
        profile.onBackPressed();

        assertNull(profile.findViewById(R.id.profileOptionsRootView));
        // isFinishing staying false shows that the back press was used up by the panel and did not
        // close the activity.
        assertFalse(profile.isFinishing());
    }

    @Test
    public void aThemeButtonRecreatesTheScreenInThatThemeWithItsSounds() throws Exception {
        // The info screen is set up first, so the sound at index 0 of the log below is its own;
        // that check depends on this order.
        Robolectric.buildActivity(InfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)).setup();
        // The controller is kept because recreation swaps the activity it holds, and
        // controller.get() then returns the new one.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup();
        ProfileActivity profile = controller.get();

        profile.findViewById(R.id.darkButton).performClick();
        // Draining the looper runs the recreation that the theme button requested.
        shadowOf(Looper.getMainLooper()).idle();

        // A different instance from the controller proves the screen was recreated rather than
        // restyled in place.
        assertNotSame(profile, controller.get());
        assertEquals(R.style.AppThemeDark, controller.get().getThemeResId());
        // each interface sound opens from the app's assets: Info's, then the dark Profile's
        List<String> sounds = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SoundManager")) {
            // An entry that carries a throwable is recorded by its toString, so a failed sound
            // open fails the allMatch check below.
            sounds.add(item.throwable != null ? item.throwable.toString() : item.msg);
        }
        assertEquals("playSound: 'interface/click_options_01.mp3'", sounds.get(0));
        // The whole list is passed as the failure message, so a missing sound shows everything
        // that was logged.
        assertTrue(sounds.toString(), sounds.contains("playSound: 'interface/click_options_03.mp3'"));
        assertTrue(sounds.toString(), sounds.stream().allMatch(line -> line.startsWith("playSound: ")));
    }

    @Test
    public void theSoundEffectsButtonTurnsThemOff() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();

        // One click turns sound effects off.
        profile.findViewById(R.id.soundEffectsButton).performClick();

        // The button label shows the new state.
        assertEquals("Sound effects off", ((TextView) profile.findViewById(R.id.soundEffectsButton)).getText().toString());
        // A new UserManager reads the stored flag, which proves the choice was persisted and not
        // only shown on the button.
        assertTrue(new UserManager(RuntimeEnvironment.getApplication()).isSoundEffectsTurnedOff());
    }

    @Test
    public void aDownloadedFeatureIsDeletedAfterConfirmation() throws Exception {
        // The bundle is written before the activity is built, so the screen finds it when it scans
        // for downloaded features.
        File features = downloadedForceTrainer();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        ViewGroup rows = profile.findViewById(R.id.assetManagementLayout);
        // Rows are added asynchronously, so the test waits until at least one exists.
        MainLooper.idleUntil(() -> rows.getChildCount() > 0);

        // The first row is the force trainer's, the only feature with a downloaded bundle.
        rows.getChildAt(0).performClick();
        // The right button of the confirmation dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();

        // Confirming does not delete the files directly; it starts ResourceService with the
        // feature named in an extra, so the test must run that service itself.
        Intent request = shadowOf(profile).getNextStartedService();
        assertEquals(ResourceService.class.getName(), request.getComponent().getClassName());
        assertEquals(ResourceFeature.FeatureDirectoryForceTrainer, request.getStringExtra(ResourceService.EXTRA_OPERATION_FEATURE));
        // startCommand takes flags 0 and start id 1.
        Robolectric.buildService(ResourceService.class, request).create().startCommand(0, 1);
        // The deletion completes asynchronously, so the test waits for the bundle to disappear
        // before the final check.
        MainLooper.idleUntil(() -> !new File(features, "scene.bundle").exists());
        assertFalse(new File(features, "scene.bundle").exists());
    }

    @Test
    public void deletingTheOnlyDownloadedFeatureHidesTheAssetSection() throws Exception {
        File features = downloadedForceTrainer();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        View section = profile.findViewById(R.id.profile_assets);
        ViewGroup rows = profile.findViewById(R.id.assetManagementLayout);
        // Both the row and the section must be visible before deleting, or the hide checked below
        // would prove nothing.
        MainLooper.idleUntil(() -> rows.getChildCount() > 0 && section.getVisibility() == View.VISIBLE);
        // Exactly one row means deleting it leaves no downloaded feature.
        assertEquals(1, rows.getChildCount());

        rows.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        // The main looper clock is advanced 500 ms so that work posted with a delay after the
        // confirmation runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The deleted row stays in the layout but is set to GONE, so index 0 still exists.
        assertEquals(View.GONE, rows.getChildAt(0).getVisibility());
        // With no visible row left, the whole asset section is hidden.
        assertEquals(View.GONE, section.getVisibility());
    }

    /** The force trainer's folder, holding a downloaded bundle of 4 KB. */
    private static File downloadedForceTrainer() throws Exception {
        // The null subpath asks for the feature's own cache folder.
        File features = new File(new ResourceHelper(RuntimeEnvironment.getApplication())
                .getCacheDirectoryForFeatureWithSubpath(ResourceFeature.FeatureDirectoryForceTrainer, null));
        // mkdirs creates the folder and any missing parents, because a fresh test environment has
        // none.
        features.mkdirs();
        // 4096 zero bytes stand for a downloaded bundle.
        Files.write(new File(features, "scene.bundle").toPath(), new byte[4096]);
        return features;
    }

    /** The profile screen of a user past the age gate, signed in through its login button. */
    private static ProfileActivity loggedIn() throws Exception {
        // An age of 30 clears the age gate, so the screen offers login.
        new UserManager(RuntimeEnvironment.getApplication()).saveAge(30);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        // the dashboard, which opens this screen, starts the sign-in session
        Field wrapper = BaseActivity.class.getDeclaredField("oneIDWrapper");
        wrapper.setAccessible(true);
        ((OneIDWrapper) wrapper.get(profile)).onCreate(profile);
        profile.findViewById(R.id.loginButton).performClick();
        // Draining the looper delivers the login result before the screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }
}
