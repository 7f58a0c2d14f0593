package com.tellalin.blecore;

import java.util.UUID;

/**
 * To receive callbacks regarding events on the GATT server, implementers should
 * use this interface to respond to those events.
 */
public interface GattListener {
    /**
     * Listeners compare newState with BluetoothProfile states. GattConnectCallback retries on
     * status 133 and 22.
     */
    void onConnectionStateChange(int status, int newState);

    void onServicesDiscovered(int status);

    void onCharacteristicReadSuccess(UUID service, UUID characteristic, byte[] value);

    void onCharacteristicReadFailure(UUID service, UUID characteristic, int status);

    /**
     * Success and failure arrive through separate methods, so a listener waiting on a write must
     * handle both.
     */
    void onCharacteristicWriteSuccess(UUID service, UUID characteristic, byte[] value);

    void onCharacteristicWriteFailure(UUID service, UUID characteristic, int status);

    void onCharacteristicChanged(UUID service, UUID characteristic, byte[] value);

    void onDescriptorWriteSuccess(
            UUID service, UUID characteristic, UUID descriptor, byte[] value, byte[] status);

    void onDescriptorWriteFailure(
            UUID service, UUID characteristic, UUID descriptor, int status);
}
