package com.tellalin.blecore;

import java.util.UUID;

/**
 * Exception thrown if Ble gatt server call returns with a gatt status reflecting the
 * failure.
 */
public class GattOperationException extends Exception {
    private static final long serialVersionUID = 5032555920607716077L;

    private final UUID mService;
    private final UUID mCharacteristic;
    private final int mStatus;

    /**
     * No message is set. Callers read the service, characteristic and GATT status through the
     * accessors.
     */
    public GattOperationException(UUID service, UUID characteristic, int status) {
        mService = service;
        mCharacteristic = characteristic;
        mStatus = status;
    }

    public UUID service() {
        return mService;
    }

    public UUID characteristic() {
        return mCharacteristic;
    }

    public int status() {
        return mStatus;
    }
}
