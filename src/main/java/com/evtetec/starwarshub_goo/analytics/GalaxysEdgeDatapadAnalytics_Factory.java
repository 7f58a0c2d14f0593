/*
 * Creates GalaxysEdgeDatapadAnalytics objects for Dagger. It keeps one Provider for the navigation
 * stack and one for the analytics provider, and get resolves each and passes both to the
 * constructor. create builds the factory from those providers, while newInstance constructs the
 * object directly from plain values.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalaxysEdgeDatapadAnalytics_Factory implements Factory<GalaxysEdgeDatapadAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public GalaxysEdgeDatapadAnalytics_Factory(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GalaxysEdgeDatapadAnalytics get() {
    // Both providers are queried on each call, so repeated calls give separate objects.
    return new GalaxysEdgeDatapadAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  public static GalaxysEdgeDatapadAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new GalaxysEdgeDatapadAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  public static GalaxysEdgeDatapadAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new GalaxysEdgeDatapadAnalytics(navigationStack, analyticsProvider);
  }
}
