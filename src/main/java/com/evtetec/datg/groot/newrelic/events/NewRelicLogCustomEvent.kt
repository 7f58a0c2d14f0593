package com.evtetec.datg.groot.newrelic.events

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.groot.Groot

/**
 * Logs New Relic custom events of the given type through [Groot].
 *
 * @param eventType
 * */
open class NewRelicLogCustomEvent(private val eventType: String) {

    /**
     * Default [EventProperties] added to every tracked event.
     */
    internal var defaults: EventProperties = EventProperties()

    /**
     * Called internally to build the event and track it to analytics.
     *
     * @param eventName
     * @param properties
     */
    internal fun track(eventName: String, properties: EventProperties = EventProperties()) {
        Groot.log(createEvent(eventName, properties))
    }

    /**
     * @suppress
     * */
    private fun createEvent(eventName: String, properties: EventProperties = EventProperties()): Event {
        //Add default properties to the properties passed in with the Event
        val eventProperties = defaults + properties
        return NewRelicCustomEvent(eventType = eventType, name = eventName, properties = eventProperties.filterValues { it != null }.mapValues { it.value!! }.toMutableMap())
    }
}
