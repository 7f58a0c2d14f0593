/*
 * Sends Groot events to the New Relic agent: custom events go to recordCustomEvent, and
 * handled-exception events go to recordHandledException with their properties. Plain log messages
 * are not supported.
 */
package com.evtetec.datg.groot.newrelic

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer
import com.evtetec.datg.groot.newrelic.events.NewRelicCustomEvent
import com.evtetec.datg.groot.newrelic.events.NewRelicHandledExceptionEvent
import com.newrelic.agent.android.NewRelic

class NewRelicWriter : Writer {

    override fun writeMessage(tag: String, message: String, throwable: Throwable?,
                              logLevel: LogLevel, formatters: List<Formatter>?) {
        // Any plain message reaching this writer throws, so it should only receive events.
        throw UnsupportedOperationException()
    }

    override fun writeEvent(event: Event, formatters: List<Formatter>?) {
        when (event) {
            is NewRelicCustomEvent -> {
                NewRelic.recordCustomEvent(event.eventType, event.name, event.properties)
            }

            is NewRelicHandledExceptionEvent -> {
                NewRelic.recordHandledException(event.exception, event.properties)
            }

            else -> {
                // Only the two New Relic event types are accepted, and formatters are ignored in
                // every branch.
                throw IllegalArgumentException("event must be NewRelicEvent")
            }
        }
    }
}
