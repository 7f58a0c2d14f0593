/*
 * setMovieSrc drops whatever was playing, then loads the file with whichever decoder the Android
 * version allows, leaving at most one of gif or movie set. onDraw draws whichever is set through
 * draw, which scales it uniformly to fit. The drawable animates itself and asks for redraws
 * through its callback, while the Movie is advanced by hand from the time since loading and
 * redrawn every frame.
 */
package com.evtetec.starwarshub_goo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Movie;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.io.IOException;

/**
 * Plays an animated GIF from a file, looping, scaled to fit the view. Android 9 and later decode
 * it with ImageDecoder; older versions play it as a Movie.
 */
public class MovieView extends View {
    private static final String ME = "MovieView";
    /** Used for a GIF that gives no duration. */
    private static final int DEFAULT_DURATION = 1000;

    private Drawable gif;
    private Movie movie;
    /**
     * Uptime at load; Movie frame times are measured from it.
     */
    private long movieStart;

    public MovieView(Context context) {
        this(context, null);
    }

    public MovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie draws only on a software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Loads the GIF dir/file; (null, null) clears the view.
     */
    public void setMovieSrc(String dir, String file) {
        if (gif instanceof Animatable) {
            ((Animatable) gif).stop();
        }
        gif = null;
        movie = null;
        if (dir != null && file != null) {
            File source = new File(dir, file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    gif = ImageDecoder.decodeDrawable(ImageDecoder.createSource(source));
                    // Lets the drawable's own redraw requests reach this view; verifyDrawable
                    // accepts them.
                    gif.setCallback(this);
                    if (gif instanceof Animatable) {
                        ((Animatable) gif).start();
                    }
                } catch (IOException e) {
                    LogInstrumentation.e(ME, "cannot decode " + source, e);
                }
            } else {
                movie = Movie.decodeFile(source.getPath());
                movieStart = SystemClock.uptimeMillis();
            }
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == gif || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gif != null) {
            draw(canvas, gif.getIntrinsicWidth(), gif.getIntrinsicHeight());
        } else if (movie != null) {
            int duration = movie.duration() > 0 ? movie.duration() : DEFAULT_DURATION;
            // Loops the elapsed time: with a 2000 ms GIF, 4500 ms after loading shows the frame at
            // 500 ms.
            movie.setTime((int) ((SystemClock.uptimeMillis() - movieStart) % duration));
            draw(canvas, movie.width(), movie.height());
            // Schedules the next frame; without it the Movie would stay on one frame.
            invalidate();
        }
    }

    private void draw(Canvas canvas, int width, int height) {
        // A drawable with no intrinsic size reports -1, leaving nothing to scale by.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Fits the whole image: a 100x100 GIF in a 300x200 view gets min(3, 2) = 2 and is drawn
        // 200x200 from the top-left.
        float scale = Math.min((float) getWidth() / width, (float) getHeight() / height);
        // Restored below so the scale does not carry into later drawing.
        canvas.save();
        canvas.scale(scale, scale);
        if (gif != null) {
            gif.setBounds(0, 0, width, height);
            gif.draw(canvas);
        } else {
            movie.draw(canvas, 0, 0);
        }
        canvas.restore();
    }
}
