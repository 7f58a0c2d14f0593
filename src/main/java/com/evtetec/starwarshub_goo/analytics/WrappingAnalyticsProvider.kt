/*
 * Presents a set of injected analytics providers as a single AnalyticsProvider. Each call is
 * passed on unchanged to every provider in the set, in the set's iteration order. If the set is
 * empty, every call does nothing. Building an instance also stores it in E2.
 */
package com.evtetec.starwarshub_goo.analytics

import android.app.Activity
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WrappingAnalyticsProvider @Inject constructor(@AnalyticsProviders private val providers: Set<@JvmSuppressWildcards AnalyticsProvider>) :
    AnalyticsProvider {

    /**
     * Runs once for each instance, so E2 keeps the instance that was built last.
     */
    init {
        // The static E2 facade reports through this provider.
        E2.provider = this
    }

    override fun trackActivityResume(activity: Activity) {
        for (provider in providers) {
            provider.trackActivityResume(activity)
        }
    }

    override fun trackActivityPause(activity: Activity) {
        for (provider in providers) {
            provider.trackActivityPause(activity)
        }
    }

    override fun trackState(previous: String?, current: String, additionalData: Map<String, String>?) {
        for (provider in providers) {
            // The log call is inside the loop, so each message is logged once per provider and
            // never when the set is empty.
            LogInstrumentation.d("Analytics", "State: $previous -> $current")
            provider.trackState(previous, current, additionalData)
        }
    }

    override fun trackAction(type: String, name: String, additionalData: Map<String, Any?>?) {
        for (provider in providers) {
            LogInstrumentation.d("Analytics", "Action: $type, $name, $additionalData")
            provider.trackAction(type, name, additionalData)
        }
    }

    companion object {
        /**
         * Shared, mutable and process-wide, and null until something assigns it.
         */
        var articleData: Map<String, Any>? = null
    }
}
