/*
 * Dagger factory for HttpService. get takes an HttpClient from its provider on each call and wraps
 * it in a new service, while newInstance wraps a given client.
 */
package com.evtetec.starwarshub_goo.httpclient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpService_Factory implements Factory<HttpService> {
  private final Provider<HttpClient> httpClientProvider;

  public HttpService_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public HttpService get() {
    return new HttpService(httpClientProvider.get());
  }

  public static HttpService_Factory create(Provider<HttpClient> httpClientProvider) {
    return new HttpService_Factory(httpClientProvider);
  }

  public static HttpService newInstance(HttpClient httpClient) {
    return new HttpService(httpClient);
  }
}
