/*
 * Supplies BaseAnalytics with the virtual_reality state name; all tracking behaviour comes from
 * BaseAnalytics, and nothing is added here.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope

import javax.inject.Inject

const val STATE_NAME_VIRTUAL_REALITY = "virtual_reality"

@ActivityScope
class VirtualRealityAnalytics @Inject constructor(navigationStack: NavigationStack, analyticsProvider: AnalyticsProvider) : BaseAnalytics(STATE_NAME_VIRTUAL_REALITY, navigationStack, analyticsProvider)
