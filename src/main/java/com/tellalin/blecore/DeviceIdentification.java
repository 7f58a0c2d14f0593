package com.tellalin.blecore;

import android.util.SparseArray;

import java.util.Set;
import java.util.UUID;

/**
 * Interface to connect identification information of the peripheral and current scanning
 * process through a generic contract that can be checked by the bluetooth manager to determine
 * how the peripheral is identified to instantiate the correct device wrapper subclass.
 */
public interface DeviceIdentification {

    /**
     * Returns the Set of UUIDs as required services for the peripheral identification
     * purposes while it is being connected to or stored in another persistent
     * form for reconnecting.
     *
     * @return a {@link Set} of UUIDs of the required services
     */
    Set<UUID> requiredServiceUuids();


    /**
     * Returns the Set of UUIDs as forbidden services. These services indicate that
     * the desired device type should <b>not</b> be connected.
     *
     * @return a {@link Set} of UUIDs of forbidden services
     */
    Set<UUID> forbiddenAdvertisedServiceUuids();

    /**
     * Returns the Set of UUIDs as required advertised services for the peripheral
     * identification while it is being scanned for.
     *
     * @return a {@link Set} of UUIDs of required advertised services
     */
    Set<UUID> requiredAdvertisedServiceUuids();

    /**
     * Defines a filter based on the type of scanned data for device identification
     * and filtering criteria.
     *
     * @param data the sparse array of identification data for a device
     * @return a boolean value that says whether the data matches the filter
     */
    boolean advertisementFilter(SparseArray<byte[]> data);
}
