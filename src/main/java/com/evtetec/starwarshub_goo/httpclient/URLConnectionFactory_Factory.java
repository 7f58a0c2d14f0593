/*
 * Dagger factory for URLConnectionFactory. It needs no dependencies, so one static factory
 * instance is shared, and get and newInstance each return a new URLConnectionFactory.
 */
package com.evtetec.starwarshub_goo.httpclient;

import dagger.internal.Factory;

public final class URLConnectionFactory_Factory implements Factory<URLConnectionFactory> {
  private static final URLConnectionFactory_Factory INSTANCE = new URLConnectionFactory_Factory();

  @Override
  public URLConnectionFactory get() {
    return new URLConnectionFactory();
  }

  public static URLConnectionFactory_Factory create() {
    return INSTANCE;
  }

  public static URLConnectionFactory newInstance() {
    return new URLConnectionFactory();
  }
}
