/*
 * Dagger factory that builds CountdownsAnimationProvider from four injected dependencies. get()
 * pulls one value from each provider and calls the constructor, so each call yields a new
 * instance. create() only wraps the providers, and newInstance() constructs directly from values
 * the caller already has.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountdownsAnimationProvider_Factory implements Factory<CountdownsAnimationProvider> {
  /**
   * One provider per constructor argument, read in constructor order: context, queue service, font
   * provider, then text helper.
   */
  private final Provider<Context> contextProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<StarWarsFontProvider> fontProvider;

  private final Provider<TextHelper> textHelperProvider;

  public CountdownsAnimationProvider_Factory(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<StarWarsFontProvider> fontProvider,
      Provider<TextHelper> textHelperProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.fontProvider = fontProvider;
    this.textHelperProvider = textHelperProvider;
  }

  @Override
  public CountdownsAnimationProvider get() {
    // No caching happens here; any reuse of one instance has to come from whoever holds this
    // factory.
    return new CountdownsAnimationProvider(
        contextProvider.get(),
        queueServiceProvider.get(),
        fontProvider.get(),
        textHelperProvider.get());
  }

  public static CountdownsAnimationProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<StarWarsFontProvider> fontProvider,
      Provider<TextHelper> textHelperProvider) {
    return new CountdownsAnimationProvider_Factory(
        contextProvider, queueServiceProvider, fontProvider, textHelperProvider);
  }

  /**
   * Skips the providers entirely for callers that already hold the four dependencies.
   */
  public static CountdownsAnimationProvider newInstance(
      Context context,
      QueueService queueService,
      StarWarsFontProvider fontProvider,
      TextHelper textHelper) {
    return new CountdownsAnimationProvider(context, queueService, fontProvider, textHelper);
  }
}
