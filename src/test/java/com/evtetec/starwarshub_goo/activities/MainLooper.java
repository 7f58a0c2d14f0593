package com.evtetec.starwarshub_goo.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits on what the app does on its other threads, running the main looper meanwhile. */
public final class MainLooper {
    private MainLooper() {}

    /** Runs the main looper until done holds (3 s at most). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
