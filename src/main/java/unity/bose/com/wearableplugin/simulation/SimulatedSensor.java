package unity.bose.com.wearableplugin.simulation;

import android.os.Handler;

/**
 * A sensor that sends a reading every update period on the Looper of the thread that built it.
 * The sequence passed to sendUpdate is the sample position in milliseconds, advancing by the
 * period with each reading.
 */
public abstract class SimulatedSensor {
    private final Handler handler = new Handler();
    private short sequence = 0;
    private Runnable updater;

    public abstract void sendUpdate(short sequence);

    /**
     * Starts readings every updateRateMillis, replacing any earlier rate. Rates of zero or less
     * are ignored.
     */
    public void setUpdateRate(final long updateRateMillis) {
        if (updateRateMillis <= 0) return;
        stopListeningForUpdates();
        updater = new Runnable() {
            @Override
            public void run() {
                sequence += (short) updateRateMillis;
                sendUpdate(sequence);
                handler.postDelayed(this, updateRateMillis);
            }
        };
        handler.postDelayed(updater, updateRateMillis);
    }

    public void stopListeningForUpdates() {
        if (updater != null) {
            handler.removeCallbacks(updater);
            updater = null;
        }
    }
}
