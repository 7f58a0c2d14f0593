/*
 * One Robolectric test drives StickersPictureActivity from start to close. It first plants a 64×36
 * bitmap, wider than tall, in the shared PictureHolder by reaching that holder through a set-up
 * SelfiePictureActivity. It then starts the stickers picture screen with its own start intent and
 * checks which image view shows. After waiting for the buttons to appear, it taps save and close
 * through Touch, so each tap goes through the window as a real touch would.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.PictureActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfiePictureActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersPictureActivity;
import com.evtetec.starwarshub_goo.photo.PictureHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The picture screen as the stickers screen starts it, with a landscape shot in the PictureHolder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StickersPictureActivityTest {

    @Test
    public void aLandscapeShotShowsInTheLandscapeViewIsSavedAndCloseFinishes() throws Exception {
        // Granted before any screen is built, so the save tap finds storage permission already
        // held and the success toast can be asserted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The app's single PictureHolder, reached through a screen that has it injected.
        PictureActivity other = Robolectric.buildActivity(SelfiePictureActivity.class).setup().get();
        // pictureHolder is private and declared on PictureActivity, so it is looked up on that
        // class; getDeclaredField on the subclass would throw NoSuchFieldException.
        Field holder = PictureActivity.class.getDeclaredField("pictureHolder");
        holder.setAccessible(true);
        ((PictureHolder) holder.get(other)).setBitmap(Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));

        // The bitmap is in the holder before this setup(), because the visibility checks that
        // follow run with no further looper idling.
        StickersPictureActivity activity = Robolectric.buildActivity(StickersPictureActivity.class,
                StickersPictureActivity.getStartIntent(RuntimeEnvironment.getApplication(), "X-wing")).setup().get();

        // With a 64×36 bitmap the landscape view must be visible, and the portrait view must be
        // GONE, which takes it out of layout and not just out of sight.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.landscapeImageView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pictureImageView).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the buttons' reveals
        Touch.tap(activity.findViewById(R.id.saveButton));
        assertEquals("Photo inserted into Gallery", ShadowToast.getTextOfLatestToast());
        Touch.tap(activity.findViewById(R.id.closeButton));
        // isFinishing turns true as soon as finish() is called, so this holds without driving the
        // activity through onDestroy.
        assertTrue(activity.isFinishing());
    }
}
