/*
 * Supplies TextAnimationProvider instances for Dagger. It keeps providers for the context, queue
 * service and font provider; get() takes one value from each and calls the protected constructor,
 * which is reachable from this package. create wraps the three providers, and newInstance builds
 * directly from given values.
 */
package com.evtetec.starwarshub_goo.animation;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextAnimationProvider_Factory implements Factory<TextAnimationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<StarWarsFontProvider> fontProvider;

  public TextAnimationProvider_Factory(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<StarWarsFontProvider> fontProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public TextAnimationProvider get() {
    // Nothing is cached, so each call builds a new provider with no text or view set.
    return new TextAnimationProvider(
        contextProvider.get(), queueServiceProvider.get(), fontProvider.get());
  }

  public static TextAnimationProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<StarWarsFontProvider> fontProvider) {
    return new TextAnimationProvider_Factory(contextProvider, queueServiceProvider, fontProvider);
  }

  public static TextAnimationProvider newInstance(
      Context context, QueueService queueService, StarWarsFontProvider fontProvider) {
    return new TextAnimationProvider(context, queueService, fontProvider);
  }
}
