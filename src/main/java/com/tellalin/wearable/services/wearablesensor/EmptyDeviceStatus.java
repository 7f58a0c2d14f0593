/*
 * Null-object status that reports no bonding state, a zero raw value and no suspension;
 * DeviceStatus.EMPTY holds one instance.
 */
package com.tellalin.wearable.services.wearablesensor;

import com.tellalin.blecore.BondingState;

import java.util.EnumSet;
import java.util.Set;

public class EmptyDeviceStatus implements DeviceStatus {
    @Override
    public Set<BondingState> bondingState() {
        // A new, empty EnumSet on each call, so a contains check for any bonding state is false.
        return EnumSet.noneOf(BondingState.class);
    }

    @Override
    public short rawValue() {
        return 0x00;
    }

    @Override
    public boolean sensorsSuspended() {
        return false;
    }

    @Override
    public SensorsSuspensionReason sensorsSuspensionReason() {
        return null;
    }
}
