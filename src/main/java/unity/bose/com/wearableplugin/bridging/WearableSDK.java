package unity.bose.com.wearableplugin.bridging;

/**
 * What the plug-in runs on: the real SDK or the simulation.
 */
public interface WearableSDK {
    WearableBluetoothManager getBluetoothManager();
}
