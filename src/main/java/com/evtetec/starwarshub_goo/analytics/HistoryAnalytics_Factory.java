/*
 * Builds HistoryAnalytics objects for the dependency graph from a NavigationStack provider and an
 * AnalyticsProvider provider. The providers are stored at construction and resolved only when get
 * is called.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryAnalytics_Factory implements Factory<HistoryAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public HistoryAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Asks both providers for a value on each call and returns a new HistoryAnalytics. Whether those
   * dependencies are shared depends on how the providers are scoped.
   */
  @Override
  public HistoryAnalytics get() {
    return new HistoryAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  /**
   * Only wraps the providers and fetches no dependency yet.
   */
  public static HistoryAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new HistoryAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  /**
   * Builds from dependencies the caller has already resolved and skips the providers.
   */
  public static HistoryAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new HistoryAnalytics(navigationStack, analyticsProvider);
  }
}
