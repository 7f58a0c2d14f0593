package com.evtetec.datg.groot

/**
 * A logger that defers bits of logging infrastructure to the [LoggerConfiguration] it was created with.
 *
 * This logger completely defers the writing operations and can be enabled/disabled by setting [enabled] to false.
 */
open class Logger(val configuration: LoggerConfiguration) {

    var enabled: Boolean = true

    internal fun log(tag: String, message: String, logLevel: LogLevel) =
        log(tag, message, null, logLevel)

    internal fun log(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel) =
        execute { logMessage(tag, message, throwable, logLevel) }

    internal fun log(event: Event) =
        execute { logEvent(event) }

    private fun logEvent(event: Event) {
        if (configuration.writers.containsKey(event.logLevel)) {
            val formatters = configuration.formatters[event.logLevel]
            configuration.writers[event.logLevel]?.forEach { writer ->
                writer.writeEvent(event, formatters)
            }
        }
    }

    private fun logMessage(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel) {
        // Keys are single-bit levels after LoggerConfiguration restructures them, so a combined
        // level passed here finds no writers.
        if (configuration.writers.containsKey(logLevel)) {
            // May be null when a level has writers but no formatters.
            val formatters = configuration.formatters[logLevel]
            configuration.writers[logLevel]?.forEach { writer ->
                writer.writeMessage(tag, message, throwable, logLevel, formatters)
            }
        }
    }

    /**
     * When disabled, calls are dropped before reaching the execution method, so nothing is queued
     * or locked.
     */
    private fun execute(function: () -> Unit) {
        if (enabled) {
            configuration.executionMethod.execute(function)
        }
    }
}
