package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersPictureActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import android.content.Intent;

import contentserver.ContentServer;

/** The stickers screen as the dashboard starts it, its gallery fed by the content server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start(ContentServer.PORT);
        ContentServer.setRoot(new File("server"));
    }

    private static StickersActivity start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickersActivity.class)
                .putExtra(ActionBarActivity.TITLE_KEY, "STICKERS")
                .putExtra("EXTRA_FROM_DEEP_LINK", false)
                .putExtra(ActionBarActivity.THEME_KEY, "DROID");
        StickersActivity activity = Robolectric.buildActivity(StickersActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static Bitmap picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Takes a picture the camera sees as all blue; returns what the picture screen shows. */
    private static Bitmap shoot(StickersActivity activity) throws Exception {
        activity.findViewById(R.id.takePictureImageButton).performClick();
        Cameras.answerShot(activity, picture(Color.BLUE));
        StickersPictureActivity shown = (StickersPictureActivity) AppStart.next(activity);
        return ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.landscapeImageView)).getDrawable()).getBitmap();
    }

    @Test
    public void theCastButtonOpensTheGalleryOfTheServersStickers() throws Exception {
        StickersActivity activity = start();

        activity.findViewById(R.id.changeCastImageButton).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.right_menu).getVisibility());
        ListView gallery = activity.findViewById(R.id.galleryView);
        assertEquals(1, gallery.getAdapter().getCount());
        assertTrue(ContentServer.requests().toString().contains("/api/modules/overlays"));
    }

    @Test
    public void aPictureFromTheWeaponButtonsGalleryIsInThePicturesTakenUntilReset() throws Exception {
        Cameras.backAndFront();
        StickersActivity activity = start();
        // Robolectric makes no surfaces: the preview's and the overlay's come up, as the OS reports.
        for (int id : new int[] {R.id.camaraTextureView, R.id.overlayTextureView}) {
            TextureView view = activity.findViewById(id);
            view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), view.getWidth(), view.getHeight());
        }

        activity.findViewById(R.id.weaponImageButton).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery hands back a red picture.
        Uri red = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(red, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(red));

        assertEquals(Color.RED, shoot(activity).getPixel(32, 24));
        activity.findViewById(R.id.resetImageButton).performClick();
        assertTrue(Color.blue(shoot(activity).getPixel(32, 24)) > 200);
    }
}
