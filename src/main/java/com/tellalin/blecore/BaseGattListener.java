/*
 * Each method has an empty body, so a subclass that overrides none of them still compiles and does
 * nothing.
 */
package com.tellalin.blecore;

import java.util.UUID;

/**
 * GattListener whose methods do nothing, so listeners override only the events they need.
 */
public class BaseGattListener implements GattListener {
    /**
     * status and newState come from BluetoothGattCallbackTranslator as the platform passed them.
     */
    @Override
    public void onConnectionStateChange(int status, int newState) {
    }

    @Override
    public void onServicesDiscovered(int status) {
    }

    @Override
    public void onCharacteristicReadSuccess(UUID service, UUID characteristic, byte[] value) {
    }

    /**
     * status is the platform's GATT status, which the translator routes here whenever it is not
     * GATT_SUCCESS.
     */
    @Override
    public void onCharacteristicReadFailure(UUID service, UUID characteristic, int status) {
    }

    @Override
    public void onCharacteristicWriteSuccess(UUID service, UUID characteristic, byte[] value) {
    }

    @Override
    public void onCharacteristicWriteFailure(UUID service, UUID characteristic, int status) {
    }

    /**
     * Notifications carry no status, so this event has no success or failure pair.
     */
    @Override
    public void onCharacteristicChanged(UUID service, UUID characteristic, byte[] value) {
    }

    @Override
    public void onDescriptorWriteSuccess(UUID service, UUID characteristic, UUID descriptor, byte[] value, byte[] status) {
    }

    @Override
    public void onDescriptorWriteFailure(UUID service, UUID characteristic, UUID descriptor, int status) {
    }
}
