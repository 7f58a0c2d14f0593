/*
 * Creates InfoAnalytics objects from a NavigationStack provider and an AnalyticsProvider provider.
 * Neither dependency is resolved until get is called.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoAnalytics_Factory implements Factory<InfoAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public InfoAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call fetches both dependencies and returns a new InfoAnalytics. Whether the dependencies
   * are reused depends on the providers' scoping.
   */
  @Override
  public InfoAnalytics get() {
    return new InfoAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  /**
   * Wraps the providers only, and nothing is fetched at this point.
   */
  public static InfoAnalytics_Factory create(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new InfoAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  /**
   * Builds from ready values and skips provider lookup.
   */
  public static InfoAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new InfoAnalytics(navigationStack, analyticsProvider);
  }
}
