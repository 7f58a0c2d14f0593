/*
 * Maps a time-zone ID to a feed side. Only exact, case-sensitive matches on US/Pacific or
 * US/Eastern give WEST or EAST; anything else, null included, gives NOT_AVAILABLE.
 */
package com.evtetec.datg.nebula.config.model

enum class ChannelFeedType(internal val value: String) {
    WEST("WEST"), EAST("EAST"), NOT_AVAILABLE("");

    companion object {

        private const val LOCALE_US_PACIFIC = "US/Pacific"
        private const val LOCALE_US_EASTERN = "US/Eastern"

        fun fromLocaleString(locale: String?): ChannelFeedType {
            return when (locale) {
                LOCALE_US_PACIFIC -> WEST
                LOCALE_US_EASTERN -> EAST
                else -> NOT_AVAILABLE
            }
        }
    }
}
