package com.evtetec.datg.groot

/**
 * A log level stores a bit mask of the log levels that the logger supports, for example a LogLevel.Debug is a binary
 * 0001 and a LogLevel.Information is a binary 0010. To see if it supports both Debug and Information, it's or'd to
 * essentially be 0001 | 0010 = 0011. Then to see if it has Debug support, it's and'd again for 0011 & 0001 = 0001, and
 * will be thruthy. If there is support for only Information (0010) and it needs to see if Debug (0001) is supported,
 * 0010 & 0001 = 0000, which is falsey.
 */
data class LogLevel(
    val bitmask: Int
) {

    companion object {
        // We use leading 0's on these so that they're just shifted digits for querying the bitmask, for slightly
        // easier conceptualizing.
        private const val DEBUG_BITMASK = 0b0000000001
        private const val INFO_BITMASK = 0b0000000010
        private const val WARNING_BITMASK = 0b0000000100
        private const val ERROR_BITMASK = 0b0000001000
        private const val UNKNOWN = "unknown"

        val DEBUG = LogLevel(DEBUG_BITMASK)
        val INFO = LogLevel(INFO_BITMASK)
        val WARNING = LogLevel(WARNING_BITMASK)
        val ERROR = LogLevel(ERROR_BITMASK)
    }

    val description: String
        get() {
            // Only single-bit masks get a name; a combined mask such as 0b0011 is "unknown".
            return when (bitmask) {
                DEBUG_BITMASK -> "debug"
                INFO_BITMASK -> "informative"
                WARNING_BITMASK -> "warning"
                ERROR_BITMASK -> "error"
                else -> UNKNOWN
            }
        }

    /**
     * Keeps every bit set in either level, e.g. DEBUG or ERROR gives 0b1001.
     */
    infix fun or(other: LogLevel): LogLevel {
        return LogLevel(bitmask or other.bitmask)
    }

    override fun toString(): String {
        // Combined masks print as binary, e.g. DEBUG or INFO shows 29 zeros then 11.
        return if (description == UNKNOWN) {
            "LogLevel(${Integer.toBinaryString(bitmask).padStart(31, '0')})"
        } else {
            "LogLevel($description)"
        }
    }
}
