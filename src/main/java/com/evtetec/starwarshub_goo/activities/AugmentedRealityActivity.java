/*
 * Acts as a short-lived launcher. On creation it records an analytics event and builds an intent
 * for the Unity wrapper's MainActivity with the photobooth scene and the shared extras. It then
 * notifies the application, starts the intent and finishes itself.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evtetec.starwarshub_goo.analytics.AugmentedRealityAnalytics;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.unitywrapper.MainActivity;

import javax.inject.Inject;

public class AugmentedRealityActivity extends BaseUnityActivity {
    public static String ME = "AugmentedRealityActivity";

    @Inject
    AugmentedRealityAnalytics augmentedRealityAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        augmentedRealityAnalytics.stateForward();

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("scene_name", "photobooth");
        addCommonExtras(intent);
        // Reads back the theme extra that addCommonExtras just set, so it has to come after that
        // call.
        Log.d(ME, "AR theme " + intent.getStringExtra(THEME_KEY));
        ((StarWarsApplication) getApplication()).updateUnityFeatureEventAROpened();
        startActivity(intent);
        // Finishing right after the launch removes this activity, so pressing back from Unity
        // skips it.
        finish();
    }
}
