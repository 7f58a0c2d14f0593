/*
 * Sensor configuration with no sensors, created for SensorConfiguration.EMPTY: every list is
 * empty, lookups report a sensor as disabled with no sample period, and each change method returns
 * this instance unchanged.
 */
package com.tellalin.wearable.services.wearablesensor;

import java.util.Collections;
import java.util.List;

/**
 * An empty configuration object.
 */
class EmptySensorConfiguration implements SensorConfiguration {
    @Override
    public List<SensorType> allSensors() {
        return Collections.emptyList();
    }

    @Override
    public List<SensorType> enabledSensors() {
        return Collections.emptyList();
    }

    @Override
    public List<SensorType> disabledSensors() {
        return Collections.emptyList();
    }

    @Override
    public SensorConfiguration disableAll() {
        return this;
    }

    @Override
    public SensorConfiguration disableSensor(SensorType type) {
        return this;
    }

    /**
     * The sensor and the period are both ignored, so sensorIsEnabled() stays false afterwards for
     * any type.
     */
    @Override
    public SensorConfiguration enableSensor(SensorType type, SamplePeriod period) {
        return this;
    }

    /**
     * Null, which fits the interface rule for the case where no sensor is enabled.
     */
    @Override
    public SamplePeriod enabledSensorsSamplePeriod() {
        return null;
    }

    @Override
    public SensorConfiguration enabledSensorsSamplePeriod(SamplePeriod period) {
        return this;
    }

    @Override
    public boolean sensorIsEnabled(SensorType type) {
        return false;
    }

    @Override
    public SamplePeriod sensorSamplePeriod(SensorType type) {
        return null;
    }
}
