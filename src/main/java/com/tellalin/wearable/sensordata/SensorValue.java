package com.tellalin.wearable.sensordata;

import com.tellalin.wearable.services.wearablesensor.SensorType;

/**
 * Parent interface representing sensor measurement data from the
 * AR device. Use the {@link #sensorType()} to determine the
 * type of measurement derived from the sensor payload.
 */
public interface SensorValue {

    /**
     * Timestamp when value is derived.
     *
     * @return the timestamp
     */
    int timestamp();

    /**
     * Determine the {@link SensorType} that holds the supplemental
     * sensor metadata.
     *
     * @return the AR sensor type for this measurement
     */
    SensorType sensorType();

    /**
     * @return {@link Vector} if this instance represents a vector measurement
     */
    Vector vector();

    /**
     * Accuracy of the measured vector.
     *
     * @return {@link VectorAccuracy} if this instance represents a vector measurement
     */
    VectorAccuracy vectorAccuracy();

    /**
     * @return quaternion if this instance represents a rotation measurement
     */
    Quaternion quaternion();

    /**
     * Accuracy of the rotation quaternion.
     *
     * @return estimated accuracy if this instance represents a rotation measurement
     */
    QuaternionAccuracy quaternionAccuracy();

    /**
     * @return bias vector of this measurement
     */
    Vector bias();

    /**
     * Same as {{@link #vector()}}, but fills the given float array.
     *
     * @param dest   destination buffer
     * @param offset offset into the destination buffer
     * @return true if the destination buffer was successfully filled
     */
    boolean vector(float[] dest, int offset);

    /**
     * Same as {{@link #quaternion()}}, but fills the given float array.
     *
     * @param dest   destination buffer
     * @param offset offset into the destination buffer
     * @return true if the destination buffer was successfully filled
     */
    boolean quaternion(float[] dest, int offset);

    /**
     * Same as {{@link #quaternionAccuracy()}}, but fills the given float array.
     *
     * @param dest   destination buffer
     * @param offset offset into the destination buffer
     * @return true if the destination buffer was successfully filled
     */
    boolean quaternionAccuracy(float[] dest, int offset);

    /**
     * Same as {{@link #bias()}}, but fills the given float array.
     *
     * @param dest   destination buffer
     * @param offset offset into the destination buffer
     * @return true if the destination buffer was successfully filled
     */
    boolean bias(float[] dest, int offset);

}
