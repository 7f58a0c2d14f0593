/*
 * Wraps a raw suspension reason code in a value object. fromData builds a new instance on each
 * call, so callers compare reasons with equals, which, like hashCode, depends on the code alone.
 */
package com.tellalin.wearable.services.wearablesensor;

/**
 * Why a device suspended its sensors, as the reason code from its device status.
 */
public final class SensorsSuspensionReason {
    private final int mCode;

    private SensorsSuspensionReason(int code) {
        mCode = code;
    }

    public static SensorsSuspensionReason fromData(int code) {
        return new SensorsSuspensionReason(code);
    }

    public int code() {
        return mCode;
    }

    @Override
    public boolean equals(Object o) {
        // Distinct instances are equal whenever their codes match.
        return o instanceof SensorsSuspensionReason && ((SensorsSuspensionReason) o).mCode == mCode;
    }

    @Override
    public int hashCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "reason " + mCode;
    }
}
