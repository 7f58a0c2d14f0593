/*
 * Runs FrameAnimationProvider on its own thread against a TextureView subclass that draws into a
 * 20 by 10 bitmap and records the centre pixel at each post. saberProvider preloads the image
 * cache with solid red and blue 4 by 4 frames under two keys, so the provider has these frames
 * ready in its cache. One test gives plain frames and expects the thread to end on its own after
 * posting red then blue. The other gives only loop frames and expects them to cycle until stop()
 * is called. NATIVE graphics mode makes getPixel return the colour that was actually drawn.
 */
package com.evtetec.starwarshub_goo.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.TextureView;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.images.BitmapProcessor_Factory;
import com.evtetec.starwarshub_goo.images.Image;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.images.ImageService_Factory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameAnimationProviderTest {

    /** A texture view drawing into a bitmap; it keeps the centre colour of each posted frame. */
    private static class BitmapTextureView extends TextureView {
        /**
         * The centre pixel (10, 5) of this 20 by 10 bitmap is what each post records.
         */
        final Bitmap surface = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        final List<Integer> posted = new ArrayList<>();

        BitmapTextureView(Context context) {
            super(context);
            // Laying out the view gives it the bitmap's size.
            layout(0, 0, surface.getWidth(), surface.getHeight());
        }

        /**
         * Reporting the view as always available lets the provider draw without a real surface.
         */
        @Override public boolean isAvailable() { return true; }
        @Override public Canvas lockCanvas(Rect dirty) { return new Canvas(surface); }
        /**
         * Reading the pixel at unlock time captures the frame just drawn, in post order.
         */
        @Override public void unlockCanvasAndPost(Canvas canvas) { posted.add(surface.getPixel(10, 5)); }
    }

    /** A provider whose image cache holds the red saber/1.png and the blue saber/2.png. */
    private static FrameAnimationProvider saberProvider(Application context) {
        ImageService imageService = ImageService_Factory.newInstance(context, BitmapProcessor_Factory.newInstance(context), null, null);
        // Cached frames under the target's keys are looked up by these names.
        imageService.getImageCache().put("saber/1.png", frame("saber/1.png", Color.RED));
        imageService.getImageCache().put("saber/2.png", frame("saber/2.png", Color.BLUE));
        return FrameAnimationProvider_Factory.newInstance(context, new QueueService(context), imageService);
    }

    private static Image frame(String url, int color) {
        Image image = new Image(url);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        image.setBitmap(bitmap);
        return image;
    }

    @Test
    public void drawsEachFrameOfItsTargetOnceAndEnds() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        FrameAnimationProvider provider = saberProvider(context);
        BitmapTextureView textureView = new BitmapTextureView(context);
        // This target lists two plain frames.
        provider.addAnimationTarget(new AnimationTarget(textureView, new String[]{"saber/1.png", "saber/2.png"}));

        Thread thread = new Thread(provider);
        thread.start();
        // The 5-second join bounds the wait if the provider never finishes.
        thread.join(5000);

        // A dead thread shows that the provider ended after its last plain frame.
        assertFalse(thread.isAlive());
        assertEquals(List.of(Color.RED, Color.BLUE), textureView.posted);
    }

    @Test
    public void aTargetWithOnlyLoopFramesKeepsLooping() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        FrameAnimationProvider provider = saberProvider(context);
        BitmapTextureView textureView = new BitmapTextureView(context);
        // Here the plain frames are null and the same two names are given as loop frames.
        provider.addAnimationTarget(new AnimationTarget(textureView, null, new String[]{"saber/1.png", "saber/2.png"}, 0));

        Thread thread = new Thread(provider);
        thread.start();
        // The test polls every 30 ms, up to 100 times or about 3 seconds, until three posts appear
        // or the thread dies.
        for (int i = 0; i < 100 && thread.isAlive() && textureView.posted.size() < 3; i++) {
            Thread.sleep(30);
        }
        // A looping target never ends by itself, so stop() is needed before the join.
        provider.stop();
        thread.join(5000);

        // The subList is capped at the number of posts, so too few frames fail the comparison
        // instead of throwing; a third red shows the loop restarted.
        assertEquals(List.of(Color.RED, Color.BLUE, Color.RED), textureView.posted.subList(0, Math.min(3, textureView.posted.size())));
    }
}
