/*
 * A static logging gate in front of android.util.Log: each method writes under one fixed tag, but
 * only after setLogLevel(true); otherwise it does nothing.
 */
package unity.bose.com.wearableplugin.internal;

import android.util.Log;

/**
 * The plug-in's log, silent until logging is enabled.
 */
public final class WearableLog {
    private static final String TAG = "WearablePlugin";
    /**
     * Volatile so that a change made on one thread is seen by logging calls on other threads.
     */
    private static volatile boolean enabled = false;

    private WearableLog() {
    }

    public static void setLogLevel(boolean enable) {
        enabled = enable;
    }

    public static void v(String message) {
        if (enabled) {
            Log.v(TAG, message);
        }
    }

    public static void d(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void e(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public static void e(String message, Throwable error) {
        if (enabled) {
            Log.e(TAG, message, error);
        }
    }
}
