/*
 * Robolectric tests of the stickers camera screen as the dashboard opens it, drawn with native
 * graphics. start() sets up a back and a front camera, builds StickersActivity, and settles the
 * looper. It then creates the preview and overlay surface textures and calls their listeners by
 * hand. Tests take pictures whose camera data is a solid-colour bitmap and read a pixel of the
 * bitmap the picture screen shows. Pixel (32, 24) is the centre of the 64x48 test pictures, so its
 * colour tells which source the shown picture came from.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.TextureView;
import android.widget.ImageView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The stickers screen's camera, as the dashboard starts it: what the pictures taken hold. Drawn
 * with Robolectric's native graphics, so apart from StickersActivityTest, whose content server
 * runs in the other (legacy graphics) sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StickersActivityCameraTest {

    /**
     * Ten rounds of idle plus a 50 ms real sleep, 500 ms in all, give work on other threads time
     * to post back to the main looper, which idle() alone does not wait for.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static Bitmap picture(int color) {
        // eraseColor fills every pixel with the one colour, so any pixel, such as the centre (32,
        // 24), reads that colour.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Takes a picture the camera sees as all blue; returns what the picture screen shows. */
    private static Bitmap shoot(StickersActivity activity) throws Exception {
        Touch.tap(activity.findViewById(R.id.takePictureImageButton));
        Cameras.answerShot(activity, picture(Color.BLUE));
        StickersPictureActivity shown = (StickersPictureActivity) AppStart.next(activity);
        // The landscape image view's drawable is cast to BitmapDrawable; its bitmap is the picture
        // as the screen shows it.
        return ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.landscapeImageView)).getDrawable()).getBitmap();
    }

    /** Opens the screen on a device with a back and a front camera, its surfaces up. */
    private static StickersActivity start() throws Exception {
        // Set before the activity is built, so the screen finds two cameras when it opens one.
        Cameras.backAndFront();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickersActivity.class)
                .putExtra(ActionBarActivity.TITLE_KEY, "STICKERS")
                .putExtra("EXTRA_FROM_DEEP_LINK", false)
                .putExtra(ActionBarActivity.THEME_KEY, "DROID");
        StickersActivity activity = Robolectric.buildActivity(StickersActivity.class, intent).setup().get();
        settle();
        // Robolectric makes no surfaces: the preview's and the overlay's come up, as the OS reports.
        for (int id : new int[] {R.id.camaraTextureView, R.id.overlayTextureView}) {
            TextureView view = activity.findViewById(id);
            // A SurfaceTexture with texture name 0 is created for each view, and the listener is
            // called with the view's own width and height.
            view.setSurfaceTexture(new SurfaceTexture(0));
            view.getSurfaceTextureListener().onSurfaceTextureAvailable(view.getSurfaceTexture(), view.getWidth(), view.getHeight());
        }
        return activity;
    }

    @Test
    public void flipReleasesTheFrontCameraAndOpensTheBackOne() throws Exception {
        StickersActivity activity = start();
        Camera front = Cameras.opened(activity);

        Touch.tap(activity.findViewById(R.id.flipCameraButton));

        // The released flag shows the camera held at start was let go, and the last opened id
        // shows the back one was opened in its place.
        assertTrue(shadowOf(front).isReleased());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId()); // the back camera
    }

    @Test
    public void aPictureFromTheWeaponButtonsGalleryIsInThePicturesTakenUntilReset() throws Exception {
        StickersActivity activity = start();

        Touch.tap(activity.findViewById(R.id.weaponImageButton));
        // The weapon button starts a GET_CONTENT request for a result; the recorded intent is kept
        // so it can be answered.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery hands back a red picture.
        Uri red = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG bytes are registered as the red URI's content, so the screen can read them
        // through the content resolver.
        shadowOf(activity.getContentResolver()).registerInputStream(red, new ByteArrayInputStream(png.toByteArray()));
        // receiveResult delivers RESULT_OK with the red URI as data, as a gallery app would.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(red));

        // A red centre shows the picture taken holds the gallery picture rather than the camera's
        // blue.
        assertEquals(Color.RED, shoot(activity).getPixel(32, 24));
        Touch.tap(activity.findViewById(R.id.resetImageButton));
        // After reset the camera's picture shows again. The check asks for a blue channel above
        // 200 rather than exact BLUE.
        assertTrue(Color.blue(shoot(activity).getPixel(32, 24)) > 200);
    }

    @Test
    public void aPictureCanBeTakenAfterTheCameraWasFlippedDuringTheLastOne() throws Exception {
        StickersActivity activity = start();
        // This first shot is left pending while the camera flips. shoot() then takes a second
        // picture, which must still come back blue.
        Touch.tap(activity.findViewById(R.id.takePictureImageButton));

        // flipped before the shot came back
        Touch.tap(activity.findViewById(R.id.flipCameraButton));

        assertTrue(Color.blue(shoot(activity).getPixel(32, 24)) > 200);
    }
}
