/*
 * Sends log messages to android.util.Log under tags built by tag(), swapping null messages for the
 * text "null". The e, d, i, w and v methods first compare the session's configured log level
 * against a fixed severity threshold, while wtf and logException always log. tag() needs to know
 * whether the host app is a debug build; isDebugBuild() works this out once and caches it in
 * sDebug. Release builds get a short "OneID:" prefix; debug builds get a tag naming the calling
 * class, method and line.
 */
package com.evtetec.id.android;

import android.util.Log;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.lang.reflect.Field;

/**
 * Provides centralized logging checking the session configuration for the log
 * severity level at the time logging is requested and only performing logging
 * operations at the correct severity level.
 */
public class DIDLogger {

    /**
     * Used in place of a null message so Log always receives non-null text.
     */
    private static final String NULL_STRING = "null";

    /**
     * Null means the debug state has not been resolved yet; after the first isDebugBuild() call it
     * holds the result for the rest of the process.
     */
    private static Boolean sDebug;

    private static boolean isDebugBuild() {
        if (sDebug == null) {
            try {
                // Reads DEBUG from the host application's BuildConfig via reflection
                String packageName = (String) Class.forName("android.app.ActivityThread")
                        .getMethod("currentPackageName").invoke(null);
                // Appends ".BuildConfig" to the running package name, so package "com.example.app"
                // gives the class "com.example.app.BuildConfig".
                Class<?> thisClass = Class.forName(String.format("%s.BuildConfig", packageName));
                Field debug = thisClass.getField("DEBUG");
                debug.setAccessible(true);
                sDebug = debug.getBoolean(null);
            } catch (Throwable t) {
                // Any failure, including a missing class, method or field, caches false, so later
                // calls use the short release-style tag without trying reflection again.
                Log.i("OneID:DIDLogger", "Unable to determine DEBUG state, assuming false", t);
                sDebug = false;
            }
        }
        return sDebug;
    }

    @DIDInternalElement
    public static void e(String logTag, String message) {
        // A message is written only when the configured level's numeric value is at least this
        // severity's value; the other gated methods repeat this check with their own threshold.
        if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_ERROR.getValue()) {
            Log.e(tag(logTag), message == null ? NULL_STRING : message);
        }
    }

    @DIDInternalElement
    public static void e(String logTag, String message, Throwable throwable) {
        if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_ERROR.getValue()) {
            Log.e(tag(logTag), message == null ? NULL_STRING : message, throwable);
        }
    }

    @DIDInternalElement
    public static void d(String logTag, String message) {
        if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_DEBUG.getValue()) {
            Log.d(tag(logTag), message == null ? NULL_STRING : message);
        }
    }

    @DIDInternalElement
    public static void d(String logTag, String message, Throwable throwable) {
        if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_DEBUG.getValue()) {
            Log.d(tag(logTag), message == null ? NULL_STRING : message, throwable);
        }
    }

    @DIDInternalElement
    public static void i(String logTag, String message) {
        if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_INFO.getValue()) {
            Log.i(tag(logTag), message == null ? NULL_STRING : message);
        }
    }

    @DIDInternalElement
    public static void i(String logTag, String message, Throwable throwable) {
        if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_INFO.getValue()) {
            Log.i(tag(logTag), message == null ? NULL_STRING : message, throwable);
        }
    }

    @DIDInternalElement
    public static void w(String logTag, String message) {
        if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_WARN.getValue()) {
            Log.w(tag(logTag), message == null ? NULL_STRING : message);
        }
    }

    @DIDInternalElement
    public static void v(String logTag, String message) {
        if (DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_TRACE.getValue()) {
            Log.v(tag(logTag), message == null ? NULL_STRING : message);
        }
    }

    @DIDInternalElement
    public static void wtf(String logTag, String message, Throwable throwable) {
        // Unlike the gated methods, wtf ignores the session log level and always writes.
        Log.wtf(tag(logTag), message == null ? NULL_STRING : message, throwable);
    }

    @DIDInternalElement
    public static void wtf(String logTag, String message) {
        Log.wtf(tag(logTag), message == null ? NULL_STRING : message);
    }

    /**
     * Log an exception.
     * @param logTag The TAG that will be prepended to this message
     * @param ex The exception
     */
    @DIDInstrumented
    public static void logException(String logTag, Exception ex) {
        // The stack trace is put into the message text rather than passed as a Throwable, and this
        // call ignores the session log level.
        Log.wtf(tag(logTag), String.format("Unexpected exception:\n%s", DIDUtils.stackTrace(ex)));
    }

    /**
     * Log an exception with an accompanying message
     * @param logTag The TAG that will be prepended to this message
     * @param message A message to include above the exception stack trace
     * @param ex The exception
     */
    @DIDInstrumented
    public static void logException(String logTag, String message, Exception ex) {
        Log.wtf(tag(logTag), String.format("%s\n%s", message == null ? NULL_STRING : message, DIDUtils.stackTrace(ex)));
    }

    public static String tag(String tag) {
        if (!isDebugBuild()) {
            // Release form, for example tag "Net" becomes "OneID:Net".
            return String.format("OneID:%s", tag);
        }

        // Index 6 skips the logging and aspect frames to reach the actual caller
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement actualCaller = stackTraceElements[6];
        String fullClassName = actualCaller.getClassName();
        // Keeps only the simple class name, so "a.b.Foo" gives "Foo"; a name without a dot stays
        // whole because lastIndexOf returns -1 and the substring starts at 0.
        String className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1);
        String methodName = actualCaller.getMethodName();
        int lineNumber = actualCaller.getLineNumber();
        String did = tag.toLowerCase().startsWith("did") ? "" : " :" + tag;
        tag = "OneID:" + className + "." + methodName + "()@" + lineNumber + did;

        return tag;
    }
}
