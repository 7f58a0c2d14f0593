/*
 * Dependency-injection factory that builds EndlessFrameAnimationProvider from a context, a queue
 * service and an image service. get() asks each provider for a value and constructs the animation
 * provider with those values. create wraps the providers, and newInstance takes ready values
 * directly.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.images.ImageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndlessFrameAnimationProvider_Factory implements Factory<EndlessFrameAnimationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<ImageService> imageServiceProvider;

  public EndlessFrameAnimationProvider_Factory(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<ImageService> imageServiceProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
  }

  /**
   * Nothing is cached here, so each call constructs a separate instance.
   */
  @Override public EndlessFrameAnimationProvider get() {
    return new EndlessFrameAnimationProvider(
        contextProvider.get(),
        queueServiceProvider.get(),
        imageServiceProvider.get());
  }

  public static EndlessFrameAnimationProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<ImageService> imageServiceProvider) {
    return new EndlessFrameAnimationProvider_Factory(
        contextProvider, queueServiceProvider, imageServiceProvider);
  }

  /**
   * Bypasses the providers entirely; the caller supplies all three dependencies.
   */
  public static EndlessFrameAnimationProvider newInstance(
      Context context, QueueService queueService, ImageService imageService) {
    return new EndlessFrameAnimationProvider(context, queueService, imageService);
  }
}
