package com.evtetec.datg.groot

/**
 * An abstract configuration class that decides which events and logs are allowed to pass through the system.
 * It is up to the inheriting classes to decide when the configurations are appropriate.
 *
 * @property logLevel The [LogLevel] that this configuration will process.
 */
abstract class GrootConfiguration(val logLevel: LogLevel) {

    /**
     * Returns an optional list of [Formatter] classes that this configuration will apply to message or events before being
     * displayed.
     *
     * @return An optional list of [Formatter] classes that this configuration will apply to message or events before being displayed.
     *
     * @see Writer
     */
    abstract fun createFormatters(): List<Formatter>

    /**
     * Returns an optional list of [Writer] classes that this configuration will apply to message or events before being
     * displayed.
     *
     * @return An optional list of [Writer] classes that this configuration will apply to message or events before being displayed.
     *
     * @see Writer
     */
    abstract fun createWriters(): List<Writer>

    /**
     * Used to configure the system with the logLevel specified previously
     */
    abstract fun configure()
}
