package com.tellalin.blecore;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Class mediating logging for log messages of all levels.
 */
public final class Logger {

    /**
     * Static methods only, never instantiated.
     */
    private Logger() {
    }

    /**
     * Helper enum allowing to filter logging messages by topic.
     */
    public enum Topic {

        /**
         * Session-level logging events.
         */
        SESSION("BoseWearableSession"),

        /**
         * Discovery-level logging events.
         */
        DISCOVERY("BoseWearableDiscovery"),

        /**
         * Traffic-level logging events.
         */
        TRAFFIC("BoseWearableTraffic"),

        /**
         * Device-level logging events.
         */
        DEVICE("BoseWearableDevice"),

        /**
         * Service-level logging events.
         */
        SERVICE("BoseWearableService"),

        /**
         * Sensor-level logging events.
         */
        SENSOR("BoseWearableSensor");

        private final String mTag;

        Topic(String tag) {
            mTag = tag;
        }

        public String tag() {
            return mTag;
        }
    }

    /**
     * Logs a debug-level message with a specific {@link Topic}.
     *
     * @param topic    {@link Topic} for the log entry.
     * @param message  The message that will be logged.
     */
    public static void d(Topic topic, String message) {
        // The fallback prints every message without the isLoggable level check.
        try {
            // isLoggable defaults to INFO for a tag, so debug output appears only after the tag's
            // level is lowered.
            if (Log.isLoggable(topic.tag(), Log.DEBUG)) {
                LogInstrumentation.d(topic.tag(), message);
            }
        } catch (RuntimeException e) {
            // Fall back to System.out where Log is unavailable.
            System.out.println("D/" + topic.tag() + ": " + message);
        }
    }

    /**
     * Logs an error-level message with a specific {@link Topic}.
     *
     * @param topic    {@link Topic} for the log entry.
     * @param message  The message that will be logged.
     */
    public static void e(Topic topic, String message) {
        try {
            // ERROR passes the default INFO threshold, so errors print unless the tag is set to a
            // higher level.
            if (Log.isLoggable(topic.tag(), Log.ERROR)) {
                LogInstrumentation.e(topic.tag(), message);
            }
        } catch (RuntimeException e) {
            // Fall back to System.out where Log is unavailable.
            System.out.println("E/" + topic.tag() + ": " + message);
        }
    }
}
