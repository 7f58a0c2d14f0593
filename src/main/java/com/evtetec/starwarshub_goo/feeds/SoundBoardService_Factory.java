/*
 * Supplies SoundBoardService instances for dependency injection. Each get() takes a UserManager
 * from the provider and builds a new service with it, while newInstance builds one directly from a
 * given UserManager.
 */
package com.evtetec.starwarshub_goo.feeds;

import com.evtetec.starwarshub_goo.base.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundBoardService_Factory implements Factory<SoundBoardService> {
  private final Provider<UserManager> userManagerProvider;

  public SoundBoardService_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SoundBoardService get() {
    // A new service is built on every call. Any sharing within an activity depends on the scoping
    // applied around this factory.
    return newInstance(userManagerProvider.get());
  }

  public static SoundBoardService_Factory create(Provider<UserManager> userManagerProvider) {
    return new SoundBoardService_Factory(userManagerProvider);
  }

  public static SoundBoardService newInstance(UserManager userManager) {
    return new SoundBoardService(userManager);
  }
}
