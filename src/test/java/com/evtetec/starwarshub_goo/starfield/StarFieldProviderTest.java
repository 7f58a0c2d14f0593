/*
 * Runs StarFieldProvider on its own thread against a holder whose canvas draws into a bitmap, and
 * checks that it stops and leaves stars behind. The holder counts posted canvases and calls stop
 * on the provider at the fourth post. That ends the provider's run, so the thread can be joined.
 * Native graphics mode makes Robolectric actually render, so the drawn pixels can be counted
 * afterwards.
 */
package com.evtetec.starwarshub_goo.starfield;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.evtetec.starwarshub_goo.base.QueueService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StarFieldProviderTest {

    /** A surface that is a bitmap; the provider stops itself after the third frame. */
    private static class BitmapSurfaceHolder implements SurfaceHolder {
        /**
         * A new ARGB bitmap starts fully transparent, so any nonzero pixel below was drawn by the
         * provider.
         */
        final Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        StarFieldProvider provider;
        int frames;

        /**
         * Each lock wraps the same bitmap, so every frame draws into one shared image.
         */
        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) {
            // Counts every post. stop is called once, at the fourth post, and any later posts only
            // raise the count.
            if (++frames == 4) {
                provider.stop();
            }
        }
        @Override public boolean isCreating() { return false; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Surface getSurface() { return null; }
        /**
         * The frame reports the bitmap's size of 160 by 120.
         */
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
    }

    @Test
    public void drawsStarFramesUntilStopped() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        StarFieldProvider provider = StarFieldProvider_Factory.newInstance(context, new QueueService(context), new Starfield());
        BitmapSurfaceHolder holder = new BitmapSurfaceHolder();
        holder.provider = provider;
        // The holder gets its provider reference before the thread starts, since stop is called
        // from inside a post.
        provider.setSurfaceHolder(holder);

        Thread thread = new Thread(provider);
        thread.start();
        // Waits at most five seconds; if the thread is still alive then, stop did not end the run.
        thread.join(5000);

        assertFalse(thread.isAlive());
        // One canvas to size the field, then three drawn frames.
        assertTrue(holder.frames >= 4);
        int lit = 0;
        // Counts the non-transparent pixels across the whole bitmap.
        for (int x = 0; x < holder.bitmap.getWidth(); x++) {
            for (int y = 0; y < holder.bitmap.getHeight(); y++) {
                if (holder.bitmap.getPixel(x, y) != 0) {
                    lit++;
                }
            }
        }
        assertTrue("stars drawn: " + lit, lit > 0);
    }
}
