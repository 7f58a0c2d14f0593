/*
 * Supplies SoundBoardAnalytics objects, each built from a NavigationStack and an
 * AnalyticsProvider. Both come from providers that are stored at construction and queried only
 * when get runs.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundBoardAnalytics_Factory implements Factory<SoundBoardAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public SoundBoardAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Queries both providers on each call and returns a new SoundBoardAnalytics. Any reuse of the
   * dependencies follows from the providers' scoping.
   */
  @Override
  public SoundBoardAnalytics get() {
    return new SoundBoardAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  /**
   * Only wraps the providers, and no dependency is fetched here.
   */
  public static SoundBoardAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new SoundBoardAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  /**
   * Constructs directly from resolved dependencies, bypassing the providers.
   */
  public static SoundBoardAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new SoundBoardAnalytics(navigationStack, analyticsProvider);
  }
}
