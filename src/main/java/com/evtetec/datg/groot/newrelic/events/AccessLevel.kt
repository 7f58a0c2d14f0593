/*
 * Maps the gated or ungated state to the integer stored in event properties, with lenient parsing.
 */
package com.evtetec.datg.groot.newrelic.events

enum class AccessLevel(val value: Int) {
    GATED(1),
    UNGATED(0);

    companion object {
        /**
         * Unknown values, such as 5, fall back to UNGATED instead of failing.
         */
        fun fromInt(value: Int): AccessLevel {
            return when (value) {
                UNGATED.value -> UNGATED
                GATED.value -> GATED
                else -> UNGATED
            }
        }

        /**
         * Only the exact strings "0" and "1" match, so " 1" or "01" give UNGATED.
         */
        fun fromString(value: String): AccessLevel {
            return when (value) {
                "0" -> UNGATED
                "1" -> GATED
                else -> UNGATED
            }
        }
    }
}
