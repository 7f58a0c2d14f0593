/*
 * Dagger factory that builds a new VolleySingleton on every get(), reading the Context from the
 * supplied provider at that moment. newInstance skips the provider and takes the Context directly.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolleySingleton_Factory implements Factory<VolleySingleton> {
  private final Provider<Context> contextProvider;

  public VolleySingleton_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VolleySingleton get() {
    return new VolleySingleton(contextProvider.get());
  }

  public static VolleySingleton_Factory create(Provider<Context> contextProvider) {
    return new VolleySingleton_Factory(contextProvider);
  }

  public static VolleySingleton newInstance(Context context) {
    return new VolleySingleton(context);
  }
}
