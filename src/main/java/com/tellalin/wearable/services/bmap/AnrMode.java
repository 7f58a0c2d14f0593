package com.tellalin.wearable.services.bmap;

/**
 * Active noise reduction modes with the values the device uses for them.
 */
public enum AnrMode {
    OFF((byte) 0),
    HIGH((byte) 1),
    WIND((byte) 2),
    LOW((byte) 3),
    UNKNOWN((byte) -1);

    private final byte mValue;

    AnrMode(byte value) {
        mValue = value;
    }

    public byte value() {
        return mValue;
    }

    /**
     * The mode with the given value, or UNKNOWN.
     */
    public static AnrMode parse(byte value) {
        for (AnrMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return UNKNOWN;
    }
}
