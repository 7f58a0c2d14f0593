package unity.bose.com.wearableplugin.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;
import unity.bose.com.wearableplugin.unity.UnityWearableDeviceList;

/**
 * Devices found by the current scan, keyed by address, which is the uid Unity opens them by. A
 * device weaker than the RSSI threshold is not added.
 */
public class DeviceList {
    private final Map<String, DeviceWearable> devices = new LinkedHashMap<>();
    private int rssiThreshold = Integer.MIN_VALUE;

    public synchronized void removeAllDevices() {
        devices.clear();
    }

    public synchronized void setRSSIThreshold(int rssiThreshold) {
        this.rssiThreshold = rssiThreshold;
    }

    public synchronized void add(DeviceWearable device) {
        if (device.getRSSI() >= rssiThreshold) {
            devices.put(device.getAddress(), device);
        }
    }

    /**
     * Replaces a listed device with the same address; an unlisted device is not added.
     */
    public synchronized void update(DeviceWearable device) {
        if (devices.containsKey(device.getAddress())) {
            devices.put(device.getAddress(), device);
        }
    }

    public synchronized void remove(DeviceWearable device) {
        devices.remove(device.getAddress());
    }

    public synchronized DeviceWearable getDevice(String uid) {
        return uid != null ? devices.get(uid) : null;
    }

    public synchronized UnityWearableDeviceList getDeviceListForUnity() {
        return new UnityWearableDeviceList(new ArrayList<>(devices.values()));
    }
}
