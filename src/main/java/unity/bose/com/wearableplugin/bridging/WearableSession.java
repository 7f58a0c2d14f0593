package unity.bose.com.wearableplugin.bridging;

import com.tellalin.wearable.wearabledevice.WearableDevice;

import unity.bose.com.wearableplugin.listeners.Completion;

/**
 * A connection to one device, reporting to its delegate.
 */
public interface WearableSession {
    DeviceWearable getDevice();

    WearableDevice getWearableDevice();

    String getFirmwareVersion();

    WearableSessionDelegate getDelegate();

    void setDelegate(WearableSessionDelegate delegate);

    /**
     * @param completion told with null once connected, or with the error; may be null
     */
    void open(Completion<Throwable> completion);

    void close();
}
