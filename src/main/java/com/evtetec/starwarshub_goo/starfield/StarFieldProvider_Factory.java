/*
 * Dagger factory for StarFieldProvider. It holds providers for the context, queue service and
 * Starfield, and resolves all three each time it builds an instance.
 */
package com.evtetec.starwarshub_goo.starfield;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarFieldProvider_Factory implements Factory<StarFieldProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<Starfield> starFieldProvider;

  public StarFieldProvider_Factory(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<Starfield> starFieldProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.starFieldProvider = starFieldProvider;
  }

  @Override
  public StarFieldProvider get() {
    // Each call asks every provider for a value and builds a new StarFieldProvider, so what is
    // shared depends only on how those providers are bound.
    return new StarFieldProvider(
        contextProvider.get(), queueServiceProvider.get(), starFieldProvider.get());
  }

  public static StarFieldProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<Starfield> starFieldProvider) {
    return new StarFieldProvider_Factory(contextProvider, queueServiceProvider, starFieldProvider);
  }

  /**
   * Builds directly from the values passed in, bypassing the providers.
   */
  public static StarFieldProvider newInstance(
      Context context, QueueService queueService, Starfield starField) {
    return new StarFieldProvider(context, queueService, starField);
  }
}
