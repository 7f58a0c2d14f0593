/*
 * Dependency-injection factory for FirstTimeController. create wraps the two providers, and each
 * get call builds a new controller with dependencies freshly pulled from them. newInstance builds
 * a controller directly from ready objects without any providers.
 */
package com.evtetec.starwarshub_goo.base;

import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstTimeController_Factory implements Factory<FirstTimeController> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<OneIDWrapper> oneIDWrapperProvider;

  public FirstTimeController_Factory(Provider<UserManager> userManagerProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider) {
    this.userManagerProvider = userManagerProvider;
    this.oneIDWrapperProvider = oneIDWrapperProvider;
  }

  @Override
  public FirstTimeController get() {
    // Nothing is cached here; any reuse comes from whatever scope wraps this factory.
    return new FirstTimeController(userManagerProvider.get(), oneIDWrapperProvider.get());
  }

  public static FirstTimeController_Factory create(Provider<UserManager> userManagerProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider) {
    return new FirstTimeController_Factory(userManagerProvider, oneIDWrapperProvider);
  }

  public static FirstTimeController newInstance(UserManager userManager,
      OneIDWrapper oneIDWrapper) {
    return new FirstTimeController(userManager, oneIDWrapper);
  }
}
