/*
 * An Event that always carries the TELEMETRY log level plus a LOW or HIGH priority. Its equals and
 * hashCode use name, properties and priority, so events in hash-based collections match only when
 * all three agree. toString shows only the priority.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.LogLevel
import java.util.Objects

open class TelemetryEvent(
        name: String,
        properties: MutableMap<String, Any?>,
        val priority: Priority
) :
        Event(
                name,
                LogLevel.TELEMETRY,
                properties
        ) {

    /**
     * Name, properties and priority are compared, so two events are equal only when all three
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelemetryEvent) return false
        return name == other.name && properties == other.properties && priority == other.priority
    }

    /**
     * The hash uses the same three fields as equals, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = Objects.hash(name, properties, priority)

    override fun toString(): String = "TelemetryEvent(priority=$priority)"

    enum class Priority {
        LOW,
        HIGH
    }
}
