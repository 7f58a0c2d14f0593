/*
 * Dagger factory for TickerFeedAnimationProvider, holding one Provider per constructor argument.
 * get() asks each of the five providers for a value and passes them to the package-private
 * constructor, which this class can reach because it sits in the same package. create() builds a
 * factory from providers, and newInstance() builds the object directly from ready values.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TickerFeedAnimationProvider_Factory implements Factory<TickerFeedAnimationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<StarWarsFontProvider> fontProvider;

  private final Provider<TextHelper> textHelperProvider;

  /**
   * Supplies the SoundManager, which is passed as the last constructor argument.
   */
  private final Provider<SoundManager> soundManagerProvider;

  public TickerFeedAnimationProvider_Factory(Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider, Provider<StarWarsFontProvider> fontProvider,
      Provider<TextHelper> textHelperProvider, Provider<SoundManager> soundManagerProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.fontProvider = fontProvider;
    this.textHelperProvider = textHelperProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  /**
   * Each call runs the constructor again, so this factory does no caching of its own; arguments
   * are fetched in constructor order.
   */
  @Override
  public TickerFeedAnimationProvider get() {
    return new TickerFeedAnimationProvider(
        contextProvider.get(), queueServiceProvider.get(), fontProvider.get(), textHelperProvider.get(), soundManagerProvider.get());
  }

  public static TickerFeedAnimationProvider_Factory create(Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider, Provider<StarWarsFontProvider> fontProvider,
      Provider<TextHelper> textHelperProvider, Provider<SoundManager> soundManagerProvider) {
    return new TickerFeedAnimationProvider_Factory(
        contextProvider, queueServiceProvider, fontProvider, textHelperProvider, soundManagerProvider);
  }

  /**
   * For callers that already hold all five dependencies and need no providers.
   */
  public static TickerFeedAnimationProvider newInstance(Context context, QueueService queueService,
      StarWarsFontProvider fontProvider, TextHelper textHelper, SoundManager soundManager) {
    return new TickerFeedAnimationProvider(context, queueService, fontProvider, textHelper, soundManager);
  }
}
