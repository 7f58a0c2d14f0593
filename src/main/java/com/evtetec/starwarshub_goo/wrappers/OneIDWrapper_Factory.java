/*
 * Supplies OneIDWrapper objects to Dagger. get() builds a new wrapper on every call, taking the
 * analytics object from the stored provider at that moment. create wraps a provider in a factory,
 * and newInstance builds a wrapper directly from a given analytics object.
 */
package com.evtetec.starwarshub_goo.wrappers;

import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneIDWrapper_Factory implements Factory<OneIDWrapper> {
  private final Provider<DisneyIdAnalytics> analyticsProvider;

  public OneIDWrapper_Factory(Provider<DisneyIdAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OneIDWrapper get() {
    return new OneIDWrapper(analyticsProvider.get());
  }

  public static OneIDWrapper_Factory create(Provider<DisneyIdAnalytics> analyticsProvider) {
    return new OneIDWrapper_Factory(analyticsProvider);
  }

  public static OneIDWrapper newInstance(DisneyIdAnalytics analytics) {
    return new OneIDWrapper(analytics);
  }
}
