/*
 * A DeviceInformation that carries no values: the byte-array getters return empty arrays and the
 * text getters return null.
 */
package com.tellalin.blecore.deviceinformation;

class EmptyDeviceInformation implements DeviceInformation {

    @Override
    public byte[] systemId() {
        // A new empty array is created on each call, so callers never share one instance.
        return new byte[0];
    }

    @Override
    public byte[] regulatoryCertifications() {
        return new byte[0];
    }

    @Override
    public byte[] pnpId() {
        return new byte[0];
    }

    @Override
    public String firmwareRevision() {
        return null;
    }

    @Override
    public String hardwareRevision() {
        return null;
    }

    @Override
    public String manufacturerName() {
        return null;
    }

    @Override
    public String modelNumber() {
        return null;
    }

    @Override
    public String serialNumber() {
        return null;
    }

    @Override
    public String softwareRevision() {
        return null;
    }
}
