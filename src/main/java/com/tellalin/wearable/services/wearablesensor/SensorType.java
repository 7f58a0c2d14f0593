package com.tellalin.wearable.services.wearablesensor;

/**
 * Sensors of a wearable device, each with the id the device uses for it. The order of the
 * constants is part of the Unity plug-in's contract: its sensor bitfields select values()[i] from
 * i = 1, so UNKNOWN stands first.
 */
public enum SensorType {
    UNKNOWN((byte) -1),
    ACCELEROMETER((byte) 0),
    GYROSCOPE((byte) 1),
    ROTATION_VECTOR((byte) 2),
    GAME_ROTATION_VECTOR((byte) 3);

    private final byte mValue;

    SensorType(byte value) {
        mValue = value;
    }

    public byte value() {
        return mValue;
    }

    /**
     * The sensor with the given id, or UNKNOWN.
     */
    public static SensorType fromData(byte value) {
        for (SensorType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
