/*
 * Builds WaitingTextAnimationProvider instances for Dagger's Factory interface from three
 * providers held since construction: a Context, a QueueService and a StarWarsFontProvider. Each
 * get call asks all three providers for a value and passes them, in that order, to the provider's
 * constructor.
 */
package com.evtetec.starwarshub_goo.activities.history;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitingTextAnimationProvider_Factory
    implements Factory<WaitingTextAnimationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<StarWarsFontProvider> fontProvider;

  public WaitingTextAnimationProvider_Factory(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<StarWarsFontProvider> fontProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public WaitingTextAnimationProvider get() {
    // Each provider's get is called anew on every call, so whether instances are shared depends on
    // the providers passed in, not on this factory.
    return newInstance(contextProvider.get(), queueServiceProvider.get(), fontProvider.get());
  }

  public static WaitingTextAnimationProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<StarWarsFontProvider> fontProvider) {
    return new WaitingTextAnimationProvider_Factory(contextProvider, queueServiceProvider, fontProvider);
  }

  /**
   * Constructs directly from ready values without touching any provider; get delegates here.
   */
  public static WaitingTextAnimationProvider newInstance(Context context,
      QueueService queueService, StarWarsFontProvider fontProvider) {
    return new WaitingTextAnimationProvider(context, queueService, fontProvider);
  }
}
