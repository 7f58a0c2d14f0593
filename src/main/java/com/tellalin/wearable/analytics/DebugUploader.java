/*
 * Builds the same batch payload as the network uploader: a "context" object, then a "batch" array
 * of events drained from the queue. The payload goes into an in-memory string that is written to
 * the info log instead of being sent.
 */
package com.tellalin.wearable.analytics;

import android.util.JsonWriter;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.io.StringWriter;
import java.util.concurrent.BlockingQueue;

class DebugUploader implements Uploader {

    private static final String TAG = DebugUploader.class.getSimpleName();
    private final AnalyticsEvent mMessageContext;

    DebugUploader( final AnalyticsEvent messageContext ) {
        mMessageContext = messageContext;
    }

    @Override
    public void uploadEvents(BlockingQueue<AnalyticsEvent> queue) throws IOException {
        final StringWriter buf = new StringWriter();
        final JsonWriter writer = new JsonWriter(buf);
        writer.beginObject();
        // The message context closes the "context" object itself
        writer.name( "context" ).beginObject();
        mMessageContext.writeTo( writer );
        writer.name( "batch" ).beginArray();
        AnalyticsEvent message;
        // poll removes each event, so logged events are gone from the queue afterwards; the loop
        // ends as soon as the queue is empty.
        while ((message = queue.poll()) != null) {
            writer.beginObject();
            message.writeTo(writer);
            writer.endObject();
        }
        writer.endArray();
        writer.endObject();
        writer.close();
        LogInstrumentation.i( TAG, "Upload batch: " + buf.toString() );
    }

}
