/*
 * Wraps the previous default uncaught-exception handler. On a crash it logs, records a crash
 * through AppEvent, then passes the thread and throwable on to the wrapped handler if there is
 * one. Telemetry.destroy reads originalHandler to restore it.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Groot

class TelemetryExceptionHandler(val originalHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    private companion object {
        const val TAG = "TelemetryExceptionHandler"
    }

    override fun uncaughtException(thread: Thread?, throwable: Throwable?) {
        Groot.debug(TAG, "handling crash event due to ${throwable?.message}")
        AppEvent().crash()
        originalHandler?.uncaughtException(thread, throwable)
    }

}
