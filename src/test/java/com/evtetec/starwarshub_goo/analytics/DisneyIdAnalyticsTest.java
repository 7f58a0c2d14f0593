/*
 * Checks that DisneyIdAnalytics names its reports after the most recent request. A login or
 * registration request reports a start, and a later success or error is reported under that
 * request's prefix. A second success after one request is not reported again.
 */
package com.evtetec.starwarshub_goo.analytics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class DisneyIdAnalyticsTest {
    private final RecordingAnalyticsProvider provider = new RecordingAnalyticsProvider();
    private final DisneyIdAnalytics analytics = new DisneyIdAnalytics(new NavigationStack(), provider);

    @Test
    public void loginSuccessAfterALoginRequestIsReportedOnce() {
        analytics.requestLogin();
        analytics.loginSuccess("r2d2");
        // The repeated success adds nothing, so only one complete report appears.
        analytics.loginSuccess("r2d2");

        assertEquals(List.of("disney_id:login_start", "disney_id:login_complete:r2d2"), provider.reports);
    }

    @Test
    public void loginErrorAfterARegistrationRequestIsReportedAsARegistrationError() {
        analytics.requestRegistration();
        // The error follows a registration request, so it is reported as registration_error and
        // not as a login error.
        analytics.loginError("taken");

        assertEquals(List.of("disney_id:registration_start", "disney_id:registration_error:taken"), provider.reports);
    }

    @Test
    public void registrationSuccessAfterARegistrationRequestIsReportedAsSignup() {
        analytics.requestRegistration();
        // A success after a registration request is reported under the signup name.
        analytics.registrationSuccess();

        assertEquals(List.of("disney_id:registration_start", "disney_id:disney_id_registration"), provider.reports);
    }
}
