/*
 * Carries a caught Throwable with its properties as an unnamed New Relic event.
 */
package com.evtetec.datg.groot.newrelic.events

data class NewRelicHandledExceptionEvent(val exception: Throwable,
                                         override val properties: MutableMap<String, Any>) :
    NewRelicEvent(name = "", properties = properties)
