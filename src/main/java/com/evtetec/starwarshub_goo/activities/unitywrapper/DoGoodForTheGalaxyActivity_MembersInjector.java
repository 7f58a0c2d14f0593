/*
 * Populates the injectable fields of the donation activity from Dagger providers. The constructor
 * and the static create factory only keep the fifteen providers. injectMembers later draws one
 * value from each provider and assigns it, walking from the Dagger support activity base class
 * through BaseActivity down to the activity's own two fields, the analytics object and the data
 * service. The two static per-field methods assign those own fields directly and can be used
 * without an injector instance.
 */
package com.evtetec.starwarshub_goo.activities.unitywrapper;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.DoGoodForTheGalaxyAnalytics;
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

/**
 * Every provider field is final and is only read, never replaced, after construction.
 */
public final class DoGoodForTheGalaxyActivity_MembersInjector implements MembersInjector<DoGoodForTheGalaxyActivity> {
  /**
   * Fragment injector providers used by the Dagger support activity base class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Providers for the fields inherited from BaseActivity, which are assigned through the static
   * helpers of BaseActivity_MembersInjector.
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
   * Providers for the two fields this activity declares itself; the data service is the one its
   * donation requests go through.
   */
  private final Provider<DoGoodForTheGalaxyAnalytics> doGoodForTheGalaxyAnalyticsProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  /**
   * Keeps the providers without calling them, so creating the injector builds none of the
   * dependencies.
   */
  public DoGoodForTheGalaxyActivity_MembersInjector(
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
      Provider<DoGoodForTheGalaxyAnalytics> doGoodForTheGalaxyAnalyticsProvider,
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
    this.doGoodForTheGalaxyAnalyticsProvider = doGoodForTheGalaxyAnalyticsProvider;
    this.starWarsDataServiceProvider = starWarsDataServiceProvider;
  }

  /**
   * Factory that takes the same fifteen providers, in the same order, as the constructor.
   */
  public static MembersInjector<DoGoodForTheGalaxyActivity> create(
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
      Provider<DoGoodForTheGalaxyAnalytics> doGoodForTheGalaxyAnalyticsProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider) {
    return new DoGoodForTheGalaxyActivity_MembersInjector(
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
        doGoodForTheGalaxyAnalyticsProvider,
        starWarsDataServiceProvider);
  }

  /**
   * Makes one get() call per provider on each call. Whether two activities receive the same object
   * is decided by each provider, not here.
   */
  @Override
  public void injectMembers(DoGoodForTheGalaxyActivity instance) {
    // Inherited fields are set before the activity's own fields, outermost class first.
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
    // The activity's own fields are set last, after everything inherited is in place.
    injectDoGoodForTheGalaxyAnalytics(instance, doGoodForTheGalaxyAnalyticsProvider.get());
    injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
  }

  /**
   * Writes the field directly; this compiles only because the field is package-private and in this
   * same package.
   */
  public static void injectDoGoodForTheGalaxyAnalytics(DoGoodForTheGalaxyActivity instance,
      DoGoodForTheGalaxyAnalytics doGoodForTheGalaxyAnalytics) {
    instance.doGoodForTheGalaxyAnalytics = doGoodForTheGalaxyAnalytics;
  }

  /**
   * Same pattern for the data service; the argument is stored as given, with no null check here.
   */
  public static void injectStarWarsDataService(DoGoodForTheGalaxyActivity instance,
      StarWarsDataService starWarsDataService) {
    instance.starWarsDataService = starWarsDataService;
  }
}
