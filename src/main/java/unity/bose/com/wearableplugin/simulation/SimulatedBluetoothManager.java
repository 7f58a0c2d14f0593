/*
 * Fakes scanning and session opening for use without hardware, driving everything through one
 * Handler. A scan posts a runnable that ticks once a second, randomly reporting a new simulated
 * device or removing the last one, until the timeout passes or stopScanning is called. session()
 * reports a connected SimulatedSession one second later, while reconnect and cancel do nothing.
 */
package unity.bose.com.wearableplugin.simulation;

import android.os.Handler;

import com.tellalin.wearable.sensordata.GestureIntent;
import com.tellalin.wearable.sensordata.SensorIntent;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;
import unity.bose.com.wearableplugin.bridging.WearableBluetoothManager;
import unity.bose.com.wearableplugin.listeners.SessionCompletionListener;
import unity.bose.com.wearableplugin.listeners.WearableScanListener;

public class SimulatedBluetoothManager implements WearableBluetoothManager {

    /**
     * Static, so stopScanning on any instance also stops a scan run by any other instance.
     */
    private static boolean cancel;

    private DeviceWearable lastDevice;
    private Random random = new Random();
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so instances must be
     * built on a thread with a Looper, and all callbacks run there.
     */
    private final Handler handler = new Handler();

    private WearableScanListener listener;

    private Runnable scanRunnable;

    /**
     * @param timeout seconds to scan for, read like the real manager's proxy reads it
     */
    @Override
    public void startScanning(final long timeout, SensorIntent sensorIntent, GestureIntent gestureIntent, WearableScanListener listener) {
        this.listener = listener;
        cancel = false;
        // Drops any pending tick of an earlier scan so that two scan loops never run together.
        handler.removeCallbacks(scanRunnable);
        scanRunnable = new Runnable() {
            private long totalMillis = 0;
            @Override
            public void run() {
                if (cancel) {
                    return;
                }
                update();
                totalMillis += 1000;
                // The check comes after update(), so even a timeout of 0 produces one tick; with a
                // timeout of 3, totalMillis reaches 1000, 2000, 3000 and ticking stops after the
                // third update.
                if (!cancel && totalMillis < TimeUnit.SECONDS.toMillis(timeout)) {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.post(scanRunnable);

    }

    @Override
    public void stopScanning() {
        // An already posted tick is not removed; it runs once more and returns at the cancel
        // check.
        cancel = true;
    }

    @Override
    public void session(DeviceWearable device, SessionCompletionListener listener) {
        Runnable sessionRunnable = new Runnable() {
            public void run() {
                // The session is reported as connected without any check on the device.
                listener.onConnected(new SimulatedSession(device, listener));
            }
        };
        handler.postDelayed(sessionRunnable, 1000L);
    }

    private void update() {
        // Values 0 and 1 (half the ticks) report a new device and replace lastDevice without
        // removing the old one, 2 removes lastDevice if set, and 3 does nothing, so only the
        // latest device can ever be removed.
        int rand = random.nextInt(4);
        if (rand < 2) {
            lastDevice = new SimulatedDeviceWearable();
            listener.onDiscovery(lastDevice);
        } else if (lastDevice != null && rand == 2) {
            listener.onRemove(lastDevice);
            lastDevice = null;
        }
    }

    @Override
    public void reconnectToLastDevice(SensorIntent sensorIntent, GestureIntent gestureIntent, SessionCompletionListener listener) {

    }

    @Override
    public void cancelSession(DeviceWearable device) {

    }
}
