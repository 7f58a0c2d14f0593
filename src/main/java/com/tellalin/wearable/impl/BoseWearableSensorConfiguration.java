package com.tellalin.wearable.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellalin.blecore.Logger;
import com.tellalin.blecore.util.Util;
import com.tellalin.wearable.services.wearablesensor.SamplePeriod;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import static com.tellalin.blecore.Logger.Topic.SERVICE;

/**
 * A simple wrapper to map SensorTypes to a SamplePeriod. The raw data is as follows
 *
 * <pre><code>
 *     +---------------------------------+
 *     | SensorConfigurationEntry ... n  |
 *     |   Sensor ID  | Sample Period    |
 *     |              |                  |
 *     +--------------+------------------+
 *     |      1       |        2         |
 *     |  sensor_id   | sample_period_ms |  SensorConfigurationEntry
 *     +--------------+------------------+
 * </code></pre>
 *
 * Instances of this class can then look up which sensors are enabled/disabled
 */
class BoseWearableSensorConfiguration implements SensorConfiguration {
    // 3 bytes in each entry (Sensor ID, Sample Period)
    private static final int ENTRY_SIZE = 3;

    // Buffer
    private final ByteBuffer mData;

    /**
     * Constructs a new SensorConfiguration based on the given byte data
     *
     * @param data Raw data read from sensor or to be written to the sensor
     */
    BoseWearableSensorConfiguration(@NonNull byte[] data) {
        // The array is wrapped rather than copied, so writes through this buffer reach the
        // caller's array. data() returns that same array.
        this(ByteBuffer.wrap(data));
    }

    /**
     * Constructs a new SensorConfiguration based on the given buffer
     *
     * @param buffer Data buffer for decoding the sensor configuration
     */
    private BoseWearableSensorConfiguration(@NonNull ByteBuffer buffer) {
        // Copy the reference
        mData = buffer;

        // Check that the data is 3-byte divisible since we haven't limited the buffer yet
        int remainder = buffer.capacity() % ENTRY_SIZE;

        // Check if there were incomplete bits and limit the length accordingly
        if (remainder == 0) {
            ((Buffer) buffer).limit(buffer.capacity());
        } else {
            // Bytes that do not form a full 3-byte entry fall outside the limit. Example: a 7-byte
            // array gives a limit of 6.
            Logger.e(SERVICE, "Incomplete sensor configuration data, got extra " + remainder + " bytes");
            ((Buffer) buffer).limit(buffer.capacity() - remainder);
        }
    }

    /**
     * Simple helper to make a mutable copy of the SensorConfiguration, so as not to call the mutation
     * operations on the same reference.
     *
     * @param cfg SensorConfiguration to copy
     * @return BoseWearableSensorConfiguration instance
     */
    @NonNull
    static BoseWearableSensorConfiguration copy(@NonNull SensorConfiguration cfg) {
        // Allocate a buffer to hold all sensors
        ByteBuffer buffer = ByteBuffer.allocate(cfg.allSensors().size() * ENTRY_SIZE); // 3 bytes per sensor id + sample period
        List<SensorType> all = cfg.allSensors();
        for (int i = 0; i < all.size() && i * ENTRY_SIZE < buffer.capacity(); i++) {
            buffer.put(i * ENTRY_SIZE, sensorId(all.get(i)));
        }
        // The new buffer holds one entry per known sensor, with its id set and a zeroed period. If the source has no parsable
        // shared period, it is returned without enabling anything. Each enableSensor call returns
        // a new instance, which is why copy is reassigned.
        BoseWearableSensorConfiguration copy = new BoseWearableSensorConfiguration(buffer);

        // Determine the sample period of the enabled sensors
        SamplePeriod samplePeriod = cfg.enabledSensorsSamplePeriod();

        // Check for disable all case
        if (samplePeriod != null) {
            // Iterate over enabled sensors
            for (SensorType sensor : cfg.enabledSensors()) {
                // Do not disable since it's a new configuration
                copy = (BoseWearableSensorConfiguration) copy.enableSensor(sensor, samplePeriod);
            }
        }

        return copy;
    }

    /**
     * Finds the raw id byte that SensorType.fromData maps to the given sensor.
     */
    private static byte sensorId(SensorType sensor) {
        for (int b = Byte.MIN_VALUE; b <= Byte.MAX_VALUE; b++) {
            if (SensorType.fromData((byte) b) == sensor) {
                return (byte) b;
            }
        }
        return 0;
    }

    /**
     * @return Configuration data
     */
    byte[] data() {
        return mData.array();
    }

    @Nullable
    @Override
    public SamplePeriod enabledSensorsSamplePeriod() {
        // Sample period
        SamplePeriod result = null;

        // Check all entries
        for (int i = 0; i < length(); i += 3) {
            // Returns the first non-zero period that SamplePeriod accepts. An unparsable period is
            // logged and the scan moves on. Returns null when every entry is zero.
            short period = samplePeriod(i);

            // Pick up the first enabled
            if (period != 0) {
                try {
                    // Convert to SamplePeriod
                    result = SamplePeriod.fromMillis(period);
                    break;
                } catch (IllegalArgumentException e) {
                    Logger.e(SERVICE, "Could not parse enabled sensors sample period: " + e.getMessage());
                }
            }
        }

        return result;
    }

    @NonNull
    @Override
    public SensorConfiguration enabledSensorsSamplePeriod(@Nullable SamplePeriod samplePeriod) {
        // Null becomes 0, which disables every enabled entry. Entries already at 0 are never
        // written, so this call can change periods or disable sensors but never enables one. This
        // buffer is read, and the clone is written at the same offsets.
        short result = (samplePeriod != null) ? samplePeriod.milliseconds() : 0;

        // Clone the data
        ByteBuffer clone = Util.cloneBuffer(mData);

        // Check all entries
        for (int i = 0; i < length(); i += ENTRY_SIZE) {
            // Parse the sample period
            short period = samplePeriod(i);

            // Update if enabled
            if (period != 0 && period != result) {
                // Set the sample period
                samplePeriod(clone, i, result);
            }
        }

        // Return an updated configuration
        return new BoseWearableSensorConfiguration(clone);
    }

    /**
     * Enabled means a non-zero period. A sensor with no entry reads as disabled.
     */
    @Override
    public boolean sensorIsEnabled(@NonNull SensorType sensor) {
        // Look up the sensor offset in the sensor configuration
        int offset = sensorTypeOffset(sensor);

        // Return response
        return offset >= 0 && samplePeriod(offset) != 0;
    }

    @Nullable
    @Override
    public SamplePeriod sensorSamplePeriod(@NonNull SensorType sensor) {
        // Sample period
        SamplePeriod result = null;

        // Look up the sensor offset in the sensor configuration
        int offset = sensorTypeOffset(sensor);

        // Read the sample period
        short period = offset >= 0 ? samplePeriod(offset) : 0;

        // Parse the sample period
        if (period != 0) {
            // Stays null when the sensor is missing or disabled, or when its milliseconds match no
            // SamplePeriod.
            try {
                // Try to translate to sample period
                result = SamplePeriod.fromMillis(period);
            } catch (IllegalArgumentException e) {
                Logger.e(SERVICE, "Could not parse sensor sample period: " + e.getMessage());
            }
        }

        return result;
    }

    @NonNull
    @Override
    public List<SensorType> allSensors() {
        // Response list
        List<SensorType> sensors = new ArrayList<>(entryCount());

        // Check all entries
        for (int i = 0; i < length(); i += ENTRY_SIZE) {
            // Parse the sensor type
            SensorType sensorType = sensorType(i);

            // Add to list if known
            if (!SensorType.UNKNOWN.equals(sensorType)) {
                // Unknown ids are logged and left out, so the list can be shorter than
                // entryCount().
                sensors.add(sensorType);
            } else {
                Logger.e(SERVICE, "Ignoring unknown sensor type " + mData.get(i));
            }
        }

        return sensors;
    }

    @NonNull
    @Override
    public List<SensorType> enabledSensors() {
        // Response list
        List<SensorType> sensors = new ArrayList<>(entryCount());

        // Check all entries
        for (int i = 0; i < length(); i += ENTRY_SIZE) {
            // Parse the sensor type
            SensorType sensorType = sensorType(i);

            // Ignore unknown sensor types
            if (SensorType.UNKNOWN.equals(sensorType)) {
                // Unknown ids are skipped even when their period is non-zero, so they appear in
                // neither enabledSensors nor disabledSensors.
                Logger.e(SERVICE, "Ignoring unknown sensor type " + mData.get(i));
                continue;
            }

            // Add to list if enabled
            if (samplePeriod(i) != 0) {
                sensors.add(sensorType);
            }
        }

        return sensors;
    }

    @NonNull
    @Override
    public List<SensorType> disabledSensors() {
        // Response list
        List<SensorType> sensors = new ArrayList<>(entryCount());

        // Check all entries
        for (int i = 0; i < length(); i += ENTRY_SIZE) {
            // Parse the sensor type
            SensorType sensorType = sensorType(i);

            // Ignore unknown sensor types
            if (SensorType.UNKNOWN.equals(sensorType)) {
                Logger.e(SERVICE, "Ignoring unknown sensor type " + mData.get(i));
                continue;
            }

            // Add to list if disabled
            if (samplePeriod(i) == 0) {
                sensors.add(sensorType);
            }
        }

        return sensors;
    }

    /**
     * When no change is needed, the same instance is returned.
     */
    @NonNull
    @Override
    public SensorConfiguration disableSensor(@NonNull SensorType sensor) {
        // Look up the sensor offset in the sensor configuration
        int offset = sensorTypeOffset(sensor);

        // Check if the sensor was found and if the sensor is enabled and needs to be changed
        if (offset < 0 || samplePeriod(offset) == 0) {
            // Sensor was not found or is already disabled; no-op
            return this;
        }

        // Clone the data
        ByteBuffer clone = Util.cloneBuffer(mData);

        // Disable the sensor
        samplePeriod(clone, offset, (short) 0);

        // Return an updated configuration
        return new BoseWearableSensorConfiguration(clone);
    }

    /**
     * Every entry that is already enabled is rewritten to the new period as well, including
     * unknown ids. This keeps one shared period. Example: with A at 20 ms and B at 0, enabling B
     * at 40 ms sets both to 40.
     */
    @NonNull
    @Override
    public SensorConfiguration enableSensor(@NonNull SensorType sensor, @NonNull SamplePeriod samplePeriod) {
        // Clone the data
        ByteBuffer clone = Util.cloneBuffer(mData);

        // Check all entries
        for (int i = 0; i < length(); i += ENTRY_SIZE) {
            // Parse the sensor type
            SensorType sensorType = sensorType(i);

            // Parse the sample period
            short currentPeriod = samplePeriod(i);

            // Update if enabled or should be enabled
            if (sensor.equals(sensorType) || currentPeriod != 0) {
                // Set the sample period
                samplePeriod(clone, i, samplePeriod.milliseconds());
            }
        }

        // Return an updated configuration
        return new BoseWearableSensorConfiguration(clone);
    }

    @NonNull
    @Override
    public SensorConfiguration disableAll() {
        // Each disableSensor call returns a new instance, so newCfg is reassigned. The list comes
        // from this instance, whose offsets match every derived copy.
        SensorConfiguration newCfg = this;

        // Iterate over enabled sensors
        for (SensorType sensor : enabledSensors()) {
            // Disable each enabled sensor
            newCfg = newCfg.disableSensor(sensor);
        }

        return newCfg;
    }

    @Override
    public String toString() {
        // Response list
        StringBuilder builder = new StringBuilder("SensorConfiguration[");

        // Check all entries
        for (int i = 0; i < length(); i += ENTRY_SIZE) {
            // Unlike allSensors, this output includes unknown entries. Periods are printed as raw
            // milliseconds.
            if (i > 0) {
                builder.append(", ");
            }

            // Instance
            builder.append('(');
            // Current sensor
            builder.append(sensorType(i));
            builder.append(": ");
            // Sample period
            builder.append(samplePeriod(i));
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

        // Check for sub-class (might also be a SensorConfiguration)
        if (obj instanceof BoseWearableSensorConfiguration) {
            // The buffer comparison stops at the limit, so trimmed trailing bytes do not affect
            // equality.
            BoseWearableSensorConfiguration cfg = (BoseWearableSensorConfiguration) obj;
            // Compare the data buffers
            return mData.equals(cfg.mData);
        }

        // Check for a different implementation of the SensorConfiguration interface
        if (obj instanceof SensorConfiguration) {
            // Enabled and all-sensor lists are compared in entry order, so the same sensors in a
            // different order are unequal.
            SensorConfiguration cfg = (SensorConfiguration) obj;
            // Compare all sensors and enabled sensors sample period map
            return Objects.equals(enabledSensorsSamplePeriod(), cfg.enabledSensorsSamplePeriod())
                    && allSensors().equals(cfg.allSensors())
                    && enabledSensors().equals(cfg.enabledSensors());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mData);
    }

    /**
     * @return Length of valid data for this sensor configuration
     */
    private int length() {
        return mData.limit();
    }

    /**
     * @return Number of entries in the sensor configuration
     */
    private int entryCount() {
        // The constructor makes the limit a multiple of 3, so this division is exact.
        return length() / ENTRY_SIZE;
    }

    /**
     * Finds the offset of an entry in the raw data given a SensorType.
     *
     * @param sensor Sensor to find
     * @return Offset of sensor entry, or -1 if no entry for given sensor was found
     */
    private int sensorTypeOffset(SensorType sensor) {
        // Check all entries
        for (int i = 0; i < length(); i += ENTRY_SIZE) {
            // Compare the sensor
            if (sensor == SensorType.fromData(mData.get(i))) {
                // The first match wins. Passing SensorType.UNKNOWN matches the first id that
                // fromData does not recognise.
                return i;
            }
        }

        return -1;
    }

    /**
     * Reads the sensor type from the raw data
     *
     * @param offset Sensor configuration entry offset
     * @return SensorType from the entry
     */
    private SensorType sensorType(int offset) {
        return SensorType.fromData(mData.get(offset));
    }

    /**
     * Reads the sample period from the raw data
     *
     * @param offset Sensor Configuration entry offset
     * @return Sample period value from the entry
     */
    private short samplePeriod(int offset) {
        // The period is read big-endian, as ByteBuffer does by default, and as a signed short.
        // Example: 0x00 0x14 gives 20. Values of 32768 ms and above read as negative but still
        // count as enabled.
        return mData.getShort(offset + 1);
    }

    /**
     * Modifies the raw configuration data and sets the sample period for the specified sensor.
     *
     * @param buffer Mutable buffer
     * @param offset Offset of the sensor configuration entry
     * @param sampleMs New sample period, in milliseconds
     */
    private static void samplePeriod(ByteBuffer buffer, int offset, short sampleMs) {
        // Offset past sensor id
        int msOffset = offset + 1;

        // Set the sample period
        buffer.putShort(msOffset, sampleMs);
    }
}
