/*
 * Lets Dagger obtain DoGoodForTheGalaxyAnalytics objects. The factory keeps two Providers, for the
 * navigation stack and the analytics provider. get pulls a value from each and passes them to the
 * constructor. create builds the factory from those providers, while newInstance bypasses them and
 * constructs from ready values.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoGoodForTheGalaxyAnalytics_Factory implements Factory<DoGoodForTheGalaxyAnalytics> {
  private final Provider<NavigationStack> navigationStackProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public DoGoodForTheGalaxyAnalytics_Factory(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.navigationStackProvider = navigationStackProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DoGoodForTheGalaxyAnalytics get() {
    // Because both providers are asked on every call, each result is a newly constructed object.
    return new DoGoodForTheGalaxyAnalytics(navigationStackProvider.get(), analyticsProvider.get());
  }

  public static DoGoodForTheGalaxyAnalytics_Factory create(
      Provider<NavigationStack> navigationStackProvider,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new DoGoodForTheGalaxyAnalytics_Factory(navigationStackProvider, analyticsProvider);
  }

  public static DoGoodForTheGalaxyAnalytics newInstance(NavigationStack navigationStack,
      AnalyticsProvider analyticsProvider) {
    return new DoGoodForTheGalaxyAnalytics(navigationStack, analyticsProvider);
  }
}
