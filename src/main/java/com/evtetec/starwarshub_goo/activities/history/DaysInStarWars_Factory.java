/*
 * Dagger factory for DaysInStarWars: get() pulls the queue service, data service and context from
 * their providers and calls the constructor, create() wraps providers in a new factory, and
 * newInstance() builds the object from ready values.
 */
package com.evtetec.starwarshub_goo.activities.history;

import android.content.Context;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaysInStarWars_Factory implements Factory<DaysInStarWars> {
  private final Provider<QueueService> queueServiceProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  private final Provider<Context> contextProvider;

  public DaysInStarWars_Factory(Provider<QueueService> queueServiceProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider, Provider<Context> contextProvider) {
    this.queueServiceProvider = queueServiceProvider;
    this.starWarsDataServiceProvider = starWarsDataServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Runs the constructor on every call, so any reuse of a single DaysInStarWars has to come from
   * outside this factory.
   */
  @Override
  public DaysInStarWars get() {
    // Arguments are fetched in constructor order, with the context last, matching the @AppContext
    // parameter.
    return new DaysInStarWars(
        queueServiceProvider.get(), starWarsDataServiceProvider.get(), contextProvider.get());
  }

  public static DaysInStarWars_Factory create(Provider<QueueService> queueServiceProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider, Provider<Context> contextProvider) {
    return new DaysInStarWars_Factory(queueServiceProvider, starWarsDataServiceProvider, contextProvider);
  }

  public static DaysInStarWars newInstance(QueueService queueService, StarWarsDataService starWarsDataService,
      Context context) {
    return new DaysInStarWars(queueService, starWarsDataService, context);
  }
}
