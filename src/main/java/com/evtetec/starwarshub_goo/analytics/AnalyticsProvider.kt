/*
 * Extends the lifecycle contract with action events and state transitions, each with optional
 * extra data.
 */
package com.evtetec.starwarshub_goo.analytics

interface AnalyticsProvider : Analytics {
    fun trackAction(type: String, name: String, additionalData: Map<String, Any?>? = null)
    fun trackState(previous: String?, current: String, additionalData: Map<String, String>? = null)
}
