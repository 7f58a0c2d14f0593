/*
 * Tests DIDGuest's shared instance on guest JSON: token fields, computed expiry, trust, profile,
 * and rejection of a guest without a token. Each test calls update(null) before loading its own
 * guest. Expiry is checked as seconds left, so the bounds allow a few seconds for the test's own
 * running time.
 */
package com.evtetec.id.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DIDGuestTest {

    @Test
    public void guestJsonGivesTokenAndItsExpiry() throws Exception {
        DIDGuest guest = DIDGuest.getInstance();
        guest.update(null);
        guest.update(new JSONObject("{\"token\":{\"access_token\":\"AT-1\",\"refresh_token\":\"RT-1\","
                + "\"swid\":\"{S-1}\",\"ttl\":3600,\"refresh_ttl\":7200,\"high_trust_expires_in\":600},"
                + "\"profile\":{\"ageBand\":\"ADULT\"}}"));

        assertTrue(guest.isLoggedIn());
        DIDToken token = guest.getToken();
        assertEquals("AT-1", token.getAccessToken());
        assertEquals("RT-1", token.getRefreshToken());
        long left = guest.secondsUntilTokenExpiration();
        // A ttl of 3600 with no created time gives about 3600 seconds; the bounds 3590 < left <=
        // 3600 allow up to ten seconds to pass.
        assertTrue("seconds left " + left, left > 3590 && left <= 3600);
        assertTrue(token.getSecondsUntilRefreshTokenExpiration() > 7190);
        assertFalse(guest.isAccessTokenExpired());
        // The JSON carries high_trust_expires_in of 600, and getLowTrust reads false for it.
        assertFalse(token.getLowTrust());
        assertEquals("ADULT", guest.getProfile().getAgeBand());
    }

    @Test
    public void guestWithoutTokenIsRejectedAndAnExpiredTokenReportsIt() throws Exception {
        DIDGuest guest = DIDGuest.getInstance();
        guest.update(null);
        try {
            // JSON with a profile but no token throws GuestException, and hasGuest is false
            // afterwards.
            guest.update(new JSONObject("{\"profile\":{\"ageBand\":\"CHILD\"}}"));
            fail("a guest without a token was taken");
        } catch (DIDGuest.GuestException expected) {
            assertFalse(guest.hasGuest());
        }
        // Both created and expires are one minute in the past, so the seconds left come out
        // negative, about -60, even though ttl is 3600.
        String past = DIDUtils.toISO8601Time(System.currentTimeMillis() - 60000);
        guest.update(new JSONObject("{\"token\":{\"access_token\":\"AT-2\",\"ttl\":3600,\"created\":\"" + past
                + "\",\"expires\":\"" + past + "\"}}"));
        assertTrue(guest.isAccessTokenExpired());
        assertTrue(guest.getToken().secondsUntilTokenExpiration() < 0);
    }

    @Test
    public void tokenWithCreationTimeButNoExpiryGetsItsExpiry() throws Exception {
        DIDGuest guest = DIDGuest.getInstance();
        guest.update(null);
        String now = DIDUtils.toISO8601Time(System.currentTimeMillis());
        // Only created and ttl are given, so the expiry is expected at created plus 3600 seconds,
        // leaving just under 3600.
        guest.update(new JSONObject("{\"token\":{\"access_token\":\"AT-3\",\"ttl\":3600,\"created\":\"" + now + "\"}}"));

        long left = guest.secondsUntilTokenExpiration();
        assertTrue("seconds left " + left, left > 3590 && left <= 3600);
        assertFalse(guest.isAccessTokenExpired());
    }
}
