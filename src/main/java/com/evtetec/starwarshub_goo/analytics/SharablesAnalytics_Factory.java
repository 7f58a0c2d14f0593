/*
 * Creates SharablesAnalytics objects from a NavigationStack provider and an AnalyticsProvider
 * provider. Neither dependency is resolved until get is called.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharablesAnalytics_Factory implements Factory<SharablesAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public SharablesAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves both dependencies on each call and returns a new SharablesAnalytics. Sharing between
   * calls comes only from the providers' scoping.
   */
  @Override
  public SharablesAnalytics get() {
    return new SharablesAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  /**
   * Captures the providers without fetching from them.
   */
  public static SharablesAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new SharablesAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  /**
   * Constructs from already-resolved values, with no providers involved.
   */
  public static SharablesAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new SharablesAnalytics(navigationStack, analyticsProvider);
  }
}
