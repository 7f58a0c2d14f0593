/*
 * Launches the Unity wrapper on the exploreTheForce scene with the shared extras from
 * addCommonExtras. It tells the application the feature was opened, then finishes so that only the
 * Unity screen remains.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.unitywrapper.MainActivity;

/*
 * Unity wrapper on top of the Explore The Force Unity Experience
 * */
public class ExploreTheForceActivity extends BaseUnityActivity {
    public static String ME = "ExploreTheForceActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("scene_name", "exploreTheForce");
        addCommonExtras(intent);
        // Logs the theme that addCommonExtras put in the intent, so the log line has to follow
        // that call.
        Log.d(ME, "ETF theme " + intent.getStringExtra(THEME_KEY));
        ((StarWarsApplication) getApplication()).updateUnityFeatureExploreTheForceOpened();
        startActivity(intent);
        // Finishing straight after startActivity keeps this activity off the back stack.
        finish();
    }
}
