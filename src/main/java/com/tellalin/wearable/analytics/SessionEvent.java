/*
 * Base for events tied to a session. It keeps the session id passed at construction and writes it
 * as the session_id property, leaving each subclass to supply the event name.
 */
package com.tellalin.wearable.analytics;

import android.content.Context;
import android.util.JsonWriter;

import java.io.IOException;

abstract class SessionEvent extends BaseEvent {

    private final String mSessionId;

    protected SessionEvent( final String name, final String sessionId, final Context context ) {
        super( name, context );
        mSessionId = sessionId;
    }

    @Override
    protected void writeProperties(final JsonWriter writer) throws IOException {
        writer.name( "session_id" ).value( mSessionId );
    }
}
