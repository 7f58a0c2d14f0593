package com.evtetec.datg.groot

import android.util.Log
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * A writer class that log messages and events to a [Method].
 *
 * @property method The [Method] by which messages will be logged to.
 *
 * @see Writer
 */
class ConsoleWriter @JvmOverloads constructor(val method: Method = Method.LOGCAT) : Writer {
    /**
     * Formatters run in list order, each receiving the previous one's output; a null or empty list
     * leaves the message as passed in.
     */
    override fun writeMessage(
        tag: String,
        message: String,
        throwable: Throwable?,
        logLevel: LogLevel,
        formatters: List<Formatter>?
    ) {
        var formatted = message
        formatters?.forEach {
            // A formatter that overrides neither formatMessage overload throws
            // UnsupportedOperationException here.
            formatted = it.formatMessage(formatted, throwable, logLevel)
        }
        method.print(tag, formatted, throwable, logLevel)
    }

    override fun writeEvent(event: Event, formatters: List<Formatter>?) {
        // Events are always written at DEBUG whatever their own logLevel, tagged with the event
        // name and with toString() as the body; formatEvent is not applied.
        writeMessage(event.name, event.toString(), null, LogLevel.DEBUG, formatters)
    }

    /**
     * Options for log prints.
     */
    enum class Method {
        /**
         * A log print that uses [System.out.println] to send logs to the console
         */
        PRINT {
            override fun print(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel) {
                // logLevel is ignored here; tag and message are joined by one space.
                println("$tag $message")
                throwable?.let {
                    println(Log.getStackTraceString(it))
                }
            }
        },

        /**
         * A log print that uses [Log] to send logs to the Logcat.
         */
        LOGCAT {
            override fun print(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel) {
                // Any LogLevel value outside these four is written at info.
                when(logLevel) {
                    LogLevel.DEBUG -> LogInstrumentation.d(tag, message, throwable)
                    LogLevel.INFO -> LogInstrumentation.i(tag, message, throwable)
                    LogLevel.WARNING -> LogInstrumentation.w(tag, message, throwable)
                    LogLevel.ERROR -> LogInstrumentation.e(tag, message, throwable)
                    else -> LogInstrumentation.i(tag, message, throwable)
                }
            }
        };

        /**
         * The method that sends the log message to the selected method. Tries to match the calling [LogLevel] with the [Log] call needed.
         *
         * @param tag The tag for the log message.
         * @param message The message to be logged.
         * @param throwable An optional exception to be logged.
         * @param logLevel The [LogLevel] of the message.
         */
        abstract fun print(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel)
    }
}
