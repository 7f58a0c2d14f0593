package com.tellalin.wearable.impl;

import androidx.annotation.NonNull;

import com.tellalin.blecore.Logger;
import com.tellalin.blecore.util.Util;
import com.tellalin.wearable.services.wearablesensor.GestureConfiguration;
import com.tellalin.wearable.services.wearablesensor.GestureType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import static com.tellalin.blecore.Logger.Topic.SERVICE;
import static com.tellalin.wearable.services.wearablesensor.GestureType.UNKNOWN;

/**
 * A simple wrapper to manipulate a read or written GestureConfiguration. The raw data is as follows
 * <pre><code>
 *     +--------------+---------------+-----+--------------+---------------+
 *     | Gesture ID 0 | Configuration | ... | Gesture ID n | Configuration |
 *     +--------------+---------------+-----+--------------+---------------+
 *     |      1       |    Cfg Len    | ... |      1       |    Cfg Len    |
 *     +--------------+---------------+-----+--------------+---------------+
 * </code></pre>
 *
 * The gesture configuration length is not part of the entry; it is queried using the GestureInformation.
 *
 * The gesture configuration values can then be read/written into a ByteBuffer to set/get single or
 * multiple gesture configuration values.
 */
class BoseWearableGestureConfiguration implements GestureConfiguration {
    // Buffer
    private final ByteBuffer mData;
    // GestureInformation to determine gesture configuration lengths
    private final BoseWearableGestureInformation mGestureInfo;

    /**
     * Constructs a new GestureConfiguration based on the given byte data
     *
     * @param data Raw data read from sensor or to be written to the sensor
     * @param info GestureInformation for determining the gesture configuration lengths
     */
    BoseWearableGestureConfiguration(@NonNull byte[] data, @NonNull BoseWearableGestureInformation info) {
        // The array is wrapped rather than copied, so this instance reads and writes through the
        // caller's array. data() hands back that same array.
        this(ByteBuffer.wrap(data), info);
    }

    /**
     * Constructs a new GestureConfiguration based on the given buffer. Iterates through the buffer
     * to find the entire length of the gesture configuration.
     *
     * @param buffer Data buffer for decoding the gesture configuration
     * @param info   GestureInformation for determining the gesture configuration lengths
     */
    private BoseWearableGestureConfiguration(@NonNull ByteBuffer buffer, @NonNull BoseWearableGestureInformation info) {
        mData = buffer;
        mGestureInfo = info;

        // Iterate through the buffer to find the end of the gesture configurations
        int pos = 0;
        // The limit has not been narrowed yet, so the walk is bounded by capacity. Each entry
        // takes one id byte plus the configuration length reported by the gesture information.
        // Example: with lengths of 1 and 1, a 5-byte array gives entries at 0 and 2. The walk
        // stops at 4 because 4 + 1 + 1 > 5, so the limit becomes 4.
        while (pos < mData.capacity()) {
            // Current gesture id
            byte gestureId = gestureTypeId(pos);

            // Look up current gesture configuration length
            int cfgLen = mGestureInfo.configLength(gestureId);

            // Check if configuration length was found
            if (cfgLen < 0) {
                // Without a length, nothing after this id can be located, so the limit ends at the
                // start of this entry.
                Logger.e(SERVICE, "Could not get gesture configuration length for gesture id " + gestureId);
                break;
            }

            // Check that there is enough data available for this gesture id and its configuration
            if (pos + 1 + cfgLen > mData.capacity()) {
                // A trailing partial entry is left outside the limit, so later reads never see it.
                break;
            }

            // Advance past the gesture id and its configuration to the next gesture id
            pos += 1 + cfgLen;
        }

        // Set the buffer limit to the end of the last complete entry
        ((Buffer) mData).limit(pos);
    }

    /**
     * Simple helper to make a mutable copy of the GestureConfiguration, so as not to call the mutation
     * operations on the same reference.
     *
     * @param cfg GestureConfiguration to copy
     * @param info GestureInformation for determining the configuration size
     * @return BoseWearableGestureConfiguration instance
     */
    static BoseWearableGestureConfiguration copy(@NonNull GestureConfiguration cfg, @NonNull BoseWearableGestureInformation info) {
        // Determine total size of the gesture configuration(s)
        int size = 0;

        // Totals one id byte plus the configuration length that the gesture information reports
        // for each gesture of the source.
        for (GestureType gestureType : cfg.allGestures()) {
            size += 1 + info.configLength(gestureType);
        }

        // Allocate a buffer to hold gesture configuration data
        ByteBuffer buffer = ByteBuffer.allocate(size);
        // Write each gesture id at the start of its entry
        int pos = 0;
        for (GestureType gestureType : cfg.allGestures()) {
            buffer.put(pos, gestureType.value());
            pos += 1 + info.configLength(gestureType);
        }
        // ByteBuffer.allocate zero-fills the new buffer. Each gestureEnabled(gesture, true) call
        // returns a new instance, which is why copy is reassigned on every pass.
        BoseWearableGestureConfiguration copy = new BoseWearableGestureConfiguration(buffer, info);

        // Iterate over enabled gestures
        for (GestureType gesture : cfg.enabledGestures()) {
            // Do not disable since it's a new gesture configuration
            copy = (BoseWearableGestureConfiguration) copy.gestureEnabled(gesture, true);
        }

        return copy;
    }

    @NonNull
    @Override
    public List<GestureType> allGestures() {
        List<GestureType> gestures = new ArrayList<>();

        // The id byte and its configuration are stepped over in two parts, ++pos and then cfgLen.
        // This gives the constructor's stride of 1 + cfgLen.
        int pos = 0;
        // Check bounds
        while (pos < length()) {
            byte gestureId = gestureTypeId(pos);
                // Advance to the gesture configuration
                ++pos;
            // Look up current gesture configuration length
            int cfgLen = mGestureInfo.configLength(gestureId);

            // Check if configuration length was found
            if (cfgLen < 0) {
                // Stops at an id the gesture information does not list. Gestures collected before
                // it are still returned.
                Logger.e(SERVICE, "Could not get gesture configuration length for gesture id " + gestureId);
                break;
            }

                // Add to list if gesture is known
                GestureType gestureType = GestureType.fromData(gestureId);

                // Unknown ids are left out of the list, but their configuration bytes are still
                // skipped so later entries stay aligned.
                if (!UNKNOWN.equals(gestureType)) {
                    gestures.add(gestureType);
                } else {
                    Logger.e(SERVICE, "Ignoring unknown gesture type " + gestureId);
                }

            // Advance to the next gesture id
            pos += cfgLen;
        }

        return gestures;
    }

    @NonNull
    @Override
    public Set<GestureType> enabledGestures() {
        // Enabled gestures
        Set<GestureType> gestures = EnumSet.noneOf(GestureType.class);

        // EnumSet iterates in enum declaration order, not in the order entries appear in the data.
        int pos = 0;
        // Check bounds
        while (pos < length()) {
            GestureType type = gestureType(pos);
            // Advance to the gesture configuration
            ++pos;
            // Look up current gesture configuration length
            int cfgLen = mGestureInfo.configLength(type);

            // Check if configuration length was found
            if (cfgLen > 0 && gestureEnabled(pos - 1)) {
                // Added only when the entry has at least one configuration byte and bit 0 of that
                // byte is set. gestureEnabled(pos - 1) takes the entry start, not the
                // configuration offset.
                gestures.add(type);
            }

            // Advance to the next gesture id
            pos += cfgLen;
        }

        return gestures;
    }

    /**
     * Returns the whole backing array, including any bytes past the limit. Writes to it change
     * this instance.
     */
    public byte[] data() {
        return mData.array();
    }

    @NonNull
    @Override
    public GestureConfiguration enableAll() {
        // Each change yields a new instance, so newCfg is reassigned. If nothing needs enabling,
        // this instance is returned. The loop reads this instance, whose entry offsets match every
        // derived copy.
        GestureConfiguration newCfg = this;

        // Iterate over all gestures
        for (GestureType gesture : allGestures()) {
            // Check if gesture is already enabled
            if (!gestureEnabled(gesture)) {
                newCfg = newCfg.gestureEnabled(gesture, true);
            }
        }

        return newCfg;
    }

    @NonNull
    @Override
    public GestureConfiguration disableAll() {
        // Same pattern as enableAll: this instance is read, and only newCfg is replaced.
        GestureConfiguration newCfg = this;

        // Iterate over all gestures
        for (GestureType gesture : allGestures()) {
            // Check if gesture is already disabled
            if (gestureEnabled(gesture)) {
                newCfg = newCfg.gestureEnabled(gesture, false);
            }
        }

        return newCfg;
    }

    @Override
    public boolean gestureEnabled(@NonNull GestureType gesture) {
        // A gesture with no entry reads as disabled.
        int offset = gestureOffset(gesture.value());
        return offset >= 0 && gestureEnabled(offset);
    }

    @NonNull
    @Override
    public GestureConfiguration gestureEnabled(@NonNull GestureType gesture, boolean enabled) {
        // Look up current gesture configuration length
        int cfgLen = mGestureInfo.configLength(gesture);

        // If the gesture configuration has no length, there is no value to modify
        if (cfgLen < 1) {
            // Without a configuration byte there is no bit 0 to hold the enabled flag, so the
            // instance comes back unchanged.
            return this;
        }

        // Find the gesture offset in the raw data
        int gestureOffset = gestureOffset(gesture.value());

        // Check that gesture was found
        if (gestureOffset < 0) {
            return this;
        }

        // Create a copy of the data buffer to modify
        ByteBuffer clonedBuffer = Util.cloneBuffer(mData);

        // Modify the configuration
        BoseWearableGestureConfiguration newCfg = new BoseWearableGestureConfiguration(clonedBuffer, mGestureInfo);
        // Set the gesture as enabled in the clone
        newCfg.gestureEnabled(gestureOffset, enabled);

        // This instance is never modified. The offset found here is applied to the new instance,
        // which is built over the buffer from Util.cloneBuffer with the same gesture information.
        return newCfg;
    }

    @Override
    public String toString() {
        // Response list
        StringBuilder builder = new StringBuilder("GestureConfiguration[");

        boolean appendDelimiter = false;

        // Only known gestures appear, because allGestures drops unknown ids.
        for (GestureType type : allGestures()) {
            if (appendDelimiter) {
                builder.append(", ");
            } else {
                appendDelimiter = true;
            }

            // Instance
            builder.append('(');
            // Current gesture
            builder.append(type.toString());
            builder.append(": ");
            // Enabled boolean
            builder.append(gestureEnabled(type));
            builder.append(')');
        }

        builder.append(']');

        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Check reference equality
        if (this == obj) {
            return true;
        }

        // Check for sub-class (might also be a GestureConfiguration)
        if (obj instanceof BoseWearableGestureConfiguration) {
            // ByteBuffer.equals compares only the bytes between position and limit, so bytes past
            // the parsed entries are ignored.
            BoseWearableGestureConfiguration info = (BoseWearableGestureConfiguration) obj;
            // Compare the data buffers
            return mData.equals(info.mData);
        }

        // Check for a different implementation of the GestureConfiguration interface
        if (obj instanceof GestureConfiguration) {
            GestureConfiguration info = (GestureConfiguration) obj;
            // Against other implementations, equality means the same ordered list of known
            // gestures and the same enabled set.
            return allGestures().equals(info.allGestures()) && enabledGestures().equals(info.enabledGestures());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // ByteBuffer.hashCode also depends only on the remaining bytes, which keeps it consistent
        // with the buffer comparison in equals.
        return Objects.hash(mData);
    }

    /**
     * @return Length of valid data for this gesture configuration
     */
    private int length() {
        // This is the limit set by the constructor, which excludes partial entries and anything
        // after an unresolved id.
        return mData.limit();
    }

    /**
     * Finds the offset of an entry in the raw data given a gesture id.
     *
     * @param gestureId Gesture id to find
     * @return Offset of gesture entry, or -1 if no entry for given gesture Id was found
     */
    private int gestureOffset(byte gestureId) {
        // Returns the first matching entry, so a duplicate id later in the data is never reached.
        int offset = 0;

        // Check bounds
        while (offset < length()) {
            // Current gesture id
            byte currentId = gestureTypeId(offset);

            if (currentId == gestureId) {
                return offset;
            }

            // Look up current gesture configuration length
            int cfgLen = mGestureInfo.configLength(currentId);

            // Check if configuration length was found
            if (cfgLen < 0) {
                Logger.e(SERVICE, "Could not get gesture configuration length for gesture id " + currentId);
                break;
            }

            // Advance to the next gesture configuration entry
            offset += 1 + cfgLen;
        }

        return -1;
    }

    /**
     * Reads the gesture type from the raw data
     *
     * @param offset Gesture configuration entry offset
     * @return GestureType from the entry
     */
    private GestureType gestureType(int offset) {
        return GestureType.fromData(gestureTypeId(offset));
    }

    /**
     * Reads the gesture type ID from the raw data. Typically the {@link #gestureType(int)} method should
     * be used instead. This method is specifically for when a gesture ID is known, but the GestureType
     * was not parsed properly due to a missing Gesture in the Enum.
     *
     * @param offset Gesture configuration entry offset
     * @return Gesture ID from the entry
     */
    private byte gestureTypeId(int offset) {
        // An absolute get leaves the buffer position unchanged, which is what allows offsets to be
        // passed around freely.
        return mData.get(offset);
    }

    /**
     * Reads the enabled value from the raw data
     *
     * @param offset Gesture configuration entry offset
     * @return Gesture enabled value
     */
    private boolean gestureEnabled(int offset) {
        // Bit 0 of the first configuration byte is the enabled flag. Example: a configuration byte
        // of 0x03 reads as enabled.
        return bit(mData.get(offset + 1), 0);
    }

    /**
     * Sets the enabled value for a given gesture configuration at the specified offset.
     *
     * @param offset  Offset of the gesture configuration entry
     * @param enabled New gesture enabled value
     */
    private void gestureEnabled(int offset, boolean enabled) {
        // Configuration byte is next
        int cfgOffset = offset + 1;

        // Get the current configuration byte
        byte cfg = mData.get(cfgOffset);

        // Update the configuration bit
        cfg = bit(cfg, 0, enabled);

        // Write configuration byte
        mData.put(cfgOffset, cfg);
    }

    /**
     * Sets/clears a bit in a byte value.
     *
     * @param val   Value
     * @param index Bit Index
     * @param high  Flag
     * @return Updated byte with bit flipped high/low
     */
    private static byte bit(byte val, int index, boolean high) {
        // Create the mask
        int mask = 1 << index;
        // Get the byte ready
        int orderedVal = val;

        // Only the masked bit changes. Example: with index 0, val 0x02 becomes 0x03 when set, and
        // 0x03 becomes 0x02 when cleared. The cast drops the sign-extended upper bits.
        if (high) {
            // Set the bit
            orderedVal |= mask;
        } else {
            // Clear the bit
            orderedVal &= ~mask;
        }

        // Return as byte
        return (byte) orderedVal;
    }

    /**
     * Returns the value of a bit in a byte value.
     *
     * @param val   Value
     * @param index Bit index
     * @return Value of bit in byte
     */
    private static boolean bit(byte val, int index) {
        // Sign extension only fills bits above 7, so indexes 0 to 7 read the original bit.
        // Example: (byte) 0x81 at index 0 gives true.
        int orderedVal = (int) val;
        return ((orderedVal >> index) & 1) == 1;
    }
}
