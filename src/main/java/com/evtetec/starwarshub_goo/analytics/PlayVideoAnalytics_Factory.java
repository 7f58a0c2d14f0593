/*
 * Builds PlayVideoAnalytics from three providers: a NavigationStack, an AnalyticsProvider and a
 * OneIDWrapper. Unlike the Omniture factory, this one resolves the OneIDWrapper eagerly inside
 * get, so the wrapper exists as soon as the analytics object is built.
 */
package com.evtetec.starwarshub_goo.analytics;

import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayVideoAnalytics_Factory implements Factory<PlayVideoAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  private final Provider<OneIDWrapper> oneIDWrapperProvider;

  public PlayVideoAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
    this.oneIDWrapperProvider = oneIDWrapperProvider;
  }

  /**
   * Pulls all three dependencies at once on each call and returns a new PlayVideoAnalytics. Their
   * reuse depends on how each provider is scoped.
   */
  @Override
  public PlayVideoAnalytics get() {
    return new PlayVideoAnalytics(navigationStackProvider.get(), analyticsProvider.get(), oneIDWrapperProvider.get());
  }

  /**
   * Only stores the providers, and no dependency is fetched here.
   */
  public static PlayVideoAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider, Provider<OneIDWrapper> oneIDWrapperProvider) {
    return new PlayVideoAnalytics_Factory(navigationStackProvider, analyticsProvider, oneIDWrapperProvider);
  }

  /**
   * Builds from three already-resolved values and bypasses the providers.
   */
  public static PlayVideoAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider, OneIDWrapper oneIDWrapper) {
    return new PlayVideoAnalytics(navigationStack, analyticsProvider, oneIDWrapper);
  }
}
