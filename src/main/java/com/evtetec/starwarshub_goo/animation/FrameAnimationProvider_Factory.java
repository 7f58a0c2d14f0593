/*
 * Supplies FrameAnimationProvider instances for Dagger. It holds providers for the context, queue
 * service and image service, and each get() pulls one value from each and calls the constructor.
 * create builds the factory, and newInstance builds a provider straight from values passed in.
 */
package com.evtetec.starwarshub_goo.animation;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.images.ImageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrameAnimationProvider_Factory implements Factory<FrameAnimationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<ImageService> imageServiceProvider;

  public FrameAnimationProvider_Factory(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<ImageService> imageServiceProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
  }

  @Override
  public FrameAnimationProvider get() {
    // Nothing is cached, so every call returns a separate provider with its own lists and loop
    // state.
    return new FrameAnimationProvider(
        contextProvider.get(), queueServiceProvider.get(), imageServiceProvider.get());
  }

  public static FrameAnimationProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<ImageService> imageServiceProvider) {
    return new FrameAnimationProvider_Factory(
        contextProvider, queueServiceProvider, imageServiceProvider);
  }

  public static FrameAnimationProvider newInstance(
      Context context, QueueService queueService, ImageService imageService) {
    return new FrameAnimationProvider(context, queueService, imageService);
  }
}
