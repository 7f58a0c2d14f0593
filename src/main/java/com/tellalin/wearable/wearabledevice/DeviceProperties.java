/*
 * Declares the read-only accessors for the properties a device reports over BMAP.
 */
package com.tellalin.wearable.wearabledevice;

import com.tellalin.wearable.impl.bmap.BmapDeviceProperties;
import com.tellalin.wearable.services.bmap.AnrInformation;
import com.tellalin.wearable.services.bmap.CncValue;

/**
 * Properties read from a device over BMAP.
 */
public interface DeviceProperties {
    /**
     * A shared instance built by a builder that was given no values, so its accessors return
     * whatever the builder defaults to.
     */
    DeviceProperties EMPTY = new BmapDeviceProperties.Builder().build();

    String protocolVersion();

    String guid();

    String productName();

    CncValue cnc();

    AnrInformation anr();

    int batteryLevel();

    boolean authenticationSupported();
}
