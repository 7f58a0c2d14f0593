package com.evtetec.starwarshub_goo.base;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.evtetec.starwarshub_goo.di.AppContext;

import java.lang.Thread.UncaughtExceptionHandler;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A queue service using Handler and Looper to dispatch Runnables.
 */
@Singleton
public class QueueService {

    /**
     * Bound to the application's main looper, so main-thread posts do not depend on any activity.
     */
    private final Handler mainHandler;
    private final Handler asyncHandler;
    private UncaughtExceptionHandler uncaughtExceptionHandler;

    @Inject
    public QueueService(@AppContext Context appContext) {
        // There is one background thread, named after the class. All async work runs on it one
        // task at a time, in order of due time.
        final HandlerThread asyncThread = new HandlerThread(this.getClass().getSimpleName());
        // The field is read when the crash happens, so a handler set after construction still
        // applies. When none is set, the thread's default uncaught exception handler is used.
        asyncThread.setUncaughtExceptionHandler((t, e) -> {
            UncaughtExceptionHandler handler = uncaughtExceptionHandler;
            if(handler == null) {
                handler = Thread.getDefaultUncaughtExceptionHandler();
            }
            if(handler != null) {
                handler.uncaughtException(t, e);
            }
        });
        // The thread must be started before getLooper(), which waits until the thread's looper
        // exists.
        asyncThread.start();
        asyncHandler = new QueueHandler(asyncThread.getLooper());
        mainHandler = new Handler(appContext.getMainLooper());
    }

    /**
     * Set an uncaughtExceptionHandler on the background thread.
     * <p>
     * Can use this to catch unhandled exceptions that occur during {@link #dispatchAsync(Runnable)} or
     * {@link #dispatchDelayedAsync(Runnable, int)}
     *
     * @param uncaughtExceptionHandler the handler to be notified when the thread dies due to an
     * uncaught exception.
     */
    public void setUncaughtExceptionHandler(UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.uncaughtExceptionHandler = uncaughtExceptionHandler;
    }

    /**
     * Dispatch a Runnable on a background thread.
     *
     * @param runnable the Runnable.
     */
    public void dispatchAsync(Runnable runnable) {
        asyncHandler.post(runnable);
    }

    /**
     * Dispatch a Runnable on a background thread to run after a period of time.
     *
     * @param runnable the Runnable.
     * @param delay    the delay in milliseconds.
     */
    public void dispatchDelayedAsync(Runnable runnable, int delay) {
        // The delay counts from now. Zero runs as soon as the queue reaches it.
        asyncHandler.postDelayed(runnable, delay);
    }

    /**
     * Dispatch a Runnable on the main thread.
     *
     * @param runnable the Runnable.
     */
    public void dispatchInMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Dispatch a Runnable on the main thread to run after a period of time.
     *
     * @param runnable the Runnable.
     * @param delay    the delay in milliseconds.
     */
    public void dispatchDelayedInMain(Runnable runnable, int delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * Remove Runnable from queue if it is there (and hasn't started).
     *
     * @param runnable the Runnable.
     */
    public void removeFromMain(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Remove all Runnable from queue if it is there (and hasn't started).
     */
    public void removeAllFromMain() {
        // A null token removes every pending callback and message on the main handler, including
        // ones posted by other users of this service.
        mainHandler.removeCallbacksAndMessages(null);
    }

}
