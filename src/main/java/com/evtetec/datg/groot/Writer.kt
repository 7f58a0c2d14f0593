/*
 * Writes log messages and events. Implementations must provide writeEvent and should override one
 * writeMessage overload, since the Throwable-taking default forwards to the deprecated one, which
 * throws UnsupportedOperationException unless overridden.
 */
package com.evtetec.datg.groot

interface Writer {
    fun writeMessage(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel, formatters: List<Formatter>?) {
        // Falls back to the deprecated overload.
        @Suppress("DEPRECATION")
        writeMessage(tag, message, logLevel, formatters)
    }

    fun writeEvent(event: Event, formatters: List<Formatter>?)

    @Deprecated(
        message = "This method is deprecated, use the `Throwable?` overload instead.",
        replaceWith = ReplaceWith("writeMessage(tag, message, null, logLevel, formatters)")
    )
    fun writeMessage(tag: String, message: String, logLevel: LogLevel, formatters: List<Formatter>?) {
        throw UnsupportedOperationException()
    }
}
