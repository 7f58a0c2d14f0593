/*
 * Reports every sensor, sample period and gesture the device lacks in one exception; the three
 * sets appear in the message and are also returned by separate getters, so callers can act on each
 * kind.
 */
package com.tellalin.wearable;

import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.SamplePeriod;
import com.tellalin.wearable.services.wearablesensor.SensorType;

import java.util.Set;

/**
 * The device cannot serve what the app's intents ask for; lists the sensors, sample periods and
 * gestures it lacks.
 */
public class IntentsCheckFailedException extends Exception {
    private final Set<SensorType> mUnsupportedSensors;
    private final Set<SamplePeriod> mUnsupportedSamplePeriods;
    private final Set<GestureType> mUnsupportedGestures;

    public IntentsCheckFailedException(Set<SensorType> unsupportedSensors,
                                       Set<SamplePeriod> unsupportedSamplePeriods,
                                       Set<GestureType> unsupportedGestures) {
        // The message is built once from the sets' toString at construction, so it shows their
        // contents at that moment.
        super("Unsupported sensors " + unsupportedSensors + ", sample periods "
                + unsupportedSamplePeriods + ", gestures " + unsupportedGestures);
        // The sets are stored as passed rather than copied, so a caller that changes them later
        // changes what the getters return but not the message.
        mUnsupportedSensors = unsupportedSensors;
        mUnsupportedSamplePeriods = unsupportedSamplePeriods;
        mUnsupportedGestures = unsupportedGestures;
    }

    public Set<SensorType> unsupportedSensors() {
        return mUnsupportedSensors;
    }

    public Set<SamplePeriod> unsupportedSamplePeriods() {
        return mUnsupportedSamplePeriods;
    }

    public Set<GestureType> unsupportedGestures() {
        return mUnsupportedGestures;
    }
}
