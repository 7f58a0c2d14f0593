/*
 * Fills the injectable fields of a PlayVideoActivity from fifteen Providers, which the constructor
 * or the static create factory receives and stores. Each injectMembers call runs get() once on
 * every Provider, in a fixed order. The two fragment injectors declared for
 * DaggerAppCompatActivity come first, then the eleven BaseActivity dependencies, then the two
 * fields PlayVideoActivity declares itself. Inherited fields are set through the superclasses' own
 * injector helpers. The two activity-level fields are set through this class's public static
 * methods, which can also be called alone to set a single field.
 */
package com.evtetec.starwarshub_goo.activities;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.PlayVideoAnalytics;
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
 * Keeps only Providers and holds no reference to any activity, so one injector can fill any number
 * of PlayVideoActivity instances.
 */
public final class PlayVideoActivity_MembersInjector implements MembersInjector<PlayVideoActivity> {
  /**
   * Each field stores a Provider rather than a value, so every injectMembers call asks for the
   * dependency again. Whether that yields a shared or a new object is decided by whoever built the
   * Provider.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The framework android.app.Fragment injector is kept apart from the androidx one because the
   * superclass takes an injector for each fragment type.
   */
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

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  private final Provider<PlayVideoAnalytics> playVideoAnalyticsProvider;

  /**
   * Only stores the arguments; nothing is checked here. A null Provider therefore fails only
   * later, when injectMembers calls get() on it.
   */
  public PlayVideoActivity_MembersInjector(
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
      Provider<PlayVideoAnalytics> playVideoAnalyticsProvider) {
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
    this.playVideoAnalyticsProvider = playVideoAnalyticsProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter order. It adds no logic of its own and
   * returns a new injector each time.
   */
  public static MembersInjector<PlayVideoActivity> create(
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
      Provider<PlayVideoAnalytics> playVideoAnalyticsProvider) {
    return new PlayVideoActivity_MembersInjector(supportFragmentInjectorProvider,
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
        playVideoAnalyticsProvider);
  }

  /**
   * Assigns each value as soon as its Provider returns it. If a get() throws partway through, the
   * fields already set keep their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(PlayVideoActivity instance) {
    // Superclass fields are filled before the activity's own two fields. By the time
    // starWarsDataService and playVideoAnalytics are written, every inherited dependency handled
    // here is already in place.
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
    // These two fields are the ones PlayVideoActivity adds on top of BaseActivity. They are
    // written through the static helpers below rather than through a superclass injector.
    injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
    injectPlayVideoAnalytics(instance, playVideoAnalyticsProvider.get());
  }

  /**
   * Direct field write, so the field must be visible from this package. Whatever is passed,
   * including null, is stored unchanged.
   */
  public static void injectStarWarsDataService(PlayVideoActivity instance,
      StarWarsDataService starWarsDataService) {
    instance.starWarsDataService = starWarsDataService;
  }

  /**
   * Same direct write as injectStarWarsDataService, here for the analytics field.
   */
  public static void injectPlayVideoAnalytics(PlayVideoActivity instance,
      PlayVideoAnalytics playVideoAnalytics) {
    instance.playVideoAnalytics = playVideoAnalytics;
  }
}
