package com.tellalin.wearable.services.wearablesensor;

/**
 * Gestures a wearable device reports, each with the id the device uses for it. Device-specific
 * gestures have ids from 0x80, device-agnostic ones from 0xC0. The order of the constants is part
 * of the Unity plug-in's contract: its gesture bitfields select values()[i] from i = 2, so the
 * two constants that Unity cannot choose stand first.
 */
public enum GestureType {
    UNKNOWN((byte) 0x00),
    INPUT((byte) 0xC0),
    DOUBLE_TAP((byte) 0x80);

    private final byte mValue;

    GestureType(byte value) {
        mValue = value;
    }

    public byte value() {
        return mValue;
    }

    /**
     * The gesture with the given id, or UNKNOWN.
     */
    public static GestureType fromData(byte value) {
        for (GestureType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
