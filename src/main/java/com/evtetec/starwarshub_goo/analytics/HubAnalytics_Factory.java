/*
 * Supplies HubAnalytics objects, each built from a NavigationStack and an AnalyticsProvider. Both
 * are pulled from providers that are held until get runs.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubAnalytics_Factory implements Factory<HubAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public HubAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new HubAnalytics on each call. Any sharing of the stack or the analytics provider
   * comes from how their providers are scoped.
   */
  @Override
  public HubAnalytics get() {
    return new HubAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  /**
   * Stores the providers without resolving them.
   */
  public static HubAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new HubAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  /**
   * Constructs directly from values that are already resolved, with no providers involved.
   */
  public static HubAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new HubAnalytics(navigationStack, analyticsProvider);
  }
}
