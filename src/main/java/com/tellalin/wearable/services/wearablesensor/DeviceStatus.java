package com.tellalin.wearable.services.wearablesensor;

import com.tellalin.blecore.BondingState;

import java.util.Set;

/**
 * Represents the device status.
 */
@SuppressWarnings("unused")
public interface DeviceStatus {
    /**
     * An empty implementation of {@link DeviceStatus}.
     */
    DeviceStatus EMPTY = new EmptyDeviceStatus();

    /**
     * Indicates the bonding state of the product. Check if the requested state is contained in
     * the returned set.
     *
     * @return a set of {@code BondingState}.
     */
    Set<BondingState> bondingState();

    /**
     * Returns the raw value received from the product.
     *
     * @return the raw value.
     */
    short rawValue();

    /**
     * Returns whether the sensor or gesture data has been temporarily suspended on the product.
     *
     * @return true, if the product has temporarily suspended emitting sensor / gesture data.
     */
    boolean sensorsSuspended();

    /**
     * Returns the reason that the sensors are suspended on the product. This only useful if
     * {@link #sensorsSuspended()} is true.
     *
     * @return the reason that the sensors are suspended.
     */
    SensorsSuspensionReason sensorsSuspensionReason();
}
