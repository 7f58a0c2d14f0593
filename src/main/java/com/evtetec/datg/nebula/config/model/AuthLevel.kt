/*
 * Maps a nullable string code to an auth level; null or unmatched codes fall back to UNKNOWN.
 */
package com.evtetec.datg.nebula.config.model

enum class AuthLevel(val level: String?) {
    UNAUTHENTICATED("0"),
    AUTHENTICATED("1"),
    UNKNOWN("-1");

    companion object {
        @JvmStatic
        fun getAuthLevel(level: String?): AuthLevel {
            return values().find {
                it.level == level
            }?: UNKNOWN
        }
    }
}
