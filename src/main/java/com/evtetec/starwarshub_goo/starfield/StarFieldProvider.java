/*
 * Draws an animated starfield onto the canvas of a SurfaceHolder. run first initialises the shared
 * Starfield from the first locked canvas if no earlier run did, then loops frame by frame. In each
 * frame it clears the canvas, moves every Star closer and sends stars that leave view back to
 * their starting depth. It then draws each one with a radius and opacity derived from its depth.
 * Star count, size and speed scale with display density relative to REF_DENSITY. run reads the
 * holder given to setSurfaceHolder, so that call comes first.
 */
package com.evtetec.starwarshub_goo.starfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;

import com.evtetec.starwarshub_goo.animation.AnimationProvider;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import javax.inject.Inject;

public class StarFieldProvider  extends AnimationProvider {

    private static final String ME = "StarFieldProvider";
    private static final float REF_DENSITY = 2.0f;
    private static final int DEFAULT_NUM_STARS = 700;
    private static final float DEFAULT_MAX_RADIUS = 3f;
    private static final float DEFAULT_MOVE_AMOUNT = .9f;
    private static int MAX_ALPHA = 255;
    private static int MIN_ALPHA = 51;
    private Starfield starField;

    @Inject
    StarFieldProvider(@ActivityContext Context context, QueueService queueService, Starfield starField) {
        super(context, queueService);
        this.starField = starField;
    }

    private SurfaceHolder surfaceHolder;
    private Thread starFieldThread = null;

    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        return paint;
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void run() {
        int numStars, centerX, centerY;
        float density, maxRadius, moveAmount;
        Star[] stars = null;
        Paint paint = null;
        Canvas c = null;

        LogInstrumentation.d(ME, "start running");

        // Init
        stars = starField.getStars();
        paint = getPaint();
        centerX = starField.getCenterX();
        centerY = starField.getCenterY();
        // A density of 3.0 gives a factor of 1.5, so 1050 stars, a maximum radius of 4.5 and a
        // step of 1.35 per frame.
        density = context.getResources().getDisplayMetrics().density / REF_DENSITY;
        numStars = (int) (DEFAULT_NUM_STARS * density);
        maxRadius = DEFAULT_MAX_RADIUS * density;
        moveAmount = DEFAULT_MOVE_AMOUNT * density;

        // Sizes the field to the canvas, with a depth equal to the mean of width and height: 1080
        // by 1920 gives 1500. The centre and stars are re-read because they were unset before.
        if(!starField.isInitialized() && (c = surfaceHolder.lockCanvas()) != null) {
            int w = c.getWidth();
            int h = c.getHeight();
            starField.initStars(numStars, w, h, (w+h)>>1);
            stars = starField.getStars();
            centerX = starField.getCenterX();
            centerY = starField.getCenterY();
            surfaceHolder.unlockCanvasAndPost(c);
        }

        // Start drawing stars
        setRunning(true);
        try {
            // The loop ends when the provider is stopped, when there are no stars, on a null
            // canvas or on any exception.
            while (isRunning() && starField != null && stars != null && stars.length > 0) {
                if(surfaceHolder == null || surfaceHolder.isCreating()) {
                    sleep();
                }

                try {
                    if(!isRunning()) {
                        break;
                    }
                    c = surfaceHolder.lockCanvas();
                    if(c == null) {
                        break;
                    }
                    // We need to clear the star field otherwise it will just keep
                    // drawing on the top of the stars from previous frame
                    c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    for(Star s : stars) {
                        s.moveZ(moveAmount);
                        if (!s.isVisible()) {
                            s.reset();
                        }
                        // Depth is scaled by the star count. With 700 stars and radius 3, z 0
                        // gives 3 and z 1400 gives 1, drawn as a point.
                        float r = maxRadius - s.getZ() / numStars;
                        r = r > maxRadius ? maxRadius : r;
                        // Same scaling for opacity: with 700 stars, z 560 gives 51, the least
                        // still drawn, so deeper stars are skipped that frame.
                        int alpha = Math.round(MAX_ALPHA * (1 - s.getZ() / numStars));
                        alpha = alpha < 0 ? 0 : alpha > 255 ? 255 : alpha;
                        if (alpha >= MIN_ALPHA) {
                            paint.setAlpha(alpha);
                            if(!isRunning()) {
                                // break out of the loop if we suspect the surface is destroyed
                                break;
                            }
                            if (r > 1) {
                                c.drawCircle(s.getX() + centerX, s.getY() + centerY, r, paint);
                            } else {
                                c.drawPoint(s.getX() + centerX, s.getY() + centerY, paint);
                            }
                        }
                    }
                } finally {
                    try {
                        // The canvas is released even after either break; an exception here is
                        // ignored so the next frame can still run.
                        surfaceHolder.unlockCanvasAndPost(c);
                    } catch(Exception ex) {
                    }
                }
                // About 40 ms between frames, plus drawing time.
                sleep(40);
            }
        } catch(Exception ex) {
            LogInstrumentation.e(ME, ex.toString());
        }

        LogInstrumentation.i(ME, Thread.currentThread().getName() + ": Done");
    }
}
