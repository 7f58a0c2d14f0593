package com.evtetec.starwarshub_goo.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;

import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

/** The device's cameras, played through Robolectric's camera shadows. */
final class Cameras {
    private Cameras() {}

    /** A back camera (0) and a front one (1). */
    static void backAndFront() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    /** The camera the screen holds open (its field "camera"). */
    static Camera opened(Activity activity) throws ReflectiveOperationException {
        Field camera = activity.getClass().getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(activity);
    }

    /** The screen's open camera answers a shot with a JPEG of the given bitmap, to the callback the screen gave it. */
    static void answerShot(Activity activity, Bitmap seen) throws ReflectiveOperationException {
        Camera camera = opened(activity);
        Field jpeg = Camera.class.getDeclaredField("mJpegCallback");
        jpeg.setAccessible(true);
        ByteArrayOutputStream shot = new ByteArrayOutputStream();
        seen.compress(Bitmap.CompressFormat.JPEG, 90, shot);
        ((Camera.PictureCallback) jpeg.get(camera)).onPictureTaken(shot.toByteArray(), camera);
    }
}
