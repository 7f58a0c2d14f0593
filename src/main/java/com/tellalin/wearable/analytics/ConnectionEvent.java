/*
 * Adds the product instance id to the properties a session event writes, for events tied to one
 * connected product.
 */
package com.tellalin.wearable.analytics;

import android.content.Context;
import android.util.JsonWriter;

import java.io.IOException;

/**
 * A session event about one connected product.
 */
abstract class ConnectionEvent extends SessionEvent {

    private final String mProductInstanceId;

    protected ConnectionEvent(final String name, final String sessionId,
                              final String productInstanceId, final Context context) {
        super(name, sessionId, context);
        mProductInstanceId = productInstanceId;
    }

    @Override
    protected void writeProperties(final JsonWriter writer) throws IOException {
        // The parent's properties are written first, so product_instance_id follows them in the
        // properties object.
        super.writeProperties(writer);
        writer.name("product_instance_id").value(mProductInstanceId);
    }
}
