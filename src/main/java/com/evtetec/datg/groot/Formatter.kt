package com.evtetec.datg.groot

/**
 * A wrapper to format a string for called from the Android SDK's [android.util.Log] object. Accepts the current string to be logged, as well as an optional throwable and loglevel.
 */
interface Formatter {
    /**
     * Formats the string with the provided [Throwable] and [LogLevel].
     *
     * @param message = The string to log to the Android logs, potentially replacing portions or redacting the string.
     * @param throwable = An optional [Throwable] instance that can be passed into the logging system.
     * @param logLevel = A [LogLevel] which notifies the system what log level this string is.
     */
    fun formatMessage(message: String, throwable: Throwable?, logLevel: LogLevel): String =
        formatMessage(message, logLevel)

    /**
     * Formats the string with the provided [Event].
     *
     * @param event = The event to log to the Android logs, potentially replacing portions or redacting the string.
     */
    fun formatEvent(event: Event): Event

    /**
     * Format the string with the provided [LogLevel].
     *
     * @param message = The string to log to the Android logs, potentially replacing portions or redacting the string.
     * @param logLevel = A [LogLevel] which notifies the system what log level this string is.
     */
    @Deprecated(
        message = "This method is deprecated, use the `Throwable?` overload instead.",
        ReplaceWith("formatMessage(message, null, logLevel)")
    )
    /**
     * The three-argument formatMessage delegates here by default, and this overload throws
     * UnsupportedOperationException, so every implementor must override at least one of the two or
     * each formatted message fails. The throwable is dropped when only this overload is
     * overridden.
     */
    @Suppress("UNUSED")
    fun formatMessage(message: String, logLevel: LogLevel): String =
        throw UnsupportedOperationException()
}
