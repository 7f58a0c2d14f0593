package unity.bose.com.wearableplugin.simulation;

import unity.bose.com.wearableplugin.bridging.WearableBluetoothManager;
import unity.bose.com.wearableplugin.bridging.WearableSDK;

/**
 * The plug-in's simulation mode: simulated devices instead of Bluetooth. Must be built on a
 * thread with a Looper.
 */
public class SimulatedWearableSDK implements WearableSDK {
    private final SimulatedBluetoothManager bluetoothManager = new SimulatedBluetoothManager();

    @Override
    public WearableBluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }
}
