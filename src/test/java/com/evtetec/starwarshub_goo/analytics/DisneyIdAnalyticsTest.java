package com.evtetec.starwarshub_goo.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DisneyIdAnalyticsTest {
    private final List<String> actions = new ArrayList<>();
    private final DisneyIdAnalytics analytics = new DisneyIdAnalytics(new NavigationStack(), new AnalyticsProvider() {
        @Override
        public void trackAction(String type, String name, Map<String, ?> additionalData) {
            actions.add(name);
        }

        @Override
        public void trackState(String previous, String current, Map<String, String> additionalData) {
        }

        @Override
        public void trackActivityResume(Activity activity) {
        }

        @Override
        public void trackActivityPause(Activity activity) {
        }
    });

    @Test
    public void loginSuccessAfterALoginRequestIsReportedOnce() {
        analytics.requestLogin();
        analytics.loginSuccess("r2d2");
        analytics.loginSuccess("r2d2");

        assertEquals(List.of("disney_id:login_start", "disney_id:login_complete:r2d2"), actions);
    }

    @Test
    public void loginErrorAfterARegistrationRequestIsReportedAsARegistrationError() {
        analytics.requestRegistration();
        analytics.loginError("taken");

        assertEquals(List.of("disney_id:registration_start", "disney_id:registration_error:taken"), actions);
    }
}
