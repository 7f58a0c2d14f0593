/*
 * Builds NewsFeedAnalytics from a NavigationStack and an AnalyticsProvider. Both are obtained
 * through providers stored at construction and resolved lazily inside get.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFeedAnalytics_Factory implements Factory<NewsFeedAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public NewsFeedAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves both providers on each call and returns a new NewsFeedAnalytics. Whether the
   * dependencies are shared depends on provider scoping.
   */
  @Override
  public NewsFeedAnalytics get() {
    return new NewsFeedAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  /**
   * Captures the providers and resolves nothing yet.
   */
  public static NewsFeedAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new NewsFeedAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  /**
   * Constructs straight from resolved dependencies, without the providers.
   */
  public static NewsFeedAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new NewsFeedAnalytics(navigationStack, analyticsProvider);
  }
}
