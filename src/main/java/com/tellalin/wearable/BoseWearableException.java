/*
 * Carries an integer code beside the message so callers can tell failures apart without parsing
 * text; the static factories build the two generic failures, and subclasses add their own codes
 * through the protected constructor.
 */
package com.tellalin.wearable;

/**
 * Failure reported by the wearable SDK, with a code telling what went wrong.
 */
public class BoseWearableException extends Exception {

    /**
     * Codes 1 and 2 are taken here and WearableDeviceException uses 3 and 4, so a new code needs a
     * value not already in use.
     */
    public static final int INVALID_RESPONSE = 1;
    public static final int MISSING_REQUIRED_DATA = 2;

    private final int mCode;

    protected BoseWearableException(String message, int code) {
        super(message);
        mCode = code;
    }

    public int code() {
        return mCode;
    }

    public static BoseWearableException invalidResponse() {
        return new BoseWearableException("Invalid response from device", INVALID_RESPONSE);
    }

    public static BoseWearableException missingRequiredData() {
        return new BoseWearableException("Required device data has not been read", MISSING_REQUIRED_DATA);
    }
}
