/*
 * Dagger factory that builds ThisDayInStarWarsProvider from four injected dependencies. An
 * instance holds one Provider per constructor argument and, on each get(), pulls a value from
 * every provider and passes them to the constructor. The static create() wraps a set of providers
 * in a new factory, while newInstance() skips providers and builds the object from values the
 * caller already has.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThisDayInStarWarsProvider_Factory implements Factory<ThisDayInStarWarsProvider> {
  /**
   * The provider fields are read only inside get(), so each provider is asked for its value again
   * on every call rather than once when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<StarWarsFontProvider> fontProvider;

  private final Provider<TextHelper> textHelperProvider;

  public ThisDayInStarWarsProvider_Factory(Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider, Provider<StarWarsFontProvider> fontProvider,
      Provider<TextHelper> textHelperProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.fontProvider = fontProvider;
    this.textHelperProvider = textHelperProvider;
  }

  @Override
  public ThisDayInStarWarsProvider get() {
    // Each call returns a new ThisDayInStarWarsProvider, with arguments fetched in constructor
    // order: context, queue service, font provider, text helper.
    return new ThisDayInStarWarsProvider(
        contextProvider.get(), queueServiceProvider.get(), fontProvider.get(), textHelperProvider.get());
  }

  public static ThisDayInStarWarsProvider_Factory create(Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider, Provider<StarWarsFontProvider> fontProvider,
      Provider<TextHelper> textHelperProvider) {
    return new ThisDayInStarWarsProvider_Factory(contextProvider, queueServiceProvider, fontProvider, textHelperProvider);
  }

  public static ThisDayInStarWarsProvider newInstance(Context context, QueueService queueService,
      StarWarsFontProvider fontProvider, TextHelper textHelper) {
    return new ThisDayInStarWarsProvider(context, queueService, fontProvider, textHelper);
  }
}
