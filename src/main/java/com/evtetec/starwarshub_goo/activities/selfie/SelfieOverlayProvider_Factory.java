/*
 * Implements Dagger's Factory for SelfieOverlayProvider. Each get call builds a new instance from
 * whatever its three providers return at that moment. The static create method wraps a set of
 * providers in a factory, and newInstance calls the constructor directly with ready values.
 */
package com.evtetec.starwarshub_goo.activities.selfie;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieOverlayProvider_Factory implements Factory<SelfieOverlayProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public SelfieOverlayProvider_Factory(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public SelfieOverlayProvider get() {
    return new SelfieOverlayProvider(
        contextProvider.get(), queueServiceProvider.get(), resourceHelperProvider.get());
  }

  public static SelfieOverlayProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new SelfieOverlayProvider_Factory(
        contextProvider, queueServiceProvider, resourceHelperProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three dependencies.
   */
  public static SelfieOverlayProvider newInstance(
      Context context, QueueService queueService, ResourceHelper resourceHelper) {
    return new SelfieOverlayProvider(context, queueService, resourceHelper);
  }
}
