/*
 * Logs the forward step through its own analytics object, then launches MainActivity on the
 * jeditrainer scene with the shared extras. It records the opening on the application object and
 * finishes itself, so the scene replaces it on the back stack. The analytics field is filled by
 * the matching members injector during super.onCreate.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evtetec.starwarshub_goo.analytics.ForceTrainerAnalytics;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.unitywrapper.MainActivity;

import javax.inject.Inject;

/**
 * Empty activity to get to the Unity Activity.
 */
public class ForceTrainerActivity extends BaseUnityActivity {

    public static String ME = "ForceTrainerActivity";

    /**
     * Set by ForceTrainerActivity_MembersInjector; it stays null until injection has run, so it
     * must not be read before super.onCreate.
     */
    @Inject
    ForceTrainerAnalytics forceTrainerAnalytics;

    @Override
    protected boolean shouldRelayoutViews() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // DaggerAppCompatActivity injects members inside its onCreate, so this call must come
        // before forceTrainerAnalytics is used on the next line.
        super.onCreate(savedInstanceState);

        forceTrainerAnalytics.stateForward();

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("scene_name", "jeditrainer");
        // THEME_KEY is not set in this method, so the log shows whatever addCommonExtras stored
        // there, or null.
        addCommonExtras(intent);

        Log.d(ME, "FT theme " + intent.getStringExtra("THEME_KEY"));

        ((StarWarsApplication)getApplication()).updateUnityFeatureForceTrainerOpened();
        startActivity(intent);
        // Finishing after the launch keeps this blank screen off the back stack.
        finish();
    }
}
