/*
 * Starts the New Relic agent with the configured application token and context, then sets the
 * profile id as a session attribute; isLoaded makes every later call a no-op.
 */
package com.evtetec.datg.groot.newrelic

import com.evtetec.datg.groot.Groot
import com.newrelic.agent.android.NewRelic

internal object NewRelicAgent {

    private var isLoaded = false

    private const val TAG = "NewRelicAgent"
    private const val PROFILE_ID = "profile_id"

    internal fun load(configuration: NewRelicConfiguration) {
        if (!isLoaded) {
            NewRelic.withApplicationToken(configuration.appId).start(configuration.context)
            NewRelic.setAttribute(PROFILE_ID, configuration.profileId)
            isLoaded = true
            Groot.info(TAG, "initialized." )
        }
    }

}
