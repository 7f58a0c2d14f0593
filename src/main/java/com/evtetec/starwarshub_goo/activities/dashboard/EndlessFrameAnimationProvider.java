package com.evtetec.starwarshub_goo.activities.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.TextureView;

import com.evtetec.starwarshub_goo.animation.AnimationTarget;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.StopWatch;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.evtetec.starwarshub_goo.di.ActivityScope;
import com.evtetec.starwarshub_goo.images.Image;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Draws the current frame of each target in turn, forever. A target leaves the pass when its
 * frames run out. Once every target has left, the pass restarts from the original list after
 * LONG_WAIT.
 */
@ActivityScope
public class EndlessFrameAnimationProvider extends FrameAnimationProvider {

    private static final String ME = "EndlessFrameProvider";
    /**
     * Pause in milliseconds between complete passes.
     */
    private static final int LONG_WAIT = 5000;

    @Inject
    public EndlessFrameAnimationProvider(@ActivityContext Context context, QueueService queueService, ImageService imageService) {
        super(context, queueService, imageService);
    }

    @Override
    public void run() {

        setRunning(true);

        Matrix matrix = new Matrix();
        // Construct a Paint object that smoothes pixels, filters the bitmap and dithers.
        Paint drawThis = new Paint();
        // Used only for targets with a non-zero lightning color.
        Paint drawThisLightningColor = new Paint();
        drawThis.setAntiAlias(true);
        drawThis.setFilterBitmap(true);
        drawThis.setDither(true);
        drawThisLightningColor.setAntiAlias(true);
        drawThisLightningColor.setFilterBitmap(true);
        drawThisLightningColor.setDither(true);

        LogInstrumentation.d(ME, Thread.currentThread().getName() + ": Start FrameAnimationProvider");

        // Working list of targets that we loop through and remove finished ones from.
        this.animatedTargets = new ArrayList<>();
        // Kept unchanged so that each new pass can be rebuilt from it.
        List<AnimationTarget> targets = getAnimationTargets();

        // Add us to the list of texture views to animate.
        for (AnimationTarget target : targets) {
            this.animatedTargets.add(target);
            activateAnimationTarget(target);
        }

        // Start endless animation loop to cycle through targets over and over again.
        // Set up some average playback rate monitoring.
        long counter = 0;
        // Starts at 1 so the rate division never divides by zero, even when measured durations are
        // 0.
        long frameDurationSum = 1;
        float averagePlaybackRate = 0;
        while (isRunning()) {
            StopWatch watch = new StopWatch();

            // Don't do anything when thread has died and target list was cleared.
            if (this.animatedTargets == null) {
                LogInstrumentation.d(ME, "animatedTargets null.  exit animation");
                return;
            }

            try {
                Iterator<AnimationTarget> endlessIterator = this.animatedTargets.iterator();
                // Each restart copies the list, so removals during a pass never shrink the
                // original targets.
                if (!endlessIterator.hasNext()) {
                    // Restart from a copy of the original animation target collection.
                    this.animatedTargets = new ArrayList<>(targets);
                    endlessIterator = this.animatedTargets.iterator();
                    // Sleep a bit longer when all textures were drawn.
                    sleep(LONG_WAIT);
                }

                AnimationTarget target;
                TextureView textureView;
                // Draws one frame per remaining target per outer pass. The outer pass is what gets
                // paced to 40 ms.
                while (isRunning() && endlessIterator.hasNext()) {
                    try {
                        Bitmap bitmap;
                        target = endlessIterator.next();
                        if (target.getTextureView().isAvailable()) {
                            String nextUrl = target.getCurrentUrl();
                            // A null current URL means this target's frames are exhausted. It is
                            // dropped from this pass and reset for the next one.
                            if (nextUrl == null) {
                                endlessIterator.remove();
                                target.reset();
                                if (target.shouldDeactivateWhenFinished()) {
                                    deactivateAnimationTarget(target);
                                }
                                continue;
                            }

                            Image nextImage;
                            // Targets with a lightning color are drawn with the tinted paint, others with the plain one.
                            Paint targetPaint = drawThis;
                            if (target.getLightningColor() != 0) {
                                // The filter is set from each tinted target's own color.
                                drawThisLightningColor.setColorFilter(new LightingColorFilter(target.getLightningColor(), 0));
                                targetPaint = drawThisLightningColor;
                            }

                            nextImage = new Image(nextUrl);
                            Image rawImage = imageService.getRawImage(nextImage);
                            bitmap = rawImage.getBitmap();
                            // Retries every 10 ms by decoding the raw bytes until a bitmap exists.
                            // Decode exceptions are swallowed and retried.
                            while (bitmap == null && isRunning()) {
                                try {
                                    Thread.sleep(10);
                                    bitmap = BitmapFactoryInstrumentation.decodeByteArray(rawImage.getData(), 0, rawImage.getData().length);
                                } catch (Exception ignored) {
                                }
                            }
                            if (bitmap == null) {
                                continue;
                            }

                            // Scale animation frames to occupy the TextureView height.
                            textureView = target.getTextureView();
                            // This is computed in int before widening to float. A 300 px high view
                            // and a 400x600 bitmap give 300*400/600 = 200.
                            float bitmapScaledWidth = textureView.getHeight() * bitmap.getWidth() / bitmap.getHeight();
                            // Same example: 300/600 gives a scale of 0.5.
                            float scale = (float) textureView.getHeight() / bitmap.getHeight();
                            matrix.setScale(scale, scale);
                            // Center horizontally the image on the remaining space on the target.
                            matrix.postTranslate(0.5f * (textureView.getWidth() - bitmapScaledWidth), 0);

                            if (drawImageOnTextureView(bitmap, target.getTextureView(), targetPaint, matrix)) {
                                // When image was actually drawn into the texture we set the next URL from the list of frames
                                // so that we animate the next frame during the next iteration.
                                target.getNextUrl();
                            } else {
                                LogInstrumentation.w(ME, Thread.currentThread().getName() + ": Frame not drawn");
                            }
                        }
                    } catch (ConcurrentModificationException cme) {
                        // End this pass; the remaining targets are handled again during the next run through.
                        break;
                    }
                }
            } catch (NullPointerException npe){
                LogInstrumentation.i(ME, Thread.currentThread().getName() +": Animation targets were garbage collected, exiting.");
            }

            if (isRunning()) {
                long duration = watch.getElapsedTime().getElapsedRealtimeMillis();
                counter++;
                frameDurationSum = frameDurationSum + duration;
                // Long division, truncated before it is stored. Ten passes over 401 ms give
                // 1000*10/401 = 24.
                averagePlaybackRate = 1000 * counter / frameDurationSum;

                // Nominal delay ms between frames to achieve a 25 fps playback rate (convert fps to ms).
                long minimumFrameDuration = 40;

                // A 15 ms pass sleeps 25 ms. Any pass of 39 ms or more sleeps 1 ms.
                long delay = minimumFrameDuration - duration;
                // Sleep at least 1 ms when drawing too slow.
                if (delay > 1) {
                    sleep(delay);
                } else {
                    sleep(1);
                }
            }
        }

        LogInstrumentation.i(ME, Thread.currentThread().getName() +": Done - Avg. animation rate " + (int)averagePlaybackRate + " fps for " + targets.size() + " targets.");

    }
}
