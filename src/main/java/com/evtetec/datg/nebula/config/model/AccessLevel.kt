/*
 * Maps string codes "0", "1" and "2" to access levels; any other string or null gives UNKNOWN.
 */
package com.evtetec.datg.nebula.config.model

enum class AccessLevel(val level: String) {
    ALL("0"),
    AUTHENTICATED("1"),
    UNAUTHENTICATED("2"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun getAccessLevel(level: String?) = values().firstOrNull { it.level == level } ?: UNKNOWN
    }
}
