/*
 * Fills the four @Inject fields of StarWarsApplication from Dagger providers. An instance is built
 * by create() or the constructor with one Provider per field. injectMembers() then reads each
 * provider once and assigns the values through the static inject methods, in the order activity
 * injector, image service, user manager, OneIDWrapper. The static methods write the application's
 * package-private fields directly, which Java allows only from the same package.
 */
package com.evtetec.starwarshub_goo.application;

import android.app.Activity;

import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StarWarsApplication_MembersInjector implements MembersInjector<StarWarsApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<OneIDWrapper> oneIDWrapperProvider;

  public StarWarsApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<ImageService> imageServiceProvider, Provider<UserManager> userManagerProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider) {
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.oneIDWrapperProvider = oneIDWrapperProvider;
  }

  public static MembersInjector<StarWarsApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<ImageService> imageServiceProvider, Provider<UserManager> userManagerProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider) {
    return new StarWarsApplication_MembersInjector(dispatchingActivityInjectorProvider, imageServiceProvider, userManagerProvider, oneIDWrapperProvider);
  }

  @Override
  public void injectMembers(StarWarsApplication instance) {
    // Each provider's get() is called once per injection, so one call yields exactly one value for
    // each field.
    injectDispatchingActivityInjector(instance, dispatchingActivityInjectorProvider.get());
    injectImageService(instance, imageServiceProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectOneIDWrapper(instance, oneIDWrapperProvider.get());
  }

  /**
   * These static setters assign a single field without a provider, overwriting whatever the field
   * held before.
   */
  public static void injectDispatchingActivityInjector(StarWarsApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void injectImageService(StarWarsApplication instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectUserManager(StarWarsApplication instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectOneIDWrapper(StarWarsApplication instance, OneIDWrapper oneIDWrapper) {
    instance.oneIDWrapper = oneIDWrapper;
  }
}
