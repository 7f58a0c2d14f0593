/*
 * Opens a MainActivity scene named forceFriday with the shared extras, records the opening on the
 * application object, and then closes itself so that only the scene remains.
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
public class ForceFridayActivity extends BaseUnityActivity {

    public static String ME = "ForceFridayActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("scene_name", "forceFriday");
        // Adds the extras shared by every scene launch; the log below reads THEME_KEY, which this
        // method does not set itself, so it shows whatever addCommonExtras stored there, or null.
        addCommonExtras(intent);

        Log.d(ME, "FF theme " + intent.getStringExtra("THEME_KEY"));

        ((StarWarsApplication)getApplication()).updateUnityFeatureForceFridayOpened();
        startActivity(intent);
        // finish removes this blank screen from the back stack, so leaving the scene does not
        // return to it.
        finish();
    }
}
