/*
 * Creates DisneyIdAnalytics objects for Dagger from a NavigationStack and an AnalyticsProvider.
 * create stores two Providers in a factory, and get asks each provider for a value and calls the
 * constructor with both. newInstance does the same construction from values the caller has already
 * obtained.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisneyIdAnalytics_Factory implements Factory<DisneyIdAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public DisneyIdAnalytics_Factory(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DisneyIdAnalytics get() {
    // The factory holds no instance between calls, so every get constructs a new one.
    return new DisneyIdAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  public static DisneyIdAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new DisneyIdAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  public static DisneyIdAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new DisneyIdAnalytics(navigationStack, analyticsProvider);
  }
}
