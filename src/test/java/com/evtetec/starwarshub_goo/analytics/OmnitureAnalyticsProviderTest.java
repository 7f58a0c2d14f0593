/*
 * Checks that the Omniture provider passes hub states and actions to the Adobe Mobile SDK's static
 * Analytics calls, together with the app's context data. The AdobeAnalytics shadow replaces those
 * calls and records each call name and its map in two static lists. The instrumentedPackages
 * setting lets Robolectric apply that shadow inside the SDK's package. The test wires the provider
 * by hand, with a UserManager set to the dark theme and a OneIDWrapper that never signs in, and
 * then reads the two recorded maps.
 */
package com.evtetec.starwarshub_goo.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = OmnitureAnalyticsProviderTest.AdobeAnalytics.class,
        instrumentedPackages = "com.adobe.mobile")
public class OmnitureAnalyticsProviderTest {

    /** Records what reaches the Adobe Mobile SDK's Analytics calls. */
    @Implements(com.adobe.mobile.Analytics.class)
    public static class AdobeAnalytics {
        /**
         * These static lists persist across tests in the same JVM, so each test clears them before
         * use.
         */
        public static final List<String> calls = new ArrayList<>();
        public static final List<Map<String, Object>> contextData = new ArrayList<>();

        @Implementation
        protected static void trackState(String state, Map<String, Object> data) {
            calls.add("state " + state);
            contextData.add(data);
        }

        @Implementation
        protected static void trackAction(String action, Map<String, Object> data) {
            calls.add("action " + action);
            contextData.add(data);
        }
    }

    @Test
    public void hubStateAndActionReachTheAdobeSdkWithTheAppContextData() {
        // the recorder is shared with other test classes (the video player's)
        AdobeAnalytics.calls.clear();
        AdobeAnalytics.contextData.clear();
        Application context = RuntimeEnvironment.getApplication();
        UserManager userManager = new UserManager(context);
        userManager.setThemeId(R.style.AppThemeDark);
        NavigationStack navigationStack = new NavigationStack();
        // The wrapper's own analytics go to an empty wrapping provider, so only the hub's calls
        // reach the shadow.
        OneIDWrapper oneIDWrapper = new OneIDWrapper(new DisneyIdAnalytics(navigationStack, new WrappingAnalyticsProvider(Collections.emptySet())));
        AnalyticsProvider provider = new WrappingAnalyticsProvider(Collections.singleton(
                OmnitureAnalyticsProvider_Factory.newInstance(context, userManager, () -> oneIDWrapper)));
        HubAnalytics hubAnalytics = new HubAnalytics(navigationStack, provider);
        // Pushing a screen first gives the hub a previous page, which the state map reports as
        // PreviousPage.
        navigationStack.navigateForward("first_time");

        hubAnalytics.stateForward(Collections.singletonMap("Feed", "news"));
        // The expected action name joins the screen, the action, the URL and the kind video.
        hubAnalytics.latestNewsSelect("https://127.0.0.1/video/42");

        assertEquals(List.of("state hub", "action hub:latest_news_select:https://127.0.0.1/video/42:video"), AdobeAnalytics.calls);
        Map<String, Object> state = AdobeAnalytics.contextData.get(0);
        assertEquals("first_time", state.get("PreviousPage"));
        assertEquals("news", state.get("Feed"));
        assertEquals("Android", state.get("platform"));
        // The dark theme id set on the UserManager is reported under the name expected here.
        assertEquals("Dark Side", state.get("AppTheme"));
        assertEquals("logged out", state.get("LoginStatus"));
        Map<String, Object> action = AdobeAnalytics.contextData.get(1);
        assertEquals("hub", action.get("eventType"));
        assertEquals("Dark Side", action.get("AppTheme"));
    }
}
