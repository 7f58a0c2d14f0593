/*
 * Dagger MembersInjector that fills the three @Inject fields of MainActivity from the Provider
 * objects given at construction. injectMembers pulls one value from each provider and writes it
 * through the static setters, which can also be called on their own to set a single field.
 */
package com.evtetec.unitywrapper;

import com.evtetec.starwarshub_goo.analytics.HelperAugmentedReality;
import com.evtetec.starwarshub_goo.analytics.HelperForceTrainer;
import com.evtetec.starwarshub_goo.base.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks them again; whether
   * two activities share a UserManager depends on how each provider is scoped.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<HelperAugmentedReality> helperAugmentedRealityProvider;

  private final Provider<HelperForceTrainer> helperForceTrainerProvider;

  public MainActivity_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<HelperAugmentedReality> helperAugmentedRealityProvider,
      Provider<HelperForceTrainer> helperForceTrainerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.helperAugmentedRealityProvider = helperAugmentedRealityProvider;
    this.helperForceTrainerProvider = helperForceTrainerProvider;
  }

  /**
   * Static factory that only calls the constructor, passing the providers in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<HelperAugmentedReality> helperAugmentedRealityProvider,
      Provider<HelperForceTrainer> helperForceTrainerProvider) {
    return new MainActivity_MembersInjector(
        mUserManagerProvider, helperAugmentedRealityProvider, helperForceTrainerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in this fixed order: user manager, augmented reality helper, force trainer;
    // if a provider's get throws, the fields after it stay null.
    injectMUserManager(instance, mUserManagerProvider.get());
    injectHelperAugmentedReality(instance, helperAugmentedRealityProvider.get());
    injectHelperForceTrainer(instance, helperForceTrainerProvider.get());
  }

  /**
   * These setters write the fields directly. helperAugmentedReality and helperForceTrainer are
   * package-private, so this class must stay in com.evtetec.unitywrapper.
   */
  public static void injectMUserManager(MainActivity instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectHelperAugmentedReality(
      MainActivity instance, HelperAugmentedReality helperAugmentedReality) {
    instance.helperAugmentedReality = helperAugmentedReality;
  }

  public static void injectHelperForceTrainer(
      MainActivity instance, HelperForceTrainer helperForceTrainer) {
    instance.helperForceTrainer = helperForceTrainer;
  }
}
