/*
 * Dagger factory for HttpClient. get pulls a Context and a URLConnectionFactory from their
 * providers on each call and constructs a new client.
 */
package com.evtetec.starwarshub_goo.httpclient;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClient_Factory implements Factory<HttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<URLConnectionFactory> urlConnectionFactoryProvider;

  public HttpClient_Factory(
      Provider<Context> contextProvider,
      Provider<URLConnectionFactory> urlConnectionFactoryProvider) {
    this.contextProvider = contextProvider;
    this.urlConnectionFactoryProvider = urlConnectionFactoryProvider;
  }

  @Override
  public HttpClient get() {
    // Every call runs the HttpClient constructor again, which resets the default cookie manager
    // and reinstalls the response cache. A single shared client therefore depends on the caller's
    // scoping.
    return new HttpClient(contextProvider.get(), urlConnectionFactoryProvider.get());
  }

  public static HttpClient_Factory create(
      Provider<Context> contextProvider,
      Provider<URLConnectionFactory> urlConnectionFactoryProvider) {
    return new HttpClient_Factory(contextProvider, urlConnectionFactoryProvider);
  }

  /**
   * Builds a client directly from given dependencies, with the same constructor side effects.
   */
  public static HttpClient newInstance(Context context, URLConnectionFactory urlConnectionFactory) {
    return new HttpClient(context, urlConnectionFactory);
  }
}
