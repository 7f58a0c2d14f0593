package com.tellalin.wearable.impl;

import com.tellalin.wearable.sensordata.GestureData;
import com.tellalin.wearable.services.wearablesensor.GestureType;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Simple wrapper to parse and manipulate gesture data. The gesture data is on an established 3-byte protocol
 * in order to be concatenated and processed. The data parsing constructor is built in a lenient way
 * (IE not greedy) to accommodate parsing multiple notifications.
 *
 * <pre><code>
 *     +-------------+-----------+
 *     | Gesture ID  | Timestamp |
 *     |             |           |
 *     +-------------+-----------+
 *     |      1      |     2     |
 *     | gesture_id  | timestamp |  GestureDataEntry
 *     +-------------+-----------+
 * </code></pre>
 *
 */
class BoseWearableGestureData implements GestureData {
    // Minimum expected length for gesture data
    private static final int MINIMUM_SIZE = 3;

    // Buffer
    private final ByteBuffer mData;

    /**
     * Constructs a new GestureData based on the given byte data
     *
     * @param data Raw data read from sensor or to be written to the sensor
     */
    BoseWearableGestureData(byte[] data) {
        // Check that all of the required data fields are there. Check for greater than or equal since
        // we're allowing for extra (concatenated) data at the end of the byte array
        if (data.length < MINIMUM_SIZE) {
            // Three bytes hold the id and the 2-byte timestamp. Longer arrays are accepted, but
            // only the first three bytes are read.
            throw new IllegalArgumentException("Invalid gesture data");
        }

        // Instantiate a new byte buffer to wrap data
        mData = ByteBuffer.wrap(data);
    }

    @Override
    public GestureType type() {
        return GestureType.fromData(mData.get(0));
    }

    @Override
    public int timestamp() {
        // ByteBuffer defaults to big-endian, so byte 1 is the high byte. The mask turns the signed
        // short into 0..65535. Example: 0xFF 0xFE gives 65534.
        return ((int) mData.getShort(1)) & 0xFFFF;
    }

    @Override
    public String toString() {
        return type() + " " + timestamp();
    }

    @Override
    public boolean equals(Object obj) {
        // Check reference equality
        if (this == obj) {
            return true;
        }

        // Check for sub-class (might also be a GestureData)
        if (obj instanceof BoseWearableGestureData) {
            // The buffer comparison covers the whole wrapped array. Two instances with equal first
            // three bytes but different trailing bytes are therefore unequal.
            BoseWearableGestureData info = (BoseWearableGestureData) obj;
            // Compare the data buffers
            return mData.equals(info.mData);
        }

        // Check for a different implementation of the GestureData interface
        if (obj instanceof GestureData) {
            GestureData info = (GestureData) obj;

            return type().equals(info.type()) && timestamp() == info.timestamp();
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mData);
    }
}
