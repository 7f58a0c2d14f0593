/*
 * Polling timer, run on its own thread, that calls its listener once durationInMs has passed since
 * the latest restart with no cancel in between. restart stamps a new start time and re-arms the
 * timer, and cancel disarms it. Both synchronize on the instance, as does the expiry check, so a
 * concurrent restart or cancel is not overwritten. While disarmed the thread sleeps for a long
 * time and relies on callers interrupting it after a restart; while armed it wakes every 500 ms to
 * compare elapsed time.
 */
package com.evtetec.starwarshub_goo.analytics;

import android.util.Log;

public class Countdown implements Runnable {
    static final String ME = Countdown.class.getSimpleName();
    private volatile boolean running = true;
    private volatile boolean canceled = false;
    private volatile long startTime;
    private long durationInMs;

    private CountdownListener mListener;

    public Countdown(long durationInMs, CountdownListener listener) {
        this.durationInMs = durationInMs;
        mListener = listener;
    }

    public synchronized void cancel() {
        Log.d(ME, "countdown canceled");
        canceled = true;
    }

    public synchronized void restart() {
        startTime = System.currentTimeMillis();
        canceled = false;
        Log.d(ME, "countdown restarted, start is " + startTime);
    }

    public void loop() {
        Log.d(ME, Thread.currentThread().getName() + " - countdown loop started");
        restart();

        // The timer starts disarmed, so the first pass goes into the long idle sleep until a
        // restart and an interrupt arrive.
        canceled = true;
        while (running) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt during the short poll only ends the wait early; the check below
                // still runs.
                ;
            }

            if (!canceled) {
                // The start time is read once so the check below can detect a restart made after
                // diffTime was computed. For example, with start 1000 and now 21600, diff 20600
                // exceeds 20000; but if a restart meanwhile set startTime to 21550, startTime no
                // longer equals start and no expiry fires.
                long start = startTime;
                long diffTime = System.currentTimeMillis() - start;
                Log.d(ME, Thread.currentThread().getName() + " - loop check, diff time is " + diffTime);

                if (diffTime > durationInMs) {
                    if (mListener != null) {
                        boolean expired;
                        // Set before the listener runs, so a restart made during the call is kept
                        // and one restart yields at most one expiry.
                        synchronized (this) {
                            expired = !canceled && startTime == start;
                            if (expired) {
                                canceled = true;
                            }
                        }
                        if (expired) {
                            Log.d(ME, Thread.currentThread().getName() + " - countdown expired");
                            mListener.onCountdownExpired();
                        }
                    }
                }
            } else {
                // sleep a long time until interrupted, since nothing to check until the start time is reset
                try {
                    // Sleeps 100 minutes. A restart without an interrupt is only noticed after
                    // this wait, and an interrupt that arrives outside a sleep makes the next
                    // sleep throw at once.
                    Thread.sleep(6000000);
                } catch (InterruptedException e) {
                    Log.d(ME, Thread.currentThread().getName() + " - countdown timer interrupted from sleep");
                }
            }
        }
    }

    @Override
    public void run() {
        loop();
    }
}
