/*
 * Tests two network checks in RegionService against the local content server: whether a locale has
 * a cookies policy page, and where a link redirects. The redirect target is also stored in
 * UserManager, keyed by the URL that was asked for.
 */
package com.evtetec.starwarshub_goo.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.feeds.ApiConnection;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.URLConnectionFactory;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionServiceTest {

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Test
    public void probesCookiePoliciesAndStoresRedirects() {
        Context context = RuntimeEnvironment.getApplication();
        UserManager userManager = new UserManager(context);
        RegionService service = new RegionService(new ApiConnection(userManager),
                new HttpClient(context, new URLConnectionFactory()), userManager);

        // Only the en_GB page counts as a policy here; en_US and fr_FR are both reported as having
        // none.
        assertTrue(service.hasCookiesPolicy(Uri.parse("http://127.0.0.1:8089/api/cookies/en_GB")));
        assertFalse(service.hasCookiesPolicy(Uri.parse("http://127.0.0.1:8089/api/cookies/en_US")));
        assertFalse(service.hasCookiesPolicy(Uri.parse("http://127.0.0.1:8089/api/cookies/fr_FR")));

        String store = "http://127.0.0.1:8089/api/links/store";
        // The store link resolves to the target the server redirects to, which ends in -en_GB.
        assertEquals(Uri.parse("http://127.0.0.1:8089/api/links/store-en_GB"), service.getApiRedirectUri(Uri.parse(store)));
        // The same target is now stored, and it is looked up by the original store URL.
        assertEquals("http://127.0.0.1:8089/api/links/store-en_GB", userManager.getRedirectUrl(store));
    }
}
