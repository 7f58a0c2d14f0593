/*
 * Checks that HubAnalytics and InfoAnalytics, sharing one NavigationStack, report each move once:
 * the first forward from an empty stack reports null as the previous screen, a repeated forward on
 * the current screen reports nothing, and a backward step reports the return to the parent.
 */
package com.evtetec.starwarshub_goo.analytics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class BaseAnalyticsTest {

    @Test
    public void aScreenIsReportedOnceOnTheWayInAndBackToItsParentOnTheWayOut() {
        RecordingAnalyticsProvider provider = new RecordingAnalyticsProvider();
        NavigationStack navigationStack = new NavigationStack();
        HubAnalytics hub = new HubAnalytics(navigationStack, provider);
        InfoAnalytics info = new InfoAnalytics(navigationStack, provider);

        hub.stateForward();
        info.stateForward();
        // This second forward on the same screen adds no report, which the list of three below
        // relies on.
        info.stateForward();
        info.stateBackward();

        assertEquals(List.of("null -> hub", "hub -> info", "info -> hub"), provider.reports);
    }
}
