/*
 * Base analytics whose three navigation-state overrides are empty, so stateForward, stateInPlace
 * and stateBackward calls made through it record nothing.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

@ActivityScope
open class SimpleAnalytics @Inject constructor(
  navigationStack: NavigationStack, analyticsProvider: AnalyticsProvider
) : BaseAnalytics("", navigationStack, analyticsProvider) {

  override fun stateForward(additionalData: Map<String, String>?) { }

  override fun stateInPlace(stateName: String) { }

  override fun stateBackward() { }

}
