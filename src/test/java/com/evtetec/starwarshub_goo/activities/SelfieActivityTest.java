/*
 * Robolectric tests of the selfie screen with native graphics, each started through start:
 * Cameras.backAndFront prepares the device, the activity is built with the dashboard's extras, and
 * the overlay's surface is reported available by hand before drawing is marked finished. tap,
 * drawn and start each end with settle, ten rounds of idling the main looper and sleeping 50 ms,
 * so work done on other threads can post back before the next step. The tests cover the info
 * dialog, the choices carried to SelfiePictureActivity, the camera flip and a shot taken after a
 * flip.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieInfoDialog;
import com.evtetec.starwarshub_goo.activities.selfie.SelfiePictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The selfie screen as the dashboard starts it, on a device with a front and a back camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfieActivityTest {

    private static SelfieActivity start() throws InterruptedException {
        Cameras.backAndFront();
        // The same title, deep-link flag and theme extras the dashboard sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfieActivity.class)
                .putExtra(ActionBarActivity.TITLE_KEY, "Selfie")
                .putExtra("EXTRA_FROM_DEEP_LINK", false)
                .putExtra(ActionBarActivity.THEME_KEY, "DROID");
        SelfieActivity activity = Robolectric.buildActivity(SelfieActivity.class, intent).setup().get();
        settle();
        // Robolectric makes no surfaces: the overlay's comes up, as the OS reports it.
        TextureView overlay = activity.findViewById(R.id.overlayTextureView);
        // A SurfaceTexture(0) with the view's own width and height is passed to the listener as
        // the framework would do.
        overlay.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), overlay.getWidth(), overlay.getHeight());
        drawn(activity);
        return activity;
    }

    /** Robolectric draws no TextureView: the overlay finishes drawing, as the provider reports. */
    private static void drawn(SelfieActivity activity) throws InterruptedException {
        // Called by hand after each step that redraws the overlay.
        activity.finishedDrawing();
        settle();
    }

    private static void tap(SelfieActivity activity, int id) throws InterruptedException {
        Touch.tap(activity.findViewById(id));
        settle();
    }

    private static void settle() throws InterruptedException {
        // Ten rounds take about half a second in all.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void theInfoButtonOpensTheInfoDialog() throws Exception {
        SelfieActivity activity = start();

        tap(activity, R.id.infoButton);

        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof SelfieInfoDialog);
    }

    @Test
    public void theSetChosenOnScreenGoesWithTheTakenPictureToThePictureScreen() throws Exception {
        SelfieActivity activity = start();

        ((ViewPager) activity.findViewById(R.id.viewPagerThumbnail)).setCurrentItem(4);
        // Choosing a pager item redraws the overlay, so drawing is marked finished before the next
        // tap.
        drawn(activity);
        tap(activity, R.id.characterButton);
        drawn(activity);
        tap(activity, R.id.lightSaberButton);
        tap(activity, R.id.backgroundButton);
        drawn(activity);
        tap(activity, R.id.nudgeButton);
        tap(activity, R.id.takePictureButton);
        // A 64 × 48 bitmap is given as the camera's answer to the shot.
        Cameras.answerShot(activity, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        SelfiePictureActivity picture = (SelfiePictureActivity) AppStart.next(activity);

        // The picture screen receives the chosen set's two characters, weapon and environment plus
        // the nudge direction as fields.
        assertEquals(Arrays.asList("Jedi", "Stormtrooper", "Luke", "Temple", "left"), Arrays.asList(picture.foregroundCharacter,
                picture.backgroundCharacter, picture.weapon, picture.environment, picture.nudge));
        // The composed picture takes the size of the temple backdrop (assets/selfie).
        Bitmap shown = ((BitmapDrawable) ((ImageView) picture.findViewById(R.id.pictureImageView)).getDrawable()).getBitmap();
        // The 64-pixel width of the shot does not decide the composed picture's width.
        assertEquals(108, shown.getWidth());
    }

    @Test
    public void flipReleasesTheFrontCameraAndOpensTheBackOne() throws Exception {
        SelfieActivity activity = start();
        // The front camera is the one open after start.
        Camera front = Cameras.opened(activity);

        tap(activity, R.id.flipCameraButton);

        // The flip must release the front camera before the other one opens.
        assertTrue(shadowOf(front).isReleased());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId()); // the back camera
    }

    @Test
    public void aPictureCanBeTakenAfterTheCameraWasFlippedDuringTheLastOne() throws Exception {
        SelfieActivity activity = start();
        // This first shot is left unanswered, so it is still pending when the camera flips.
        tap(activity, R.id.takePictureButton);

        // flipped before the shot came back
        tap(activity, R.id.flipCameraButton);
        tap(activity, R.id.takePictureButton);
        Cameras.answerShot(activity, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));

        // A shot taken after the flip still reaches the picture screen.
        assertTrue(AppStart.next(activity) instanceof SelfiePictureActivity);
    }
}
