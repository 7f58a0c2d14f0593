/*
 * Gives LogLevel a TELEMETRY level, LogLevel(16), which TelemetryEvent uses.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.LogLevel

val LogLevel.Companion.TELEMETRY get() = LogLevel(16)
