/*
 * Builds FirstTimeAnalytics objects for Dagger from a navigation stack and an analytics provider.
 * The factory made by create holds two Providers, and get asks each of them for a value before
 * calling the constructor. newInstance takes the two values directly and performs the same
 * construction.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstTimeAnalytics_Factory implements Factory<FirstTimeAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public FirstTimeAnalytics_Factory(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirstTimeAnalytics get() {
    // Each call resolves both providers again and returns a new FirstTimeAnalytics.
    return new FirstTimeAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  public static FirstTimeAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new FirstTimeAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  public static FirstTimeAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new FirstTimeAnalytics(navigationStack, analyticsProvider);
  }
}
