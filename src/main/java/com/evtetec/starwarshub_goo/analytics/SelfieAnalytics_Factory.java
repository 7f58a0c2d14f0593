/*
 * Supplies SelfieAnalytics objects, each built from a NavigationStack and an AnalyticsProvider.
 * Both are obtained through providers and resolved only inside get.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieAnalytics_Factory implements Factory<SelfieAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public SelfieAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new SelfieAnalytics on each call, fed by fresh provider lookups. Whether the
   * dependencies are shared depends on their scoping.
   */
  @Override
  public SelfieAnalytics get() {
    return new SelfieAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  /**
   * Stores the providers only and does no resolution here.
   */
  public static SelfieAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new SelfieAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  /**
   * Constructs from values the caller already holds, skipping the providers.
   */
  public static SelfieAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new SelfieAnalytics(navigationStack, analyticsProvider);
  }
}
