package com.evtetec.datg.groot

import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.JvmStatic

/**
 * Used to send error messages, warnings, info and debug messages into the Android Logcat system. Call [Groot.load]
 * before logging events; events logged before that are kept pending until the event logger is configured.
 */
object Groot {
    /**
     * Tag used by every overload that takes no tag.
     */
    private const val TAG = "Groot"

    /**
     * Holds events logged while eventLogger is null, with no size limit; load replays them in
     * arrival order and then empties the list.
     */
    internal val pendingEvents = mutableListOf<Event>()

    /**
     * Events and plain messages use separate loggers: this one only serves log(event) and is built
     * by load, while messages always go through logger. Assigning it directly skips the
     * pending-event replay.
     */
    var eventLogger: Logger? = null

    var formatters: Map<LogLevel, List<Formatter>> = emptyMap()
        set(value) {
            // The field must be set before reloadLogger, which reads the current property values.
            field = value
            // Each assignment rebuilds the message logger, so setting formatters, writers and
            // executionMethod together builds three Loggers in turn.
            reloadLogger()
        }

    /**
     * By default one ConsoleWriter using LOGCAT is keyed by the combined DEBUG, INFO, WARNING and
     * ERROR level.
     */
    var writers: Map<LogLevel, List<Writer>> = mapOf(
        LogLevel.DEBUG or LogLevel.INFO or LogLevel.WARNING or LogLevel.ERROR to listOf(
            ConsoleWriter()
        )
    )
        set(value) {
            field = value
            reloadLogger()
        }

    /**
     * By default logging runs synchronously under a lock created here.
     */
    var executionMethod: LoggerConfiguration.ExecutionMethod = LoggerConfiguration.SynchronousExecution(ReentrantLock())
        set(value) {
            field = value
            reloadLogger()
        }

    /**
     * Declared after formatters, writers and executionMethod because initializers run in order; an
     * earlier position would read them before they are set. Initializers do not call the custom
     * setters, so this is the only build at startup.
     */
    private var logger = Logger(LoggerConfiguration(formatters, writers, executionMethod))

    /**
     * Loads the [Groot] library with specified [GrootConfiguration] classes and [LoggerConfiguration.ExecutionMethod]. This will set up all parts of the library needed to begin logging.
     *
     * @param configs The [GrootConfiguration] classes you wish the library to use for logging.
     * @param executionMethod The [LoggerConfiguration.ExecutionMethod] you would like to use for logging.
     */
    fun load(configs: List<GrootConfiguration>, executionMethod: LoggerConfiguration.ExecutionMethod) {
        // These locals shadow the formatters and writers properties, so load configures only
        // eventLogger; plain messages keep using the property-based logger.
        val formatters = mutableMapOf<LogLevel, List<Formatter>>()
        val writers = mutableMapOf<LogLevel, List<Writer>>()

        // A later config with the same logLevel replaces an earlier one's writers and formatters,
        // but configure() still runs for both, in list order. An empty list yields an eventLogger
        // with empty maps.
        configs.forEach { config ->
            writers[config.logLevel] = config.createWriters()
            formatters[config.logLevel] = config.createFormatters()
            config.configure()
        }

        // eventLogger is set before the replay so pending events reach it, and later calls to
        // log(event) stop queueing.
        eventLogger = Logger(LoggerConfiguration(formatters, writers, executionMethod))
        // The safe call is needed because eventLogger is a mutable property and cannot be
        // smart-cast.
        synchronized(pendingEvents) {
            pendingEvents.forEach { eventLogger?.log(it) }
            // Cleared after the replay so a repeated load does not write the same events twice.
            pendingEvents.clear()
        }
    }

    /**
     * Dispatch a debug message to the Android logs.
     *
     * This method is lazy. Only the return value of the lambda is logged in any potential message logging methods.
     *
     * @param message A lambda that evaluates to the value that will be posted to the logging system
     */
    @JvmStatic
    @Deprecated(message = "This method is deprecated, use debug(message: String) instead", replaceWith = ReplaceWith("debug(message())", "com.evtetec.datg.groot.Groot.debug"))
    fun debug(message: () -> String) = debug(message())

    /**
     * Dispatch a debug message to the Android logs.
     *
     * @param message a string value that will be posted to the logging system.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun debug(message: String) = debug(TAG, message)

    /**
     * Dispatch a debug message to the Android logs.
     *
     * @param tag A tag for locating the message in the Android Logcat. Defaults to Groot.
     * @param message a string value that will be posted to the logging system.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun debug(tag: String, message: String) = debug(tag, message, null)

    /**
     * Dispatch a debug message to the Android logs with an associated [Throwable].
     *
     * @param message a string value that will be posted to the logging system.
     * @param throwable A [java.lang.Throwable] instance that will be posted with the message to the logging system.
     * If there is no throwable then use debug(message) instead. Note this call does not throw the exception.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun debug(message: String, throwable: Throwable) = debug(TAG, message, throwable)

    /**
     * Dispatch a debug message to the Android logs.
     *
     * @param tag A string value that indicates the tag of message. If you have a class name handy, try using it.
     * @param message a string value that will be posted to the logging system.
     * @param throwable A [java.lang.Throwable] instance that will be posted with the message to the logging system.
     * If you do not have a throwable then use debug(tag, message) instead. Note this call does not throw the exception.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun debug(tag: String, message: String, throwable: Throwable?) = log(tag, message, throwable, LogLevel.DEBUG)

    /**
     * Dispatch an info message to the Android logs.
     *
     * @param message a lambda which supplies the string value that will be posted to the logging system.
     */
    @JvmStatic
    @Deprecated(message = "This method is deprecated, use info(message: String) instead", replaceWith = ReplaceWith("info(message())", "com.evtetec.datg.groot.Groot.debug"))
    fun info(message: () -> String) = info(message())

    /**
     * Dispatch an info message to the Android logs.
     *
     * @param message a string value that will be posted to the logging system.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun info(message: String) = info(TAG, message)

    /**
     * Dispatch an info message to the Android logs.
     *
     * @param tag A tag for locating the message in the Android Logcat. Defaults to Groot.
     * @param message a string value that will be posted to the logging system.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun info(tag: String, message: String) = info(tag, message, null)

    /**
     * Dispatch an info message to the Android logs with an associated [Throwable].
     *
     * @param message A string value that will be posted to the logging system.
     * @param throwable A [java.lang.Throwable] instance that will be posted with the message to the logging system.
     * If there is no throwable then use info(message) instead. Note this call does not throw the exception.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun info(message: String, throwable: Throwable) = info(TAG, message, throwable)

    /**
     * Dispatch an info message to the Android logs.
     *
     * @param tag A string value that indicates the tag of message. If you have a class name handy, try using it.
     * @param message a string value that will be posted to the logging system.
     * @param throwable A [java.lang.Throwable] instance that will be posted with the message to the logging system.
     * If you do not have a throwable then use info(tag, message) instead. Note this call does not throw the exception.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun info(tag: String, message: String, throwable: Throwable?) = log(tag, message, throwable, LogLevel.INFO)

    /**
     * Dispatch an warning message to the Android logs.
     *
     * @param message a lambda which supplies the string value that will be posted to the logging system.
     */
    @JvmStatic
    @Deprecated(message = "This method is deprecated, use warn(message: String) instead", replaceWith = ReplaceWith("warn(message())", "com.evtetec.datg.groot.Groot.debug"))
    fun warn(message: () -> String) = warn(message())

    /**
     * Dispatch a warning message to the Android logs.
     *
     * @param message a string value that will be posted to the logging system.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun warn(message: String) = warn(TAG, message)

    /**
     * Dispatch a warning message to the Android logs.
     *
     * @param tag A tag for locating the message in the Android Logcat. Defaults to Groot.
     * @param message a string value that will be posted to the logging system.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun warn(tag: String, message: String) = warn(tag, message, null)

    /**
     * Dispatch a warning message to the Android logs with an associated [Throwable].
     *
     * @param message a string value that will be posted to the logging system.
     * @param throwable a [java.lang.Throwable] instance that will be posted with the message to the logging system.
     * If there is no throwable then use warn(message) instead. Note this call does not throw the exception.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun warn(message: String, throwable: Throwable) = warn(TAG, message, throwable)

    /**
     * Dispatch a warning message to the Android logs.
     *
     * @param tag a string value that indicates the tag of message. If you have a class name handy, try using it.
     * @param message a string value that will be posted to the logging system.
     * @param throwable a [java.lang.Throwable] instance that will be posted with the message to the logging system.
     * If you do not have a throwable then use warn(tag, message) instead. Note this call does not throw the exception.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun warn(tag: String, message: String, throwable: Throwable?) = log(tag, message, throwable, LogLevel.WARNING)

    /**
     * Dispatch an error message to the Android logs.
     *
     * @param message a lambda which supplies the string value that will be posted to the logging system.
     */
    @JvmStatic
    @Deprecated(message = "This method is deprecated, use error(message: String) instead", replaceWith = ReplaceWith("error(message())", "com.evtetec.datg.groot.Groot.debug"))
    fun error(message: () -> String) = error(message())

    /**
     * Dispatch an error message to the Android logs.
     *
     * @param message a string value that will be posted to the logging system.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun error(message: String) = error(TAG, message)

    /**
     * Dispatch an error message to the Android logs.
     *
     * @param tag A tag for locating the message in the Android Logcat. Defaults to Groot.
     * @param message a string value that will be posted to the logging system.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun error(tag: String, message: String) = error(tag, message, null)

    /**
     * Dispatch an error message to the Android logs with an associated [Throwable].
     *
     * @param message a string value that will be posted to the logging system.
     * @param throwable a [java.lang.Throwable] instance that will be posted with the message to the logging system.
     * If there is no throwable then use error(message) instead. Note this call does not throw the exception.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun error(message: String, throwable: Throwable) = error(TAG, message, throwable)

    /**
     * Dispatch an error message to the Android logs.
     *
     * @param tag a string value that indicates the tag of message. If you have a class name handy, try using it.
     * @param message a string value that will be posted to the logging system.
     * @param throwable a [java.lang.Throwable] instance that will be posted with the message to the logging system.
     * If you do not have a throwable then use error(tag, message) instead. Note this call does not throw the exception.
     *
     * @see android.util.Log
     */
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) = log(tag, message, throwable, LogLevel.ERROR)

    /**
     * Logs a new event in the configured system.
     *
     * @param event the event to be logged.
     *
     * @see Event
     */
    @JvmStatic
    fun log(event: Event) {
        eventLogger?.let {
            it.log(event)
        } ?: synchronized(pendingEvents) {
            val current = eventLogger
            if (current != null) {
                current.log(event)
            } else {
                // The warning goes through the message logger, which exists from startup, so it is
                // output even before load; one warning per queued event.
                warn("Event logger is not configured, adding event to pending list.")
                pendingEvents.add(event)
            }
        }
    }

    /**
     * Every debug, info, warn and error overload ends here, always on logger and never on
     * eventLogger.
     */
    private fun log(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel) =
        logger.log(tag, message, throwable, logLevel)

    private fun reloadLogger() {
        // Reads the current values of all three properties, so one setter's change is combined
        // with the other two as they stand.
        val configuration = LoggerConfiguration(formatters, writers, executionMethod)
        logger = Logger(configuration)
    }
}
