/*
 * Builds OmnitureAnalyticsProvider from an application Context, a UserManager and a OneIDWrapper.
 * get resolves the Context and the UserManager right away. The OneIDWrapper provider is handed
 * over wrapped in a Lazy, so the wrapper is fetched only when the built object first asks for it.
 */
package com.evtetec.starwarshub_goo.analytics;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OmnitureAnalyticsProvider_Factory implements Factory<OmnitureAnalyticsProvider> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<OneIDWrapper> oneIdWrapperProvider;

  public OmnitureAnalyticsProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<UserManager> userManagerProvider, Provider<OneIDWrapper> oneIdWrapperProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.userManagerProvider = userManagerProvider;
    this.oneIdWrapperProvider = oneIdWrapperProvider;
  }

  /**
   * DoubleCheck.lazy turns the provider into a Lazy that calls it at most once and caches the
   * result. Creating this object therefore never builds a OneIDWrapper by itself.
   */
  @Override
  public OmnitureAnalyticsProvider get() {
    return new OmnitureAnalyticsProvider(applicationContextProvider.get(), userManagerProvider.get(), DoubleCheck.lazy(oneIdWrapperProvider));
  }

  /**
   * Stores the three providers and resolves none of them.
   */
  public static OmnitureAnalyticsProvider_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<OneIDWrapper> oneIdWrapperProvider) {
    return new OmnitureAnalyticsProvider_Factory(applicationContextProvider, userManagerProvider, oneIdWrapperProvider);
  }

  /**
   * Takes a Lazy directly, which leaves the timing of the OneIDWrapper's resolution to the caller.
   */
  public static OmnitureAnalyticsProvider newInstance(Context applicationContext, UserManager userManager, Lazy<OneIDWrapper> oneIdWrapper) {
    return new OmnitureAnalyticsProvider(applicationContext, userManager, oneIdWrapper);
  }
}
