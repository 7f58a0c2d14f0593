/*
 * Fills the injectable fields of a SplashActivity from sixteen Provider objects. A caller builds
 * the injector through create or the constructor, and both only store the providers, so nothing is
 * fetched until injectMembers runs. injectMembers pulls one value from each provider per call and
 * writes the values into the activity in layers. The two fragment injectors declared for
 * DaggerAppCompatActivity go first, then the services declared by BaseActivity, then the four
 * fields SplashActivity declares itself. The static inject methods let those last four fields be
 * set one at a time without a full injector.
 */
package com.evtetec.starwarshub_goo.activities;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.history.DaysInStarWars;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.base.FirstTimeController;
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

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Supplies the dispatcher for androidx fragments. The next field serves framework android.app
   * fragments, and both go to the DaggerAppCompatActivity layer before anything else is injected.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<BitmapProcessor> bitmapProcessorProvider;

  private final Provider<ScaleLayout> scaleLayoutProvider;

  private final Provider<TextHelper> textHelperProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Holds a Provider<StarWarsFontProvider>, not the font provider itself. injectMembers calls
   * get() on it to fill BaseActivity's font field.
   */
  private final Provider<StarWarsFontProvider> fontProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<RegionService> regionServiceProvider;

  private final Provider<BaseAnalytics> baseAnalyticsProvider;

  private final Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private final Provider<OneIDWrapper> oneIDWrapperProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  private final Provider<DaysInStarWars> daysInStarWarsProvider;

  private final Provider<FirstTimeController> firstTimeControllerProvider;

  /**
   * Only stores the references and calls no provider here, so no dependency is resolved until
   * injectMembers runs. Arguments are positional and must stay in the same order as in create.
   */
  public SplashActivity_MembersInjector(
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
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<DaysInStarWars> daysInStarWarsProvider,
      Provider<FirstTimeController> firstTimeControllerProvider) {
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
    this.daysInStarWarsProvider = daysInStarWarsProvider;
    this.firstTimeControllerProvider = firstTimeControllerProvider;
  }

  /**
   * Static factory with the same positional parameters as the constructor. It returns the injector
   * typed as MembersInjector<SplashActivity>.
   */
  public static MembersInjector<SplashActivity> create(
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
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<DaysInStarWars> daysInStarWarsProvider,
      Provider<FirstTimeController> firstTimeControllerProvider) {
    return new SplashActivity_MembersInjector(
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
        starWarsDataServiceProvider,
        daysInStarWarsProvider,
        firstTimeControllerProvider);
  }

  /**
   * Order follows the class hierarchy: DaggerAppCompatActivity fields first, then BaseActivity
   * fields, then SplashActivity's own. By the time the subclass fields are set, every inherited
   * dependency is already in place. Each provider's get() is called anew on every injection, so
   * whether two activities share an object depends on how each binding is scoped, not on this
   * class.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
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
    // imageServiceProvider is read a second time here, for SplashActivity's own imageService
    // field, which is separate from the BaseActivity one set above. Both fields hold the same
    // object only if the binding hands out a shared instance.
    injectImageService(instance, imageServiceProvider.get());
    injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
    injectDaysInStarWars(instance, daysInStarWarsProvider.get());
    injectFirstTimeController(instance, firstTimeControllerProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only while SplashActivity's field is visible within
   * this package. Making that field private would break this assignment, and the same holds for
   * the three setters below.
   */
  public static void injectImageService(SplashActivity instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  /**
   * Used by injectMembers as the last step group, after every BaseActivity field has been written.
   */
  public static void injectStarWarsDataService(SplashActivity instance,
      StarWarsDataService starWarsDataService) {
    instance.starWarsDataService = starWarsDataService;
  }

  public static void injectDaysInStarWars(SplashActivity instance, DaysInStarWars daysInStarWars) {
    instance.daysInStarWars = daysInStarWars;
  }

  public static void injectFirstTimeController(SplashActivity instance,
      FirstTimeController firstTimeController) {
    instance.firstTimeController = firstTimeController;
  }
}
