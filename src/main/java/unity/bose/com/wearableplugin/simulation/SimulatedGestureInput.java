/*
 * Simulates a gesture stream without hardware. Once started, a Handler posts a tick every rate
 * milliseconds; each tick advances a running timestamp by the interval and, on about half of
 * ticks, reports the fixed gesture type to the listener. stop cancels any pending tick.
 */
package unity.bose.com.wearableplugin.simulation;

import android.os.Handler;

import com.tellalin.wearable.services.wearablesensor.GestureType;

import java.util.Random;

public class SimulatedGestureInput {
    private final Handler handler = new Handler();
    private static Random randomizer = new Random();
    private SimulatedGestureListener listener;

    private GestureType simulatedType;
    private boolean running = false;
    private int timestamp = 0;
    /**
     * Milliseconds between ticks; the timestamp advances by it on each tick.
     */
    private long interval = 0;

    SimulatedGestureInput(GestureType simulatedType, SimulatedGestureListener listener) {
        this.simulatedType = simulatedType;
        this.listener = listener;
    }

    void stop() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A rate of zero or less is ignored and leaves a current run untouched. A running simulation
     * is stopped first, so only one tick chain stays posted. The timestamp is not reset, so a
     * restart continues from where the last run stopped.
     */
    void startSimulatingGestures(final long rate) {
        if(rate <= 0) return;
        if(running) stop();

        running = true;
        interval = rate;

        Runnable updateRunnable = new Runnable() {
            @Override
            public void run() {
                // Skips work if stop ran after this tick was already taken off the queue.
                if(!running) return;

                // With rate 100, the timestamp reads 100 on the first tick and 200 on the second.
                timestamp += (int) interval;

                sendUpdate();

                // running is checked again because the listener may call stop during sendUpdate,
                // and reposting then would restart the chain.
                if(running) handler.postDelayed(this, rate);
            }
        };

        handler.postDelayed(updateRunnable, rate);
    }

    private void sendUpdate() {
        // nextInt(4) yields 0 to 3, and only 2 or 3 pass, so each tick reports with probability
        // one half.
        if(randomizer.nextInt(4) > 1) {
            listener.input(this.simulatedType, this.timestamp);
        }
    }
}
