/*
 * Checks a requested sensor intent and gesture intent against what a device reports, by
 * subtracting the available sensors, sample periods and gestures from the requested ones. validate
 * returns a successful Result with a null value when all three differences are empty. Otherwise it
 * returns a failure whose IntentsCheckFailedException carries all three leftover sets.
 */
package com.tellalin.wearable.sensordata;

import com.tellalin.wearable.IntentsCheckFailedException;
import com.tellalin.wearable.Result;
import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.SamplePeriod;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.SensorType;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Utility for validating the capabilities of a wearable device against a requested sensor intent
 * and a requested gesture intent.
 */
public final class IntentValidator {

    private IntentValidator() {
    }

    public static Result<Void> validate(SensorIntent sensorIntent, SensorInformation sensorInformation,
                                        GestureIntent gestureIntent, Collection<GestureType> availableGestures) {
        final Set<SensorType> unsupportedSensors = new HashSet<>(sensorIntent.sensors());
        unsupportedSensors.removeAll(sensorInformation.availableSensors());

        // Sample periods are pooled across every requested sensor, so a period passes if any one
        // of them offers it. With no sensors requested the pool is empty, and every requested
        // period is reported as unsupported.
        final Set<SamplePeriod> availableSamplePeriods = new HashSet<>();
        for (final SensorType sensor : sensorIntent.sensors()) {
            availableSamplePeriods.addAll(sensorInformation.availableSamplePeriods(sensor));
        }
        final Set<SamplePeriod> unsupportedSamplePeriods = new HashSet<>(sensorIntent.samplePeriods());
        unsupportedSamplePeriods.removeAll(availableSamplePeriods);

        final Set<GestureType> unsupportedGestures = new HashSet<>(gestureIntent.gestures());
        unsupportedGestures.removeAll(availableGestures);

        if (unsupportedSensors.isEmpty() && unsupportedSamplePeriods.isEmpty() && unsupportedGestures.isEmpty()) {
            return Result.success(null);
        }
        return Result.failure(new IntentsCheckFailedException(unsupportedSensors, unsupportedSamplePeriods, unsupportedGestures));
    }
}
