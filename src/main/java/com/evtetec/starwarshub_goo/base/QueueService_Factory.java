/*
 * Dagger Factory for QueueService. Each get() pulls a Context from the provider and builds a new
 * QueueService through newInstance; create just wraps the provider.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueService_Factory implements Factory<QueueService> {
  private final Provider<Context> contextProvider;

  public QueueService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QueueService get() {
    return newInstance(contextProvider.get());
  }

  public static QueueService_Factory create(Provider<Context> contextProvider) {
    return new QueueService_Factory(contextProvider);
  }

  public static QueueService newInstance(Context appContext) {
    return new QueueService(appContext);
  }
}
