/*
 * Wraps one Android three-axis sample as a SensorValue that carries only a vector and the accuracy
 * passed in. The constructor stores the remapped components, and vector() and vector(float[], int)
 * read them back. Every quaternion and bias accessor returns null or false.
 */
package com.tellalin.wearable.simulated;

import com.tellalin.wearable.sensordata.Quaternion;
import com.tellalin.wearable.sensordata.QuaternionAccuracy;
import com.tellalin.wearable.sensordata.SensorValue;
import com.tellalin.wearable.sensordata.Vector;
import com.tellalin.wearable.sensordata.VectorAccuracy;
import com.tellalin.wearable.services.wearablesensor.SensorType;

class SimulatedVectorSample implements SensorValue {
    private final int mTimestamp;
    private final float[] mValues;
    private final VectorAccuracy mAccuracy;
    private final SensorType mType;

    SimulatedVectorSample(SensorType sensorType, long timeStamp, float[] values, VectorAccuracy accuracy) {
        mType = sensorType;
        // Keeps only the low 32 bits of the long timestamp.
        mTimestamp = (int) timeStamp;
        // Needs at least three input values; {1, 2, 3} is stored as {-1, -3, -2}, with x negated
        // and y and z swapped and negated.
        mValues = new float[3];
        // The following mapping translates Android sensor coordinate values into
        // BOSE wearable sensor coordinate system.
        //
        // Source: https://source.android.com/devices/sensors/sensor-types
        mValues[0] = -1 * values[0];
        mValues[1] = -1 * values[2];
        mValues[2] = -1 * values[1];
        mAccuracy = accuracy;
    }

    @Override
    public SensorType sensorType() {
        return mType;
    }

    @Override
    public int timestamp() {
        return mTimestamp;
    }

    @Override
    public Quaternion quaternion() {
        return null;
    }

    @Override
    public boolean quaternion(float[] array, int offset) {
        return false;
    }

    @Override
    public QuaternionAccuracy quaternionAccuracy() {
        return null;
    }

    @Override
    public boolean quaternionAccuracy(float[] array, int offset) {
        return false;
    }

    @Override
    public Vector bias() {
        return null;
    }

    @Override
    public boolean bias(float[] array, int offset) {
        return false;
    }

    @Override
    public Vector vector() {
        return new Vector(mValues[0], mValues[1], mValues[2]);
    }

    @Override
    public boolean vector(float[] array, int offset) {
        // Needs three free slots from offset: for a length-3 array, offset 0 passes and offset 1
        // throws, since 1 + 2 is not below 3.
        if (offset + 2 >= array.length) {
            throw new IllegalArgumentException("Destination buffer is too small");
        }
        array[offset] = mValues[0];
        array[offset + 1] = mValues[1];
        array[offset + 2] = mValues[2];
        return true;
    }

    @Override
    public VectorAccuracy vectorAccuracy() {
        // Returns the accuracy object exactly as it was given to the constructor.
        return mAccuracy;
    }
}
