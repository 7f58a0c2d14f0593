/*
 * Sensor information describing no sensors, created for SensorInformation.EMPTY: sensor and period
 * collections are empty, value ranges are null and the sample length is zero for every type.
 */
package com.tellalin.wearable.services.wearablesensor;

import com.tellalin.wearable.impl.Range;

import java.util.Collections;
import java.util.List;
import java.util.Set;

class EmptySensorInformation implements SensorInformation {
    @Override
    public List<SensorType> availableSensors() {
        return Collections.emptyList();
    }

    @Override
    public List<SamplePeriod> availableSamplePeriods() {
        return Collections.emptyList();
    }

    @Override
    public Set<SamplePeriod> availableSamplePeriods(SensorType type) {
        return Collections.emptySet();
    }

    /**
     * Null rather than an empty range, so callers must check for null before reading bounds.
     */
    @Override
    public Range<Short> rawValueRange(SensorType type) {
        return null;
    }

    @Override
    public byte sampleLength(SensorType type) {
        return 0;
    }

    @Override
    public Range<Short> scaledValueRange(SensorType type) {
        return null;
    }
}
