package com.newrelic.agent.android.instrumentation;

import android.util.Log;

/**
 * Stand-in for New Relic's LogInstrumentation (absent from the android-agent version Maven Central
 * serves here): passes each call on to android.util.Log.
 */
public class LogInstrumentation {
    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    public static int w(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
}
