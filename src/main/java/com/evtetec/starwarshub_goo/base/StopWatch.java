/*
 * Records a start instant and reports the difference to now, wrapped in ElapsedTime; reset moves
 * the start.
 */
package com.evtetec.starwarshub_goo.base;

import android.os.SystemClock;

/**
 * Measures time on the elapsed-realtime clock from its creation or its last reset.
 */
public class StopWatch {
    private long startRealtimeMillis;

    public StopWatch() {
        reset();
    }

    public void reset() {
        // elapsedRealtime counts since boot, sleep included, and is not moved by wall-clock
        // changes, so readings never go backwards.
        startRealtimeMillis = SystemClock.elapsedRealtime();
    }

    /**
     * Each call takes a fresh reading; the returned object is a fixed snapshot that does not keep
     * growing.
     */
    public ElapsedTime getElapsedTime() {
        return new ElapsedTime(SystemClock.elapsedRealtime() - startRealtimeMillis);
    }

    public static class ElapsedTime {
        private final long elapsedRealtimeMillis;

        ElapsedTime(long elapsedRealtimeMillis) {
            this.elapsedRealtimeMillis = elapsedRealtimeMillis;
        }

        public long getElapsedRealtimeMillis() {
            return elapsedRealtimeMillis;
        }
    }
}
