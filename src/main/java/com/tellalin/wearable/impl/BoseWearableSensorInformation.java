/*
 * Parses a table of fixed 12-byte sensor entries read from the device and answers queries about
 * it: which sensors exist, their raw and scaled value ranges, their sample periods and their
 * sample lengths. The constructor walks the bytes once, builds a linear scale function for each
 * sensor type, and trims the buffer limit to whole entries. Every later query scans entries by
 * offset through the small private accessors, which read big-endian fields at fixed positions in
 * an entry.
 */
package com.tellalin.wearable.impl;

import com.tellalin.blecore.Logger;
import com.tellalin.wearable.services.wearablesensor.SamplePeriod;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.SensorType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Sensor information.
 * <p>
 * The wrapped characteristic is a variable length table with the following format:
 * <ul>
 * <li>Sensor Type (1 byte)</li>
 * <li>Scaled Start (2 bytes)</li>
 * <li>Scaled End (2 bytes)</li>
 * <li>Raw Start (2 bytes)</li>
 * <li>Raw End (2 bytes)</li>
 * <li>Sample Period (2 bytes)</li>
 * <li>Sample Length (1 byte)</li>
 * </ul>
 */
class BoseWearableSensorInformation implements SensorInformation, SensorMetadata {

    /* Length of a single entry in the table */
    private static final int ENTRY_SIZE = 12; // 12 Bytes

    /**
     * Its limit is cut back to the last whole entry, so length() counts only complete entries and
     * equals and hashCode ignore trailing bytes.
     */
    private final ByteBuffer mData;  // Contains Sensor Information table

    /**
     * Holds one scale function per sensor type found in the table; a later entry for the same type
     * replaces an earlier one.
     */
    private final Map<SensorType, ScaleFunction> mScaleFunctions;

    /* package */ BoseWearableSensorInformation(byte[] data) {
        mData = ByteBuffer.wrap(data);
        int i = 0;

        // entryCount() runs here before the limit is trimmed, so it counts the whole entries of
        // the full array; for example, 26 bytes give 2.
        mScaleFunctions = new HashMap<>(entryCount());
        // Only whole entries are read: with 26 bytes the loop handles offsets 0 and 12 and stops
        // at i = 24, because 24 + 12 > 26.
        for ( ; i + ENTRY_SIZE <= data.length; i += ENTRY_SIZE) {
            ScaleFuncImpl scaleFunction = new ScaleFuncImpl(
                    rawValueStart(i), rawValueEnd(i),
                    scaledValueStart(i), scaledValueEnd(i));
            mScaleFunctions.put(sensorType(i), scaleFunction);
        }

        // i is now the byte count of complete entries; any remainder (here 26 - 24 = 2 bytes) is
        // logged and then excluded by the limit below.
        if (i != data.length) {
            Logger.e(
                    Logger.Topic.SERVICE,
                    "Incomplete sensor information data, got extra " + (data.length - i) + " bytes");
        }

        ((Buffer) mData).limit(i);
    }

    @Override
    public List<SensorType> availableSensors() {
        // Entries are reported in table order, and entries whose type maps to UNKNOWN are logged
        // and skipped, so the list can be shorter than entryCount().
        List<SensorType> list = new ArrayList<>(entryCount());
        for (int i = 0; i < length(); i += ENTRY_SIZE) {
            SensorType type = sensorType(i);
            if (SensorType.UNKNOWN.equals(type)) {
                Logger.e(Logger.Topic.SERVICE, "Ignoring unknown sensor type");
            } else {
                list.add(sensorType(i));
            }
        }
        return list;
    }

    @Override
    public Range<Short> scaledValueRange(SensorType sensorType) {
        // Returns null when the sensor has no entry or when Range rejects the start and end pair,
        // which it signals with IllegalArgumentException.
        Range<Short> range = null;

        int offset = sensorTypeOffset(sensorType);
        if (offset >= 0) {
            try {
                range = new Range<>(
                        scaledValueStart(offset),
                        scaledValueEnd(offset));
            } catch (IllegalArgumentException exc) {
                Logger.e(Logger.Topic.SERVICE, "Invalid scaled value range: " + exc.getMessage());
            }
        }

        return range;
    }

    @Override
    public Range<Short> rawValueRange(SensorType sensorType) {
        // Uses the same lookup as scaledValueRange but reads the raw start and end fields; it
        // returns null for a missing sensor or a rejected range.
        Range<Short> range = null;

        int offset = sensorTypeOffset(sensorType);
        if (offset >= 0) {
            try {
                range = new Range<>(
                        rawValueStart(offset),
                        rawValueEnd(offset));
            } catch (IllegalArgumentException exc) {
                Logger.e(Logger.Topic.SERVICE, "Invalid raw value range: " + exc.getMessage());
            }
        }

        return range;
    }

    @Override
    public Set<SamplePeriod> availableSamplePeriods(SensorType sensorType) {
        // A sensor missing from the table yields an empty set rather than null.
        int offset = sensorTypeOffset(sensorType);
        return offset >= 0 ? samplePeriod(offset) : Collections.<SamplePeriod>emptySet();
    }

    @Override
    public List<SamplePeriod> availableSamplePeriods() {
        // The result is the intersection of every entry's sample periods, meaning only periods
        // that all sensors support. With an empty table the loop never runs, so every period from
        // SamplePeriod.all() is returned.
        Set<SamplePeriod> set = SamplePeriod.all();

        for (int offset = 0; offset < length(); offset += ENTRY_SIZE) {
            Set<SamplePeriod> sp = samplePeriod(offset);
            set.retainAll(sp);
        }

        List<SamplePeriod> list = new ArrayList<>(set);

        // Sorts ascending by milliseconds, so the shortest period comes first.
        Collections.sort(list, new Comparator<SamplePeriod>() {
            @Override
            public int compare(SamplePeriod s1, SamplePeriod s2) {
                if (s1.milliseconds() > s2.milliseconds()) {
                    return 1;
                }
                return s1.milliseconds() < s2.milliseconds() ? -1 : 0;
            }
        });

        return list;
    }

    @Override
    public byte sampleLength(SensorType sensorType) {
        return sampleLength(sensorType.value());
    }

    @Override
    public byte sampleLength(byte sensorType) {
        int offset = sensorTypeOffset(sensorType);
        // -1 marks a sensor that has no entry; otherwise the result is the last byte of that
        // sensor's entry.
        return offset >= 0 ? sampleLength(offset) : -1;
    }

    @Override
    public ScaleFunction scaleFunction(SensorType sensorType) {
        // A sensor without an entry gets an identity function, so callers still receive values,
        // only unscaled.
        ScaleFunction function = mScaleFunctions.get(sensorType);
        if (null == function) {
            Logger.e(
                    Logger.Topic.SERVICE,
                    "Could not find sensor information for " + sensorType + "; will use unscaled values as a result");
            function = new IdentityScaleFunction();
        }
        return function;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two instances of this class are equal when their buffers hold the same bytes up to the
        // trimmed limit, that is, the same complete entries. Any other SensorInformation is
        // compared by its ordered sensor list and its shared sample periods.
        if (other instanceof BoseWearableSensorInformation) {
            BoseWearableSensorInformation si = (BoseWearableSensorInformation) other;
            return mData.equals(si.mData);
        } else if (other instanceof SensorInformation) {
            SensorInformation si = (SensorInformation) other;

            if (!availableSensors().equals(si.availableSensors())) {
                return false;
            }

            return availableSamplePeriods().equals(si.availableSamplePeriods());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // ByteBuffer's hash covers only the remaining bytes, here the complete entries up to the
        // trimmed limit.
        return Objects.hash(mData);
    }

    private int length() {
        return mData.limit();
    }

    private int entryCount() {
        return length() / ENTRY_SIZE;
    }

    private int sensorTypeOffset(SensorType sensorType) {
        return sensorTypeOffset(sensorType.value());
    }

    private int sensorTypeOffset(byte sensorType) {
        // Checks only the first byte of each entry and returns the offset of the first match (for
        // example 12 for the second entry), or -1 if nothing matches.
        for (int i = 0; i < length(); i += ENTRY_SIZE) {
            if (sensorType == mData.get(i)) {
                return i;
            }
        }
        return -1;
    }

    private SensorType sensorType(int offset) {
        return SensorType.fromData(mData.get(offset));
    }

    /**
     * The field accessors read at fixed offsets from the start of an entry: scaled start at 1,
     * scaled end at 3, raw start at 5, raw end at 7, sample period at 9 and sample length at 11.
     * Each short is signed and big-endian.
     */
    private short scaledValueStart(int offset) {
        return mData.getShort(offset + 1);
    }

    private short scaledValueEnd(int offset) {
        return mData.getShort(offset + 3);
    }

    private short rawValueStart(int offset) {
        return mData.getShort(offset + 5);
    }

    private short rawValueEnd(int offset) {
        return mData.getShort(offset + 7);
    }

    private Set<SamplePeriod> samplePeriod(int offset) {
        // Util.parseSamplePeriod decodes the 2-byte sample period field into a set of periods.
        return Util.parseSamplePeriod(mData.getShort(offset + 9));
    }

    private byte sampleLength(int offset) {
        return mData.get(offset + 11);
    }

    /**
     * Maps the raw range linearly onto the scaled range given in the sensor's table entry.
     */
    private static class ScaleFuncImpl implements ScaleFunction {
        private final short mRawStart;
        private final short mRawEnd;
        private final double mScaleFactor;
        private final short mScaledStart;
        private final short mScaledEnd;

        /* package */ ScaleFuncImpl(short rawStart, short rawEnd, short scaledStart, short scaledEnd) {
            this.mRawStart = rawStart;
            this.mRawEnd = rawEnd;
            this.mScaledStart = scaledStart;
            this.mScaledEnd = scaledEnd;
            // The differences are computed as int before the division, so an extreme span such as
            // 32767 - (-32768) = 65535 does not wrap. Example: raw 0..1000 with scaled 0..500
            // gives a factor of 0.5.
            this.mScaleFactor = (double)(mScaledEnd - mScaledStart) / (double) (mRawEnd - mRawStart);
        }

        @Override
        public double scale(short data) {
            // Continuing the example, scale(200) = (200 - 0) * 0.5 + 0 = 100.0. Inputs outside the
            // raw range are extrapolated along the same line, not clamped.
            return (data - mRawStart) * mScaleFactor + mScaledStart;
        }
    }
}
