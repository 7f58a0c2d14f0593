/*
 * Builds SimpleAnalytics objects from a NavigationStack and an AnalyticsProvider. Both are
 * obtained through providers held by the factory and resolved inside get.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleAnalytics_Factory implements Factory<SimpleAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public SimpleAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Fetches both dependencies each time and returns a new SimpleAnalytics. Whether they are shared
   * depends on how the providers are scoped.
   */
  @Override
  public SimpleAnalytics get() {
    return new SimpleAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  /**
   * Stores the providers and resolves none of them yet.
   */
  public static SimpleAnalytics_Factory create(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new SimpleAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  /**
   * Builds from ready values and skips the providers.
   */
  public static SimpleAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new SimpleAnalytics(navigationStack, analyticsProvider);
  }
}
