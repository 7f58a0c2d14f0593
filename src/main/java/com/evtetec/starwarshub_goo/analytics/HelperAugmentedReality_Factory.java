/*
 * Dagger factory for HelperAugmentedReality. Each get() pulls one AugmentedRealityAnalytics and
 * one StarDestroyer360Analytics from the stored providers and passes them to the helper's
 * constructor. create() wraps a pair of providers. newInstance() takes ready instances. The
 * factory keeps no instance itself, so each get() builds a new helper and refills its event-name
 * table.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperAugmentedReality_Factory implements Factory<HelperAugmentedReality> {
  private final Provider<AugmentedRealityAnalytics> augmentedRealityAnalyticsProvider;

  private final Provider<StarDestroyer360Analytics> starDestroyer360AnalyticsProvider;

  public HelperAugmentedReality_Factory(
      Provider<AugmentedRealityAnalytics> augmentedRealityAnalyticsProvider,
      Provider<StarDestroyer360Analytics> starDestroyer360AnalyticsProvider) {
    this.augmentedRealityAnalyticsProvider = augmentedRealityAnalyticsProvider;
    this.starDestroyer360AnalyticsProvider = starDestroyer360AnalyticsProvider;
  }

  @Override
  public HelperAugmentedReality get() {
    // The providers are called in the constructor's parameter order, augmented reality analytics
    // first and then the 360 analytics.
    return new HelperAugmentedReality(
        augmentedRealityAnalyticsProvider.get(), starDestroyer360AnalyticsProvider.get());
  }

  public static HelperAugmentedReality_Factory create(
      Provider<AugmentedRealityAnalytics> augmentedRealityAnalyticsProvider,
      Provider<StarDestroyer360Analytics> starDestroyer360AnalyticsProvider) {
    return new HelperAugmentedReality_Factory(
        augmentedRealityAnalyticsProvider, starDestroyer360AnalyticsProvider);
  }

  public static HelperAugmentedReality newInstance(
      AugmentedRealityAnalytics augmentedRealityAnalytics,
      StarDestroyer360Analytics starDestroyer360Analytics) {
    return new HelperAugmentedReality(augmentedRealityAnalytics, starDestroyer360Analytics);
  }
}
