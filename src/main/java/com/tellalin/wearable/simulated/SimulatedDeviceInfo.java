/*
 * Fills the device information fields from the Android Build constants of the phone running the
 * code, so a simulated session can report a model, serial number, revisions and manufacturer; the
 * byte-array fields return new empty arrays.
 */
package com.tellalin.wearable.simulated;

import android.os.Build;

import com.tellalin.blecore.deviceinformation.DeviceInformation;

class SimulatedDeviceInfo implements DeviceInformation {
    @Override
    public byte[] systemId() {
        return new byte[0];
    }

    @Override
    public String modelNumber() {
        return Build.MODEL;
    }

    @Override
    public String serialNumber() {
        return Build.PRODUCT;
    }

    @Override
    public String firmwareRevision() {
        // The platform API level rendered as text; for example, level 28 becomes "28".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @Override
    public String hardwareRevision() {
        return Build.HARDWARE;
    }

    @Override
    public String softwareRevision() {
        return Build.VERSION.CODENAME;
    }

    @Override
    public String manufacturerName() {
        return Build.MANUFACTURER;
    }

    @Override
    public byte[] regulatoryCertifications() {
        return new byte[0];
    }

    @Override
    public byte[] pnpId() {
        return new byte[0];
    }
}
