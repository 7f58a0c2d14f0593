/*
 * Wraps one Android rotation sample as a SensorValue that carries only a quaternion and its
 * accuracy. The constructor copies the four incoming components into a private array, with axes
 * reordered and signs flipped. quaternion() builds objects from that array, and
 * quaternion(float[], int) copies it out. The vector and bias accessors report no data.
 */
package com.tellalin.wearable.simulated;

import com.tellalin.wearable.sensordata.Quaternion;
import com.tellalin.wearable.sensordata.QuaternionAccuracy;
import com.tellalin.wearable.sensordata.SensorValue;
import com.tellalin.wearable.sensordata.Vector;
import com.tellalin.wearable.sensordata.VectorAccuracy;
import com.tellalin.wearable.services.wearablesensor.SensorType;

class SimulatedQuaternionSample implements SensorValue {
    private final int mTimestamp;
    private final float[] mValues;
    private final int mAccuracy;
    private final SensorType mType;

    SimulatedQuaternionSample(SensorType sensorType, long timeStamp, float[] values,
                                     int accuracy) {
        mType = sensorType;
        // The cast keeps only the low 32 bits of the long timestamp.
        mTimestamp = (int) timeStamp;
        // Reads values[0] to values[3], so the input needs at least four elements; x is negated, y
        // and z are swapped and negated, and w is kept, so {0.1, 0.2, 0.3, 0.9} is stored as
        // {-0.1, -0.3, -0.2, 0.9}.
        mValues = new float[4];
        // The following mapping translates Android sensor coordinate values into
        // BOSE wearable sensor coordinate system.
        //
        // Source: https://source.android.com/devices/sensors/sensor-types
        mValues[0] = -1 * values[0];
        mValues[1] = -1 * values[2];
        mValues[2] = -1 * values[1];
        mValues[3] = values[3];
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
        return new Quaternion(mValues[0], mValues[1], mValues[2], mValues[3]);
    }

    @Override
    public boolean quaternion(float[] array, int offset) {
        // Requires four free slots from offset; with a length-4 array, offset 0 passes and offset
        // 1 throws, because 1 + 3 is not below 4.
        if (offset + 3 >= array.length) {
            throw new IllegalArgumentException("Destination buffer is too small");
        }
        array[offset] = mValues[0];
        array[offset + 1] = mValues[1];
        array[offset + 2] = mValues[2];
        array[offset + 3] = mValues[3];
        return true;
    }

    @Override
    public QuaternionAccuracy quaternionAccuracy() {
        return new QuaternionAccuracy(mAccuracy);
    }

    @Override
    public boolean quaternionAccuracy(float[] array, int offset) {
        if (offset >= array.length) {
            throw new IllegalArgumentException("Destination buffer is too small");
        }
        array[offset] = mAccuracy;
        return true;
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
        return null;
    }

    @Override
    public boolean vector(float[] array, int offset) {
        return false;
    }

    @Override
    public VectorAccuracy vectorAccuracy() {
        return null;
    }
}
