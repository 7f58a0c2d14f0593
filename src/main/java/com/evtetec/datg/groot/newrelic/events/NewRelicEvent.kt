package com.evtetec.datg.groot.newrelic.events

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.newrelic.NEW_RELIC

/**
 * An event logged at [LogLevel.NEW_RELIC], the level NewRelicConfiguration registers
 * NewRelicWriter for.
 */
abstract class NewRelicEvent(
    name: String,
    properties: Map<String, Any>
) : Event(name, LogLevel.NEW_RELIC, properties)
