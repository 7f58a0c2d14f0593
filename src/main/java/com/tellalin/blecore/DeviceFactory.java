package com.tellalin.blecore;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

/**
 * Interface for defining a generic contract of the DeviceFactory a {@link BluetoothManager}
 * should use to create {@link Device} instances.
 */
public interface DeviceFactory {

    /**
     * Return whether or not the factory knows how to instantiate Device subclass.
     *
     * @param scanRecord the advertisement scan record used for instantiation.
     * @return true if the factory can support the device type, false if it cannot.
     */
    boolean supportsDevice(ScanRecord scanRecord);

    /**
     * Instantiates the correct Device subclass instance if possible.
     *
     * @param gatt           the {@link SerializedGatt} that will be used to connect and communicate with
     *                       this device.
     * @param btDevice       the bluetooth representation of the discovered device.
     * @param parsedScanData the advertisement data found during scanning
     * @return a newly instantiated Device subclass or null if it can't instantiate a device.
     * @throws DeviceException that may occur while instantiating the device subclass.
     */
    Device createDevice(SerializedGatt gatt, BluetoothDevice btDevice, ScanRecord parsedScanData)
            throws DeviceException;

    /**
     * Attempts to instantiate the correct type of Device subclass from the give {@code gatt} and
     * {@code bdDevice} if the latter is supported.
     *
     * @param gatt           the {@link SerializedGatt} that will be used to connect and communicate with
     *                       this device
     * @param bdDevice       the device
     * @return A Device subclass if supported. null if not supported
     * @throws DeviceException if an exception occurs
     */
    Device recreateDevice(SerializedGatt gatt, BluetoothDevice bdDevice) throws DeviceException;
}
