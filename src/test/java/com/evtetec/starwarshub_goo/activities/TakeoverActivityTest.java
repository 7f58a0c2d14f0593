package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;
import com.evtetec.starwarshub_goo.databinding.ActivityTakeoverBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class TakeoverActivityTest {

    @Test
    public void theMainMenuTileOpensTheDashboard() throws Exception {
        // the user granted what the tap checks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as SplashActivity hands on the dashboard feed
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeoverActivity.class);
        intent.putExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_extra_newsfeedmodel),
                new String(Files.readAllBytes(Paths.get("server/api/modules/dashboard.json")), StandardCharsets.UTF_8));
        TakeoverActivity takeover = Robolectric.buildActivity(TakeoverActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Field binding = ThemedActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        ((ActivityTakeoverBinding) binding.get(takeover)).gridLayout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(takeover).getNextStartedActivity();
        assertEquals(next.toString(), DashboardActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
    }
}
