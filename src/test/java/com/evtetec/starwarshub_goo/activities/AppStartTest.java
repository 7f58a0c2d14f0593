/*
 * Drives a cold start of the app through AppStart against a local content server and checks where
 * the splash screen goes next for each config, saved user and deep link. Each test first points
 * the server at a prepared copy of its data, then stores any user state, and only then launches.
 * Stored state comes first because launch reads both the config and the saved user. Results are
 * read from the splash's shadow as the next started activity, or, when the splash stays put, from
 * the texts of the dialog it shows.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;
import com.evtetec.starwarshub_goo.base.UserManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * One server serves the whole class; each test only swaps the folder it serves from, through
     * AppStart.useServer.
     */
    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Test
    public void firstRunGoesFromSplashToFirstTime() throws Exception {
        // Both versions at 3.0.0 are older than the 3.14.0 config folder the copy is made from, so
        // no update prompt is expected; with no saved age, the user counts as new.
        AppStart.useServer(AppStart.serverWithConfig("3.0.0", "3.0.0", null));
        SplashActivity splash = AppStart.launch(null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstTimeActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it hands off, so Back cannot return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningUserGoesToTheDashboard() throws Exception {
        // Without withoutTakeover, the shipped feed's takeover item would send this user to
        // TakeoverActivity first, as returningUserSeesTheFeedsTakeoverFirst shows.
        AppStart.useServer(AppStart.withoutTakeover(AppStart.serverWithConfig("3.0.0", "3.0.0", null)));
        // Stored before launch, since the splash decides from the saved age while it loads.
        returningUser();
        SplashActivity splash = AppStart.launch(null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withTheServerDownTheConfigFailedDialogShows() throws Exception {
        // Serving from a folder that does not exist gives the config request nothing to load, so
        // the splash stops on its failure dialog.
        AppStart.useServer(new File("no-such-folder"));
        SplashActivity splash = AppStart.launch(null);

        // No handoff: the splash stays, and visibleTexts reads the dialog on top of it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        List<String> texts = AppStart.visibleTexts(splash);
        assertTrue(texts.toString(), texts.contains(splash.getString(R.string.config_load_failure_title)));
    }

    @Test
    public void aNewerOptionalVersionOffersTheUpdate() throws Exception {
        // Only the optional version, 3.15.0, is newer than 3.14.0, so a dismissable recommendation
        // shows instead of a handoff.
        AppStart.useServer(AppStart.serverWithConfig("3.0.0", "3.15.0", null));
        SplashActivity splash = AppStart.launch(null);

        assertNull(shadowOf(splash).getNextStartedActivity());
        List<String> texts = AppStart.visibleTexts(splash);
        assertTrue(texts.toString(), texts.contains("We recommend updating to the latest version of the app."));
    }

    @Test
    public void aNewerForcedVersionOpensTheUpdatePage() throws Exception {
        // A newer forced version sends the user to the given update page on the local server,
        // opened in WebPageActivity, and the splash finishes.
        AppStart.useServer(AppStart.serverWithConfig("3.15.0", "3.15.0", "http://127.0.0.1:8089/pages/update"));
        SplashActivity splash = AppStart.launch(null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aTicketsDeepLinkOpensItsTileThroughTheDashboard() throws Exception {
        AppStart.useServer(AppStart.withoutTakeover(AppStart.serverWithConfig("3.0.0", "3.0.0", null)));
        returningUser();
        // The link's host is the local server and its path, "tickets", names the feature.
        SplashActivity splash = AppStart.launch(Uri.parse("starwars://127.0.0.1/tickets"));

        // Started bare, WebPageActivity would have no URL: the dashboard opens the tile that has it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The path segment reaches the dashboard as this extra, and the dashboard then opens the
        // matching tile.
        assertEquals("tickets", next.getStringExtra("EXTRA_FEATURE_LAUNCH_FROM_SEGMENT"));
    }

    @Test
    public void aDeepLinkOpensItsScreensOnceTheUpdateDialogIsCancelled() throws Exception {
        // Stored once: shared preferences keep the saved user across the loop's launches within
        // this test.
        returningUser();
        // Each row is the link's path and query after the host, then the expected stack, bottom
        // first, with the NewsID and SoundFileName extras; for example, the encoded
        // "quotes%2Fdroid_doomed.mp3" must arrive decoded as "quotes/droid_doomed.mp3".
        String[][] links = {
                {"news?id=n1", "DashboardActivity NewsFeedActivity NewsID=n1"},
                {"video?id=v1", "DashboardActivity VideoActivity PlayVideoActivity"},
                {"soundBoard?file=quotes%2Fdroid_doomed.mp3", "DashboardActivity SoundBoardActivity SoundFileName=quotes/droid_doomed.mp3"},
                {"profile", "DashboardActivity ProfileActivity"},
                {"weather", "DashboardActivity WeatherActivty"},
                {"tdisw", "DashboardActivity HistoryActivity"}};
        for (String[] link : links) {
            // Each link gets a fresh copy of the server data with the shipped config untouched
            // (all nulls), so the recommendation dialog shows every time.
            AppStart.useServer(AppStart.withoutTakeover(AppStart.serverWithConfig(null, null, null)));
            // a new install: the newer version has not been recommended yet
            RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PREFERENCES_INDEX_TAGS", 0).edit().clear().commit();
            SplashActivity splash = AppStart.launch(Uri.parse("starwars://127.0.0.1/" + link[0]));
            // the shipped config recommends a newer version
            ShadowDialog.getLatestDialog().findViewById(R.id.leftButton).performClick();

            // the stack, bottom first (the last started is the screen that opens)
            String started = "";
            // The loop drains every started intent; given the bottom-first expectations, they are
            // read newest first, so the screen that opens is read before the dashboard beneath it.
            for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
                // The greedy pattern strips everything up to the last dot, turning
                // ".activities.dashboard.DashboardActivity" into "DashboardActivity".
                String screen = next.getComponent().getShortClassName().replaceAll(".*\\.", "");
                for (String extra : new String[] {"NewsID", "SoundFileName"}) {
                    if (next.hasExtra(extra)) {
                        screen += " " + extra + "=" + next.getStringExtra(extra);
                    }
                }
                // Prepending turns the read order into bottom-first: reading PlayVideoActivity,
                // then VideoActivity, then DashboardActivity gives "DashboardActivity
                // VideoActivity PlayVideoActivity ".
                started = screen + " " + started;
            }
            // trim drops the trailing space that the first prepend leaves.
            assertEquals(link[1], started.trim());
        }
    }

    @Test
    public void returningUserSeesTheFeedsTakeoverFirst() throws Exception {
        // The feed is left as shipped, so its takeover item routes this returning user to
        // TakeoverActivity before the dashboard.
        AppStart.useServer(AppStart.serverWithConfig("3.0.0", "3.0.0", null));
        returningUser();
        SplashActivity splash = AppStart.launch(null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TakeoverActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDashboardFeedAnsweredWithNoContentFallsBackToTheShippedOne() throws Exception {
        // The empty feed file is written into this test's own copy of the server data, so the
        // shipped data stays untouched.
        File server = AppStart.serverWithConfig("3.0.0", "3.0.0", null);
        // the server answers the dashboard feed with no content, so the cache holds "null"
        Files.write(server.toPath().resolve("api/modules/dashboard.json"), new byte[0]);
        AppStart.useServer(server);
        SplashActivity splash = AppStart.launch(null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        // With no saved user, the launch still reaches the first-time screen; an empty feed does
        // not stop it.
        assertEquals(FirstTimeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSelfieLinkSentToTheRunningSplashOpensItThroughTheDashboard() throws Exception {
        AppStart.useServer(AppStart.serverWithConfig("3.0.0", "3.0.0", null));
        // Built directly without a launcher intent and without AppStart.launch, so there is no
        // wait for the config; the splash is simply running.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // Delivers the link through onNewIntent, as when the OS hands a link to an activity that
        // already runs.
        splash.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("starwars://127.0.0.1/selfie")));

        // The start is looked up on the application's shadow rather than on the splash.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("selfie", next.getStringExtra("EXTRA_FEATURE_LAUNCH_FROM_SEGMENT"));
    }

    @Test
    public void anUncaughtErrorIsLoggedOnceHoweverOftenTheSplashScreenWasMade() throws Exception {
        // Kept so that the finally block can put it back and the app's handler does not outlive
        // this test.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        try {
            AppStart.useServer(AppStart.serverWithConfig("3.0.0", "3.0.0", null));
            // the app is launched, closed and launched again
            Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
            Robolectric.buildActivity(SplashActivity.class).setup();
            RuntimeException error = new RuntimeException("no screen catches this");
            // Cleared after both launches, so only logs from the call below are counted.
            ShadowLog.clear();

            // The handler is called directly rather than throwing, so the test thread itself keeps
            // running.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);

            // ShadowLog holds this sandbox's logs alone, so handlers left by other sandboxes do not count
            assertEquals(1, ShadowLog.getLogs().stream().filter(log -> error.toString().equals(log.msg)).count());
        } finally {
            // Restores the JVM-wide handler even if the assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    /** A user who entered an age and answered the notifications question on an earlier run. */
    private static void returningUser() {
        // Age 30 and a notifications answer are what the splash treats as a returning user.
        UserManager userManager = new UserManager(RuntimeEnvironment.getApplication());
        userManager.saveAge(30);
        userManager.setAllowedNotifications(true);
    }
}
