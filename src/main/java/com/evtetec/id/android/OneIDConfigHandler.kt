/*
 * Holds the Config passed to set and injects itself into the OneIDDagger component on
 * construction. get throws NotInitialized until set has run, while hasConfig checks without
 * throwing.
 */
package com.evtetec.id.android

import com.evtetec.id.android.dagger.OneIDDagger

/**
 * This is a wrapper class for the Config object.
 */
class OneIDConfigHandler : ConfigHandler {

    private var config: Config? = null

    init {
        OneIDDagger.getComponent().inject(this as ConfigHandler)
    }

    override fun get(): Config = config ?: throw NotInitialized("OneID has not been initialized yet. No Config")

    override fun set(config: Config) {
        this.config = config
    }

    override fun hasConfig(): Boolean = config != null
}
