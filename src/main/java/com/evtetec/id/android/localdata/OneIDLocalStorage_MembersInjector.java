/*
 * Sets the logger of an existing OneIDLocalStorage through Dagger's MembersInjector interface.
 * injectMembers passes a logger from the stored provider to the static injectLogger, which callers
 * may also use with a logger of their choice.
 */
package com.evtetec.id.android.localdata;

import com.evtetec.id.android.logging.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneIDLocalStorage_MembersInjector implements MembersInjector<OneIDLocalStorage> {
  private final Provider<Logger> loggerProvider;

  public OneIDLocalStorage_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<OneIDLocalStorage> create(Provider<Logger> loggerProvider) {
    return new OneIDLocalStorage_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(OneIDLocalStorage instance) {
    // The logger is not cached here, so each call asks the provider again.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(OneIDLocalStorage instance, Logger logger) {
    instance.logger = logger;
  }
}
