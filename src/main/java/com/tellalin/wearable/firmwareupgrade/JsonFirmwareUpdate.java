/*
 * One firmware version entry from metadata.json, built by parse from a JSON object and immutable
 * afterwards. parse hands the sensors array to JsonSensorInformation and the gestures array to
 * JsonGestureInformation, skips unknown keys, and requires a version number.
 */
package com.tellalin.wearable.firmwareupgrade;

import android.util.JsonReader;

import com.tellalin.wearable.services.wearablesensor.GestureInformation;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;

import java.io.IOException;

class JsonFirmwareUpdate implements FirmwareUpdate
{

    private final String mVersion;
    private final SensorInformation mSensorInformation;
    private final GestureInformation mGestureInformation;

    private JsonFirmwareUpdate(final String version,
                               final SensorInformation sensorInformation,
                               final GestureInformation gestureInformation)
    {
        mVersion = version;
        mSensorInformation = sensorInformation;
        mGestureInformation = gestureInformation;
    }

    @Override
    public String version()
    {
        return mVersion;
    }

    @Override
    public SensorInformation sensorInformation()
    {
        return mSensorInformation;
    }

    @Override
    public GestureInformation gestureInformation()
    {
        return mGestureInformation;
    }

    /**
     * Consumes exactly one JSON object, leaving the reader at the next array element, which
     * parseVersions relies on to loop.
     */
    static FirmwareUpdate parse(final JsonReader reader) throws IOException
    {
        String version = null;
        // Absent sensors or gestures keys fall back to the EMPTY constants, so the getters do not
        // return null for them.
        SensorInformation sensorInfo = SensorInformation.EMPTY;
        GestureInformation gestureInfo = GestureInformation.EMPTY;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "number":
                    // If number appears more than once, the later value wins.
                    version = reader.nextString();
                    break;

                case "sensors":
                    sensorInfo = JsonSensorInformation.parse(reader);
                    break;

                case "gestures":
                    gestureInfo = JsonGestureInformation.parse(reader);
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // A missing number aborts with IOException, which propagates through parseVersions and
        // fails the whole metadata parse rather than dropping just this entry.
        if (version == null) {
            throw new IOException("version is missing");
        }

        return new JsonFirmwareUpdate(version, sensorInfo, gestureInfo);
    }

}
