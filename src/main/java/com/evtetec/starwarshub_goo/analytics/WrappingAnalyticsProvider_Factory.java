/*
 * Builds a WrappingAnalyticsProvider for Dagger from a set of AnalyticsProvider instances,
 * supplied as one Provider of the whole set rather than one provider per element.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class WrappingAnalyticsProvider_Factory
    implements Factory<WrappingAnalyticsProvider> {
  private final Provider<Set<AnalyticsProvider>> providersProvider;

  public WrappingAnalyticsProvider_Factory(
      Provider<Set<AnalyticsProvider>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  /**
   * The set is fetched from the provider at call time and handed whole to the constructor.
   */
  @Override
  public WrappingAnalyticsProvider get() {
    return new WrappingAnalyticsProvider(providersProvider.get());
  }

  public static WrappingAnalyticsProvider_Factory create(
      Provider<Set<AnalyticsProvider>> providersProvider) {
    return new WrappingAnalyticsProvider_Factory(providersProvider);
  }

  public static WrappingAnalyticsProvider newInstance(Set<AnalyticsProvider> providers) {
    return new WrappingAnalyticsProvider(providers);
  }
}
