/*
 * Exposes the Device Information service's readings as raw byte arrays or strings.
 */
package com.tellalin.blecore.deviceinformation;

/**
 * What the standard Device Information service reports.
 */
public interface DeviceInformation {
    /**
     * Interface fields are implicitly public static final, so every caller shares this one
     * instance.
     */
    DeviceInformation EMPTY = new EmptyDeviceInformation();

    byte[] systemId();

    byte[] regulatoryCertifications();

    byte[] pnpId();

    String firmwareRevision();

    String hardwareRevision();

    String manufacturerName();

    String modelNumber();

    String serialNumber();

    String softwareRevision();
}
