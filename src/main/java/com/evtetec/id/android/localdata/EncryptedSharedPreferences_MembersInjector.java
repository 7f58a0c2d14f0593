/*
 * Fills the logger field of an already built EncryptedSharedPreferences through Dagger's
 * MembersInjector interface. The provider passed at construction is only read when injectMembers
 * runs, and that call hands the value to the static injectLogger.
 */
package com.evtetec.id.android.localdata;

import com.evtetec.id.android.logging.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncryptedSharedPreferences_MembersInjector implements MembersInjector<EncryptedSharedPreferences> {
  private final Provider<Logger> loggerProvider;

  public EncryptedSharedPreferences_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<EncryptedSharedPreferences> create(Provider<Logger> loggerProvider) {
    return new EncryptedSharedPreferences_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(EncryptedSharedPreferences instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(EncryptedSharedPreferences instance, Logger logger) {
    // A direct field write, so the logger field must stay visible within this package; a null
    // logger is stored as is.
    instance.logger = logger;
  }
}
