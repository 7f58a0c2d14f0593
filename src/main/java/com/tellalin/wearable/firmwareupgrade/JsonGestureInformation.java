/*
 * Gesture list for one firmware version, parsed from a JSON array of objects whose id field names
 * a GestureType. parse walks the array and asks parseGesture for each element, keeping only
 * gestures that resolve to a known type; the list is then held as parsed.
 */
package com.tellalin.wearable.firmwareupgrade;

import android.util.JsonReader;

import com.tellalin.wearable.services.wearablesensor.GestureInformation;
import com.tellalin.wearable.services.wearablesensor.GestureType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class JsonGestureInformation implements GestureInformation
{

    private final List<GestureType> mGestures;

    private JsonGestureInformation(final List<GestureType> gestures)
    {
        mGestures = gestures;
    }

    @Override
    public List<GestureType> availableGestures()
    {
        return mGestures;
    }

    static GestureInformation parse(final JsonReader reader) throws IOException
    {
        final List<GestureType> gestures = new ArrayList<>();

        reader.beginArray();
        while (reader.hasNext()) {
            final GestureType gesture = parseGesture(reader);
            // Elements with no id, or an id that GestureType.fromData maps to UNKNOWN, are
            // dropped; duplicates are kept.
            if (gesture != GestureType.UNKNOWN) {
                gestures.add(gesture);
            }
        }
        reader.endArray();

        return new JsonGestureInformation(gestures);
    }

    private static GestureType parseGesture(final JsonReader reader) throws IOException
    {
        GestureType gesture = GestureType.UNKNOWN;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {

                case "id":
                    // The int is narrowed to a byte before lookup, so only its low eight bits
                    // count: 300 becomes 44. If id repeats, the last one wins.
                    gesture = GestureType.fromData((byte) reader.nextInt());
                    break;

                // Ignore if gesture mapsTo or mapsFrom other gestures.
                case "mapsTo":
                case "mapsFrom":
                    reader.skipValue();
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return gesture;
    }

}
