/*
 * Checks the order in which MCAdsInterstitialAds loads ad units, read from log lines under the
 * "MoPub" tag. Initialization is given two non-rewarded units and is followed by one queued
 * rewarded unit; only the first unit loads at once. Each loadNextInterstitial call then moves one
 * step along the queue. tearDown terminates the static ad state after each test.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MCAdsInterstitialAdsTest {

    /**
     * Returns the "MoPub" log lines in the order they were logged.
     */
    private static List<String> loggedMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MoPub")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @After
    public void tearDown() {
        MCAdsInterstitialAds.terminateInterstitialAds();
    }

    @Test
    public void adUnitsLoadOneAtATimeInQueueOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        MCAdsInterstitialAds.initializeInterstitials(activity, new ArrayList<>(Arrays.asList("unit-a", "unit-b")), null);
        // The true flag queues unit-r as rewarded, as the log line "loading rewarded ad for ad
        // unit unit-r" shows.
        MCAdsInterstitialAds.queueAdUnits(new ArrayList<>(Arrays.asList("unit-r")), true);
        // Right after initialization only unit-a is loading; unit-b and unit-r wait in the queue.
        assertEquals(Arrays.asList("Non-rewarded interstitials have been initialized",
                "Automatically loading non-rewarded ad for ad unit unit-a"), loggedMessages());

        // The first call loads unit-b and the second loads unit-r, whose rewarded load logs an
        // error in this environment.
        MCAdsInterstitialAds.loadNextInterstitial();
        MCAdsInterstitialAds.loadNextInterstitial();

        assertEquals(Arrays.asList("Non-rewarded interstitials have been initialized",
                "Automatically loading non-rewarded ad for ad unit unit-a",
                "Automatically loading non-rewarded ad for ad unit unit-b",
                "Automatically loading rewarded ad for ad unit unit-r",
                "Error while loading rewarded video"), loggedMessages());
        // unit-a started loading but no ad is reported ready for it.
        assertFalse(MCAdsInterstitialAds.hasInterstitial("unit-a"));
    }
}
