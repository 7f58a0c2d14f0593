/*
 * Dagger factory for LocationManager. It holds one provider for each constructor dependency, in
 * constructor order. Each get() call asks every provider for a value and builds a new
 * LocationManager from them, and newInstance does the same with values already in hand. It sits in
 * LocationManager's package because that constructor is package-private.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;

import com.evtetec.starwarshub_goo.feeds.WeatherDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManager_Factory implements Factory<LocationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ScaleLayout> scaleLayoutProvider;

  private final Provider<WeatherDataService> weatherDataServiceProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public LocationManager_Factory(
      Provider<Context> contextProvider,
      Provider<ScaleLayout> scaleLayoutProvider,
      Provider<WeatherDataService> weatherDataServiceProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.contextProvider = contextProvider;
    this.scaleLayoutProvider = scaleLayoutProvider;
    this.weatherDataServiceProvider = weatherDataServiceProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  /**
   * Providers are queried on every call, in the constructor's parameter order.
   */
  @Override
  public LocationManager get() {
    return new LocationManager(contextProvider.get(),
        scaleLayoutProvider.get(),
        weatherDataServiceProvider.get(),
        queueServiceProvider.get(),
        userManagerProvider.get(),
        permissionManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get().
   */
  public static LocationManager_Factory create(
      Provider<Context> contextProvider,
      Provider<ScaleLayout> scaleLayoutProvider,
      Provider<WeatherDataService> weatherDataServiceProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new LocationManager_Factory(contextProvider, scaleLayoutProvider, weatherDataServiceProvider, queueServiceProvider, userManagerProvider, permissionManagerProvider);
  }

  /**
   * Builds an instance directly from ready values, skipping providers.
   */
  public static LocationManager newInstance(
      Context context,
      ScaleLayout scaleLayout,
      WeatherDataService weatherDataService,
      QueueService queueService,
      UserManager userManager,
      PermissionManager permissionManager) {
    return new LocationManager(context, scaleLayout, weatherDataService, queueService, userManager, permissionManager);
  }
}
