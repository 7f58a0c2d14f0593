/*
 * Fills the apiConnection and context fields of an already constructed NewsFeed from two
 * providers. injectMembers takes one value from each provider, setting the API connection first
 * and then the context. The static inject methods let a caller set a single field directly without
 * a provider.
 */
package com.evtetec.starwarshub_goo.feeds;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFeed_MembersInjector implements MembersInjector<NewsFeed> {
  private final Provider<ApiConnection> apiConnectionProvider;

  private final Provider<Context> contextProvider;

  public NewsFeed_MembersInjector(
      Provider<ApiConnection> apiConnectionProvider, Provider<Context> contextProvider) {
    this.apiConnectionProvider = apiConnectionProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NewsFeed> create(
      Provider<ApiConnection> apiConnectionProvider, Provider<Context> contextProvider) {
    return new NewsFeed_MembersInjector(apiConnectionProvider, contextProvider);
  }

  @Override
  public void injectMembers(NewsFeed instance) {
    // Each injection asks the providers for values again, so two NewsFeed instances get separate
    // values unless the providers are scoped.
    injectApiConnection(instance, apiConnectionProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectApiConnection(NewsFeed instance, ApiConnection apiConnection) {
    instance.apiConnection = apiConnection;
  }

  public static void injectContext(NewsFeed instance, Context context) {
    instance.context = context;
  }
}
