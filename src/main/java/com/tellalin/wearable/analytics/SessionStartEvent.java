/*
 * Session event with the fixed name "Session Start" and no extra properties.
 */
package com.tellalin.wearable.analytics;

import android.content.Context;

class SessionStartEvent extends SessionEvent {

    private static final String NAME = "Session Start";

    SessionStartEvent( final String sessionId, final Context context ) {
        super(NAME, sessionId, context);
    }

}
