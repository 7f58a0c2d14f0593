package unity.bose.com.wearableplugin.bridging;

import com.tellalin.wearable.sensordata.GestureIntent;
import com.tellalin.wearable.sensordata.SensorIntent;

import unity.bose.com.wearableplugin.listeners.SessionCompletionListener;
import unity.bose.com.wearableplugin.listeners.WearableScanListener;

/**
 * Scanning for devices and opening sessions to them.
 */
public interface WearableBluetoothManager {
    /**
     * @param scanLength seconds a discovered device may go unseen before it is reported removed
     */
    void startScanning(long scanLength, SensorIntent sensorIntent, GestureIntent gestureIntent, WearableScanListener listener);

    void stopScanning();

    void reconnectToLastDevice(SensorIntent sensorIntent, GestureIntent gestureIntent, SessionCompletionListener listener);

    void session(DeviceWearable device, SessionCompletionListener listener);

    void cancelSession(DeviceWearable device);
}
