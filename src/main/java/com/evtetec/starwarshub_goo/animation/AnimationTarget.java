/*
 * Holds the frame URL sequences for one TextureView animation and hands them out one at a time: an
 * optional start sequence plays once, then a loop sequence repeats. getNextUrl reads the current
 * frame through getCurrentUrl, which may switch to the loop or wrap the counter, and then advances
 * it. The target registers itself as the view's surface listener so a thread waiting on it is
 * woken once the surface exists.
 */
package com.evtetec.starwarshub_goo.animation;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

public class AnimationTarget implements TextureView.SurfaceTextureListener {

    private TextureView textureView;
    private String[] startUrls;
    private String[] loopUrls;
    /**
     * Points at either startUrls or loopUrls as the same array reference, which is how
     * getTotalFrames tells the two phases apart.
     */
    private String[] currentFrameUrls;

    private int currentFrame;
    private boolean centerInTarget;

    private int lightningColor = 0x00000000;

    public boolean restrictAutoAnimation = false;

    private boolean shouldDeactivateWhenFinished = false;

    private View partnerView;

    private AnimationEventListener animationEventListener = null;

    public AnimationTarget(TextureView textureView, String[] startUrls, String[] loopUrls, int lightningColor) {
        this.textureView = textureView;
        this.startUrls = startUrls;
        this.loopUrls = loopUrls;
        this.lightningColor = lightningColor;

        // Falls back to the loop when there is no start sequence; if both are null, getCurrentUrl
        // returns null.
        this.currentFrameUrls = startUrls != null ? startUrls : loopUrls;

        this.textureView.setSurfaceTextureListener(this);
    }

    public AnimationTarget(TextureView textureView, String[] startUrls) {
        // No loop sequence and a color of zero, so the start frames play once and then
        // getCurrentUrl returns null.
        this(textureView, startUrls, null, 0);
    }

    public AnimationEventListener getAnimationEventListener() {
        return animationEventListener;
    }

    public void setAnimationEventListener(AnimationEventListener animationEventListener) {
        this.animationEventListener = animationEventListener;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public String[] getStartUrls() {
        return startUrls;
    }

    public String[] getLoopUrls() {
        return loopUrls;
    }


    public int getLightningColor() {
        return lightningColor;
    }

    public View getPartnerView() {
        return partnerView;
    }

    public void setPartnerView(View partnerView) {
        this.partnerView = partnerView;
        // Setting a partner view also marks the target to be deactivated once it finishes.
        shouldDeactivateWhenFinished = true;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public int getTotalFrames() {
        // Compares by reference, so it returns 0 when currentFrameUrls is null; if start and loop
        // are the same array, the start branch wins.
        int total = 0;
        if (currentFrameUrls == startUrls) {
            total = startUrls.length;
        } else if (currentFrameUrls == loopUrls) {
            total += loopUrls.length;
        }
        return total;
    }

    public void activateLoop() {
        currentFrameUrls = loopUrls;
        currentFrame = 0;
    }

    public void reset() {
        currentFrameUrls = startUrls != null ? startUrls : loopUrls;
        currentFrame = 0;
    }

    /**
     * Trace with start [a,b] and loop [c] via getNextUrl: frames 0 and 1 give a and b; at frame 2
     * the loop is activated and the counter set to 0, giving c; at frame 1 of the loop the length
     * check reactivates the loop, so c repeats. With loop null, a and b are followed by null on
     * every later call.
     */
    public String getCurrentUrl() {
        String anim = null;

        if (currentFrameUrls == null) {
            return null;
        }

        // check if we are stopping a suite of animation and there's no loop afterward
        if (currentFrame >= currentFrameUrls.length && currentFrameUrls == startUrls && loopUrls == null) {
            return null;
        }

        // check if we have reached the end of a set of animation frames
        if (currentFrame == currentFrameUrls.length && loopUrls != null) {
            // the current animation suite (start) should be swapped out with the loop (if exists)
            activateLoop();
        }

        // check if we have reached the end of the frames, which means we should reset the frame counter
        currentFrame = currentFrame < currentFrameUrls.length ? currentFrame : 0;
        anim = currentFrameUrls[currentFrame];
        return anim;
    }

    public String[] getCurrentFrameUrls() {
        return currentFrameUrls;
    }

    /**
     * Returns the frame for the current counter, then increments it, so the next call reads the
     * following frame or triggers the switch or wrap.
     */
    public String getNextUrl() {
        String rtnVal = getCurrentUrl();
        currentFrame += 1;
        return rtnVal;
    }

    public int getNumberOfFrames() {
        return currentFrameUrls.length;
    }

    public boolean shouldDeactivateWhenFinished() {
        return shouldDeactivateWhenFinished;
    }

    public void setShouldDeactivateWhenFinished(boolean shouldDeactivateWhenFinished) {
        this.shouldDeactivateWhenFinished = shouldDeactivateWhenFinished;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wakes one thread waiting on this target's monitor once the surface becomes available.
        synchronized(this) {
            notify();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
