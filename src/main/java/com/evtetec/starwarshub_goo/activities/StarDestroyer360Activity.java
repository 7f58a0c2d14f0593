/*
 * Launches MainActivity on the starDestroyer360 scene with the shared extras, records the opening
 * on the application object, and finishes itself so the scene takes its place.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.unitywrapper.MainActivity;

/**
 * Empty activity to get to the Unity Activity.
 */
public class StarDestroyer360Activity extends BaseUnityActivity {

    /**
     * Tag used only for this class's log call; it does not match the class name.
     */
    public static String ME = "StarDestroyerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("scene_name", "starDestroyer360");
        // Adds the extras shared by every scene launch; the log reads THEME_KEY from them, and
        // shows null if addCommonExtras left it unset.
        addCommonExtras(intent);

        Log.d(ME, "ETF theme " + intent.getStringExtra("THEME_KEY"));

        ((StarWarsApplication)getApplication()).updateUnityFeatureStarDestroyer360Opened();
        startActivity(intent);
        // Finishing here keeps this blank activity off the back stack once the scene opens.
        finish();
    }
}
