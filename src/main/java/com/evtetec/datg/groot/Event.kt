package com.evtetec.datg.groot

/**
 * A class for sending a generic event to a logging system.
 *
 * @property name The name of the event.
 * @property logLevel The type or level of the event.
 * @property properties The custom properties for the event.
 */
abstract class Event(
    open val name: String,
    val logLevel: LogLevel,
    open val properties: Map<String, Any?>,
) {
    /**
     * ConsoleWriter logs this string as an event's message body; name and properties are read
     * through the overridable getters.
     */
    override fun toString(): String =
        "Event(name='$name', logLevel=$logLevel, properties=$properties)"
}
