/*
 * Dagger factory for ResourceHelper. get() asks the Context provider for a context and builds a
 * new helper on every call, while newInstance builds one straight from a given context.
 */
package com.evtetec.starwarshub_goo.resourcing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceHelper_Factory implements Factory<ResourceHelper> {
  private final Provider<Context> contextProvider;

  public ResourceHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    return new ResourceHelper(contextProvider.get());
  }

  public static ResourceHelper_Factory create(Provider<Context> contextProvider) {
    return new ResourceHelper_Factory(contextProvider);
  }

  public static ResourceHelper newInstance(Context context) {
    return new ResourceHelper(context);
  }
}
