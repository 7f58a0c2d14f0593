/*
 * Callbacks a scan makes as devices appear, change and disappear.
 */
package unity.bose.com.wearableplugin.listeners;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;

/**
 * Told of devices while scanning.
 */
public interface WearableScanListener {
    void onDiscovery(DeviceWearable device);

    void onUpdate(DeviceWearable device);

    void onRemove(DeviceWearable device);
}
