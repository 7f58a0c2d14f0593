/*
 * Fills a VirtualRealityActivity's dependencies from fourteen providers. The constructor and
 * create only store them; injectMembers later calls each get() once. It passes two results to
 * DaggerAppCompatActivity_MembersInjector setters and eleven to BaseActivity_MembersInjector
 * setters. The last, the StarWarsDataService, goes to this class's own injectStarWarsDataService,
 * which writes the activity's field directly. That data service is therefore assigned after every
 * inherited service, and only it belongs to a field declared on VirtualRealityActivity itself.
 */
package com.evtetec.starwarshub_goo.activities;

import android.support.v4.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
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

public final class VirtualRealityActivity_MembersInjector implements MembersInjector<VirtualRealityActivity> {
  /**
   * The first thirteen providers match, in type and order, the set that feeds the inherited
   * setters. Changing one means changing the constructor, create and injectMembers together.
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

  /**
   * The only provider for a field declared on VirtualRealityActivity. It is read last in
   * injectMembers and is also the last parameter everywhere.
   */
  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  /**
   * Only stores the fourteen providers and calls no get(), so no dependency is created here. A
   * null provider would fail only when injectMembers dereferences it.
   */
  public VirtualRealityActivity_MembersInjector(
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
      Provider<StarWarsDataService> starWarsDataServiceProvider) {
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
    this.starWarsDataServiceProvider = starWarsDataServiceProvider;
  }

  /**
   * Passes its arguments straight to the constructor in the same order. It returns the
   * MembersInjector interface type, so callers need not depend on this class.
   */
  public static MembersInjector<VirtualRealityActivity> create(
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
      Provider<StarWarsDataService> starWarsDataServiceProvider) {
    return new VirtualRealityActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, bitmapProcessorProvider, scaleLayoutProvider, textHelperProvider, imageServiceProvider, userManagerProvider, fontProvider, queueServiceProvider, regionServiceProvider, baseAnalyticsProvider, disneyIdAnalyticsProvider, oneIDWrapperProvider, starWarsDataServiceProvider);
  }

  /**
   * Each call fetches fresh values from every provider. Whether instances are shared across
   * activities is decided by the providers' scoping, not here.
   */
  @Override
  public void injectMembers(VirtualRealityActivity instance) {
    // The fragment injectors are assigned first, then the base-activity services, then the
    // activity's own field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Each service is fetched and assigned independently with no error handling. If one get()
    // throws, everything after it, including starWarsDataService, stays unset.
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
    // Uses this class's own setter rather than another injector's, because the field lives on
    // VirtualRealityActivity.
    injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
  }

  /**
   * Being public and static, it can be called without an injector instance, just as injectMembers
   * calls the BaseActivity_MembersInjector setters. The value is not checked for null.
   */
  public static void injectStarWarsDataService(VirtualRealityActivity instance,
      StarWarsDataService starWarsDataService) {
    // The direct write compiles because the field has package access and both classes are in the
    // same package.
    instance.starWarsDataService = starWarsDataService;
  }
}
