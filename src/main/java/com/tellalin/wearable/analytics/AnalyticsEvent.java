package com.tellalin.wearable.analytics;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Something written into an analytics upload batch.
 */
interface AnalyticsEvent {
    void writeTo(JsonWriter writer) throws IOException;
}
