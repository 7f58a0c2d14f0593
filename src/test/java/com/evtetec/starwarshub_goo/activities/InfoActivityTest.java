package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.config.ConfigManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import contentserver.ContentServer;
import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    /**
     * One server is shared by every test in the class, so state a test changes on it, such as its
     * root folder, has to be put back before the test ends.
     */
    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Test
    public void visitStarWarsOpensTheConfigsSiteInTheWebPage() throws Exception {
        // The build gives the manifest no versionName yet; the package's version as the config path names it.
        RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // Writes the version into the package record Robolectric keeps for this app, so the
        // activity's own package lookups report 3.14.0 from here on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "3.14.0";
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)).setup().get();
        // the config loads in the background when no splash screen ran
        Thread.sleep(500);
        // Runs what the background load posted back to the main thread, so the config is in place
        // before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        info.findViewById(R.id.visitStarWarsButton).performClick();

        // getNextStartedActivity hands back and removes the oldest intent the activity started, or
        // null if it started none.
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        // The extras travel as one Parcelable under the target's canonical name plus .extraExtras;
        // its private url field is read by reflection.
        Object extras = next.getParcelableExtra(WebPageActivity.class.getCanonicalName() + ".extraExtras");
        Field url = extras.getClass().getDeclaredField("url");
        url.setAccessible(true);
        assertEquals("http://127.0.0.1:8089/pages/home", ((String) url.get(extras)).split("\\?")[0]);
    }

    @Test
    public void aSocialButtonAsksThenOpensTheBrowserAfterTheOneTimeCookiesDialog() throws Exception {
        // The current default is saved so the finally block can restore it for the other tests in
        // the same JVM.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.UK);
        try {
            // the app starts: the splash screen asks the server whether this region has a cookies policy
            AppStart.useServer(AppStart.serverWithConfig("3.0.0", "3.0.0", null));
            // The intent the launch starts is discarded; this test only needs the preferences the
            // splash screen writes.
            shadowOf(AppStart.launch(null)).getNextStartedActivity();
            SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("StarWars", Context.MODE_PRIVATE);
            // Waits at most 100 × 20 ms = 2 s for the CookiesPolicyExists key in the StarWars
            // preferences, leaving early once it is written; the test goes on either way.
            for (int i = 0; i < 100 && !preferences.contains("CookiesPolicyExists"); i++) {
                Thread.sleep(20);
            }
            // as the dashboard's and takeover's Info icon opens it
            InfoActivity info = Robolectric.buildActivity(InfoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)).setup().get();

            info.findViewById(R.id.facebookButton).performClick();
            // Confirming the leave dialog is what brings up the cookies AlertDialog, which is why
            // the latest dialog is read again only after this click.
            ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
            AlertDialog cookies = (AlertDialog) ShadowDialog.getLatestDialog();
            cookies.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals("http://127.0.0.1:8089/pages/social/facebook", browsed(info));

            info.findViewById(R.id.twitterButton).performClick();
            // For the second link only the leave dialog is answered; no cookies dialog is clicked
            // before the address is read.
            ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
            assertEquals("http://127.0.0.1:8089/pages/social/twitter", browsed(info));
            // Exactly one AlertDialog among everything shown across both links: the cookies
            // question came for the first link and not for the second.
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void visitStarWarsDoesNothingWhileNoConfigIsLoaded() throws Exception {
        // a new process, offline: the config cannot load
        Field instance = ConfigManager.class.getDeclaredField("instance");
        // Nulling the static instance field leaves no config from an earlier test in memory.
        instance.setAccessible(true);
        instance.set(null, null);
        // With nothing under this root, the shared server has no config to hand back.
        ContentServer.setRoot(new File("no-such-folder"));
        try {
            InfoActivity info = Robolectric.buildActivity(InfoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)).setup().get();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();

            info.findViewById(R.id.visitStarWarsButton).performClick();

            // Nothing was started, so the click is ignored while there is no config.
            assertEquals(null, shadowOf(info).getNextStartedActivity());
        } finally {
            // Both changes are undone here, because the server and the static field outlive this
            // test and the other tests expect the server folder and an empty singleton.
            ContentServer.setRoot(new File("server"));
            instance.set(null, null);
        }
    }

    @Test
    public void theHelpdeskPrivacyAndTermsLinksOpenTheirPagesAndASocialLinkStillFollows() throws Exception {
        // An adult age, so the social buttons stay visible; the age-10 test below shows them
        // hidden.
        AppStart.userOfAge(30);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)).setup().get();

        List<String> pages = new ArrayList<>();
        // Three site links and one social link, each tapped and confirmed in turn; the addresses
        // must come back in this same order.
        for (int button : new int[] {R.id.starWarsHelpdeskButton, R.id.privacyPolicyButton, R.id.termsOfUseButton, R.id.youtubeButton}) {
            Touch.tap(info.findViewById(button));
            ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
            pages.add(browsed(info));
        }

        assertEquals(Arrays.asList("http://127.0.0.1:8089/pages/helpdesk", "http://127.0.0.1:8089/pages/privacy",
                "http://127.0.0.1:8089/pages/terms", "http://127.0.0.1:8089/pages/social/youtube"), pages);
    }

    @Test
    public void behindTheAgeGateTheSiteLinksStayAndTheFollowTextAndSocialButtonsGo() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            // An age below the gate, which hides the follow text and the social buttons.
            AppStart.userOfAge(10);
            InfoActivity info = Robolectric.buildActivity(InfoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)).setup().get();

            for (int site : new int[] {R.id.visitStarWarsButton, R.id.starWarsHelpdeskButton, R.id.privacyPolicyButton,
                    R.id.termsOfUseButton, R.id.doNotSellInfoButton, R.id.californiaRightsButton}) {
                // isShown is true only when the view and each of its ancestors are visible and it
                // is attached to a window.
                assertTrue(info.findViewById(site).isShown());
            }
            for (int social : new int[] {R.id.followTextView, R.id.facebookButton, R.id.tumblrButton,
                    R.id.twitterButton, R.id.instagramButton, R.id.youtubeButton}) {
                assertFalse(info.findViewById(social).isShown());
            }
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** The address of the browser intent the screen sends once the link's redirect has come back. */
    private static String browsed(InfoActivity info) throws Exception {
        // Polls at most 100 rounds of 20 ms, idling the main looper each round so the redirect
        // answer posted back from another thread gets handled; returns null when nothing was
        // started in that time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(info).getNextStartedActivity();
            if (next != null) {
                // The intent's toString is the failure message, so a wrong action shows what was
                // actually started.
                assertEquals(next.toString(), Intent.ACTION_VIEW, next.getAction());
                return next.getDataString();
            }
            Thread.sleep(20);
        }
        return null;
    }
}
