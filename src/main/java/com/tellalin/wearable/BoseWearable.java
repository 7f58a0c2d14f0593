package com.tellalin.wearable;

import android.content.Context;

import com.tellalin.wearable.analytics.Analytics;

/**
 * Entry point of the SDK. configure(Context) gives it the application context that analytics
 * need; until then analytics record nothing.
 */
public final class BoseWearable {
    private static final BoseWearable INSTANCE = new BoseWearable();

    private Analytics mAnalytics = new Analytics(null);

    private BoseWearable() {
    }

    public static BoseWearable getInstance() {
        return INSTANCE;
    }

    public synchronized void configure(Context context) {
        mAnalytics = new Analytics(context.getApplicationContext());
    }

    public synchronized Analytics analytics() {
        return mAnalytics;
    }
}
