/*
 * Dagger factory for UserManager. Each call to get() takes a Context from the injected provider
 * and constructs a new UserManager; the static helpers create the factory or build an instance
 * directly.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<Context> contextProvider;

  public UserManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserManager get() {  
    return new UserManager(contextProvider.get());
  }

  public static UserManager_Factory create(Provider<Context> contextProvider) {
    return new UserManager_Factory(contextProvider);
  }

  public static UserManager newInstance(Context context) {
    return new UserManager(context);
  }
}
