/*
 * Builds StarWarsDataService instances for Dagger from five providers, one for each constructor
 * argument. get() asks each provider for a value and passes the values to newInstance in the
 * constructor's order: context, HttpService, HttpClient, QueueService, RegionService. create and
 * newInstance are static shortcuts for this factory's constructor and for the service's
 * constructor.
 */
package com.evtetec.starwarshub_goo.feeds;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.HttpService;
import com.evtetec.starwarshub_goo.region.RegionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarWarsDataService_Factory implements Factory<StarWarsDataService> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpService> httpServiceProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<RegionService> regionServiceProvider;

  public StarWarsDataService_Factory(
      Provider<Context> contextProvider,
      Provider<HttpService> httpServiceProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<RegionService> regionServiceProvider) {
    this.contextProvider = contextProvider;
    this.httpServiceProvider = httpServiceProvider;
    this.httpClientProvider = httpClientProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.regionServiceProvider = regionServiceProvider;
  }

  /**
   * A new service is built on every call and every provider is queried each time, so any sharing
   * of instances depends on the providers and on the component that uses this factory.
   */
  @Override
  public StarWarsDataService get() {
    return newInstance(contextProvider.get(), httpServiceProvider.get(), httpClientProvider.get(), queueServiceProvider.get(), regionServiceProvider.get());
  }

  public static StarWarsDataService_Factory create(
      Provider<Context> contextProvider,
      Provider<HttpService> httpServiceProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<RegionService> regionServiceProvider) {
    return new StarWarsDataService_Factory(contextProvider, httpServiceProvider, httpClientProvider, queueServiceProvider, regionServiceProvider);
  }

  /**
   * Takes the same arguments in the same order as the StarWarsDataService constructor and calls it
   * directly, bypassing the providers.
   */
  public static StarWarsDataService newInstance(Context ctx, HttpService http, HttpClient client,
      QueueService queue, RegionService regionService) {
    return new StarWarsDataService(ctx, http, client, queue, regionService);
  }
}
