/*
 * Fills the injected fields of a ForceTrainerActivity from fourteen providers held since
 * construction. Thirteen feed fields of the parent classes through their injectors' static
 * setters, and the fourteenth feeds the activity's own analytics field through
 * injectForceTrainerAnalytics. Callers build the injector with create or the constructor, passing
 * one provider per dependency in a fixed order, and then pass the activity to injectMembers.
 * Parent-class fields are filled first and the activity's own field last, so every member is set
 * before the activity reads any of them.
 */
package com.evtetec.starwarshub_goo.activities;

import android.support.v4.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.ForceTrainerAnalytics;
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

public final class ForceTrainerActivity_MembersInjector implements MembersInjector<ForceTrainerActivity> {
  /**
   * Supplies the dispatching injector for support-library fragments; the framework
   * android.app.Fragment version follows.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Each provider from here through the OneIDWrapper one feeds a single base-activity field; all
   * are final and assigned once, so the injector holds no changing state.
   */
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
   * Only provider for a field declared on ForceTrainerActivity itself; its value is written by
   * this class's own static setter rather than a parent-class injector.
   */
  private final Provider<ForceTrainerAnalytics> forceTrainerAnalyticsProvider;

  /**
   * Stores the fourteen providers without calling any of them; values are first requested in
   * injectMembers. A null provider is not rejected here and only fails when get is called on it
   * there.
   */
  public ForceTrainerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BitmapProcessor> bitmapProcessorProvider, Provider<ScaleLayout> scaleLayoutProvider,
      Provider<TextHelper> textHelperProvider, Provider<ImageService> imageServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<StarWarsFontProvider> fontProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<RegionService> regionServiceProvider,
      Provider<BaseAnalytics> baseAnalyticsProvider,
      Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider,
      Provider<ForceTrainerAnalytics> forceTrainerAnalyticsProvider) {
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
    this.forceTrainerAnalyticsProvider = forceTrainerAnalyticsProvider;
  }

  /**
   * Forwards all fourteen arguments unchanged and in order to the constructor, and returns the
   * injector typed as the MembersInjector interface.
   */
  public static MembersInjector<ForceTrainerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BitmapProcessor> bitmapProcessorProvider, Provider<ScaleLayout> scaleLayoutProvider,
      Provider<TextHelper> textHelperProvider, Provider<ImageService> imageServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<StarWarsFontProvider> fontProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<RegionService> regionServiceProvider,
      Provider<BaseAnalytics> baseAnalyticsProvider,
      Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider,
      Provider<ForceTrainerAnalytics> forceTrainerAnalyticsProvider) {
    return new ForceTrainerActivity_MembersInjector(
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
        oneIDWrapperProvider, 
        forceTrainerAnalyticsProvider);
  }

  /**
   * Calls get on every provider each time it runs, so the values depend on each binding at that
   * moment. Fields go in from the top parent layer down to the activity's own class. If a provider
   * throws, the setters after it do not run; because the analytics field comes last, it stays null
   * in that case.
   */
  @Override
  public void injectMembers(ForceTrainerActivity instance) {
    // The DaggerAppCompatActivity layer's setters fill the fields it uses to inject fragments
    // hosted in this activity.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Each call from here through the OneIDWrapper one passes a value to the base-activity
    // injector's static setter for the field of the same name.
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
    // Uses this class's own setter, since the analytics field belongs to ForceTrainerActivity
    // rather than to a parent class.
    injectForceTrainerAnalytics(instance, forceTrainerAnalyticsProvider.get());
  }

  /**
   * Public and static so other code can set the field without building an injector; it assigns the
   * given value directly, including null, without any check.
   */
  public static void injectForceTrainerAnalytics(ForceTrainerActivity instance,
      ForceTrainerAnalytics forceTrainerAnalytics) {
    // Writes straight to the package-private field, which works because this class is in the same
    // package as the activity.
    instance.forceTrainerAnalytics = forceTrainerAnalytics;
  }
}
