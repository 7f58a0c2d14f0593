/*
 * Supplies ApiConnection instances for dependency injection. Each get() takes a UserManager from
 * the provider and passes it to the constructor, while newInstance builds one directly from a
 * given UserManager.
 */
package com.evtetec.starwarshub_goo.feeds;

import com.evtetec.starwarshub_goo.base.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiConnection_Factory implements Factory<ApiConnection> {
  private final Provider<UserManager> userManagerProvider;

  public ApiConnection_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ApiConnection get() {
    // The provider is consulted on every call, so whether instances share a UserManager depends on
    // how that provider is scoped.
    return newInstance(userManagerProvider.get());
  }

  public static ApiConnection_Factory create(Provider<UserManager> userManagerProvider) {
    return new ApiConnection_Factory(userManagerProvider);
  }

  public static ApiConnection newInstance(UserManager userManager) {
    return new ApiConnection(userManager);
  }
}
