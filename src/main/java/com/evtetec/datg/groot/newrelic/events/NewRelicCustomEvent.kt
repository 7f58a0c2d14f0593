/*
 * Carries a New Relic event type, name and properties, which NewRelicWriter passes to
 * recordCustomEvent.
 */
package com.evtetec.datg.groot.newrelic.events

data class NewRelicCustomEvent(
    val eventType: String,
    override val name: String,
    override val properties: Map<String, Any>
) : NewRelicEvent(name, properties)
