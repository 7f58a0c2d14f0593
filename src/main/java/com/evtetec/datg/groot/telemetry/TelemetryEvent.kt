package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.LogLevel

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
     * Only priority is compared, so two events with the same priority are equal whatever their
     * name or properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelemetryEvent) return false
        return priority == other.priority
    }

    override fun hashCode(): Int = priority.hashCode()

    override fun toString(): String = "TelemetryEvent(priority=$priority)"

    enum class Priority {
        LOW,
        HIGH
    }
}
