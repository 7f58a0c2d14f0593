/*
 * Runs a frame loop on its own thread that, for each target, asks for the target's current frame
 * name, loads that frame as a bitmap from the image service or as a nine-patch drawable resource,
 * draws it onto the target's TextureView and then moves the target to its next frame. When run()
 * starts, targets registered beforehand are copied into the working list animatedTargets. Targets
 * added while the loop runs are queued under lock, and they are merged in at the top of each pass
 * only when keepRunning was set through init(boolean). A target leaves the loop once it has no
 * current frame. Activation and deactivation switch its views on the main thread through the queue
 * service. Each pass is timed so the thread sleeps out the rest of the frame duration, and an
 * average rate is logged at the end.
 */
package com.evtetec.starwarshub_goo.animation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.view.TextureView;
import android.view.View;

import com.evtetec.starwarshub_goo.base.ApiWrapper;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.StopWatch;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.evtetec.starwarshub_goo.images.Image;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Draws frame-by-frame image animations onto the TextureViews of its animation targets.
 */
public class FrameAnimationProvider extends AnimationProvider {
    /**
     * Target time in milliseconds for one pass over all targets; run() sleeps whatever part of it
     * the drawing did not use.
     */
    protected static final int DURATION = 40;

    /**
     * 25 frames per second is the same pace as one frame every 40 ms.
     */
    protected static final int FRAME_RATE = 25;
    private static final String ME = "FrameAnimationProvider";
    /**
     * Set only by init(boolean). When true, the loop stays alive with no targets and merges queued
     * targets on each pass; when false, it ends once every target has run out of frames.
     */
    private boolean keepRunning;
    /**
     * Working list owned by the run thread. It is filled from animationTargets when run() starts
     * and shrinks as targets finish. It is null after init() until the next run.
     */
    protected List<AnimationTarget> animatedTargets = null;
    /**
     * Targets registered while the loop is not running; run() copies them into animatedTargets
     * when it starts.
     */
    protected List<AnimationTarget> animationTargets = new ArrayList<>();
    /**
     * Targets added while running, guarded by lock and moved into animatedTargets at the top of a
     * pass.
     */
    List<AnimationTarget> animationTargetsToAdd = new ArrayList<>();
    /**
     * Monitor guarding both registration lists and the merge step in run().
     */
    Object lock = new Object();
    protected ImageService imageService;
    /**
     * When set, frame names are resolved as nine-patch drawable resources instead of bitmaps from
     * the image service.
     */
    boolean isNinePatch;

    /**
     * When set, frames are scaled separately in width and height to fill the view; otherwise they
     * are fitted to the view height and centered.
     */
    boolean stretch;
    /**
     * Per-pass budget in milliseconds that run() uses for its sleep; setFrameDuration changes it.
     */
    int duration = DURATION;

    @Inject
    public FrameAnimationProvider(@ActivityContext Context context, QueueService queueService,
            ImageService imageService) {
        super(context, queueService);
        this.imageService = imageService;
    }

    public void setIsNinePatch(boolean isNinePatch) {
        this.isNinePatch = isNinePatch;

    }

    public void setStretch(boolean shouldStretch) {
        this.stretch = shouldStretch;
    }

    public void setFrameDuration(int milliseconds) {
        this.duration = milliseconds;
    }

    /**
     * A running loop gets the target through the pending queue, so the working list is never
     * changed under its iterator; otherwise the target is registered for the next start. Listeners
     * are alerted outside the lock.
     */
    public void addAnimationTarget(AnimationTarget animationTarget) {
        synchronized (lock) {
            if (isRunning()) {
                animationTargetsToAdd.add(animationTarget);
            } else {
                animationTargets.add(animationTarget);
            }
        }
        alertAnimationTargetEventListenersAddedTarget(animationTarget);
    }

    /**
     * Removes the target from the pending queue and the registered list; a target already copied
     * into animatedTargets is not touched here.
     */
    public void removeAnimationTarget(AnimationTarget animationTarget) {
        synchronized (lock) {
            animationTargetsToAdd.remove(animationTarget);
            animationTargets.remove(animationTarget);
        }
        alertAnimationTargetEventListenersRemovedTarget(animationTarget);
    }

    /**
     * Returns the registered list itself rather than a copy, the same list run() copies from at
     * start.
     */
    public List<AnimationTarget> getAnimationTargets() {
        return animationTargets;
    }

    /**
     * Wipes the view to transparent. It does nothing when lockCanvas returns null because the
     * surface is not ready, and any failure while posting is ignored.
     */
    protected void clearTextureView(TextureView textureView) {
        Canvas canvas = textureView.lockCanvas(null);
        if (canvas != null) {
            try {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            } finally {
                try {
                    textureView.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Creates the lists when missing so the loops never see null, alerts listeners for every
     * pending and every animated target, and then empties both; the registered animationTargets
     * list is left as it is.
     */
    public void clearAnimations() {
        synchronized (lock) {
            if (animationTargetsToAdd == null) {
                animationTargetsToAdd = new ArrayList<AnimationTarget>();
            }
            if (animatedTargets == null) {
                animatedTargets = new ArrayList<AnimationTarget>();
            }
            for (int i = 0; i < animationTargetsToAdd.size(); i++) {
                alertAnimationTargetEventListenersRemovedTarget(animationTargetsToAdd.get(i));
            }
            for (int i = 0; i < animatedTargets.size(); i++) {
                alertAnimationTargetEventListenersRemovedTarget(animatedTargets.get(i));
            }
            animationTargetsToAdd.clear();
            animatedTargets.clear();
        }
    }

    @Override
    public void run() {
        setRunning(true);

        // frameNo counts completed passes and timeElapsed sums their drawing time; it starts at 1
        // so the rate division never divides by zero.
        long frameNo = 0;
        float rate = 0;
        long timeElapsed = 1;

        // The matrix and both paints are reused for every frame; lightningPaint carries the color
        // filter for tinted targets.
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        Paint lightningPaint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        lightningPaint.setAntiAlias(true);
        lightningPaint.setFilterBitmap(true);
        lightningPaint.setDither(true);

        LogInstrumentation.d(ME, Thread.currentThread().getName() + ": Start " + ME);

        // Replaces any previous working list, then activates each target, which resets it and
        // switches its views on the main thread.
        animatedTargets = new ArrayList<AnimationTarget>();
        List<AnimationTarget> localAnimationTargets = getAnimationTargets();
        for (AnimationTarget t : localAnimationTargets) {
            animatedTargets.add(t);
            activateAnimationTarget(t);
        }

        while (isRunning()) {
            // A failing frame is logged and the animation goes on with the next one
            try {
                if (keepRunning) {
                    synchronized (lock) {
                        if (animationTargetsToAdd.size() > 0) {
                            for (AnimationTarget t : animationTargetsToAdd) {
                                animatedTargets.add(t);
                                activateAnimationTarget(t);
                            }
                            animationTargetsToAdd.clear();
                        }
                    }
                }

                // Only init() sets animatedTargets back to null, so calling it while the loop runs
                // ends the loop here.
                if (animatedTargets == null) {
                    LogInstrumentation.w(ME, "Frame Animations must end when there are no targets to animate");
                    setRunning(false);
                    break;
                }

                // Measures one full pass over all targets, which later sets how long to sleep.
                StopWatch rawAnimationDurationTimer = new StopWatch();

                Iterator<AnimationTarget> it = animatedTargets.iterator();
                // With no targets left and no keep-alive, running is cleared; the inner loop is
                // then skipped, and the outer check ends run().
                if (!it.hasNext() && !keepRunning) {
                    setRunning(false);
                }

                // Walks each target once per pass; the else branch breaks out when the iterator is
                // exhausted.
                while (isRunning()) {
                    if (it.hasNext()) {

                        // An interrupt stops the whole animation; it is checked before each
                        // target.
                        if (Thread.interrupted()) {
                            setRunning(false);
                            break;
                        }

                        AnimationTarget target = it.next();

                        // A view whose surface is not available is skipped without advancing, so
                        // it resumes at the same frame later.
                        if (target.getTextureView().isAvailable()) {

                            final String idName = target.getCurrentUrl();
                            if (idName == null) {
                                // The target has no more frames to show
                                it.remove();
                                if (target.shouldDeactivateWhenFinished()) {
                                    deactivateAnimationTarget(target);
                                }
                                continue;
                            }

                            Paint targetPaint = paint;
                            // A non-zero lightning color switches to lightningPaint, whose
                            // LightingColorFilter multiplies each RGB channel by that color and
                            // adds 0. The filter is created on the first tinted target and reused
                            // afterwards.
                            if (target.getLightningColor() != 0) {
                                ColorFilter lightningColorFilter = lightningPaint.getColorFilter();

                                if (lightningColorFilter == null) {
                                    lightningPaint.setColorFilter(
                                            new LightingColorFilter(target.getLightningColor(), 0));
                                }

                                targetPaint = lightningPaint;
                            }

                            Image image = new Image(idName);
                            boolean frameDrawn = false;
                            Bitmap bitmap = null;

                            // Resolves a drawable resource named by the frame in this app's
                            // package, draws it, and advances the target whether or not the draw
                            // succeeded; continue skips the bitmap steps. If the lookup or cast
                            // throws, bitmap stays null, so the last branch advances the frame and
                            // logs its name.
                            if (isNinePatch) {
                                try {
                                    Resources resources = context.getResources();
                                    int resourceId = resources.getIdentifier(idName, "drawable",
                                            context.getPackageName());

                                    NinePatchDrawable ninePatchDrawable = (NinePatchDrawable) ApiWrapper.getDrawable(
                                            context, resourceId);

                                    frameDrawn = drawNinePatchImageOnTextureView(target.getTextureView(), ninePatchDrawable);

                                    target.getNextUrl();
                                    continue;
                                } catch (Exception e) {
                                    LogInstrumentation.d(ME, e.toString());
                                }

                            } else {

                                // A null bitmap from the image service leads to the skip-and-log
                                // branch below.
                                bitmap = imageService.getRawImage(image).getBitmap();

                            }

                            if (bitmap != null) {
                                // With restrictAutoAnimation set, nothing is drawn, so frameDrawn
                                // stays false and the frame is not advanced.
                                if (!target.restrictAutoAnimation) {
                                    TextureView textureView = target.getTextureView();

                                    if (stretch) {
                                        // Example: a 1080x1920 view and a 540x480 bitmap give
                                        // scales 2.0 and 4.0, filling the view without keeping the
                                        // aspect ratio.
                                        matrix.setScale(
                                                (float) textureView.getWidth() / (float) bitmap.getWidth(),
                                                (float) textureView.getHeight() / (float) bitmap
                                                        .getHeight());

                                        frameDrawn = drawImageOnTextureView(bitmap, target.getTextureView(), targetPaint,
                                                matrix);
                                    } else if (!isNinePatch) {
                                        // Fits the bitmap to the view height and keeps its aspect
                                        // ratio; correctedWidth uses integer arithmetic. Example:
                                        // a 1080x1920 view and a 720x960 bitmap give
                                        // correctedWidth 1440, scaleFactor 2.0 and an offset of
                                        // (1080 - 1440) / 2 = -180, which cuts 180 px from each
                                        // side; a narrower bitmap gets a positive offset and empty
                                        // side bands.
                                        float correctedWidth = (textureView.getHeight()
                                                * bitmap.getWidth()) / bitmap.getHeight();

                                        // Scale the bitmap to match our screen
                                        float scaleFactor =
                                                (float) textureView.getHeight() / (float) bitmap.getHeight();

                                        matrix.setScale(scaleFactor, scaleFactor);

                                        // Center the bitmap on the screen
                                        float centeringOffset = ((float) textureView.getWidth() - correctedWidth)
                                                / 2.0F;

                                        matrix.postTranslate(centeringOffset, 0.0F);

                                        frameDrawn = drawImageOnTextureView(bitmap, target.getTextureView(), targetPaint,
                                                matrix);
                                    }

                                }

                                // Only a frame that was drawn and posted moves the target on;
                                // otherwise the same frame is tried again on the next pass.
                                if (frameDrawn) {
                                    target.getNextUrl();
                                } else {
                                    LogInstrumentation.w(ME, Thread.currentThread().getName() + ": Frame not drawn");
                                }
                            } else {
                                // A missing bitmap still advances the target, so one absent frame
                                // does not hold it on the same name.
                                target.getNextUrl();
                                LogInstrumentation.d(ME, "Unexpected error: " + idName +
                                        ". Have you updated the Assets?");
                            }

                        }
                    } else {
                        break;
                    }
                }

                // Skips timing and sleep when the pass stopped the animation, letting the outer
                // while end.
                if (!isRunning()) {
                    continue;
                }

                // timeElapsed sums only drawing time, not sleeps. Example: 100 passes with 4000 ms
                // of drawing plus the initial 1 give 1000 * 100 / 4001 = 24 with long division.
                long rawDrawTime = rawAnimationDurationTimer.getElapsedTime().getElapsedRealtimeMillis();

                frameNo++;
                timeElapsed += rawDrawTime;

                rate = (1000 * frameNo) / timeElapsed;

                // Sleeps the rest of the duration, but at least 1 ms. With duration 40, drawing
                // for 15 ms sleeps 25 ms, and drawing for 39 ms or more sleeps 1 ms.
                if (duration - rawDrawTime > 1) {
                    sleep(duration - rawDrawTime);
                } else {
                    sleep(1);
                }
            } catch (Exception e) {
                LogInstrumentation.w(ME, e.toString());
            }
        }

        // The target count comes from the registered list captured at start, not from the targets
        // still animating.
        LogInstrumentation.i(ME,
                Thread.currentThread().getName() + ": Done - Avg. animation rate " + (int) rate + " fps for " +
                        localAnimationTargets.size() + " targets.");
    }

    /**
     * Returns true only when the bitmap was drawn and the canvas posted; a null canvas returns
     * false without drawing. The view is cleared first, so transparent areas of a frame do not
     * show the previous one.
     */
    protected boolean drawImageOnTextureView(Bitmap bitmap, TextureView textureView, Paint paint, Matrix matrix) {
        boolean result = false;

        Canvas canvas = textureView.lockCanvas(null);
        if (canvas != null) {
            try {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                canvas.drawBitmap(bitmap, matrix, paint);
                result = true;
            } catch (Exception e) {
                LogInstrumentation.w(ME,
                        Thread.currentThread().getName() + ": Exception " + e.toString() + " " + e.getMessage());
                e.printStackTrace();
            } finally {
                try {
                    textureView.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    result = false;

                }
            }
        }

        return result;
    }

    /**
     * Same lock, clear, draw and post sequence as drawImageOnTextureView, with the nine-patch
     * bounds set to the whole canvas so it stretches to fill the view.
     */
    protected boolean drawNinePatchImageOnTextureView(TextureView textureView, NinePatchDrawable ninePatchDrawable) {
        boolean result = false;
        Canvas canvas = textureView.lockCanvas(null);
        if (canvas != null) {
            try {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                ninePatchDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                ninePatchDrawable.draw(canvas);
                result = true;
            } catch (Exception e) {
                LogInstrumentation.w(ME,
                        Thread.currentThread().getName() + ": Exception " + e.toString() + " " + e.getMessage());
                e.printStackTrace();
            } finally {
                try {
                    textureView.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * Resets the registered list and drops the working list so the next run() starts fresh;
     * keepRunning keeps its earlier value.
     */
    @Override
    public void init() {
        super.init();
        animationTargets = new ArrayList<AnimationTarget>();
        animatedTargets = null;
    }

    /**
     * Same reset as init(), and also chooses whether the loop stays alive with no targets.
     */
    public void init(boolean keepAlive) {
        super.init();
        animationTargets = new ArrayList<AnimationTarget>();
        animatedTargets = null;
        keepRunning = keepAlive;
    }

    /**
     * The reset runs on the calling thread. The visibility changes and the listener callback are
     * posted to the main thread, where Android requires view updates: the TextureView is shown and
     * any partner view hidden.
     */
    protected void activateAnimationTarget(final AnimationTarget animationTarget) {
        animationTarget.reset();

        queueService.dispatchInMain(new Runnable() {
            @Override
            public void run() {
                TextureView textureView = animationTarget.getTextureView();
                View partnerView = animationTarget.getPartnerView();
                textureView.setVisibility(View.VISIBLE);

                if (partnerView != null) {
                    partnerView.setVisibility(View.INVISIBLE);
                }

                if (animationTarget.getAnimationEventListener() != null) {
                    animationTarget.getAnimationEventListener().onAnimationActivate(animationTarget);
                }
            }
        });
    }

    /**
     * The reverse of activation, on the main thread: hides the TextureView, shows any partner view
     * and notifies the listener. The target is not reset.
     */
    protected void deactivateAnimationTarget(final AnimationTarget animationTarget) {
        queueService.dispatchInMain(new Runnable() {
            @Override
            public void run() {
                TextureView textureView = animationTarget.getTextureView();
                View partnerView = animationTarget.getPartnerView();
                textureView.setVisibility(View.INVISIBLE);

                if (partnerView != null) {
                    partnerView.setVisibility(View.VISIBLE);
                }

                if (animationTarget.getAnimationEventListener() != null) {
                    animationTarget.getAnimationEventListener().onAnimationDeactivate(animationTarget);
                }
            }
        });
    }

    /**
     * Wraps a bitmap in a NinePatchDrawable using the bitmap's own nine-patch chunk, with empty
     * padding and no source name.
     */
    private NinePatchDrawable convertToNinePatch(Bitmap bitmap) {

        Resources resources = context.getResources();
        byte[] chunk = bitmap.getNinePatchChunk();
        NinePatchDrawable ninePatchDrawable =
                new NinePatchDrawable(resources, bitmap, chunk, new Rect(), null);
        return ninePatchDrawable;

    }
}
