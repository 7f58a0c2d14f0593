/*
 * Builds WeatherDataService instances for Dagger. get() asks the context and HttpService providers
 * for values on every call and passes them through newInstance to the service's package-private
 * constructor; create is a static shortcut for this factory's constructor.
 */
package com.evtetec.starwarshub_goo.feeds;

import android.content.Context;

import com.evtetec.starwarshub_goo.httpclient.HttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherDataService_Factory implements Factory<WeatherDataService> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpService> httpServiceProvider;

  public WeatherDataService_Factory(Provider<Context> contextProvider,
      Provider<HttpService> httpServiceProvider) {
    this.contextProvider = contextProvider;
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public WeatherDataService get() {
    return newInstance(contextProvider.get(), httpServiceProvider.get());
  }

  public static WeatherDataService_Factory create(Provider<Context> contextProvider,
      Provider<HttpService> httpServiceProvider) {
    return new WeatherDataService_Factory(contextProvider, httpServiceProvider);
  }

  /**
   * Must sit in the same package as WeatherDataService because that constructor is not public.
   */
  public static WeatherDataService newInstance(Context ctx, HttpService http) {
    return new WeatherDataService(ctx, http);
  }
}
