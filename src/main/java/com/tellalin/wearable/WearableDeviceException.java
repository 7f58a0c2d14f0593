package com.tellalin.wearable;

/**
 * Failure of a request to the wearable device: no focus, an invalid response, or a GATT status
 * code the device answered with.
 */
public class WearableDeviceException extends BoseWearableException {

    public static final int NO_FOCUS = 3;
    public static final int DEVICE_ERROR = 4;

    private final int mStatus;

    private WearableDeviceException(String message, int code, int status) {
        super(message, code);
        mStatus = status;
    }

    /**
     * The GATT status the device answered with, or 0 when the failure did not come from one.
     */
    public int status() {
        return mStatus;
    }

    public static WearableDeviceException noFocus() {
        return new WearableDeviceException("This app does not have focus on the device", NO_FOCUS, 0);
    }

    public static WearableDeviceException invalidResponse() {
        return new WearableDeviceException("Invalid response from device", INVALID_RESPONSE, 0);
    }

    public static WearableDeviceException fromCode(int status) {
        return new WearableDeviceException("Device error " + status, DEVICE_ERROR, status);
    }
}
