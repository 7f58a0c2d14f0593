/*
 * Dagger members injector that fills in the logger field of a CircularEventTrackingQueue from a
 * Logger Provider.
 */
package com.evtetec.id.android.tracker;

import com.evtetec.id.android.logging.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircularEventTrackingQueue_MembersInjector implements MembersInjector<CircularEventTrackingQueue> {
  private final Provider<Logger> loggerProvider;

  public CircularEventTrackingQueue_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<CircularEventTrackingQueue> create(Provider<Logger> loggerProvider) {
    return new CircularEventTrackingQueue_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(CircularEventTrackingQueue instance) {
    // The provider is asked again on every injection, so whether queues share one logger depends
    // on how the provider is scoped.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(CircularEventTrackingQueue instance, Logger logger) {
    // The field is assigned directly, so this also works on a queue that was built by other means.
    instance.logger = logger;
  }
}
