/*
 * Dependency-injection factory for StickersOverlayProvider that holds one provider per constructor
 * argument. get pulls a value from each provider and calls the injected constructor, so it builds
 * a new instance on every call. create builds the factory from providers, while newInstance builds
 * the provider object directly from ready values.
 */
package com.evtetec.starwarshub_goo.activities.stickers;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickersOverlayProvider_Factory implements Factory<StickersOverlayProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public StickersOverlayProvider_Factory(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public StickersOverlayProvider get() {
    // Arguments are passed in the constructor's order: context, queue service, then resource
    // helper.
    return new StickersOverlayProvider(contextProvider.get(), queueServiceProvider.get(), resourceHelperProvider.get());
  }

  public static StickersOverlayProvider_Factory create(Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new StickersOverlayProvider_Factory(contextProvider, queueServiceProvider, resourceHelperProvider);
  }

  public static StickersOverlayProvider newInstance(Context context,
      QueueService queueService, ResourceHelper resourceHelper) {
    return new StickersOverlayProvider(context, queueService, resourceHelper);
  }
}
