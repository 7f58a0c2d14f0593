/*
 * Event for the end of a connection; it adds nothing to its parent beyond the fixed name
 * "Connection Stop".
 */
package com.tellalin.wearable.analytics;

import android.content.Context;

class ConnectionStop extends ConnectionEvent {

    private static final String NAME = "Connection Stop";

    ConnectionStop(
            final String sessionId,
            final String productInstanceId,
            final Context context ) {
        super(NAME, sessionId, productInstanceId, context);
    }
}
