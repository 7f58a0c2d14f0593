/*
 * Dagger Factory for ScaleLayout. Each get() takes a Context and a StarWarsFontProvider from their
 * providers and passes them to the constructor through newInstance. create only wraps the two
 * providers and builds nothing until get() is called.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;

import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScaleLayout_Factory implements Factory<ScaleLayout> {
  private final Provider<Context> contextProvider;

  private final Provider<StarWarsFontProvider> fontProvider;

  public ScaleLayout_Factory(Provider<Context> contextProvider,
      Provider<StarWarsFontProvider> fontProvider) {
    this.contextProvider = contextProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public ScaleLayout get() {
    return newInstance(contextProvider.get(), fontProvider.get());
  }

  public static ScaleLayout_Factory create(Provider<Context> contextProvider,
      Provider<StarWarsFontProvider> fontProvider) {
    return new ScaleLayout_Factory(contextProvider, fontProvider);
  }

  public static ScaleLayout newInstance(Context context, StarWarsFontProvider mFontProvider) {
    return new ScaleLayout(context, mFontProvider);
  }
}
