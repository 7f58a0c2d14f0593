/*
 * Carries the requested sensor types and sample periods and moves them across Android parcels.
 * writeToParcel writes the sensors as one byte each, then the periods as one int each. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, mapping bytes with
 * SensorType.fromData and ints with SamplePeriod.fromMillis. Swapping the write or read order
 * would misread both arrays.
 */
package com.tellalin.wearable.sensordata;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalin.wearable.services.wearablesensor.SamplePeriod;
import com.tellalin.wearable.services.wearablesensor.SensorType;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Defines the data to retrieve from a device's sensors.
 * <p>
 * AR sensor data is categorized by {@link SensorType} and {@link SamplePeriod}, set the {@link SensorIntent} to
 * capture the desired data.
 */
public class SensorIntent implements Parcelable {

    /**
     * Both sets come from Collections.emptySet(), so neither can be modified through this
     * instance.
     */
    public static final SensorIntent EMPTY = new SensorIntent(Collections.emptySet(), Collections.emptySet());
    private final Set<SensorType> mSensors;
    private final Set<SamplePeriod> mSamplePeriods;

    public SensorIntent(Set<SensorType> sensors, Set<SamplePeriod> samplePeriods) {
        this.mSensors = sensors;
        // Both sets are kept by reference, not copied, so caller changes show through the
        // accessors.
        this.mSamplePeriods = samplePeriods;
    }

    /**
     * Defines the list of sensors for a device to capture.
     */
    public Set<SensorType> sensors() {
        return mSensors;
    }

    /**
     * Defines the frequency of which to capture sensor data from the wearable.
     */
    public Set<SamplePeriod> samplePeriods() {
        return mSamplePeriods;
    }

    protected SensorIntent(Parcel in) {
        final byte[] sensorsBytes = in.createByteArray();
        // A null array gives an empty set, and bytes that map to one type collapse into a single
        // entry.
        if (sensorsBytes != null) {
            mSensors = new HashSet<>(sensorsBytes.length);
            for (byte b : sensorsBytes) {
                mSensors.add(SensorType.fromData(b));
            }
        } else {
            mSensors = Collections.emptySet();
        }

        final int[] samplePeriodValues = in.createIntArray();
        // Periods likewise fall back to an empty set on null, and duplicate values collapse.
        if (samplePeriodValues != null) {
            mSamplePeriods = new HashSet<>(samplePeriodValues.length);
            for (int value : samplePeriodValues) {
                mSamplePeriods.add(SamplePeriod.fromMillis((short) value));
            }
        } else {
            mSamplePeriods = Collections.emptySet();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Array order follows set iteration order, which does not matter because the reader
        // rebuilds a set.
        byte sensorBytes[] = new byte[mSensors.size()];
        int index = 0;
        for (SensorType sensor : mSensors) {
            sensorBytes[index++] = sensor.value();
        }
        dest.writeByteArray(sensorBytes);

        int samplePeriodValues[] = new int[mSamplePeriods.size()];
        index = 0;
        for (final SamplePeriod samplePeriod : mSamplePeriods) {
            samplePeriodValues[index++] = samplePeriod.milliseconds();
        }
        dest.writeIntArray(samplePeriodValues);
    }

    public static final Creator<SensorIntent> CREATOR = new Creator<SensorIntent>() {
        @Override
        public SensorIntent createFromParcel(Parcel in) {
            return new SensorIntent(in);
        }

        @Override
        public SensorIntent[] newArray(int size) {
            return new SensorIntent[size];
        }
    };
}
