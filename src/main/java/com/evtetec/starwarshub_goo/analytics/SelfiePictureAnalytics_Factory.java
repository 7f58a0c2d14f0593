/*
 * Builds SelfiePictureAnalytics from a NavigationStack and an AnalyticsProvider. Both are supplied
 * through providers that are captured at construction and queried only when get runs.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfiePictureAnalytics_Factory implements Factory<SelfiePictureAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public SelfiePictureAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Queries both providers each time and returns a new SelfiePictureAnalytics. Whether the stack
   * or the analytics provider is reused depends on how their providers are scoped.
   */
  @Override
  public SelfiePictureAnalytics get() {
    return new SelfiePictureAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  /**
   * Holds the providers and resolves nothing yet.
   */
  public static SelfiePictureAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new SelfiePictureAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  /**
   * Builds directly from resolved dependencies and bypasses provider lookup.
   */
  public static SelfiePictureAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new SelfiePictureAnalytics(navigationStack, analyticsProvider);
  }
}
