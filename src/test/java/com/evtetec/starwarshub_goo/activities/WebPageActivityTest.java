/*
 * Tests WebPageActivity. open() runs the MetaDataUtils and ServerConnection setup done at the
 * app's start, then builds the screen from WebPageActivity.Extras through its start intent. It
 * then sleeps and idles for about a second so loading settles. The tests read the shadow WebView
 * for the loaded URL and headers, call its WebViewClient directly to feign off-domain links and
 * load errors, and read the intents started. The forced-update case goes through AppStart instead,
 * launching the app against a served config.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.MetaDataUtils;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.feeds.ServerConnection;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;


import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Test
    public void loadsItsUrlWithTheAuthorizationHeader() throws Exception {
        String url = "http://127.0.0.1:8089/pages/home";
        WebPageActivity page = open(WebPageActivity.Extras.builder().navTitle("Home").url(url).hideShare(true).build());

        ShadowWebView webView = shadowOf((WebView) page.findViewById(R.id.webView));
        assertEquals(url, webView.getLastLoadedUrl());
        // Only the presence of the header is checked, not its value.
        assertEquals(true, webView.getLastAdditionalHttpHeaders().containsKey("Authorization"));
    }

    @Test
    public void anOffDomainLinkOpensInTheBrowserAfterConsent() throws Exception {
        WebPageActivity page = open(WebPageActivity.Extras.builder().navTitle("Home").url("http://127.0.0.1:8089/pages/home").hideShare(true).build());
        WebView webView = page.findViewById(R.id.webView);

        // true means the WebView does not load the link itself; the screen shows a consent dialog
        // first.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://elsewhere.example.org/page"));
        // Tapping rightButton in that dialog gives consent, after which the browser intent is
        // started.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("https://elsewhere.example.org/page"), next.getData());
    }

    @Test
    public void aStorySharesItsTitleAndAddressFromTheActionBar() throws Exception {
        new UserManager(RuntimeEnvironment.getApplication()).saveAge(30);
        // as a news story opens
        String url = "http://127.0.0.1:8089/news/n1/app";
        WebPageActivity page = open(WebPageActivity.Extras.builder().url(url)
                .purpose(WebPageActivity.Purpose.ARTICLE).shareTitle("A story").build());

        // With purpose ARTICLE and a share title, the right action bar icon shares the story.
        page.findViewById(R.id.actionbar_right_icon).performClick();

        Intent chooser = shadowOf(page).getNextStartedActivity();
        // The share is wrapped in a chooser; the ACTION_SEND intent is its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text joins share title and URL with ": ", for example "A story: " followed by the
        // story URL.
        assertEquals("A story: " + url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aForcedUpdatePageThatFailsOpensTheForceUpdateScreen() throws Exception {
        AppStart.useServer(AppStart.serverWithConfig("3.15.0", "3.15.0", "http://127.0.0.1:8089/pages/update"));
        WebPageActivity page = (WebPageActivity) AppStart.next(AppStart.launch(null));
        WebView webView = page.findViewById(R.id.webView);

        // Feigns a host lookup failure on the update page itself.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "failed", "http://127.0.0.1:8089/pages/update");

        // AppStart.next returns the next activity the page started, which here must be the
        // force-update screen.
        assertEquals(ForceUpdateActivity.class.getName(), AppStart.next(page).getClass().getName());
        assertTrue(page.isFinishing());
    }

    private static WebPageActivity open(WebPageActivity.Extras extras) throws Exception {
        // as SplashActivity does at the app's start
        MetaDataUtils.setup(RuntimeEnvironment.getApplication());
        ServerConnection.setup(RuntimeEnvironment.getApplication());
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class,
                WebPageActivity.getStartIntent(RuntimeEnvironment.getApplication(), extras)).setup().get();
        // Twenty rounds of a 50 ms sleep and an idle, about one second, for the page load to
        // settle.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }
}
