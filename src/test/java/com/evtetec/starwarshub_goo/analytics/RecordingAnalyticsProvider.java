/*
 * Test provider for the analytics tests in this package: it appends state moves and action names
 * to one list in arrival order, and ignores activity resume and pause.
 */
package com.evtetec.starwarshub_goo.analytics;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Keeps each state move ("previous -> current") and each action name reported to it. */
class RecordingAnalyticsProvider implements AnalyticsProvider {
    final List<String> reports = new ArrayList<>();

    @Override
    public void trackAction(String type, String name, Map<String, ?> additionalData) {
        // Only the action name is kept; the type and extra data are dropped.
        reports.add(name);
    }

    @Override
    public void trackState(String previous, String current, Map<String, String> additionalData) {
        // previous is concatenated as is, so a move from an empty stack reads "null -> hub".
        reports.add(previous + " -> " + current);
    }

    @Override
    public void trackActivityResume(Activity activity) {
    }

    @Override
    public void trackActivityPause(Activity activity) {
    }
}
