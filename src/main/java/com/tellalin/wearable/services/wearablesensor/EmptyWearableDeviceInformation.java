/*
 * Device information for no connected device, created for WearableDeviceInformation.EMPTY: sensor
 * and gesture sets are empty, every numeric field is zero, the status is DeviceStatus.EMPTY and
 * product info is null.
 */
package com.tellalin.wearable.services.wearablesensor;

import java.util.Collections;
import java.util.Set;

class EmptyWearableDeviceInformation implements WearableDeviceInformation {
    @Override
    public Set<SensorType> availableSensors() {
        return Collections.emptySet();
    }

    @Override
    public Set<GestureType> availableGestures() {
        return Collections.emptySet();
    }

    @Override
    public DeviceStatus deviceStatus() {
        return DeviceStatus.EMPTY;
    }

    @Override
    public int majorVersion() {
        return 0x00;
    }

    @Override
    public int maxActiveSensors() {
        return 0x00;
    }

    @Override
    public int maxPayload() {
        return 0x00;
    }

    @Override
    public int minorVersion() {
        return 0x00;
    }

    /**
     * Null instead of an empty object, so callers need a null check before calling id() or
     * variant().
     */
    @Override
    public ProductInfo productInfo() {
        return null;
    }

    @Override
    public int transmissionPeriod() {
        return 0x00;
    }
}
