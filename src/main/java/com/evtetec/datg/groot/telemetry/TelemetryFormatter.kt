/*
 * Adds telemetry fields to an event's properties in place and returns the same instance. Each call
 * stamps a fresh random event_id and the current session id. It sets datamodel_version only when
 * the event has none, and copies environment, network and fragment id from Telemetry.config.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.Formatter
import java.util.UUID

class TelemetryFormatter : Formatter {

    override fun formatEvent(event: Event): Event {
        event.properties["event_id"] = UUID.randomUUID()
        event.properties["session_id"] = TelemetrySessionManager.sessionId

        if (!event.properties.containsKey("datamodel_version")) {
            event.properties["datamodel_version"] = "0.4.0"
        }

        // Without a config, app_environment becomes an empty string and network becomes null,
        // while fragment_id is added only when non-null.
        event.properties["app_environment"] = Telemetry.config?.environment?.appEnvironment() ?: ""
        event.properties["network"] = Telemetry.config?.network
        Telemetry.config?.fragmentId?.let {
            event.properties["fragment_id"] = it
        }

        return event
    }
}
