package unity.bose.com.wearableplugin.unity;

import java.util.List;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;

/**
 * The discovered devices handed to Unity; a device's address is the uid to open it by.
 */
public class UnityWearableDeviceList {
    private final List<DeviceWearable> devices;

    public UnityWearableDeviceList(List<DeviceWearable> devices) {
        this.devices = devices;
    }

    public int GetCount() {
        return devices.size();
    }

    public DeviceWearable GetDevice(int index) {
        return devices.get(index);
    }
}
