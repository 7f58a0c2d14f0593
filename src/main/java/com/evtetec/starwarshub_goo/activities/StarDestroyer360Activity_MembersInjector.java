/*
 * Fills the injectable fields of a StarDestroyer360Activity from thirteen providers. The
 * constructor and the static create factory only store each Provider, so no dependency is resolved
 * until injectMembers runs. That method calls each provider's get() once, in a fixed order. The
 * two fragment injectors go to setters on DaggerAppCompatActivity_MembersInjector, and the eleven
 * services after them go to setters on BaseActivity_MembersInjector. No field is written directly
 * here, so every value reaches the activity through another injector's static setter.
 */
package com.evtetec.starwarshub_goo.activities;

import android.support.v4.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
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

public final class StarDestroyer360Activity_MembersInjector implements MembersInjector<StarDestroyer360Activity> {
  /**
   * The support-library and framework fragment injectors are held separately because each goes to
   * its own setter. android.app.Fragment is written in full because the imported Fragment already
   * names the support class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * The eleven providers from here down match the setters on BaseActivity_MembersInjector one for
   * one. Adding or removing one means changing the field, the constructor, create and
   * injectMembers together.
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
   * The constructor only stores the providers and never calls get(), so building the injector
   * creates no dependency. A null provider would only show up as a NullPointerException when
   * injectMembers first dereferences it.
   */
  public StarDestroyer360Activity_MembersInjector(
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
   * Same as the constructor, but returns the MembersInjector interface type, so callers need not
   * name this class. Parameters pass straight through in the same order.
   */
  public static MembersInjector<StarDestroyer360Activity> create(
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
    return new StarDestroyer360Activity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, bitmapProcessorProvider, scaleLayoutProvider, textHelperProvider, imageServiceProvider, userManagerProvider, fontProvider, queueServiceProvider, regionServiceProvider, baseAnalyticsProvider, disneyIdAnalyticsProvider, oneIDWrapperProvider);
  }

  /**
   * get() is called on every injectMembers call. Whether two activities receive the same instance
   * therefore depends on each provider's own scoping, not on this class.
   */
  @Override
  public void injectMembers(StarDestroyer360Activity instance) {
    // The DaggerAppCompatActivity setters run before the BaseActivity ones. Keep this order if
    // setters are added.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Each service is fetched and assigned on its own, with no error handling. If one get()
    // throws, the fields meant to be set after it stay unset.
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
    // The last assignment. Nothing here sets a field declared only on StarDestroyer360Activity.
    BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
  }
}
