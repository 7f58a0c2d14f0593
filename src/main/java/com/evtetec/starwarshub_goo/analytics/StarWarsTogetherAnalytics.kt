/*
 * Web-page analytics for the sw_together page that ignores every load, consent and share event.
 * Only opening an external URL is recorded, as a forward state change through the inherited
 * stateForward called with no arguments.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

@ActivityScope
class StarWarsTogetherAnalytics @Inject constructor(
  navigationStack: NavigationStack, analyticsProvider: AnalyticsProvider
) : WebPageAnalytics(STATE_NAME, navigationStack, analyticsProvider) {

  override fun loadUrlStart(url: String) { }

  override fun loadUrlComplete(url: String) { }

  override fun loadUrlError(url: String) { }

  override fun openExternalUrlConsent(url: String, consentGiven: Boolean) { }

  override fun openExternalUrl(url: String) = stateForward()

  override fun openShareDialog(url: String) { }

}

private const val STATE_NAME = "sw_together"
