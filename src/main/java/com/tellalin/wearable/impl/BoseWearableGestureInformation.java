package com.tellalin.wearable.impl;

import androidx.annotation.NonNull;

import com.tellalin.blecore.Logger;
import com.tellalin.wearable.services.wearablesensor.GestureInformation;
import com.tellalin.wearable.services.wearablesensor.GestureType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import static com.tellalin.blecore.Logger.Topic.SERVICE;
import static com.tellalin.wearable.services.wearablesensor.GestureType.UNKNOWN;

/**
 * A simple wrapper to map GestureTypes to configuration and data lengths. The raw data is as follows
 *
 * <pre><code>
 *     +---------------------------------+
 *     | GestureInformationEntry ... n+1 |
 *     | Gesture ID | Cfg Len | Data Len |
 *     +------------+---------+----------+
 *     |     1      |    1    |    1     |
 *     | gesture_id | cfg_len | data_len |
 *     +------------+---------+----------+
 * </code></pre>
 *
 * This class is mainly used to grab the required amount of data for specific GestureTypes when parsing raw
 * data blobs.
 */
class BoseWearableGestureInformation implements GestureInformation {
    // 3 fields in each entry (Gesture ID, Cfg Len, Data Len)
    private static final int ENTRY_SIZE = 3;

    // Buffer
    private final ByteBuffer mData;

    /**
     * Constructs a new GestureInformation based on the given byte data
     *
     * @param data Information data
     */
    BoseWearableGestureInformation(@NonNull byte[] data) {
        // Instantiate a new byte buffer with the given data
        mData = ByteBuffer.wrap(data);

        // Check that the data is 3-byte divisible since we haven't limited the buffer yet
        int remainder = data.length % ENTRY_SIZE;

        // Check if there were incomplete bits and limit the length accordingly
        if (remainder == 0) {
            ((Buffer) mData).limit(data.length);
        } else {
            // Bytes that do not form a full 3-byte entry fall outside the limit. Example: 8 bytes
            // give a limit of 6, which is two entries.
            Logger.e(SERVICE, "Incomplete gesture information data, got extra " + remainder + " bytes");
            ((Buffer) mData).limit(data.length - remainder);
        }
    }

    @NonNull
    @Override
    public List<GestureType> availableGestures() {
        // Response list
        List<GestureType> gestures = new ArrayList<>(entryCount());

        // Check all entries
        for (int i = 0; i < length(); i += ENTRY_SIZE) {
            // Unknown ids are logged and left out, so the list can be shorter than entryCount().
            GestureType gestureType = gestureType(i);
            // Add to list if GestureType is known
            if (!UNKNOWN.equals(gestureType)) {
                gestures.add(gestureType);
            } else {
                Logger.e(SERVICE, "Ignoring unknown gesture type " + mData.get(i));
            }
        }

        return gestures;
    }

    /**
     * Gets the gesture configuration length for the given GestureType
     *
     * @param gesture Gesture type to lookup
     * @return Gesture configuration length as a byte, or -1 if GestureType could not be found
     */
    byte configLength(@NonNull GestureType gesture) {
        // Returns -1 when no entry exists. A found length is a signed byte, so stored values above
        // 127 come back negative.
        return configLength(gesture.value());
    }

    /**
     * Gets the gesture configuration length for the given GestureType
     *
     * @param gestureId Gesture type to lookup
     * @return Gesture configuration length as a byte, or -1 if GestureType could not be found
     */
    byte configLength(byte gestureId) {
        // Determine offset of the GestureType
        int offset = sensorTypeOffset(gestureId);

        // Return the config length if entry was found
        return offset >= 0 ? configurationLength(offset) : -1;
    }

    /**
     * Gets the data length for the given GestureType
     *
     * @param gesture Gesture type to lookup
     * @return Gesture data length as a byte, or -1 if GestureType could not be found
     */
    byte dataLength(@NonNull GestureType gesture) {
        // Returns -1 when no entry exists. As with configLength, the value is a signed byte.
        return dataLength(gesture.value());
    }
    /**
     * Gets the data length for the given GestureType
     *
     * @param gestureId Gesture type to lookup
     * @return Gesture data length as a byte, or -1 if GestureType could not be found
     */
    byte dataLength(byte gestureId) {
        // Determine offset of the GestureType
        int offset = sensorTypeOffset(gestureId);

        // Return the data length if entry was found
        return offset >= 0 ? dataLength(offset) : -1;
    }

    @Override
    public boolean equals(Object obj) {
        // Check reference equality
        if (this == obj) {
            return true;
        }

        // Check for sub-class (might also be a GestureInformation)
        if (obj instanceof BoseWearableGestureInformation) {
            // The buffer comparison stops at the limit, so a trimmed partial entry does not affect
            // equality.
            BoseWearableGestureInformation info = (BoseWearableGestureInformation) obj;
            // Compare the data buffers
            return mData.equals(info.mData);
        }

        // Check for a different implementation of the GestureInformation interface
        if (obj instanceof GestureInformation) {
            GestureInformation info = (GestureInformation) obj;
            // Against other implementations, equality means the same ordered list of known
            // gestures. Lengths are not compared.
            return availableGestures().equals(info.availableGestures());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mData);
    }

    /**
     * @return Length of valid data for this gesture information
     */
    private int length() {
        return mData.limit();
    }

    /**
     * @return Number of entries in the gesture information
     */
    private int entryCount() {
        // The constructor makes the limit a multiple of 3, so this division is exact.
        return length() / ENTRY_SIZE;
    }

    /**
     * Finds the offset of an entry in the raw data given a gesture id.
     *
     * @param gestureId Gesture id to find
     * @return Offset of gesture entry, or -1 if no entry for given gesture Id was found
     */
    private int sensorTypeOffset(byte gestureId) {
        // Check all entries
        for (int i = 0; i < length(); i += ENTRY_SIZE) {
            // The first entry with a matching id wins, so later duplicates are never reached.
            if (gestureId == mData.get(i)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Reads the gesture type from the raw data
     *
     * @param offset Gesture information entry offset
     * @return GestureType from the entry
     */
    private GestureType gestureType(int offset) {
        return GestureType.fromData(mData.get(offset));
    }

    /**
     * Reads the gesture configuration length from the raw data
     *
     * @param offset Gesture information entry offset
     * @return Gesture configuration length value from the entry
     */
    private byte configurationLength(int offset) {
        // The configuration length is the second byte of the 3-byte entry.
        return mData.get(offset + 1);
    }

    /**
     * Reads the gesture data length from the raw data
     *
     * @param offset Gesture information entry offset
     * @return Gesture data length value from the entry
     */
    private byte dataLength(int offset) {
        // The data length is the third byte of the 3-byte entry.
        return mData.get(offset + 2);
    }
}
