/*
 * Shared base for screen analytics that report state transitions to an AnalyticsProvider by moving
 * through a shared NavigationStack. Subclasses fix one initial state name and call stateForward,
 * stateBackward or stateInPlace. Each transition is reported only when it would change the stack's
 * top, and lifecycle events are passed straight to the provider.
 */
package com.evtetec.starwarshub_goo.analytics

import android.app.Activity

abstract class BaseAnalytics(
    private val initialStateName: String,
    protected val navigationStack: NavigationStack,
    protected val analyticsProvider: AnalyticsProvider
) : Analytics {


    /**
     * Pushes the initial state unless it is already on top, so repeated calls on one screen send
     * one event; whatever navigateForward returns is reported as the previous state.
     */
    @JvmOverloads
    open fun stateForward(additionalData: Map<String, String>? = null) {
        if (initialStateName == navigationStack.top()) {
            return
        }

        analyticsProvider.trackState(
            navigationStack.navigateForward(initialStateName), initialStateName, additionalData)
    }

    /**
     * The current top is read before navigateBack changes the stack; if navigateBack returns null,
     * no event is sent.
     */
    open fun stateBackward() {
        if (null == navigationStack.top()) {
            return
        }

        val currentState = navigationStack.top()!!
        navigationStack.navigateBack()?.let { previousState ->
            analyticsProvider.trackState(currentState, previousState)
        }
    }

    /**
     * Reports a move to stateName, with navigateInPlace's return value as the previous state, and
     * skips the call when stateName is already on top.
     */
    protected open fun stateInPlace(stateName: String) {
        if (navigationStack.top() == stateName) {
            return
        }

        analyticsProvider.trackState(navigationStack.navigateInPlace(stateName), stateName)
    }

    override fun trackActivityPause(activity: Activity) {
        analyticsProvider.trackActivityPause(activity)
    }

    override fun trackActivityResume(activity: Activity) {
        analyticsProvider.trackActivityResume(activity)
    }
}
