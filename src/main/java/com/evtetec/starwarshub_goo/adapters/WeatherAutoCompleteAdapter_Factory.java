/*
 * Builds WeatherAutoCompleteAdapter instances for Dagger from three providers: the activity
 * context, the scale layout and the weather data service. get asks each provider for a value and
 * passes them to newInstance, which calls the package-private constructor. get builds a new
 * adapter on every call. create and the constructor only store the providers.
 */
package com.evtetec.starwarshub_goo.adapters;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.feeds.WeatherDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherAutoCompleteAdapter_Factory implements Factory<WeatherAutoCompleteAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ScaleLayout> scaleLayoutProvider;

  private final Provider<WeatherDataService> weatherDataServiceProvider;

  public WeatherAutoCompleteAdapter_Factory(Provider<Context> contextProvider,
      Provider<ScaleLayout> scaleLayoutProvider,
      Provider<WeatherDataService> weatherDataServiceProvider) {
    this.contextProvider = contextProvider;
    this.scaleLayoutProvider = scaleLayoutProvider;
    this.weatherDataServiceProvider = weatherDataServiceProvider;
  }

  /**
   * Calls get on all three providers each time, so the context and services come from the
   * providers at that moment.
   */
  @Override
  public WeatherAutoCompleteAdapter get() {
    return newInstance(contextProvider.get(), scaleLayoutProvider.get(), weatherDataServiceProvider.get());
  }

  public static WeatherAutoCompleteAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ScaleLayout> scaleLayoutProvider,
      Provider<WeatherDataService> weatherDataServiceProvider) {
    return new WeatherAutoCompleteAdapter_Factory(contextProvider, scaleLayoutProvider, weatherDataServiceProvider);
  }

  /**
   * Static so callers can build an adapter from ready values without any providers; it sits in the
   * adapter's package, which lets it reach the package-private constructor.
   */
  public static WeatherAutoCompleteAdapter newInstance(Context context, ScaleLayout scaleLayout,
      WeatherDataService weatherDataService) {
    return new WeatherAutoCompleteAdapter(context, scaleLayout, weatherDataService);
  }
}
