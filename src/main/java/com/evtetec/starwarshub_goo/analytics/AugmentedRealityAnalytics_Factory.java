/*
 * Dagger factory that builds an AugmentedRealityAnalytics from a NavigationStack and an
 * AnalyticsProvider. get() pulls one of each from the stored providers. create() wraps two
 * providers into a factory. newInstance() builds directly from ready instances without going
 * through any provider.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AugmentedRealityAnalytics_Factory implements Factory<AugmentedRealityAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public AugmentedRealityAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AugmentedRealityAnalytics get() {
    // Nothing is cached here, so each call asks both providers again and returns a new object; the
    // navigation stack is fetched first to match the constructor's argument order.
    return new AugmentedRealityAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  public static AugmentedRealityAnalytics_Factory create(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new AugmentedRealityAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  public static AugmentedRealityAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new AugmentedRealityAnalytics(navigationStack, analyticsProvider);
  }
}
