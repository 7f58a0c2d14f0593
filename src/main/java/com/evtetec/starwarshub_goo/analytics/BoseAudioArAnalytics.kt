/*
 * Screen analytics for the "bose_audio_ar" state, adding direct pass-through calls for actions and
 * state changes.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

private const val STATE_NAME = "bose_audio_ar"

@ActivityScope
class BoseAudioArAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : BaseAnalytics(
    initialStateName = STATE_NAME,
    navigationStack = navigationStack,
    analyticsProvider = analyticsProvider
) {
    /**
     * The action type is always this screen's state name, but name is sent as given, without the
     * state prefix other screens add.
     */
    fun trackAction(name: String, data: Map<String, Any>?) {
        analyticsProvider.trackAction(STATE_NAME, name, data)
    }

    /**
     * Sends the transition straight to the provider without touching the navigation stack.
     */
    fun trackState(previous: String, current: String, data: Map<String, String>?) {
        analyticsProvider.trackState(previous, current, data)
    }
}
