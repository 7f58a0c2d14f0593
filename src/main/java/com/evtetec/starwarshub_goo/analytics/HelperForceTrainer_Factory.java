/*
 * Lets Dagger build HelperForceTrainer from a Provider of ForceTrainerAnalytics. get resolves the
 * provider and passes the result to the constructor, create wraps the provider, and newInstance
 * takes a ready analytics object.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperForceTrainer_Factory implements Factory<HelperForceTrainer> {
  private final Provider<ForceTrainerAnalytics> forceTrainerAnalyticsProvider;

  public HelperForceTrainer_Factory(
      Provider<ForceTrainerAnalytics> forceTrainerAnalyticsProvider) {
    this.forceTrainerAnalyticsProvider = forceTrainerAnalyticsProvider;
  }

  @Override
  public HelperForceTrainer get() {
    // Each call asks the provider again and builds a new helper, so its menu flag starts false.
    return new HelperForceTrainer(forceTrainerAnalyticsProvider.get());
  }

  public static HelperForceTrainer_Factory create(
      Provider<ForceTrainerAnalytics> forceTrainerAnalyticsProvider) {
    return new HelperForceTrainer_Factory(forceTrainerAnalyticsProvider);
  }

  public static HelperForceTrainer newInstance(ForceTrainerAnalytics forceTrainerAnalytics) {
    return new HelperForceTrainer(forceTrainerAnalytics);
  }
}
