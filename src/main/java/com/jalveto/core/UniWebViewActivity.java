/*
 * Subclass of the UniWebView Android plugin activity that adds a debug log line to each lifecycle
 * callback it overrides. Each override calls the superclass first, so the plugin's own handling
 * runs before the log.
 */
package com.jalveto.core;

import android.os.Bundle;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.onevcat.uniwebview.AndroidPlugin;

public class UniWebViewActivity extends AndroidPlugin {

    /**
     * Log tag shared by every lifecycle override below.
     */
    private static final String TAG = "UniWebViewActivity";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogInstrumentation.d(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        // The log follows super.onDestroy(), so it appears only after the superclass callback has
        // returned.
        super.onDestroy();
        LogInstrumentation.d(TAG, "onDestroy");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogInstrumentation.d(TAG, "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogInstrumentation.d(TAG, "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogInstrumentation.d(TAG, "onRestart");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogInstrumentation.d(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogInstrumentation.d(TAG, "onResume");
    }

}
