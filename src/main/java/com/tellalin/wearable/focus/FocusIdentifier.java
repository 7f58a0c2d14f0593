package com.tellalin.wearable.focus;

/**
 * Identifies the app instance that holds focus on a device.
 */
public interface FocusIdentifier {
    byte[] data();
}
