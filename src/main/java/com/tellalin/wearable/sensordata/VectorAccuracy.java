package com.tellalin.wearable.sensordata;

/**
 * How far a vector sample can be trusted.
 */
public enum VectorAccuracy {
    UNRELIABLE,
    LOW,
    MEDIUM,
    HIGH
}
