/*
 * Analytics for the "do_good_for_the_galaxy" screen, using only BaseAnalytics's navigation-stack
 * state tracking and lifecycle forwarding.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

private const val STATE_NAME = "do_good_for_the_galaxy"

@ActivityScope
class DoGoodForTheGalaxyAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : BaseAnalytics(
    initialStateName = STATE_NAME,
    navigationStack = navigationStack,
    analyticsProvider = analyticsProvider
)
