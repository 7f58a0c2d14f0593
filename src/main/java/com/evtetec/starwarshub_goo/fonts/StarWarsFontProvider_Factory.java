/*
 * Dagger factory for StarWarsFontProvider. get asks the Context provider for a Context on every
 * call and builds a new provider, so the font cache is shared only as far as the scope around this
 * factory reuses instances. newInstance builds one directly from a given Context.
 */
package com.evtetec.starwarshub_goo.fonts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarWarsFontProvider_Factory implements Factory<StarWarsFontProvider> {
  private final Provider<Context> contextProvider;

  public StarWarsFontProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StarWarsFontProvider get() {
    return new StarWarsFontProvider(contextProvider.get());
  }

  public static StarWarsFontProvider_Factory create(Provider<Context> contextProvider) {
    return new StarWarsFontProvider_Factory(contextProvider);
  }

  public static StarWarsFontProvider newInstance(Context context) {
    return new StarWarsFontProvider(context);
  }
}
