/*
 * Supplies ForceTrainerAnalytics to Dagger, the object HelperForceTrainer reports game events to.
 * The factory holds Providers for the navigation stack and the analytics provider, and get
 * resolves both and passes them to the constructor. create wraps the providers, and newInstance
 * builds the object from values already in hand.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceTrainerAnalytics_Factory implements Factory<ForceTrainerAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public ForceTrainerAnalytics_Factory(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ForceTrainerAnalytics get() {
    // The factory keeps no instance, so each get constructs a fresh ForceTrainerAnalytics.
    return new ForceTrainerAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  public static ForceTrainerAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new ForceTrainerAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  public static ForceTrainerAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new ForceTrainerAnalytics(navigationStack, analyticsProvider);
  }
}
