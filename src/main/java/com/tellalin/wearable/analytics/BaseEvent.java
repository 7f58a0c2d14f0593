/*
 * Writes the common fields of a tracked event into a JSON object that is already open, and lets
 * subclasses add their own entries inside the nested properties object through writeProperties.
 */
package com.tellalin.wearable.analytics;

import android.content.Context;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * A tracked event: its name, when it happened, the anonymous user id, the SDK flavour and the
 * properties subclasses write.
 */
abstract class BaseEvent implements AnalyticsEvent {

    private final String mName;
    private final String mUserId;
    /**
     * Set when the event object is built, not when it is written, so a later upload still carries
     * the time of the event.
     */
    private final Date mTimestamp = new Date();

    protected BaseEvent(final String name, final Context context) {
        mName = name;
        mUserId = Utils.getUserId(context);
    }

    @Override
    public void writeTo(final JsonWriter writer) throws IOException {
        // No object is opened here: the caller must have begun the enclosing JSON object and must
        // close it afterwards.
        writer.name("type").value("track");
        writer.name("event").value(mName);
        writer.name("userId").value(mUserId);
        writer.name("timestamp").value(Utils.toISO8601String(mTimestamp));
        writer.name("properties").beginObject();
        writer.name("sdk").value(Utils.sdkName());
        // Subclass properties come after sdk and before the properties object is closed.
        writeProperties(writer);
        writer.endObject();
    }

    protected void writeProperties(final JsonWriter writer) throws IOException {
    }
}
