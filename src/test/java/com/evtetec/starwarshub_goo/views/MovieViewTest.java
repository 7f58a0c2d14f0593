/*
 * Writes a one-pixel GIF to a temporary folder, gives it to MovieView, draws the view and checks
 * the centre pixel. It then clears the source and checks that the red is gone. Native graphics
 * mode makes the drawn colour real.
 */
package com.evtetec.starwarshub_goo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MovieViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A 1x1 GIF whose one pixel is pure red. */
    private static final byte[] RED_PIXEL_GIF = {
            'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xFF, 0, 0, 0, 0, 0,
            0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0,
            0x02, 0x02, 0x44, 0x01, 0x00, 0x3B};

    @Test
    public void drawsTheGifItIsGivenAndNothingAfterAReset() throws Exception {
        // The rule deletes the folder after the test. setMovieSrc below takes the folder and the
        // file name separately.
        File gif = folder.newFile("saber.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            out.write(RED_PIXEL_GIF);
        }
        MovieView movieView = new MovieView(RuntimeEnvironment.getApplication());
        // A 10 by 10 layout gives the view the same size as the bitmap that draw renders into.
        movieView.layout(0, 0, 10, 10);

        movieView.setMovieSrc(gif.getParent(), gif.getName());
        // With the GIF set, the centre of the drawn view must read pure red.
        assertEquals(Color.RED, draw(movieView));

        // A null folder and name clear the source, after which the centre pixel must not be red.
        movieView.setMovieSrc(null, null);
        assertNotEquals(Color.RED, draw(movieView));
    }

    /**
     * Renders the view into a fresh 10 by 10 bitmap and returns the centre pixel at (5, 5).
     */
    private static int draw(MovieView movieView) {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        movieView.draw(new Canvas(bitmap));
        return bitmap.getPixel(5, 5);
    }
}
