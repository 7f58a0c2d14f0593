package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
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

import java.lang.reflect.Field;

/** The picture screen as the stickers screen starts it, with a landscape shot in the PictureHolder. */
@RunWith(RobolectricTestRunner.class)
public class StickersPictureActivityTest {

    @Test
    public void aLandscapeShotShowsInTheLandscapeViewAndCloseFinishes() throws Exception {
        // The app's single PictureHolder, reached through a screen that has it injected.
        PictureActivity other = Robolectric.buildActivity(SelfiePictureActivity.class).setup().get();
        Field holder = PictureActivity.class.getDeclaredField("pictureHolder");
        holder.setAccessible(true);
        ((PictureHolder) holder.get(other)).setBitmap(Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));

        StickersPictureActivity activity = Robolectric.buildActivity(StickersPictureActivity.class,
                StickersPictureActivity.getStartIntent(RuntimeEnvironment.getApplication(), "X-wing")).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.landscapeImageView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pictureImageView).getVisibility());
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
