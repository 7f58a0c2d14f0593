/*
 * Supplies BaseActivity's dependency fields under Dagger's MembersInjector contract. The
 * constructor and create only keep thirteen providers. injectMembers later calls get() on each one
 * and assigns the results, first the two DaggerAppCompatActivity fragment injectors and then the
 * eleven fields BaseActivity declares. Each public static helper writes exactly one field. The
 * ActionBarActivity and PictureActivity injectors call these same helpers to fill the BaseActivity
 * part of their instances, so a change here affects them too.
 */
package com.evtetec.starwarshub_goo.activities.base;

import androidx.fragment.app.Fragment;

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

public final class BaseActivity_MembersInjector
    implements MembersInjector<BaseActivity> {
  /**
   * These two fragment injector providers fill DaggerAppCompatActivity's fields, one for androidx
   * fragments and one for platform android.app.Fragment. Only the remaining eleven providers map
   * to fields BaseActivity declares.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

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

  /**
   * The constructor stores the providers without calling them, so the dependencies are looked up
   * only when injectMembers runs. All thirteen parameter types differ, so a swapped argument is a
   * compile error.
   */
  public BaseActivity_MembersInjector(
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
      Provider<OneIDWrapper> oneIDWrapperProvider) {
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
  }

  /**
   * Delegates to the constructor with the same argument order, giving callers a factory typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<BaseActivity> create(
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
      Provider<OneIDWrapper> oneIDWrapperProvider) {
    return new BaseActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        bitmapProcessorProvider,
        scaleLayoutProvider,
        textHelperProvider,
        imageServiceProvider,
        userManagerProvider,
        fontProvider,
        queueServiceProvider,
        regionServiceProvider,
        baseAnalyticsProvider,
        disneyIdAnalyticsProvider,
        oneIDWrapperProvider);
  }

  /**
   * Each get() happens at injection time, once per call. If a provider throws, the fields written
   * after it in this order stay unassigned. Subclass injectors repeat this same sequence before
   * adding their own fields.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The assignments below are independent single field writes, so no field read depends on
    // another within this method.
    injectBitmapProcessor(instance, bitmapProcessorProvider.get());
    injectScaleLayout(instance, scaleLayoutProvider.get());
    injectTextHelper(instance, textHelperProvider.get());
    injectImageService(instance, imageServiceProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectQueueService(instance, queueServiceProvider.get());
    injectRegionService(instance, regionServiceProvider.get());
    injectBaseAnalytics(instance, baseAnalyticsProvider.get());
    injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
    injectOneIDWrapper(instance, oneIDWrapperProvider.get());
  }

  /**
   * Like every helper in this class, this is one field write with no null check: a null value is
   * stored, and a null instance throws NullPointerException. The BaseActivity field must stay
   * non-private and in this package for the write to compile.
   */
  public static void injectBitmapProcessor(BaseActivity instance, BitmapProcessor bitmapProcessor) {
    instance.bitmapProcessor = bitmapProcessor;
  }

  public static void injectScaleLayout(BaseActivity instance, ScaleLayout scaleLayout) {
    instance.scaleLayout = scaleLayout;
  }

  public static void injectTextHelper(BaseActivity instance, TextHelper textHelper) {
    instance.textHelper = textHelper;
  }

  public static void injectImageService(BaseActivity instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectUserManager(BaseActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * The field being written is fontProvider, typed StarWarsFontProvider. It is the field name, not
   * the type, that has to match BaseActivity.
   */
  public static void injectFontProvider(BaseActivity instance, StarWarsFontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectQueueService(BaseActivity instance, QueueService queueService) {
    instance.queueService = queueService;
  }

  public static void injectRegionService(BaseActivity instance, RegionService regionService) {
    instance.regionService = regionService;
  }

  public static void injectBaseAnalytics(BaseActivity instance, BaseAnalytics baseAnalytics) {
    instance.baseAnalytics = baseAnalytics;
  }

  public static void injectDisneyIdAnalytics(BaseActivity instance, DisneyIdAnalytics disneyIdAnalytics) {
    instance.disneyIdAnalytics = disneyIdAnalytics;
  }

  /**
   * To add a BaseActivity field, it needs a helper here, a provider field, and matching
   * constructor and create parameters. It also needs a call in injectMembers and the same call in
   * each subclass injector that uses these helpers, such as ActionBarActivity_MembersInjector and
   * PictureActivity_MembersInjector.
   */
  public static void injectOneIDWrapper(BaseActivity instance, OneIDWrapper oneIDWrapper) {
    instance.oneIDWrapper = oneIDWrapper;
  }
}
