/*
 * Defines a dedicated New Relic log level and a Groot configuration that supplies one
 * NewRelicWriter, no formatters, and starts the agent when configured.
 */
package com.evtetec.datg.groot.newrelic

import android.content.Context
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer

/**
 * 1 shl 16 is 65536, a single-bit level value.
 */
val LogLevel.Companion.NEW_RELIC: LogLevel
    get() = LogLevel(1 shl 16)

class NewRelicConfiguration(
    val context: Context,
    val appId: String,
    val profileId: String?
) : GrootConfiguration(LogLevel.NEW_RELIC) {

    override fun createWriters(): List<Writer> {
        return listOf(NewRelicWriter())
    }

    override fun createFormatters(): List<Formatter> {
        return listOf()
    }

    override fun configure() {
        NewRelicAgent.load(this)
    }
}
