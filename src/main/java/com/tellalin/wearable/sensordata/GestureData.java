package com.tellalin.wearable.sensordata;

import com.tellalin.wearable.services.wearablesensor.GestureType;

/**
 * A single measurement for a {@link GestureSource} gesture.
 */
public interface GestureData {

    /**
     * Time stamp of gesture tracking.
     *
     * @return the time stamp
     */
    int timestamp();

    /**
     * Type of gesture detected.
     *
     * @return {@link GestureType}
     */
    GestureType type();
}
