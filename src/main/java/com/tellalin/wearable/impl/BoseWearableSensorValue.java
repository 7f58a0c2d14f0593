/*
 * Decodes samples from a sensor data buffer, one per oneFromData call, into immutable values that
 * hold either a three-component vector with its accuracy or a four-component quaternion with its
 * accuracy. The metadata supplies each sensor's sample length and scale function, so the parser
 * follows whatever sizes it reports. Getters pick the shape from the length of the stored array
 * and return null or false for the other shape.
 */
package com.tellalin.wearable.impl;

import com.tellalin.wearable.sensordata.Quaternion;
import com.tellalin.wearable.sensordata.QuaternionAccuracy;
import com.tellalin.wearable.sensordata.SensorValue;
import com.tellalin.wearable.sensordata.Vector;
import com.tellalin.wearable.sensordata.VectorAccuracy;
import com.tellalin.wearable.services.wearablesensor.SensorType;

import java.nio.ByteBuffer;

/**
 * One sample from the sensor data characteristic. A sample is the sensor id (1 byte), a timestamp
 * (2 bytes, unsigned) and sampleLength bytes: for the rotation sensors a quaternion x, y, z, w and
 * its estimated accuracy (5 shorts), for the others a vector x, y, z (3 shorts) and an accuracy
 * byte (0 unreliable to 3 high). Components are scaled with the sensor's scale function.
 */
class BoseWearableSensorValue implements SensorValue {
    /**
     * Minimum sample lengths: three shorts plus an accuracy byte for a vector, five shorts for a
     * quaternion.
     */
    private static final int VECTOR_LENGTH = 7;
    private static final int QUATERNION_LENGTH = 10;

    private final SensorType mType;
    private final int mTimestamp;
    private final double[] mValues;
    private final VectorAccuracy mVectorAccuracy;
    private final QuaternionAccuracy mQuaternionAccuracy;

    private BoseWearableSensorValue(SensorType type, int timestamp, double[] values,
                                    VectorAccuracy vectorAccuracy,
                                    QuaternionAccuracy quaternionAccuracy) {
        mType = type;
        mTimestamp = timestamp;
        mValues = values;
        mVectorAccuracy = vectorAccuracy;
        mQuaternionAccuracy = quaternionAccuracy;
    }

    /**
     * Reads one sample and advances the buffer past it. Returns null for a sample that cannot be
     * decoded; when its length is unknown the rest of the buffer is skipped.
     */
    static SensorValue oneFromData(ByteBuffer buffer, SensorMetadata metadata) {
        // Fewer than 3 bytes cannot hold an id and a timestamp, so the remainder is dropped and no
        // partial header is left for a later call.
        if (buffer.remaining() < 3) {
            buffer.position(buffer.limit());
            return null;
        }
        final byte id = buffer.get();
        // The mask reads the timestamp as unsigned, so the bytes FF FF give 65535 instead of -1.
        final int timestamp = buffer.getShort() & 0xFFFF;
        final int length = metadata.sampleLength(id);
        // A negative length, such as -1 for an unknown id, or one longer than what is left means
        // the sample cannot be located, so the rest of the buffer is skipped.
        if (length < 0 || length > buffer.remaining()) {
            buffer.position(buffer.limit());
            return null;
        }
        // Kept so the buffer ends just past this sample whatever was read: with the header read up
        // to position 3 and a length of 9, a vector read stops at 10 and the jump to 12 skips the
        // two extra bytes.
        final int end = buffer.position() + length;
        final SensorType type = SensorType.fromData(id);
        final boolean rotation = type == SensorType.ROTATION_VECTOR || type == SensorType.GAME_ROTATION_VECTOR;
        SensorValue value = null;
        // An unknown type, or a sample shorter than its shape needs, gives null, but the buffer
        // still moves past the sample below so later samples stay readable.
        if (type != SensorType.UNKNOWN && length >= (rotation ? QUATERNION_LENGTH : VECTOR_LENGTH)) {
            final ScaleFunction scale = metadata.scaleFunction(type);
            if (rotation) {
                double[] values = new double[4];
                for (int i = 0; i < values.length; i++) {
                    values[i] = scale.scale(buffer.getShort());
                }
                value = new BoseWearableSensorValue(type, timestamp, values, null,
                        new QuaternionAccuracy(scale.scale(buffer.getShort())));
            } else {
                double[] values = new double[3];
                for (int i = 0; i < values.length; i++) {
                    values[i] = scale.scale(buffer.getShort());
                }
                // The accuracy byte is signed; 0 to 3 pick UNRELIABLE to HIGH, and anything else,
                // including bytes of 128 and up that read as negative, falls back to UNRELIABLE.
                final int accuracy = buffer.get();
                final VectorAccuracy[] accuracies = VectorAccuracy.values();
                value = new BoseWearableSensorValue(type, timestamp, values,
                        accuracy >= 0 && accuracy < accuracies.length ? accuracies[accuracy] : VectorAccuracy.UNRELIABLE,
                        null);
            }
        }
        buffer.position(end);
        return value;
    }

    @Override
    public int timestamp() {
        return mTimestamp;
    }

    @Override
    public SensorType sensorType() {
        return mType;
    }

    @Override
    public Vector vector() {
        return mValues.length == 3 ? new Vector(mValues[0], mValues[1], mValues[2]) : null;
    }

    @Override
    public VectorAccuracy vectorAccuracy() {
        return mVectorAccuracy;
    }

    @Override
    public Quaternion quaternion() {
        return mValues.length == 4 ? new Quaternion(mValues[0], mValues[1], mValues[2], mValues[3]) : null;
    }

    @Override
    public QuaternionAccuracy quaternionAccuracy() {
        return mQuaternionAccuracy;
    }

    @Override
    public Vector bias() {
        return null;
    }

    @Override
    public boolean vector(float[] dest, int offset) {
        // copy reports false when the target is too short, e.g. a vector at offset 2 in a 4-float
        // array would need index 4.
        return mValues.length == 3 && copy(dest, offset);
    }

    @Override
    public boolean quaternion(float[] dest, int offset) {
        return mValues.length == 4 && copy(dest, offset);
    }

    @Override
    public boolean quaternionAccuracy(float[] dest, int offset) {
        // Only rotation samples carry a quaternion accuracy; vector samples hold null here.
        if (mQuaternionAccuracy == null || offset >= dest.length) {
            return false;
        }
        dest[offset] = (float) mQuaternionAccuracy.estimatedAccuracy();
        return true;
    }

    @Override
    public boolean bias(float[] dest, int offset) {
        return false;
    }

    private boolean copy(float[] dest, int offset) {
        if (offset + mValues.length > dest.length) {
            return false;
        }
        for (int i = 0; i < mValues.length; i++) {
            dest[offset + i] = (float) mValues[i];
        }
        return true;
    }
}
