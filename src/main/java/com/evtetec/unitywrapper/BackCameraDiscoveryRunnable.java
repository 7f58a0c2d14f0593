/*
 * Looks up the sensor orientation of a camera and pushes it to the UserManager when run. run takes
 * the camera2 path on API 21 and above and the older Camera path below that. Both paths write
 * backCameraRotation, which run then passes to setBackCameraRotationAngle, so the default value is
 * sent when the lookup finds nothing.
 */
package com.evtetec.unitywrapper;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.Log;

import com.evtetec.starwarshub_goo.base.UserManager;

// finds the rotation of the device's back camera and stores it in the user manager
public class BackCameraDiscoveryRunnable implements Runnable {

    private static final String ME = "BackCameraDiscovery";

    Context context;
    UserManager userManager;
    /**
     * Default that is sent when the camera2 loop finds no back-facing camera or throws
     * CameraAccessException; otherwise each lookup overwrites it.
     */
    int backCameraRotation = 90;

    public BackCameraDiscoveryRunnable(Context context, UserManager userManager) {
        this.context = context;
        this.userManager = userManager;
    }

    @SuppressWarnings("deprecation")
    private int findCameraRotation(int cameraId) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int rotation = cameraInfo.orientation;
        Log.d(ME, "camera rotation is " + rotation);
        return rotation;

    }

    @SuppressWarnings("deprecation")
    //handle older devices through the Camera1 api
    private void checkForFlippedCamera1Orientation() {
        // Reads camera id 0, the first camera in Camera1 numbering, rather than a camera chosen by
        // its facing.
        backCameraRotation = findCameraRotation(0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void checkForFlippedCamera2Orientation() {
        //profile device cameras
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        try {
            for (String cameraId : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                // 1 is the camera2 back-facing value; the return stops at the first match, so any
                // further back cameras are skipped.
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == 1) {
                    // SENSOR_ORIENTATION is in degrees, one of 0, 90, 180 or 270.
                    backCameraRotation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    return;
                }
            }
        } catch (CameraAccessException e) {
            Log.d(ME, "could not profile device camera, using defaults");
            //do nothing but log the error, default value set for backCameraRotation
        }
    }

    @Override
    public void run() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkForFlippedCamera2Orientation();
        } else {
            checkForFlippedCamera1Orientation();
        }
        //update user manager with results
        userManager.setBackCameraRotationAngle(backCameraRotation);
    }
}
