/*
 * Fills the injectable fields of an AugmentedRealityActivity from a fixed set of providers. The
 * constructor and create only store the providers. injectMembers asks each one for a value and
 * hands it on. The static inject methods of the superclasses' injectors set the inherited fields,
 * and injectAugmentedRealityAnalytics sets this class's own field.
 */
package com.evtetec.starwarshub_goo.activities;

import android.support.v4.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.AugmentedRealityAnalytics;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Each provider below matches one injected field, first those of the superclasses and then the
 * activity's own, and in that order.
 */
public final class AugmentedRealityActivity_MembersInjector implements MembersInjector<AugmentedRealityActivity> {
  /**
   * Fragment here is the support library class, per the import, while the next field names
   * android.app.Fragment in full, so the two injectors are for separate fragment types.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
  private final Provider<BitmapProcessor> bitmapProcessorProvider;
  private final Provider<ScaleLayout> scaleLayoutProvider;
  private final Provider<TextHelper> textHelperProvider;
  private final Provider<ImageService> imageServiceProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<StarWarsFontProvider> fontProvider;
  private final Provider<QueueService> queueServiceProvider;
  private final Provider<RegionService> regionServiceProvider;
  private final Provider<BaseAnalytics> baseAnalyticsProvider;
  private final Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;
  private final Provider<OneIDWrapper> oneIDWrapperProvider;
  private final Provider<AugmentedRealityAnalytics> augmentedRealityAnalyticsProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public AugmentedRealityActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      Provider<BitmapProcessor> bitmapProcessorProvider, 
      Provider<ScaleLayout> scaleLayoutProvider, 
      Provider<TextHelper> textHelperProvider, 
      Provider<ImageService> imageServiceProvider, 
      Provider<UserManager> userManagerProvider, 
      Provider<StarWarsFontProvider> fontProvider, 
      Provider<QueueService> queueServiceProvider, 
      Provider<RegionService> regionServiceProvider, 
      Provider<BaseAnalytics> baseAnalyticsProvider, 
      Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider, 
      Provider<OneIDWrapper> oneIDWrapperProvider, 
      Provider<AugmentedRealityAnalytics> augmentedRealityAnalyticsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.bitmapProcessorProvider = bitmapProcessorProvider;
    this.scaleLayoutProvider = scaleLayoutProvider;
    this.textHelperProvider = textHelperProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.fontProvider = fontProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.regionServiceProvider = regionServiceProvider;
    this.baseAnalyticsProvider = baseAnalyticsProvider;
    this.disneyIdAnalyticsProvider = disneyIdAnalyticsProvider;
    this.oneIDWrapperProvider = oneIDWrapperProvider;
    this.augmentedRealityAnalyticsProvider = augmentedRealityAnalyticsProvider;
  }

  /**
   * A static factory that passes its arguments straight to the constructor; each parameter has a
   * distinct type, so mixing up the order fails to compile.
   */
  public static MembersInjector<AugmentedRealityActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      Provider<BitmapProcessor> bitmapProcessorProvider, 
      Provider<ScaleLayout> scaleLayoutProvider, 
      Provider<TextHelper> textHelperProvider, 
      Provider<ImageService> imageServiceProvider, 
      Provider<UserManager> userManagerProvider, 
      Provider<StarWarsFontProvider> fontProvider, 
      Provider<QueueService> queueServiceProvider, 
      Provider<RegionService> regionServiceProvider, 
      Provider<BaseAnalytics> baseAnalyticsProvider, 
      Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider, 
      Provider<OneIDWrapper> oneIDWrapperProvider, 
      Provider<AugmentedRealityAnalytics> augmentedRealityAnalyticsProvider) {
    return new AugmentedRealityActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, bitmapProcessorProvider, scaleLayoutProvider, textHelperProvider, imageServiceProvider, userManagerProvider, fontProvider, queueServiceProvider, regionServiceProvider, baseAnalyticsProvider, disneyIdAnalyticsProvider, oneIDWrapperProvider, augmentedRealityAnalyticsProvider);
  }

  /**
   * Calls get on every provider once per activity, so whether two activities share an instance
   * depends on each provider's scope. The fields declared higher in the class hierarchy are set
   * first, and this activity's own field last.
   */
  @Override
  public void injectMembers(AugmentedRealityActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
    BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
    BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
    BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
    BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
    BaseActivity_MembersInjector.injectBaseAnalytics(instance, baseAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
    injectAugmentedRealityAnalytics(instance, augmentedRealityAnalyticsProvider.get());
  }

  /**
   * Public and static so that an injector for a subclass can reuse it. It writes the
   * package-private field directly, which only works because this class sits in the activity's
   * package.
   */
  public static void injectAugmentedRealityAnalytics(AugmentedRealityActivity instance,
      AugmentedRealityAnalytics augmentedRealityAnalytics) {
    instance.augmentedRealityAnalytics = augmentedRealityAnalytics;
  }
}
