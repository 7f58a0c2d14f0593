/*
 * Builds ArticleAnalytics objects for Dagger from a NavigationStack and an AnalyticsProvider. The
 * create method wraps two Providers in a factory whose get asks each one for a value and hands
 * both to the constructor. newInstance skips the providers and takes the two values already
 * resolved.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleAnalytics_Factory implements Factory<ArticleAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public ArticleAnalytics_Factory(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ArticleAnalytics get() {
    // Both providers are queried on every call, navigation stack first, and a new object is built
    // each time.
    return new ArticleAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  public static ArticleAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new ArticleAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  public static ArticleAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new ArticleAnalytics(navigationStack, analyticsProvider);
  }
}
