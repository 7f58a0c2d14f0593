package com.evtetec.starwarshub_goo.analytics;

import android.util.Log;

/**
 * Calls its listener once durationInMs has passed since the last restart. It polls every 500 ms,
 * so expiry can land up to about 500 ms late.
 */
public class Countdown implements Runnable {
    static final String ME = Countdown.class.getSimpleName();
    private boolean running = true;
    private boolean canceled = false;
    private long startTime;
    private long durationInMs;

    private CountdownListener mListener;

    public Countdown(long durationInMs, CountdownListener listener) {
        this.durationInMs = durationInMs;
        mListener = listener;
    }

    public void cancel() {
        Log.d(ME, "countdown canceled");
        canceled = true;
    }

    public void restart() {
        startTime = System.currentTimeMillis();
        canceled = false;
        Log.d(ME, "countdown restarted, start is " + startTime);
    }

    public void loop() {
        Log.d(ME, Thread.currentThread().getName() + " - countdown loop started");
        restart();

        // Starts canceled, so nothing fires until restart is called and the thread is interrupted.
        canceled = true;
        while (running) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                ;
            }

            if (!canceled) {
                long diffTime = System.currentTimeMillis() - startTime;
                Log.d(ME, Thread.currentThread().getName() + " - loop check, diff time is " + diffTime);

                if (diffTime > durationInMs) {
                    if (mListener != null) {
                        Log.d(ME, Thread.currentThread().getName() + " - countdown expired");
                        mListener.onCountdownExpired();
                        // Set after the listener returns, so one restart yields at most one
                        // expiry.
                        canceled = true;
                    }
                }
            } else {
                // sleep a long time until interrupted, since nothing to check until the start time is reset
                try {
                    // 6,000,000 ms is 100 minutes. Only an interrupt wakes the thread sooner.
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
