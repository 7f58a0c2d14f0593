/*
 * Contract for handing a queue of analytics events to a destination, such as the network or the
 * log.
 */
package com.tellalin.wearable.analytics;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;

interface Uploader {
    void uploadEvents( BlockingQueue<AnalyticsEvent> queue ) throws IOException;
}
