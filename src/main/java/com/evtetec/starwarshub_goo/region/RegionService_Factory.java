/*
 * Dagger factory that holds providers for RegionService's three dependencies. get asks each
 * provider for an instance and builds a new RegionService from them in constructor order. create
 * wraps the providers in a new factory, and newInstance builds a service directly from
 * dependencies that are already in hand.
 */
package com.evtetec.starwarshub_goo.region;

import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.feeds.ApiConnection;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionService_Factory implements Factory<RegionService> {
  private final Provider<ApiConnection> apiConnectionProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<UserManager> userManagerProvider;

  public RegionService_Factory(
      Provider<ApiConnection> apiConnectionProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<UserManager> userManagerProvider) {
    this.apiConnectionProvider = apiConnectionProvider;
    this.httpClientProvider = httpClientProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public RegionService get() {
    // Providers are queried on each get call, not when the factory is made.
    return new RegionService(
        apiConnectionProvider.get(), httpClientProvider.get(), userManagerProvider.get());
  }

  public static RegionService_Factory create(
      Provider<ApiConnection> apiConnectionProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<UserManager> userManagerProvider) {
    return new RegionService_Factory(apiConnectionProvider, httpClientProvider, userManagerProvider);
  }

  public static RegionService newInstance(
      ApiConnection apiConnection, HttpClient httpClient, UserManager userManager) {
    return new RegionService(apiConnection, httpClient, userManager);
  }
}
