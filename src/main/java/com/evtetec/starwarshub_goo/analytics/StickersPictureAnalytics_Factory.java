/*
 * Builds StickersPictureAnalytics objects for Dagger from a navigation stack and an analytics
 * provider, either through the stored providers or from values handed in directly.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickersPictureAnalytics_Factory
    implements Factory<StickersPictureAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public StickersPictureAnalytics_Factory(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Asks both providers for a value on each call and constructs a fresh StickersPictureAnalytics;
   * nothing is cached here, so any reuse depends on how the providers are scoped.
   */
  @Override
  public StickersPictureAnalytics get() {
    return new StickersPictureAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  public static StickersPictureAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new StickersPictureAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  public static StickersPictureAnalytics newInstance(
      NavigationStack navigationStack, AnalyticsProvider analyticsProvider) {
    return new StickersPictureAnalytics(navigationStack, analyticsProvider);
  }
}
