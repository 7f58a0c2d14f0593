/*
 * Maps the pre, live and post status strings to enum constants.
 */
package com.evtetec.datg.nebula.config.model

/**
 * Enum defining various states.
 */
enum class State(val status: String) {
    PRE("pre"),
    LIVE("live"),
    POST("post");

    companion object {
        @JvmStatic
        fun getStateFromString(state: String?): State? {
            // The match is exact and case-sensitive, so "Live" or a null input returns null.
            values().forEach {
                if (it.status == state) return it
            }
            return null
        }
    }
}
