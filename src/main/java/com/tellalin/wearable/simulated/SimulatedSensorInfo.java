/*
 * Sensor information for the simulated device: it lists the sensors passed to the constructor and
 * offers every SamplePeriod for each of them, while value ranges are null and the sample length is
 * zero.
 */
package com.tellalin.wearable.simulated;

import com.tellalin.wearable.impl.Range;
import com.tellalin.wearable.services.wearablesensor.SamplePeriod;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.SensorType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class SimulatedSensorInfo implements SensorInformation {
    private final List<SensorType> mSensors;

    SimulatedSensorInfo(List<SensorType> sensors) {
        mSensors = sensors;
    }

    @Override
    public List<SensorType> availableSensors() {
        return mSensors;
    }

    @Override
    public List<SamplePeriod> availableSamplePeriods() {
        // A new ArrayList copy of SamplePeriod.all() on each call, so changing the returned list
        // leaves that set untouched.
        return new ArrayList<>(SamplePeriod.all());
    }

    @Override
    public Set<SamplePeriod> availableSamplePeriods(SensorType sensorType) {
        // Returns the same set for every sensor type; the argument is not read.
        return SamplePeriod.all();
    }

    @Override
    public Range<Short> rawValueRange(SensorType sensorType) {
        return null;
    }

    @Override
    public byte sampleLength(SensorType sensorType) {
        return 0;
    }

    @Override
    public Range<Short> scaledValueRange(SensorType sensorType) {
        return null;
    }
}
