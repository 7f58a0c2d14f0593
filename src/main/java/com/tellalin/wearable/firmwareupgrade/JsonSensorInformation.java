/*
 * Sensors available in a firmware version and the sample periods each supports, parsed from a JSON
 * array of sensor objects. parse fills a map from SensorType to its set of SamplePeriod through
 * parseSensor and parseSamplePeriods; the query methods then read that map, returning fresh lists
 * for the sensor and period queries.
 */
package com.tellalin.wearable.firmwareupgrade;

import android.util.JsonReader;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.tellalin.wearable.impl.Range;
import com.tellalin.wearable.services.wearablesensor.SamplePeriod;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.SensorType;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

class JsonSensorInformation implements SensorInformation
{

    /**
     * One entry per sensor type; the value set is empty when the JSON listed no periods for it.
     */
    private final Map<SensorType, Set<SamplePeriod>> mSensors;

    private JsonSensorInformation(final Map<SensorType, Set<SamplePeriod>> sensors)
    {
        mSensors = sensors;
    }

    @Override
    public List<SensorType> availableSensors()
    {
        // A new list each call, so callers may modify it without touching the map.
        return new ArrayList<>(mSensors.keySet());
    }

    @Override
    public List<SamplePeriod> availableSamplePeriods()
    {
        // Union across all sensors; the set removes periods shared by several sensors, so 10 ms
        // listed under two sensors appears once.
        final Set<SamplePeriod> allSamplePeriods = new ArraySet<>();
        for (Set<SamplePeriod> samplePeriods : mSensors.values()) {
            allSamplePeriods.addAll(samplePeriods);
        }
        return new ArrayList<>(allSamplePeriods);
    }

    @Override
    public byte sampleLength(final SensorType sensor)
    {
        return 0;
    }

    @Override
    public Range<Short> rawValueRange(final SensorType sensor)
    {
        return null;
    }

    @Override
    public Range<Short> scaledValueRange(final SensorType sensor)
    {
        return null;
    }

    @Override
    public Set<SamplePeriod> availableSamplePeriods(final SensorType sensor)
    {
        final Set<SamplePeriod> samplePeriods = mSensors.get(sensor);

        // Sensors not in the map yield an immutable empty set rather than null.
        return samplePeriods != null ? samplePeriods : Collections.<SamplePeriod>emptySet();
    }

    static SensorInformation parse(final JsonReader reader) throws IOException
    {
        final Map<SensorType, Set<SamplePeriod>> sensors = new ArrayMap<>();

        reader.beginArray();
        while (reader.hasNext()) {
            parseSensor(reader, sensors);
        }
        reader.endArray();

        return new JsonSensorInformation(sensors);
    }

    /**
     * Adds at most one entry to map per JSON object.
     */
    private static void parseSensor(final JsonReader reader, final Map<SensorType, Set<SamplePeriod>> map)
            throws IOException
    {
        SensorType sensor = null;
        Set<SamplePeriod> samplePeriods = Collections.emptySet();

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "id":
                    // Narrowed to a byte before lookup, so only the low eight bits of id matter.
                    sensor = SensorType.fromData((byte) reader.nextInt());
                    break;

                case "samplePeriods":
                    samplePeriods = parseSamplePeriods(reader);
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // An object without id is logged and skipped; a repeated sensor id replaces the earlier
        // entry's periods.
        if (sensor != null) {
            map.put(sensor, samplePeriods);
        } else {
            LogInstrumentation.w("foobar", "Incomplete sensor information");
        }
    }

    private static Set<SamplePeriod> parseSamplePeriods(final JsonReader reader) throws IOException
    {
        final Set<SamplePeriod> samplePeriods = new ArraySet<>();

        reader.beginArray();
        while (reader.hasNext()) {
            // Each millisecond value is narrowed to short, so values above 32767 wrap before
            // SamplePeriod.fromMillis sees them.
            final short millis = (short) reader.nextInt();
            samplePeriods.add(SamplePeriod.fromMillis(millis));
        }
        reader.endArray();

        return samplePeriods;
    }

}
