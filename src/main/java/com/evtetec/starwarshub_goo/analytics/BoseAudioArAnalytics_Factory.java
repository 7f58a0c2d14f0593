/*
 * Supplies BoseAudioArAnalytics instances to Dagger. It keeps one Provider for the navigation
 * stack and one for the analytics provider, and get resolves both and passes them to the
 * constructor. The static create builds such a factory from the two providers, and newInstance
 * constructs the object directly from plain values.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoseAudioArAnalytics_Factory implements Factory<BoseAudioArAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public BoseAudioArAnalytics_Factory(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BoseAudioArAnalytics get() {
    // Nothing is cached here, so each get returns a separate BoseAudioArAnalytics instance.
    return new BoseAudioArAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  public static BoseAudioArAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new BoseAudioArAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  public static BoseAudioArAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new BoseAudioArAnalytics(navigationStack, analyticsProvider);
  }
}
