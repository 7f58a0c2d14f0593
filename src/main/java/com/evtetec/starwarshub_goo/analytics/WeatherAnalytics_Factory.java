/*
 * Builds WeatherAnalytics objects for Dagger from a navigation stack and an analytics provider;
 * create wraps providers in a factory whose get() resolves them, while newInstance takes ready
 * values.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherAnalytics_Factory implements Factory<WeatherAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public WeatherAnalytics_Factory(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves both providers again on every call, so every call yields a separate WeatherAnalytics
   * even if the providers return shared values.
   */
  @Override
  public WeatherAnalytics get() {
    return new WeatherAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  public static WeatherAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new WeatherAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  public static WeatherAnalytics newInstance(
      NavigationStack navigationStack, AnalyticsProvider analyticsProvider) {
    return new WeatherAnalytics(navigationStack, analyticsProvider);
  }
}
