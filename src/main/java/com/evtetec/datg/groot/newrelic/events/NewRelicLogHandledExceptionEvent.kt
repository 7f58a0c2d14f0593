package com.evtetec.datg.groot.newrelic.events

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.groot.Groot

/**
 * Logs handled exceptions to New Relic through [Groot].
 *
 * */
open class NewRelicLogHandledExceptionEvent {

    /**
     * Default [EventProperties] added to every tracked event.
     */
    internal var defaults: EventProperties = EventProperties()

    /**
     * Called internally to build the event and track it to analytics.
     *
     * @param exception
     * @param properties
     */
    internal fun track(exception: Throwable, properties: EventProperties = EventProperties()) {
        Groot.log(createEvent(exception, properties))
    }

    /**
     * @suppress
     * */
    private fun createEvent(exception: Throwable, properties: EventProperties = EventProperties()): Event {
        //Add default properties to the properties passed in with the Event
        val eventProperties = defaults + properties
        return NewRelicHandledExceptionEvent(exception = exception, properties = eventProperties.filterValues { it != null }.mapValues { it.value!! }.toMutableMap())
    }
}
