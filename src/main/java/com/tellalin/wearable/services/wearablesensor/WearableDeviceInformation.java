package com.tellalin.wearable.services.wearablesensor;

import java.util.Set;

/**
 * Represents remote device information of the Wearable API Protocol.
 *
 * Instances of this interface are immutable.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public interface WearableDeviceInformation {
    /**
     * An empty remote device information object.
     */
    WearableDeviceInformation EMPTY = new EmptyWearableDeviceInformation();

    /**
     * @return an immutable set of gestures the remote device supports.
     */
    Set<GestureType> availableGestures();

    /**
     * @return an immutable set of sensors the remote device supports.
     */
    Set<SensorType> availableSensors();

    /**
     * @return the current deviceStatus.
     */
    DeviceStatus deviceStatus();

    /**
     * @return the major version supported by the remote device.
     */
    int majorVersion();

    /**
     * @return the maximum number of active sensors the remote device supports.
     */
    int maxActiveSensors();

    /**
     * @return the maximum byte length of the data payload.
     */
    int maxPayload();

    /**
     * @return the minor version supported by the remote device.
     */
    int minorVersion();

    /**
     * @return the product information for the remote device.
     */
    ProductInfo productInfo();

    /**
     * @return the transmission period of the remote device.
     */
    int transmissionPeriod();
}
