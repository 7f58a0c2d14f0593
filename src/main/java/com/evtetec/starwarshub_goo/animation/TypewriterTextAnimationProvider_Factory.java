/*
 * Builds TypewriterTextAnimationProvider instances through Dagger's Factory interface by holding
 * one Provider per constructor argument. get() asks every provider for a value on each call and
 * passes the values to the injected constructor in its parameter order. create() wraps a set of
 * providers in a new factory, and newInstance() calls the constructor directly with values already
 * at hand. No instance is cached here, so each get() returns a new object.
 */
package com.evtetec.starwarshub_goo.animation;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypewriterTextAnimationProvider_Factory implements Factory<TypewriterTextAnimationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<QueueService> queueServiceProvider;

  /**
   * Unlike the other fields, this one drops the "Provider" suffix from its name, but it still
   * holds a Provider, not a font provider.
   */
  private final Provider<StarWarsFontProvider> fontProvider;

  private final Provider<TextHelper> textHelperProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public TypewriterTextAnimationProvider_Factory(Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider, Provider<StarWarsFontProvider> fontProvider,
      Provider<TextHelper> textHelperProvider, Provider<SoundManager> soundManagerProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.fontProvider = fontProvider;
    this.textHelperProvider = textHelperProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  @Override
  public TypewriterTextAnimationProvider get() {
    // Argument order must match the constructor: context, queue service, font provider, text
    // helper, sound manager; the first two reach the base class.
    return new TypewriterTextAnimationProvider(contextProvider.get(), queueServiceProvider.get(), fontProvider.get(), textHelperProvider.get(), soundManagerProvider.get());
  }

  public static TypewriterTextAnimationProvider_Factory create(Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider, Provider<StarWarsFontProvider> fontProvider,
      Provider<TextHelper> textHelperProvider, Provider<SoundManager> soundManagerProvider) {
    return new TypewriterTextAnimationProvider_Factory(contextProvider, queueServiceProvider, fontProvider, textHelperProvider, soundManagerProvider);
  }

  /**
   * Takes values that are already resolved and passes them to the constructor unchanged, bypassing
   * the providers.
   */
  public static TypewriterTextAnimationProvider newInstance(Context context,
      QueueService queueService, StarWarsFontProvider fontProvider, TextHelper textHelper,
      SoundManager soundManager) {
    return new TypewriterTextAnimationProvider(context, queueService, fontProvider, textHelper, soundManager);
  }
}
