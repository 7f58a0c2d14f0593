package com.tellalin.wearable.focus;

/**
 * How an app gets focus on a device.
 */
public enum FocusMode {
    MANUAL
}
