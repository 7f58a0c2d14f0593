package com.tellalin.wearable.services.wearablesensor;

import com.tellalin.wearable.impl.Range;

import java.util.List;
import java.util.Set;

/**
 * Represents the sensor information of the wearable device.
 *
 * <p>
 *    Implementors of this interface must be immutable.
 * </p>
 */
@SuppressWarnings("unused")
public interface SensorInformation {
    /**
     * An empty sensor information object.
     */
    SensorInformation EMPTY = new EmptySensorInformation();

    /**
     * Returns the list of sample periods for all sensors that are supported by the target
     * device. This provides a helper method to quickly determine the sample periods that are
     * shared between all sensors.
     *
     * @return a list of sample durations (periods).
     */
    List<SamplePeriod> availableSamplePeriods();

    /**
     * Returns the sample periods for the given sensor type.
     *
     * @param sensorType the sensor for which to obtain sample periods.
     * @return the sample periods for the given sensor.
     */
    Set<SamplePeriod> availableSamplePeriods(SensorType sensorType);

    /**
     * Return an immutable list of all the supported sensor types. Those sensor types
     * may be enabled or disabled, and the sample period is not included.
     *
     * @return an immutable list.
     */
    List<SensorType> availableSensors();

    /**
     * Returns the range of raw values supported by the given sensor type of range [-32768, 32767].
     *
     * @param sensorType the sensor type.
     * @return the supported range of raw values.
     */
    Range<Short> rawValueRange(SensorType sensorType);

    /**
     * Returns the vector length for the given sensor type.
     *
     * @param sensorType the sensor type to query.
     * @return the length of the sensor data sample; or 0 if not available for the sensor type.
     */
    byte sampleLength(SensorType sensorType);

    /**
     * Returns the range of scaled (human readable) values for the given sensor type.
     *
     * @param sensorType the sensor type.
     * @return the scaled value range; otherwise null.
     */
    Range<Short> scaledValueRange(SensorType sensorType);
}
