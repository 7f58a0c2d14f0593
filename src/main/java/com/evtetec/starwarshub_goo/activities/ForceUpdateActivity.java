package com.evtetec.starwarshub_goo.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.starwarshub_goo.databinding.ActivityForceUpdateBinding;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Shown when the app must be updated and the update page could not be loaded. It has no way back
 * into the app: a tap opens the app's store page.
 */
public class ForceUpdateActivity extends AppCompatActivity {

    private static final String ME = "ForceUpdateActivity";

    /**
     * Opens this app's page in the store app, or in the browser when no store app is installed.
     */
    public static void launchPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            LogInstrumentation.d(ME, "no store app, opening the store page in the browser");
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityForceUpdateBinding binding = ActivityForceUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rootView.setOnClickListener(view -> launchPlayStore(this));
    }

    @Override
    public void onBackPressed() {
        // The old version may not be used any more, so back leaves the app.
        finishAffinity();
    }
}
