/*
 * Immutable sensor configuration for the simulated device, holding the available sensors, the
 * enabled sensors in enabling order and one sample period shared by all enabled sensors. Each
 * change copies the enabled list into a new instance, or returns this when nothing would change,
 * so earlier configurations keep their state. The period is null whenever no sensor is enabled.
 */
package com.tellalin.wearable.simulated;

import com.tellalin.wearable.services.wearablesensor.SamplePeriod;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class SimulatedSensorConfig implements SensorConfiguration {
    private final List<SensorType> mAvailableSensors;
    private final List<SensorType> mEnabled;
    /**
     * Shared by every enabled sensor; sensorSamplePeriod() returns it for any enabled type.
     */
    private final SamplePeriod mSamplePeriod;

    SimulatedSensorConfig(List<SensorType> availableSensors) {
        this(availableSensors, Collections.emptyList(), null);
    }

    SimulatedSensorConfig(List<SensorType> availableSensors,
                          List<SensorType> enabled,
                          SamplePeriod samplePeriod) {
        mAvailableSensors = availableSensors;
        mEnabled = enabled;
        mSamplePeriod = samplePeriod;
    }

    @Override
    public SamplePeriod enabledSensorsSamplePeriod() {
        return mSamplePeriod;
    }

    @Override
    public SensorConfiguration enabledSensorsSamplePeriod(SamplePeriod samplePeriod) {
        // With no enabled sensors there is nothing to apply the period to, so the null period is
        // kept.
        if(mEnabled.isEmpty()) {
            return this;
        } else {
            return new SimulatedSensorConfig(mAvailableSensors,
                                             mEnabled,
                                             samplePeriod);
        }
    }

    @Override
    public boolean sensorIsEnabled(SensorType sensorType) {
        return mEnabled.contains(sensorType);
    }

    @Override
    public SamplePeriod sensorSamplePeriod(SensorType sensorType) {
        if(mEnabled.contains(sensorType)) {
            return mSamplePeriod;
        } else {
            return null;
        }
    }

    @Override
    public List<SensorType> allSensors() {
        return mAvailableSensors;
    }

    @Override
    public List<SensorType> enabledSensors() {
        return mEnabled;
    }

    @Override
    public List<SensorType> disabledSensors() {
        // Builds a new list on each call, in the order of the available sensors, leaving out those
        // that are enabled.
        List<SensorType> disabled = new ArrayList<>();
        for(SensorType sensorType : mAvailableSensors) {
            if (!mEnabled.contains(sensorType)) {
                disabled.add(sensorType);
            }
        }
        return disabled;
    }

    @Override
    public SensorConfiguration disableSensor(SensorType sensorType) {
        if(!sensorIsEnabled(sensorType)) {
            return this;
        }

        final List<SensorType> enabledSensors = new ArrayList<>(mEnabled);
        enabledSensors.remove(sensorType);

        // Clears the period when the last enabled sensor is removed, which keeps the
        // null-when-none rule; for example, [A] at period P becomes [] with null.
        return new SimulatedSensorConfig(mAvailableSensors,
                                         enabledSensors,
                                         enabledSensors.isEmpty()
                                                 ? null
                                                 : mSamplePeriod);
    }

    @Override
    public SensorConfiguration enableSensor(SensorType sensorType, SamplePeriod samplePeriod) {
        // An already-enabled sensor returns this, so the list never holds duplicates and its
        // period is left unchanged.
        if(sensorIsEnabled(sensorType)) {
            return this;
        }

        final List<SensorType> enabledSensors = new ArrayList<>(mEnabled);
        enabledSensors.add(sensorType);

        // The new period replaces the old one for all enabled sensors: [A] at P1 plus B at P2
        // gives [A, B], both at P2.
        return new SimulatedSensorConfig(mAvailableSensors,
                                         enabledSensors,
                                         samplePeriod);
    }

    @Override
    public SensorConfiguration disableAll() {
        return new SimulatedSensorConfig(mAvailableSensors);
    }
}
