/*
 * Builds SoundManager instances for Dagger from three providers for the context, UserManager and
 * QueueService. get asks each provider for its current value and constructs a new SoundManager on
 * every call. create wraps the providers in a factory, and newInstance builds a SoundManager
 * directly from values already in hand.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundManager_Factory implements Factory<SoundManager> {
  private final Provider<Context> contextProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<QueueService> queueServiceProvider;

  public SoundManager_Factory(
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<QueueService> queueServiceProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.queueServiceProvider = queueServiceProvider;
  }

  @Override
  public SoundManager get() {
    // Each get call makes a new SoundManager; this factory keeps no instance between calls.
    return new SoundManager(contextProvider.get(), userManagerProvider.get(), queueServiceProvider.get());
  }

  public static SoundManager_Factory create(
      Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<QueueService> queueServiceProvider) {
    return new SoundManager_Factory(contextProvider, userManagerProvider, queueServiceProvider);
  }

  public static SoundManager newInstance(
      Context context,
      UserManager userManager,
      QueueService queueService) {
    return new SoundManager(context, userManager, queueService);
  }
}
