/*
 * Dagger MembersInjector for MainGoogleUnityActivity. It stores a Provider for the UserManager and
 * one for each analytics helper, and injectMembers takes one value from each and assigns it with
 * the static setters. It matches the MainActivity injector field for field.
 */
package com.evtetec.unitywrapper;

import com.evtetec.starwarshub_goo.analytics.HelperAugmentedReality;
import com.evtetec.starwarshub_goo.analytics.HelperForceTrainer;
import com.evtetec.starwarshub_goo.base.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainGoogleUnityActivity_MembersInjector implements MembersInjector<MainGoogleUnityActivity> {
  /**
   * Providers are stored rather than instances, so each injectMembers call asks them anew; how a
   * provider is scoped decides whether activities share an instance.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<HelperAugmentedReality> helperAugmentedRealityProvider;

  private final Provider<HelperForceTrainer> helperForceTrainerProvider;

  public MainGoogleUnityActivity_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<HelperAugmentedReality> helperAugmentedRealityProvider,
      Provider<HelperForceTrainer> helperForceTrainerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.helperAugmentedRealityProvider = helperAugmentedRealityProvider;
    this.helperForceTrainerProvider = helperForceTrainerProvider;
  }

  /**
   * Static factory that passes the providers to the constructor unchanged.
   */
  public static MembersInjector<MainGoogleUnityActivity> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<HelperAugmentedReality> helperAugmentedRealityProvider,
      Provider<HelperForceTrainer> helperForceTrainerProvider) {
    return new MainGoogleUnityActivity_MembersInjector(
        mUserManagerProvider, helperAugmentedRealityProvider, helperForceTrainerProvider);
  }

  @Override
  public void injectMembers(MainGoogleUnityActivity instance) {
    // The order is fixed: user manager, then augmented reality helper, then force trainer; if a
    // provider's get throws, the fields after it stay null.
    injectMUserManager(instance, mUserManagerProvider.get());
    injectHelperAugmentedReality(instance, helperAugmentedRealityProvider.get());
    injectHelperForceTrainer(instance, helperForceTrainerProvider.get());
  }

  /**
   * These setters write the fields directly. Two of them are package-private, so this class must
   * stay in com.evtetec.unitywrapper.
   */
  public static void injectMUserManager(MainGoogleUnityActivity instance, UserManager mUserManager) {
    // Each setter overwrites its field without a null check, so passing null clears it.
    instance.mUserManager = mUserManager;
  }

  public static void injectHelperAugmentedReality(
      MainGoogleUnityActivity instance, HelperAugmentedReality helperAugmentedReality) {
    instance.helperAugmentedReality = helperAugmentedReality;
  }

  public static void injectHelperForceTrainer(
      MainGoogleUnityActivity instance, HelperForceTrainer helperForceTrainer) {
    instance.helperForceTrainer = helperForceTrainer;
  }
}
