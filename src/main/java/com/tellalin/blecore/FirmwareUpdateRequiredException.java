package com.tellalin.blecore;

/**
 * The device needs a firmware update to at least the given version before it can be used.
 */
public class FirmwareUpdateRequiredException extends DeviceException {

    private final int mMinimumVersion;

    FirmwareUpdateRequiredException(int minimumVersion) {
        super(FIRMWARE_UPDATE_REQUIRED);
        mMinimumVersion = minimumVersion;
    }

    public int minimumVersion() {
        return mMinimumVersion;
    }
}
