/*
 * Registers one front and one back camera with Robolectric's shadow CameraManager. It runs
 * BackCameraDiscoveryRunnable directly on the test thread, then reads the angle stored in
 * UserManager. The two cameras get different orientations (90 and 270), so the assertion shows
 * which camera was chosen.
 */
package com.evtetec.unitywrapper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.evtetec.starwarshub_goo.base.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackCameraDiscoveryRunnableTest {
    /**
     * Builds characteristics that carry only lens facing and sensor orientation, the two keys this
     * test varies between cameras.
     */
    private static CameraCharacteristics camera(int facing, int orientation) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
        return characteristics;
    }

    @Test
    public void theBackCamerasRotationIsStoredForTheUnityLaunchers() {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // The front camera is registered first under id "0", so taking the first camera found
        // would store 90 instead of 270.
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_FRONT, 90));
        shadowOf(cameras).addCamera("1", camera(CameraCharacteristics.LENS_FACING_BACK, 270));
        UserManager userManager = new UserManager(context);

        // run() is called directly rather than on a thread, so the stored angle can be asserted at
        // once.
        new BackCameraDiscoveryRunnable(context, userManager).run();

        assertEquals(Integer.valueOf(270), userManager.getBackCameraRotationAngle());
    }
}
