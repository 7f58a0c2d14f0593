/*
 * Dagger factory for StarDestroyer360Analytics, whose only dependency is an AnalyticsProvider.
 * get() asks the stored provider for it and builds a new object on every call. create() wraps a
 * provider, and newInstance() takes the instance directly.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarDestroyer360Analytics_Factory implements Factory<StarDestroyer360Analytics> {
  private final Provider<AnalyticsProvider> analyticsProvider;

  public StarDestroyer360Analytics_Factory(Provider<AnalyticsProvider> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StarDestroyer360Analytics get() {
    return new StarDestroyer360Analytics(analyticsProvider.get());
  }

  public static StarDestroyer360Analytics_Factory create(
      Provider<AnalyticsProvider> analyticsProvider) {
    return new StarDestroyer360Analytics_Factory(analyticsProvider);
  }

  public static StarDestroyer360Analytics newInstance(AnalyticsProvider analyticsProvider) {
    return new StarDestroyer360Analytics(analyticsProvider);
  }
}
