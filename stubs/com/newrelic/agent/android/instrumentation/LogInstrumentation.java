// Stand-in for New Relic's LogInstrumentation (android-agent 7.x, not served here): the agent's
// wrapper over android.util.Log; this one writes straight to android.util.Log.
package com.newrelic.agent.android.instrumentation;

import android.util.Log;

public class LogInstrumentation {
    public static int d(String tag, String msg) { return Log.d(tag, msg); }
    public static int d(String tag, String msg, Throwable tr) { return Log.d(tag, msg, tr); }
    public static int e(String tag, String msg) { return Log.e(tag, msg); }
    public static int e(String tag, String msg, Throwable tr) { return Log.e(tag, msg, tr); }
    public static int i(String tag, String msg) { return Log.i(tag, msg); }
    public static int v(String tag, String msg) { return Log.v(tag, msg); }
    public static int w(String tag, String msg) { return Log.w(tag, msg); }
    public static int w(String tag, String msg, Throwable tr) { return Log.w(tag, msg, tr); }
}
