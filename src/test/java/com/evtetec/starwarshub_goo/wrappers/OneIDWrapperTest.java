/*
 * Runs a OneIDWrapper through a login and logout cycle under Robolectric and records its listener
 * callbacks in the order they arrive. The wrapper is built on a bare Activity, and its analytics
 * are given no providers to wrap. onCreate is called before anything else. The test then checks
 * the login state and the user name before login, after openLogin and after logout.
 */
package com.evtetec.starwarshub_goo.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneIDWrapperTest {

    @Test
    public void logsInShowsTheDisplayNameAndLogsOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The analytics chain gets an empty provider set, so the wrapper can be built without any
        // tracking back end.
        OneIDWrapper wrapper = new OneIDWrapper(new DisneyIdAnalytics(new NavigationStack(),
                new WrappingAnalyticsProvider(Collections.emptySet())));
        List<String> events = new ArrayList<>();
        wrapper.addEventListener(new OneIDWrapper.OneIDWrapperEventListener() {
            @Override
            public void onOneIDClose(OneIDWrapper oneIDWrapper) {
                events.add("close");
            }

            @Override
            public void onLoginSuccess(OneIDWrapper oneIDWrapper) {
                events.add("login");
            }

            @Override
            public void onOneIDLogout(OneIDWrapper oneIDWrapper) {
                events.add("logout");
            }
        });
        // Called first, as an activity's own onCreate would call it; before any login the wrapper
        // reports no session and a null name.
        wrapper.onCreate(activity);
        assertFalse(wrapper.isLoggedIn());
        assertNull(wrapper.getUserName());

        wrapper.openLogin();
        assertTrue(wrapper.isLoggedIn());
        assertEquals("Guest", wrapper.getUserName());
        // Comparing the ID with its own upper-cased form checks that it holds no lower-case
        // letters, without pinning its value.
        assertEquals(wrapper.getUserID().toUpperCase(), wrapper.getUserID());
        assertTrue(wrapper.openProfile());

        wrapper.logout();
        assertFalse(wrapper.isLoggedIn());
        // The order is part of the contract: login success is reported before the window closes,
        // and logout comes last.
        assertEquals(List.of("login", "close", "logout"), events);
    }
}
