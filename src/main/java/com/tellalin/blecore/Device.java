package com.tellalin.blecore;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

import java.util.Set;

/**
 * Common functionality across most Bose BLE devices.
 * <p>
 * An instance of this interface represents a physical Bose device with BLE-enabled features.
 * The {@link #init(CancellationToken)} method must be called before the {@code Device} is used.
 */
public interface Device {

    /**
     * Initialize this device.
     *
     * @param token The task cancellation token.
     * @return Successful when this device is initialized
     */
    Task<Device> init(CancellationToken token);


    /**
     * Stop this device.
     *
     * @param token The task cancellation token.
     * @return Successful when this device has been stopped
     */
    Task<Device> stop(CancellationToken token);

    /**
     * The current bonding state of this device.
     *
     * @param token The task cancellation token.
     * @return returns the Set of bonding states associated with this device.
     */
    Task<Set<BondingState>> bondingState(CancellationToken token);

    /**
     * Check if the device is ready for new bonds.
     *
     * @param token The task cancellation token
     * @return Successful when the device is ready for new bonds
     */
    Task<Void> bondingModeReady(CancellationToken token);
}
