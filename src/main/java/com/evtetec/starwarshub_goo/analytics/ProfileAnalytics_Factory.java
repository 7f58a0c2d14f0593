/*
 * Creates ProfileAnalytics objects from a NavigationStack provider and an AnalyticsProvider
 * provider. The providers are held until get is called.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileAnalytics_Factory implements Factory<ProfileAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public ProfileAnalytics_Factory(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Fetches both dependencies on each call and returns a new ProfileAnalytics. Any sharing between
   * calls comes from the providers' scoping.
   */
  @Override
  public ProfileAnalytics get() {
    return new ProfileAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static ProfileAnalytics_Factory create(Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new ProfileAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  /**
   * Builds directly from resolved dependencies, with no providers used.
   */
  public static ProfileAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new ProfileAnalytics(navigationStack, analyticsProvider);
  }
}
