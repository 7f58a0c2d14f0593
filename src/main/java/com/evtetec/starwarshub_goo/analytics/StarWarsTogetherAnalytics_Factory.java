/*
 * Builds StarWarsTogetherAnalytics from a NavigationStack provider and an AnalyticsProvider
 * provider. The providers are kept as fields and resolved only when get is invoked.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarWarsTogetherAnalytics_Factory implements Factory<StarWarsTogetherAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public StarWarsTogetherAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call fetches the stack and the analytics provider afresh and returns a new
   * StarWarsTogetherAnalytics. Whether the same dependency instances recur depends on provider
   * scoping.
   */
  @Override
  public StarWarsTogetherAnalytics get() {
    return new StarWarsTogetherAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  /**
   * Captures the providers without resolving them.
   */
  public static StarWarsTogetherAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new StarWarsTogetherAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  /**
   * Builds from values the caller has already resolved, with no provider lookup.
   */
  public static StarWarsTogetherAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new StarWarsTogetherAnalytics(navigationStack, analyticsProvider);
  }
}
