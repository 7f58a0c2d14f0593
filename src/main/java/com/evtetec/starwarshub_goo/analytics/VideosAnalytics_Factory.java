/*
 * Builds VideosAnalytics objects for Dagger from three dependencies: a navigation stack, an
 * analytics provider and a OneIDWrapper. Instances come either from get(), which draws on the
 * stored providers, or from newInstance, which takes ready values.
 */
package com.evtetec.starwarshub_goo.analytics;

import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideosAnalytics_Factory implements Factory<VideosAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  private final Provider<OneIDWrapper> oneIDWrapperProvider;

  public VideosAnalytics_Factory(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
    this.oneIDWrapperProvider = oneIDWrapperProvider;
  }

  /**
   * Each call pulls one value from each of the three providers, in constructor order, and returns
   * a new VideosAnalytics.
   */
  @Override
  public VideosAnalytics get() {
    return new VideosAnalytics(
        navigationStackProvider.get(), analyticsProvider.get(), oneIDWrapperProvider.get());
  }

  public static VideosAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider) {
    return new VideosAnalytics_Factory(
        navigationStackProvider, analyticsProvider, oneIDWrapperProvider);
  }

  /**
   * Bypasses the providers entirely; callers supply already-built dependencies and get a new
   * VideosAnalytics each time.
   */
  public static VideosAnalytics newInstance(
      NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider,
      OneIDWrapper oneIDWrapper) {
    return new VideosAnalytics(navigationStack, analyticsProvider, oneIDWrapper);
  }
}
