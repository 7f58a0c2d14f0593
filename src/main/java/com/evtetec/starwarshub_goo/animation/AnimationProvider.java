/*
 * Base for a background animation worker run as a Runnable: subclasses implement run and pause it
 * through sleep, while other threads end or nudge it through stop and wakup. Pausing and waking
 * share this object's monitor, and the running flag starts false, so a subclass must call
 * setRunning(true) before sleep will block at all. Listeners registered here hear about animation
 * targets being added or removed when subclasses call the alert methods.
 */
package com.evtetec.starwarshub_goo.animation;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/*
 *
 *
 * AnimationProvider abstraction
 *
 *      * handling the runnable
 *      * stopping
 *      * enhanced wait and notify capabilities
 *      * handle addition and removal of listeners
 *
 */
public abstract class AnimationProvider implements Runnable {

    private final static String ME = "AnimationProvider";

    // thread communication
    private AtomicBoolean running = new AtomicBoolean(false);
    protected Context context;
    protected QueueService queueService;


    private ArrayList<AnimationTargetEventListener> animationTargetEventListeners = new ArrayList<>();

    protected AnimationProvider(Context context, QueueService queueService) {
        this.context = context;
        this.queueService = queueService;
    }

    /**
     * Empty hook that subclasses may override for setup; the base class does nothing here.
     */
    public void init(
    ) {
    }

    public abstract void run();

    /*
     * Calling this method will set the internal running flag to false, which indicates the thread should stop
     */
    public void stop() {
        synchronized(this) {
            running.set(false);
            // The flag is cleared before notify under the same lock, so a thread woken from sleep
            // sees running as false when it next checks isRunning.
            notify();
        }
    }

    /**
     * Wakes a thread paused in sleep without touching the running flag, so the worker resumes its
     * loop rather than stopping.
     */
    public void wakup() {
        synchronized(this) {
            notify();
        }
    }

    public void addAnimationTargetEventListener(AnimationTargetEventListener listener) {
        if (listener != null) {
            // Removing first means a listener is held at most once, and re-adding one already
            // present moves it to the end of the notification order.
            animationTargetEventListeners.remove(listener);
            animationTargetEventListeners.add(listener);
        }
    }

    public void removeAnimationTargetEventListener(AnimationTargetEventListener listener) {
        if (listener != null) {
            animationTargetEventListeners.remove(listener);
        }
    }

    protected void alertAnimationTargetEventListenersAddedTarget(AnimationTarget added) {
        for (int i=0; i< animationTargetEventListeners.size(); i++) {
            AnimationTargetEventListener eventListener = animationTargetEventListeners.get(i);
            eventListener.onAnimationTargetAdded(added);
        }
    }

    protected void alertAnimationTargetEventListenersRemovedTarget(AnimationTarget removed) {
        for (int i=0; i< animationTargetEventListeners.size(); i++) {
            AnimationTargetEventListener eventListener = animationTargetEventListeners.get(i);
            eventListener.onAnimationTargetRemoved(removed);
        }
    }

    /**
     * Blocks until stop, wakup or an interrupt; if running is false it returns at once. An
     * interrupt clears running so the caller's loop can end.
     */
    protected void sleep() {
        if (running.get()) {
            synchronized(this) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    running.set(false);
                }
            }
        }
    }

    protected void sleep(long timeout) {
        if (running.get()) {
            synchronized(this) {
                try {
                    // A timeout of zero or less skips the wait, unlike Object.wait(0), which would
                    // block until notified; for example sleep(0) returns immediately.
                    if (timeout > 0) {
                        wait(timeout);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    running.set(false);
                }
            }
        }
    }

    public boolean isRunning() {
        return running.get();
    }

    protected void setRunning(boolean isRunning) {
        running.set(isRunning);
    }

    /**
     * Concrete listener whose default callbacks only write a debug log line; subclasses override
     * them to react to added or removed targets.
     */
    public static class AnimationTargetEventListener {
        private static final String ME = "AnmtnTrgtEvntLstnr";

        // for notifying when an animation target is added
        public void onAnimationTargetAdded(AnimationTarget added) {
            LogInstrumentation.d(ME, "added target: " + added);
        }

        // for notifying when an animation target is removed
        public void onAnimationTargetRemoved(AnimationTarget removed) {
            LogInstrumentation.d(ME, "removed target: " + removed);
        }

    }
}
