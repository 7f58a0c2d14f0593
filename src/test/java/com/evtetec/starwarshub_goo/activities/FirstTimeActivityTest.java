/*
 * Drives FirstTimeActivity from a real cold start: AppStart launches the splash, and
 * nextController builds the screen it hands off to. Touch then taps through the keypad, sign-in,
 * terms, theme and notification steps. Each step is judged by frame alpha and translation after a
 * two-second idle that lets the transitions run, or by the next started activity. Native graphics
 * and a fixed 360x640dp screen give the views real sizes for these taps and animations. Before
 * each test, the JVM-wide LocalBroadcastManager is reset so that receivers from earlier tests stay
 * out.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;
import com.evtetec.starwarshub_goo.databinding.ActivityFirstTimeBinding;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class FirstTimeActivityTest {

    /**
     * One content server serves the class; each test chooses its data through startFirstTime.
     */
    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Before
    public void freshBroadcastManager() throws Exception {
        // LocalBroadcastManager keeps one instance for the JVM: the login receivers of an earlier
        // test's screens, from another application, would hear this test's login.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // With the field null, the next getInstance builds a fresh manager bound to this test's
        // application.
        instance.set(null, null);
    }

    @Test
    public void anAgeOnTheKeypadMovesOnToSignIn() throws Exception {
        ActivityFirstTimeBinding binding = enterAge("30");

        // Alpha 1 and translation 0 mean the sign-in frame has fully faded in and slid into place.
        assertEquals(1.0f, binding.signinFrame.getAlpha(), 0.01f);
        assertEquals(0.0f, binding.signinFrame.getTranslationX(), 0.01f);
        assertEquals(View.VISIBLE, binding.loginButton.getVisibility());
    }

    @Test
    public void anAgeUnderTheGateHidesLoginAndSignup() throws Exception {
        ActivityFirstTimeBinding binding = enterAge("9");

        assertEquals(1.0f, binding.signinFrame.getAlpha(), 0.01f);
        // INVISIBLE rather than GONE, so the buttons keep their space in the layout.
        assertEquals(View.INVISIBLE, binding.loginButton.getVisibility());
        assertEquals(View.INVISIBLE, binding.signupButton.getVisibility());
    }

    @Test
    public void underTheGateTermsAndAThemeLeadToTheFeedsTakeover() throws Exception {
        ActivityFirstTimeBinding binding = enterAge("9");
        // The binding's root view was inflated with the activity as its context.
        FirstTimeActivity firstTime = (FirstTimeActivity) binding.getRoot().getContext();

        Touch.tap(binding.checkbox);
        Touch.tap(binding.skipButton);
        // Two seconds lets the move to the theme frame finish before its alpha is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1.0f, binding.pickThemeFrame.getAlpha(), 0.01f);
        // the shipped dashboard feed carries a takeover item
        Touch.tap(binding.darkButton);

        // The shipped feed is kept, so finishing the first run leads to the takeover and the
        // first-time screen finishes.
        assertEquals(TakeoverActivity.class.getName(), shadowOf(firstTime).getNextStartedActivity().getComponent().getClassName());
        assertTrue(firstTime.isFinishing());
    }

    @Test
    public void loggingInThroughOneIdMovesOnToTheThemePick() throws Exception {
        ActivityFirstTimeBinding binding = enterAge("30");

        Touch.tap(binding.loginButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1.0f, binding.pickThemeFrame.getAlpha(), 0.01f);
        assertEquals(0.0f, binding.signinFrame.getAlpha(), 0.01f);
    }

    @Test
    public void pastTheGateTermsAThemeAndTheNotificationsQuestionLeadToTheDashboard() throws Exception {
        // The takeover is removed so that the theme pick leads to the notifications step and then
        // to the dashboard.
        ActivityController<? extends Activity> controller = startFirstTime(AppStart.withoutTakeover(
                AppStart.serverWithConfig("3.0.0", "3.0.0", null)));
        FirstTimeActivity firstTime = (FirstTimeActivity) controller.get();
        ActivityFirstTimeBinding binding = enterAge(firstTime, "30");

        Touch.tap(binding.checkbox);
        Touch.tap(binding.skipButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Touch.tap(binding.darkButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Picking a theme recreates the activity; the controller's get() now returns the new
        // instance.
        FirstTimeActivity recreated = (FirstTimeActivity) controller.get();
        assertNotSame(firstTime, recreated);
        assertEquals(R.style.AppThemeDark, recreated.getThemeResId());
        // The old binding belongs to the destroyed instance, so the binding is read again from the
        // recreated one.
        binding = binding(recreated);
        assertEquals(1.0f, binding.setNotificationFrame.getAlpha(), 0.01f);

        Touch.tap(binding.notifContinue);
        // The dialog's left button is the answer that leaves notifications stored as allowed.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.leftButton));

        assertEquals(DashboardActivity.class.getName(), shadowOf(recreated).getNextStartedActivity().getComponent().getClassName());
        // The answer is checked in the app's "StarWars" preferences, where the returning-user
        // check later looks.
        assertTrue(recreated.getSharedPreferences("StarWars", Context.MODE_PRIVATE).getBoolean("DSWUserAllowNotifications", false));
    }

    /** A first run from the launcher to FirstTimeActivity. */
    private static ActivityController<? extends Activity> startFirstTime() throws Exception {
        // Versions 3.0.0 keep the splash from showing any update prompt.
        return startFirstTime(AppStart.serverWithConfig("3.0.0", "3.0.0", null));
    }

    private static ActivityController<? extends Activity> startFirstTime(java.io.File server) throws Exception {
        AppStart.useServer(server);
        // With no user saved, the splash hands off to FirstTimeActivity, which nextController
        // builds from that intent and settles.
        ActivityController<? extends Activity> controller = AppStart.nextController(AppStart.launch(null));
        // the age entry's reveals run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return controller;
    }

    /** A first run from the launcher to FirstTimeActivity, then the digits and Go on its keypad. */
    private static ActivityFirstTimeBinding enterAge(String digits) throws Exception {
        return enterAge((FirstTimeActivity) startFirstTime().get(), digits);
    }

    private static ActivityFirstTimeBinding binding(FirstTimeActivity firstTime) throws Exception {
        // The binding sits in ThemedActivity's private field, so it is read by reflection.
        Field field = ThemedActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (ActivityFirstTimeBinding) field.get(firstTime);
    }

    private static ActivityFirstTimeBinding enterAge(FirstTimeActivity firstTime, String digits) throws Exception {
        ActivityFirstTimeBinding binding = binding(firstTime);

        // Each digit is one key tap: "30" taps 3, then 0.
        for (char digit : digits.toCharArray()) {
            Touch.tap(key(binding.buttonGrid, String.valueOf(digit)));
        }
        Touch.tap(binding.goButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return binding;
    }

    /**
     * Searches each row of the keypad grid for a button with that exact text; if none matches, it
     * fails with the key named.
     */
    private static Button key(ViewGroup grid, String text) {
        for (int row = 0; row < grid.getChildCount(); row++) {
            ViewGroup keys = (ViewGroup) grid.getChildAt(row);
            for (int i = 0; i < keys.getChildCount(); i++) {
                View key = keys.getChildAt(i);
                if (key instanceof Button && text.contentEquals(((Button) key).getText())) {
                    return (Button) key;
                }
            }
        }
        throw new AssertionError("no key " + text);
    }
}
