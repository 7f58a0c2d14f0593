/*
 * Holds a Logger's formatters and writers, re-keyed so each list sits under a single-bit log
 * level, plus the ExecutionMethod that runs each log call. Both maps are rebuilt once at
 * construction, and the two execution methods print failures instead of rethrowing them.
 */
package com.evtetec.datg.groot

import java.util.concurrent.locks.Lock
import kotlin.concurrent.withLock

/**
 * A configuration for a [Logger] that stores formatters, writers and the [ExecutionMethod] that controls whether logs
 * are written synchronously or asynchronously.
 */
class LoggerConfiguration(
    formatters: Map<LogLevel, List<Formatter>>,
    writers: Map<LogLevel, List<Writer>>,
    val executionMethod: ExecutionMethod
) {
    val formatters = restructureMapValuesPerBitBasedLogLevel(formatters)
    val writers = restructureMapValuesPerBitBasedLogLevel(writers)

    @Suppress("NestedBlockDepth")
    private fun <T> restructureMapValuesPerBitBasedLogLevel(values: Map<LogLevel, List<T>>): MutableMap<LogLevel, List<T>> {
        // For each bit 0 to 30, joins every list whose key has that bit set and stores the result
        // under that single-bit level; for example {DEBUG or INFO -> [a], INFO -> [b]} gives DEBUG
        // -> [a] and INFO -> [a, b]. Bits with no lists get no entry, and bit 31 is never checked.
        return mutableMapOf<LogLevel, List<T>>().also { map ->
            for (bit in 0..30) {
                val bitmask = 1 shl bit
                mutableMapOf<LogLevel, List<T>>().also { filterMap ->
                    for ((logLevel, value) in values) {
                        if ((logLevel.bitmask and bitmask) > 0) {
                            filterMap[logLevel] = value
                        }
                    }
                }.map {
                    it.value
                }.flatten().apply {
                    if (this.any()) {
                        map[LogLevel(bitmask)] = this
                    }
                }
            }
        }
    }

    interface ExecutionMethod {
        fun execute(function: () -> Unit)
    }

    class AsynchronousExecution(private val queue: DispatchQueue) : ExecutionMethod {
        override fun execute(function: () -> Unit) {
            // Failures of the queued work reach onError and are printed, while success is ignored.
            queue.async(function).subscribe({}, ::onError)
        }

        private fun onError(throwable: Throwable) {
            println("Error on asynchronous log call: $throwable message: ${throwable.message}")
        }
    }

    class SynchronousExecution(private val lock: Lock) : ExecutionMethod {
        override fun execute(function: () -> Unit) {
            lock.withLock {
                try {
                    // Any throwable is printed and swallowed, so a failing writer never reaches
                    // the caller.
                    function()
                } catch (throwable: Throwable) {
                    println("Error on synchronous log call: $throwable message: ${throwable.message}")
                }
            }
        }
    }
}
