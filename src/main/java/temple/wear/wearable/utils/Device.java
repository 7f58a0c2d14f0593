/*
 * Maps a device model name to its constant by comparing it case-insensitively with a fixed list of
 * model names.
 */
package temple.wear.wearable.utils;

import android.util.Log;

enum Device {
    SAMSUNG_GALAXY_GEAR_LIVE, SONY_SMART_WATCH_3, LG_G_WATCH, MOTOROLA_MOTO_360;

    public static Device getDevice(String deviceName) {
        // Model names in the same order as the enum constants
        String[] keys = {"Gear Live", "SmartWatch 3", "G Watch", "Moto 360"};
        deviceName = deviceName.toLowerCase();
        for (int i = 0, leni = keys.length; i < leni; i++) {
            String key = keys[i].toLowerCase();
            // Only an exact match counts, so "moto 360 2" does not match "Moto 360".
            if (key.equals(deviceName)) {
                // The index works only while keys and the constants stay in the same order.
                return values()[i];
            }
        }
        Log.i("MM", "Couldn't find: " + deviceName);
        // Callers treat null as an unknown device.
        return null;
    }
}
