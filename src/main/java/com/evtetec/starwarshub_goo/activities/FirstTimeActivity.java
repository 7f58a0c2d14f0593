/*
 * Runs the app's first-launch flow inside one activity: age entry on a numeric keypad, a sign-in
 * or terms screen, a theme picker and a notification opt-in. Each step is a frame in the same
 * layout. gotoScreen slides the frames that are done off to the right and brings the next one in
 * from the left, and firstTimeController decides which step follows the current one. The keypad
 * builds the `age` field digit by digit, and choices are stored through userManager. The flow ends
 * by starting TakeoverActivity or DashboardActivity, passing along the news-feed extra. onCreate
 * must park every frame off-screen before the first gotoScreen call.
 */
package com.evtetec.starwarshub_goo.activities;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;
import com.evtetec.starwarshub_goo.analytics.FirstTimeAnalytics;
import com.evtetec.starwarshub_goo.application.BroadcastListener;
import com.evtetec.starwarshub_goo.base.FirstTimeController;
import com.evtetec.starwarshub_goo.databinding.ActivityFirstTimeBinding;
import com.evtetec.starwarshub_goo.dialogs.StarWarsDialog;
import com.evtetec.starwarshub_goo.dialogs.StarWarsNetworkDialog;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The public methods that take a View are the entry points for user actions. Each one stores a
 * choice, then asks firstTimeController for the next screen or picks TAKEOVER or DASHBOARD
 * directly.
 */
public class FirstTimeActivity extends ThemedActivity<ActivityFirstTimeBinding> implements BroadcastListener {
    /**
     * Log tag used by the LogInstrumentation calls below.
     */
    final static String ME = FirstTimeActivity.class.getSimpleName();

    @Inject
    FirstTimeController firstTimeController;

    @Inject
    FirstTimeAnalytics firstTimeAnalytics;

    /**
     * Age typed so far, built by numericClick and shortened by deleteClick; 0 means nothing
     * entered and shows as an empty field. It can reach 159 (15 followed by 9), but doAcceptAge
     * only accepts 1 to 150.
     */
    int age;

    /**
     * Delay before the first view of each screen is revealed. For age entry with increment 80, the
     * logo is revealed at 600, the title at 680, the value at 760, the grid at 840 and the go
     * button at 920.
     */
    static final int DSWAnimationStartDelayAgeEntry = 600;
    static final int DSWAnimationStartDelaySignup = 600;
    static final int DSWAnimationStartDelayTheme = 600;
    static final int DSWAnimationStartDelayKeypad = 750;

    /**
     * Spacing between successive reveals. Keypad buttons use it both per button within a row and
     * per row, which produces a diagonal wave.
     */
    static final int DSWAnimationIncrementDelayKeypad = 41;
    static final int DSWAnimationIncrementDelayAgeEntry = 80;
    static final int DSWAnimationIncrementDelaySignup = 41;
    static final int DSWAnimationIncrementDelayTheme = 41;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding and soundManager come from the base class and are used right after this call, so
        // base setup has to run first.
        super.onCreate(savedInstanceState);

        //--- add click sound to all children of button grid
        for (int noi = 0; noi < binding.buttonGrid.getChildCount(); noi++) {
            // Assumes every direct child of buttonGrid is a row ViewGroup; any other kind of child
            // would throw ClassCastException here and again in gotoScreen.
            ViewGroup viewGroup = (ViewGroup) binding.buttonGrid.getChildAt(noi);

            for (int noi2 = 0; noi2 < viewGroup.getChildCount(); noi2++) {
                View view = viewGroup.getChildAt(noi2);
                // Only Button children of each row get sounds; other views in a row are skipped.
                if (view instanceof Button) soundManager.attachButtonSounds(view);
            }
        }
        soundManager.attachButtonSounds(binding.goButton);
        soundManager.attachButtonSounds(binding.loginButton);
        soundManager.attachButtonSounds(binding.signupButton);
        soundManager.attachButtonSounds(binding.checkbox);
        soundManager.attachButtonSounds(binding.skipButton);
        soundManager.attachButtonSounds(binding.droidButton);
        soundManager.attachButtonSounds(binding.lightButton);
        soundManager.attachButtonSounds(binding.darkButton);

        // The display width is used as the off-screen distance, so frames can be pushed fully out
        // of view to the left.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // Alpha is zeroed before the frames are made VISIBLE so they never appear for a frame at
        // their layout position.
        binding.ageEntryFrame.setAlpha(0.0f);
        binding.signinFrame.setAlpha(0.0f);
        binding.pickThemeFrame.setAlpha(0.0f);

        binding.ageEntryFrame.setVisibility(View.VISIBLE);
        binding.signinFrame.setVisibility(View.VISIBLE);
        binding.pickThemeFrame.setVisibility(View.VISIBLE);
        // A zero duration makes the move to the left effectively immediate. The age entry frame
        // gets no listener because its entry in gotoScreen also uses duration 0.
        binding.ageEntryFrame.animate().setDuration(0).alpha(0.0f).translationX(-size.x);
        // A ViewPropertyAnimator keeps its listener for later animations on the same view, so this
        // also forces the frame visible after each slide in gotoScreen, including a cancelled one.
        binding.signinFrame.animate().setDuration(0).alpha(0.0f).translationX(-size.x).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.signinFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                binding.signinFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        binding.pickThemeFrame.animate().setDuration(0).alpha(0.0f).translationX(-size.x).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        binding.pickThemeFrame.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        binding.pickThemeFrame.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                }
        );
        // The notification frame is never given alpha or visibility directly here; this
        // zero-length animation is the only thing that hides it before it is needed.
        binding.setNotificationFrame.animate().setDuration(0).alpha(0.0f).translationX(-size.x).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.setNotificationFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                binding.setNotificationFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        // Must run after the frames are parked, because each branch of gotoScreen animates from
        // those off-screen positions.
        gotoScreen(firstTimeController.getLaunchScreen(), false);
        // Stored before any age is entered, so the gate value is known by the time the controller
        // evaluates it.
        setGateAgeFromResources();
        setWeatherPreference();
    }

    @Override
    protected void handleOneIDEventLogin() {
        super.handleOneIDEventLogin();

        LogInstrumentation.d(ME, "FirstTimeActivity - handleOneIDEventLogin");
        // A completed OneID login advances the flow exactly as if the sign-in step had finished.
        onLogin();
    }

    private void setWeatherPreference() {
        // Only the country part of the default locale is checked. US, LR and MM get Fahrenheit,
        // and every other value, including one with no country, gets Celsius.
        String iso2CountryCode = Locale.getDefault().getCountry();
        if (iso2CountryCode.equals("US") || iso2CountryCode.equals("LR") || iso2CountryCode.equals("MM")) {
            userManager.setCelsiusPreference(false);
        } else {
            userManager.setCelsiusPreference(true);
        }
    }

    private void setGateAgeFromResources() {
        int ageGateInt;
        //--- set the gate age according to the strings.xml
        String ageGateStr = getResources().getString(R.string.age_gate_age);

        try {
            // For example, a resource value of "18" gives 18, while any text that is not an
            // integer falls back to 16.
            ageGateInt = Integer.parseInt(ageGateStr);
        } catch (NumberFormatException ex) {
            ageGateInt = 16;
        }
        userManager.setAgeGateAge(ageGateInt);
    }

    private void setPushNotifications(boolean allowed) {
        // Keeps the stored user preference and the analytics record in step for either choice.
        userManager.setAllowedNotifications(allowed);
        firstTimeAnalytics.setAllowedNotifications(allowed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onReceive(String event, Bundle args) {
    }

    /**
     * At most one of the four frame branches runs. TAKEOVER and DASHBOARD are not frames; they are
     * checked afterwards and leave the activity. An outgoing frame slides right to screenSize.x
     * and fades out, and the incoming one returns to translation 0 and fades in. Later branches
     * also push out every earlier frame, so jumping past a step still clears it.
     */
    private void gotoScreen(FirstTimeController.NextScreen nextScreen, boolean animated) {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);

        boolean gotoAgeEntry = nextScreen == FirstTimeController.NextScreen.AGE_ENTRY;
        boolean gotoSignin = nextScreen == FirstTimeController.NextScreen.SIGNUP;
        boolean gotoThemePick = nextScreen == FirstTimeController.NextScreen.PICK_THEME;
        boolean gotoNotifications = nextScreen == FirstTimeController.NextScreen.NOTIFICATIONS;

        if (gotoAgeEntry) {
            //--- animate age entry in afterdelay
            flashRevealViewAfterDelay(binding.logoView, DSWAnimationStartDelayAgeEntry);
            flashRevealViewAfterDelay(binding.ageEntryTitle, DSWAnimationStartDelayAgeEntry + DSWAnimationIncrementDelayAgeEntry);
            flashRevealViewAfterDelay(binding.ageEntryValue, DSWAnimationStartDelayAgeEntry + DSWAnimationIncrementDelayAgeEntry * 2);
            flashRevealViewAfterDelay(binding.buttonGrid, DSWAnimationStartDelayAgeEntry + DSWAnimationIncrementDelayAgeEntry * 3);
            flashRevealViewAfterDelay(binding.goButton, DSWAnimationStartDelayAgeEntry + DSWAnimationIncrementDelayAgeEntry * 4, this::updateGoButton);
            // Keypad reveal: for row noi and button index k, the delay is 750 + 41*k + 41*noi. Row
            // 0 buttons start at 750, 791 and 832; row 1 buttons start at 791, 832 and 873. Each
            // row's counter restarts at the keypad start delay.
            for (int noi = 0; noi < binding.buttonGrid.getChildCount(); noi++) {
                ViewGroup viewGroup = (ViewGroup) binding.buttonGrid.getChildAt(noi);


                //--- animate all the keypad buttons
                int translationStartX = DSWAnimationStartDelayKeypad;
                for (int noi2 = 0; noi2 < viewGroup.getChildCount(); noi2++) {
                    if (viewGroup.getChildAt(noi2) instanceof Button) {
                        flashRevealViewAfterDelay(viewGroup.getChildAt(noi2), translationStartX + (noi * DSWAnimationIncrementDelayKeypad));
                        translationStartX += DSWAnimationIncrementDelayKeypad;
                    }
                }
            }

            // Duration 0 shows the age frame immediately; only its inner views are staggered.
            binding.ageEntryFrame.animate()
                    .translationX(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .alpha(1.0f)
                    .setDuration(0);

            //--- track that we were enterring age
            firstTimeAnalytics.trackEnterAgePage();

        } else if (gotoSignin) {
            flashRevealViewAfterDelay(binding.logoViewSignin, DSWAnimationStartDelaySignup);

            // When the user is behind the age gate, login and signup are hidden. The terms
            // controls move up into their reveal slots, and the skip button is relabelled as
            // continue.
            if (userManager.getIsBehindAgeGate()) {
                binding.loginButton.setVisibility(View.INVISIBLE);
                binding.signupButton.setVisibility(View.INVISIBLE);

                flashOpaqueViewAfterDelay(binding.checkbox, DSWAnimationStartDelaySignup + DSWAnimationIncrementDelaySignup);
                flashOpaqueViewAfterDelay(binding.firsttimeSigninHaveread, DSWAnimationStartDelaySignup + DSWAnimationIncrementDelaySignup * 2);
                flashOpaqueViewAfterDelay(binding.firsttimeSigninTerms, DSWAnimationStartDelaySignup + DSWAnimationIncrementDelaySignup * 3);
                flashOpaqueViewAfterDelay(binding.skipButton, DSWAnimationStartDelaySignup + DSWAnimationIncrementDelaySignup * 4);

                // The ads note shares its reveal slot with the "have read" text in both layouts
                // (increment 2 here, 4 in the other branch).
                flashOpaqueViewAfterDelay(binding.containsAdsText, DSWAnimationStartDelaySignup + DSWAnimationIncrementDelaySignup * 2);

                binding.skipButton.setText(getText(R.string.firsttime_signin_continue));
            } else {
                flashOpaqueViewAfterDelay(binding.loginButton, DSWAnimationStartDelaySignup + DSWAnimationIncrementDelaySignup);
                flashOpaqueViewAfterDelay(binding.signupButton, DSWAnimationStartDelaySignup + DSWAnimationIncrementDelaySignup * 2);
                flashOpaqueViewAfterDelay(binding.checkbox, DSWAnimationStartDelaySignup + DSWAnimationIncrementDelaySignup * 3);
                flashOpaqueViewAfterDelay(binding.firsttimeSigninHaveread, DSWAnimationStartDelaySignup + DSWAnimationIncrementDelaySignup * 4);
                flashOpaqueViewAfterDelay(binding.firsttimeSigninTerms, DSWAnimationStartDelaySignup + DSWAnimationIncrementDelaySignup * 5);
                flashOpaqueViewAfterDelay(binding.skipButton, DSWAnimationStartDelaySignup + DSWAnimationIncrementDelaySignup * 6);


                flashOpaqueViewAfterDelay(binding.containsAdsText, DSWAnimationStartDelaySignup + DSWAnimationIncrementDelaySignup * 4);
            }

            // The age frame leaves over 200 while sign-in enters over 250, so the outgoing frame
            // clears before the incoming one settles.
            binding.ageEntryFrame.animate()
                    .translationX(screenSize.x)
                    .setInterpolator(new AccelerateInterpolator())
                    .alpha(0.0f)
                    .setDuration(200);

            binding.signinFrame.animate()
                    .translationX(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .alpha(1.0f)
                    .setDuration(250);

            firstTimeAnalytics.trackLoginPage();

        } else if (gotoThemePick) {
            // Terms are recorded as agreed whenever this screen is shown, including when it is the
            // launch screen.
            userManager.setAgreedTerms(true);

            flashRevealViewAfterDelay(binding.logoView, DSWAnimationStartDelayTheme);
            flashRevealViewAfterDelay(binding.selectYourThemeTitle, DSWAnimationStartDelayTheme + DSWAnimationIncrementDelayTheme);
            flashRevealViewAfterDelay(binding.droidButton, DSWAnimationStartDelayTheme + DSWAnimationIncrementDelayTheme * 2);
            flashRevealViewAfterDelay(binding.lightButton, DSWAnimationStartDelayTheme + DSWAnimationIncrementDelayTheme * 3);
            flashRevealViewAfterDelay(binding.darkButton, DSWAnimationStartDelayTheme + DSWAnimationIncrementDelayTheme * 4);

            binding.ageEntryFrame.animate()
                    .translationX(screenSize.x)
                    .setInterpolator(new AccelerateInterpolator())
                    .alpha(0.0f)
                    .setDuration(200);

            binding.signinFrame.animate()
                    .translationX(screenSize.x)
                    .setInterpolator(new AccelerateInterpolator())
                    .alpha(0.0f)
                    .setDuration(200);

            binding.pickThemeFrame.animate()
                    .translationX(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .alpha(1.0f)
                    .setDuration(250);

            firstTimeAnalytics.trackChooseThemePage();

        } else if (gotoNotifications) {
            flashRevealViewAfterDelay(binding.logoView, DSWAnimationStartDelayTheme);
            flashRevealViewAfterDelay(binding.notificationAsk, DSWAnimationStartDelayTheme + DSWAnimationIncrementDelayTheme);
            flashRevealViewAfterDelay(binding.notifImageFrame, DSWAnimationStartDelayTheme + DSWAnimationIncrementDelayTheme * 2);
            flashRevealViewAfterDelay(binding.notifEnable, DSWAnimationStartDelayTheme + DSWAnimationIncrementDelayTheme * 3);
            flashRevealViewAfterDelay(binding.notifContinue, DSWAnimationStartDelayTheme + DSWAnimationIncrementDelayTheme * 4);

            binding.ageEntryFrame.animate()
                    .translationX(screenSize.x)
                    .setInterpolator(new AccelerateInterpolator())
                    .alpha(0.0f)
                    .setDuration(200);

            binding.signinFrame.animate()
                    .translationX(screenSize.x)
                    .setInterpolator(new AccelerateInterpolator())
                    .alpha(0.0f)
                    .setDuration(200);

            binding.pickThemeFrame.animate()
                    .translationX(screenSize.x)
                    .setInterpolator(new AccelerateInterpolator())
                    .alpha(0.0f)
                    .setDuration(200);

            binding.setNotificationFrame.animate()
                    .translationX(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .alpha(1.0f)
                    .setDuration(250);
        }

        //--- goto takeover activity
        if (nextScreen == FirstTimeController.NextScreen.TAKEOVER) {
            gotoTakeover();
        }

        //--- goto dashboard activity
        if (nextScreen == FirstTimeController.NextScreen.DASHBOARD) {
            // The theme frame is slid out before the activity is replaced, because DASHBOARD is
            // reached from the theme and notification steps.
            binding.pickThemeFrame.animate()
                    .translationX(screenSize.x)
                    .setInterpolator(new AccelerateInterpolator())
                    .alpha(0.0f)
                    .setDuration(200);

            gotoDashboard();
        }
    }

    private void gotoTakeover() {
        // The news-feed extra is forwarded unchanged; if it is missing, null is put into the new
        // intent. finish() removes this activity, so Back does not return to the first-time flow.
        String newsFeedModel = getIntent().getStringExtra(getString(R.string.intent_extra_newsfeedmodel));

        Intent intent = new Intent(this, TakeoverActivity.class);
        intent.putExtra(getString(R.string.intent_extra_newsfeedmodel), newsFeedModel);
        startActivity(intent);
        finish();
    }

    private void gotoDashboard() {
        // Same hand-off as gotoTakeover, but to the dashboard.
        String newsFeedModel = getIntent().getStringExtra(getString(R.string.intent_extra_newsfeedmodel));

        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra(getString(R.string.intent_extra_newsfeedmodel), newsFeedModel);
        startActivity(intent);
        finish();
    }

    public void numericClick(View view) {
        Button button = (Button) view;
        // A digit is appended only while age*10 stays at or below 150. From 15 the next digit is
        // allowed (150 plus the digit, up to 159); from 16 nothing more can be typed. Leading
        // zeros keep age at 0, so the field stays empty.
        if (age * 10 <= 150) {
            age *= 10;

            // The button label is parsed as the digit, so only buttons whose text is a single
            // number can route here; any other label throws NumberFormatException.
            int value = Integer.valueOf(String.valueOf(button.getText()));
            age += value;
            if (age == 0) {
                binding.ageEntryValue.setText("");
            } else {
                binding.ageEntryValue.setText(Integer.toString(age));
            }
            updateGoButton();
        }
    }

    private void updateGoButton() {
        // Dimming is only a visual cue: the go button still accepts clicks, and doAcceptAge
        // applies the real range check.
        if (age <= 0) {
            binding.goButton.setAlpha(0.6f);
        } else {
            binding.goButton.setAlpha(1.0f);
        }
    }

    public void deleteClick(View view) {
        // Integer division drops the last digit, for example 159 becomes 15 and 7 becomes 0. At 0
        // it stays 0.
        age /= 10;

        if (age == 0) {
            binding.ageEntryValue.setText("");
        } else {
            binding.ageEntryValue.setText(Integer.toString(age));
        }
        updateGoButton();
    }

    public void doAcceptAge(View view) {
        // Out-of-range values, including an empty entry, are ignored without feedback. A valid age
        // is saved before the controller picks the next screen, so that choice can depend on it.
        if (age > 0 && age <= 150) {
            userManager.saveAge(age);

            gotoScreen(firstTimeController.getNextScreen(FirstTimeController.NextScreen.AGE_ENTRY), true);
        }
    }

    private void onLogin() {
        gotoScreen(firstTimeController.getNextScreen(FirstTimeController.NextScreen.SIGNUP), true);
    }

    /**
     * A region-specific terms URL takes precedence. The resource URL is used when there is no
     * region config or when its urlTerms is null.
     */
    private String getTermsOfUseUrl() {
        String urlTerms = null;
        if (userManager.getRegionConfig() != null) {
            urlTerms = userManager.getRegionConfig().urlTerms;
        }
        if (urlTerms == null) {
            urlTerms = getResources().getString(R.string.termsOfUseURL);
        }
        return urlTerms;
    }

    public void doSkip(View view) {
        // The terms checkbox must be ticked before continuing. Otherwise an alert is shown, using
        // the message string as its title and no body.
        if (!binding.checkbox.isChecked()) {
            Alert(getString(R.string.firsttime_signin_youmustaccept), null);
        } else {
            // Skipping advances from SIGNUP just like a login does, so both paths reach the same
            // next screen.
            gotoScreen(firstTimeController.getNextScreen(FirstTimeController.NextScreen.SIGNUP), true);
        }
    }

    /**
     * Each theme button logs the chosen style to analytics, then applies it through setThemeId.
     */
    public void droidTheme(View view) {
        firstTimeAnalytics.themeSelect(R.style.AppThemeDroid);
        setThemeId(R.style.AppThemeDroid);
    }

    public void lightTheme(View view) {
        firstTimeAnalytics.themeSelect(R.style.AppThemeLight);
        setThemeId(R.style.AppThemeLight);
    }

    public void darkTheme(View view) {
        firstTimeAnalytics.themeSelect(R.style.AppThemeDark);
        setThemeId(R.style.AppThemeDark);
    }

    private void setThemeId(int themeId) {
        // The theme is stored before branching, so either the next activity or the recreated one
        // picks it up.
        userManager.setThemeId(themeId);

        //--- before the age gate move on to the next activity, otherwise rebuild this one with the new theme
        if (!userManager.getIsPastAgeGate()) {
            if (userManager.getNeedsTakeover()) {
                LogInstrumentation.d(ME, "not past agegate going to takeover");
                gotoScreen(FirstTimeController.NextScreen.TAKEOVER, true);
            } else {
                LogInstrumentation.d(ME, "not past agegate going to dashboard");
                gotoScreen(FirstTimeController.NextScreen.DASHBOARD, true);
            }
        } else {
            LogInstrumentation.d(ME, "is past agegate");
            // recreate() runs onCreate again, which restarts the flow at whatever getLaunchScreen
            // now returns, with the new theme applied.
            recreate();
        }
    }

    public void notificationContinue(View view) {
        // The left button's handler enables notifications and the right one's disables them. After
        // either choice the flow leaves for takeover or the dashboard.
        StarWarsDialog dialog = new StarWarsDialog(this, scaleLayout, getString(R.string.firsttime_notification_dialog_text),
                getString(R.string.yes), getString(R.string.no));
        dialog.setMaxLines(3);
        dialog.setHeaderText(getString(R.string.firsttime_notification_dialog_title));
        dialog.setOnClickListener(StarWarsDialog.ButtonType.LEFT, view1 -> {
            // The dialog is cancelled before navigation, so it does not outlive the finished
            // activity.
            dialog.cancel();
            setPushNotifications(true);

            if (userManager.getNeedsTakeover()) {
                gotoScreen(FirstTimeController.NextScreen.TAKEOVER, true);
            } else {
                gotoScreen(FirstTimeController.NextScreen.DASHBOARD, true);
            }
        });

        dialog.setOnClickListener(StarWarsDialog.ButtonType.RIGHT, view1 -> {
            dialog.cancel();
            setPushNotifications(false);

            if (userManager.getNeedsTakeover()) {
                gotoScreen(FirstTimeController.NextScreen.TAKEOVER, true);
            } else {
                gotoScreen(FirstTimeController.NextScreen.DASHBOARD, true);
            }
        });
        dialog.show();
    }

    protected void Alert(String title, String message) {
        // The dialog is built and shown through queueService.dispatchInMain, so Alert can be
        // called from any thread that has access to this activity.
        queueService.dispatchInMain(() -> {
            StarWarsNetworkDialog dialog = new StarWarsNetworkDialog(this, scaleLayout, title, message, getString(R.string.ok));
            dialog.setDismissOnClick();
            dialog.show();
        });
    }

    @Override
    protected int getLayoutId() {
        // The base class inflates this layout and fills `binding` from it.
        return R.layout.activity_first_time;
    }

    @Override
    protected boolean shouldRelayoutViews() {
        return true;
    }
}
