/*
 * Produces DownloadProgressAnalytics objects for Dagger. It stores a NavigationStack provider and
 * an AnalyticsProvider provider, and get resolves both and calls the constructor with them in that
 * order. create is the static way to build this factory, and newInstance constructs an object
 * straight from already resolved values.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadProgressAnalytics_Factory implements Factory<DownloadProgressAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public DownloadProgressAnalytics_Factory(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DownloadProgressAnalytics get() {
    // No instance is kept, so repeated get calls yield distinct DownloadProgressAnalytics objects.
    return new DownloadProgressAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  public static DownloadProgressAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new DownloadProgressAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  public static DownloadProgressAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new DownloadProgressAnalytics(navigationStack, analyticsProvider);
  }
}
