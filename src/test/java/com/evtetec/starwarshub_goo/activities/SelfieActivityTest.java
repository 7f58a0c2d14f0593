package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/** The selfie screen as the dashboard starts it, on a device with a front and a back camera. */
@RunWith(RobolectricTestRunner.class)
public class SelfieActivityTest {

    private static SelfieActivity start() throws InterruptedException {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfieActivity.class)
                .putExtra(ActionBarActivity.TITLE_KEY, "Selfie")
                .putExtra("EXTRA_FROM_DEEP_LINK", false)
                .putExtra(ActionBarActivity.THEME_KEY, "DROID");
        SelfieActivity activity = Robolectric.buildActivity(SelfieActivity.class, intent).setup().get();
        settle();
        // Robolectric draws no TextureView: the overlay finishes drawing, as the provider reports.
        activity.finishedDrawing();
        settle();
        return activity;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void theInfoButtonOpensTheInfoDialog() throws Exception {
        SelfieActivity activity = start();

        shadowOf((android.view.View) activity.findViewById(R.id.infoButton)).checkedPerformClick();

        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof SelfieInfoDialog);
    }
}
