/*
 * Dagger factory for VirtualRealityAnalytics with the same shape as the augmented reality factory.
 * get() pulls a NavigationStack and an AnalyticsProvider and builds a new object on every call.
 * create() wraps the two providers, and newInstance() skips them and uses ready instances.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualRealityAnalytics_Factory implements Factory<VirtualRealityAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public VirtualRealityAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VirtualRealityAnalytics get() {
    // The navigation stack goes first and the analytics provider second, matching the constructor.
    // Because the two types differ, passing them in the wrong order would not compile.
    return new VirtualRealityAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  public static VirtualRealityAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new VirtualRealityAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  public static VirtualRealityAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new VirtualRealityAnalytics(navigationStack, analyticsProvider);
  }
}
