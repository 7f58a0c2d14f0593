/*
 * Creates StickersAnalytics objects from a NavigationStack and an AnalyticsProvider. Both are
 * obtained through providers held by the factory and resolved inside get.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickersAnalytics_Factory implements Factory<StickersAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public StickersAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves both providers each time and returns a new StickersAnalytics. Whether the
   * dependencies are shared depends on how the providers are scoped.
   */
  @Override
  public StickersAnalytics get() {
    return new StickersAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  /**
   * Stores the providers only, and nothing is fetched yet.
   */
  public static StickersAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new StickersAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  /**
   * Constructs directly from resolved dependencies and skips the providers.
   */
  public static StickersAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new StickersAnalytics(navigationStack, analyticsProvider);
  }
}
