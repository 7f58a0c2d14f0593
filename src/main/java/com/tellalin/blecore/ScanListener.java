package com.tellalin.blecore;

/**
 * Receives results while scanning.
 */
public interface ScanListener {

    /**
     * Called when a device is discovered during scanning.
     *
     * @param discoveredDevice the discovered device that was found during the scanning process.
     */
    void onDeviceFound(DiscoveredDevice discoveredDevice);

    /**
     * Called when a device is removed during scanning.
     *
     * @param discoveredDevice the discovered device that was removed during the scanning process.
     */
    void onDeviceRemoved(DiscoveredDevice discoveredDevice);

    /**
     * Called when an error occurs while scanning.
     *
     * @param error an error output from a failed scan
     */
    void onError(ScanError error);
}
