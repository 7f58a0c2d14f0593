package com.tellalin.blecore;

import java.util.Locale;
import java.util.UUID;

/**
 * Exception that indicates that a required characteristic could not be found in a service.
 */
public class MissingCharacteristicException extends DeviceException {

    private final UUID mService;
    private final UUID mCharacteristic;

    public MissingCharacteristicException(UUID service, UUID characteristic) {
        // Code 0 matches no DeviceException constant, so code() cannot identify this failure;
        // check the type instead.
        super(String.format(Locale.US, "Missing characteristic %s from service %s",
                characteristic.toString(), service.toString()), 0);
        mService = service;
        mCharacteristic = characteristic;
    }

    public UUID service() {
        return mService;
    }

    public UUID characteristic() {
        return mCharacteristic;
    }
}
