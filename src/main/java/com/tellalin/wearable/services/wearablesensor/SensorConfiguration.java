package com.tellalin.wearable.services.wearablesensor;

import java.util.List;

/**
 * A sensor configuration is an immutable container that contains the enabled and disabled
 * {@link SensorType} instances.
 */
@SuppressWarnings("unused")
public interface SensorConfiguration {
    /**
     * A configuration object that contains no sensors.
     */
    SensorConfiguration EMPTY = new EmptySensorConfiguration();

    /**
     * Indicates the list of all sensor types, both enabled and disabled.
     * @return the immutable and ordered list of all sensor types.
     */
    List<SensorType> allSensors();

    /**
     * Returns a new configuration with all sensors are disabled.
     * @return a new sensor configuration object with all sensors disabled.
     */
    SensorConfiguration disableAll();

    /**
     * Returns a new configuration with the given sensor disabled.
     * @param sensorType the sensor to disable.
     * @return a new configuration if the sensor was enabled prior to this method call with the
     * given sensor disabled. If the sensor was not enabled then this configuration is returned.
     */
    SensorConfiguration disableSensor(SensorType sensorType);

    /**
     * Returns the list of disabled sensor types.
     * @return the disabled sensors, or an empty list.
     */
    List<SensorType> disabledSensors();

    /**
     * Returns a new configuration object with the given sensor enabled.
     * @param sensorType the sensor type to enable.
     * @param samplePeriod the sample period to use.
     * @return a new configuration if the sensor is disabled prior to calling this method;
     *         otherwise the same configuration.
     */
    SensorConfiguration enableSensor(SensorType sensorType, SamplePeriod samplePeriod);

    /**
     * Indicates the list of all enabled sensors.
     * @return the list of all enabled sensors.
     */
    List<SensorType> enabledSensors();

    /**
     * Returns the sample period of the enabled sensors.
     * @return a sample period or null if no sensor is enabled.
     */
    SamplePeriod enabledSensorsSamplePeriod();

    /**
     * Returns a new configuration with all enabled sensors set to the given sample period.
     * @param samplePeriod the sample period of time.
     * @return a new configuration with enabled sensors set to the given sample period if there is
     *         1 or more enabled sensors; otherwise this configuration is returned.
     */
    SensorConfiguration enabledSensorsSamplePeriod(SamplePeriod samplePeriod);

    /**
     * Returns whether the sensor is enabled.
     * @param sensorType the sensor to check.
     * @return true if the sensor type is enabled.
     */
    boolean sensorIsEnabled(SensorType sensorType);

    /**
     * Returns the sample period of the given sensor type
     * @param sensorType the sensor type to query.
     * @return the sample period of time; otherwise null if the sensor is disabled.
     */
    SamplePeriod sensorSamplePeriod(SensorType sensorType);
}
