package com.evtetec.datg.groot

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This is a formatter that just formats the timestamp of when the message was logged.
 */
class TimestampFormatter : Formatter {

    /**
     * Locale.US keeps the digits ASCII whatever the device locale.
     */
    var timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    override fun formatMessage(message: String, throwable: Throwable?, logLevel: LogLevel): String {
        // Stamps the time formatting runs, which under asynchronous execution can be later than
        // the log call.
        return "${timestampFormat.format(Date())}/ $message"
    }

    override fun formatEvent(event: Event): Event {
        return event
    }
}
