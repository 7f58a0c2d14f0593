/*
 * Fills the injectable fields of a DashboardActivity from twenty-three providers. Fields declared
 * on supertypes are set through the static helpers of DaggerAppCompatActivity, BaseActivity,
 * ThemedActivity and ActionBarActivity, in that order. The activity's own six fields are set last.
 * The providers are captured once at construction and read again on every injectMembers call, so
 * one injector can fill any number of activity instances. The six public static inject methods
 * here write straight to DashboardActivity fields, so an injector for another type can reuse them
 * the same way this class reuses the supertype helpers.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.history.DaysInStarWars;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.HubAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.evtetec.starwarshub_goo.starfield.StarFieldProvider;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector because Android creates activities itself, so their
 * dependencies cannot arrive through a constructor and must be written into fields after the
 * object exists.
 */
public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  /**
   * Two fragment injectors are kept because androidx Fragment and the framework
   * android.app.Fragment are unrelated types, and each DispatchingAndroidInjector handles only
   * fragments of its own kind.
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

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<StarFieldProvider> starFieldProvider;

  private final Provider<FrameAnimationProvider> iconAnimationProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  private final Provider<DashboardHelper> dashboardHelperProvider;

  /**
   * Supplies a LocationManager that ends up in the activity field named weatherManager; the
   * provider is named after that field, not after its type.
   */
  private final Provider<LocationManager> weatherManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<DaysInStarWars> daysInStarWarsProvider;

  private final Provider<CountdownsAnimationProvider> countdownsAnimationProvider;

  private final Provider<HubAnalytics> hubAnalyticsProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs; nothing is null-checked, so a null provider fails only at injection time,
   * when its get() is called.
   */
  public DashboardActivity_MembersInjector(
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
      Provider<SoundManager> soundManagerProvider,
      Provider<StarFieldProvider> starFieldProvider,
      Provider<FrameAnimationProvider> iconAnimationProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<DashboardHelper> dashboardHelperProvider,
      Provider<LocationManager> weatherManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<DaysInStarWars> daysInStarWarsProvider,
      Provider<CountdownsAnimationProvider> countdownsAnimationProvider,
      Provider<HubAnalytics> hubAnalyticsProvider) {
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
    this.soundManagerProvider = soundManagerProvider;
    this.starFieldProvider = starFieldProvider;
    this.iconAnimationProvider = iconAnimationProvider;
    this.starWarsDataServiceProvider = starWarsDataServiceProvider;
    this.dashboardHelperProvider = dashboardHelperProvider;
    this.weatherManagerProvider = weatherManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.daysInStarWarsProvider = daysInStarWarsProvider;
    this.countdownsAnimationProvider = countdownsAnimationProvider;
    this.hubAnalyticsProvider = hubAnalyticsProvider;
  }

  /**
   * Static entry point that mirrors the constructor argument for argument; every parameter has a
   * distinct type, so passing them in the wrong order fails to compile instead of wiring a field
   * to the wrong provider.
   */
  public static MembersInjector<DashboardActivity> create(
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
      Provider<SoundManager> soundManagerProvider,
      Provider<StarFieldProvider> starFieldProvider,
      Provider<FrameAnimationProvider> iconAnimationProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<DashboardHelper> dashboardHelperProvider,
      Provider<LocationManager> weatherManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<DaysInStarWars> daysInStarWarsProvider,
      Provider<CountdownsAnimationProvider> countdownsAnimationProvider,
      Provider<HubAnalytics> hubAnalyticsProvider) {
    return new DashboardActivity_MembersInjector(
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
        soundManagerProvider,
        starFieldProvider,
        iconAnimationProvider,
        starWarsDataServiceProvider,
        dashboardHelperProvider,
        weatherManagerProvider,
        permissionManagerProvider,
        daysInStarWarsProvider,
        countdownsAnimationProvider,
        hubAnalyticsProvider);
  }

  /**
   * Calls each provider exactly once per invocation; whether get() hands back a fresh object or
   * one shared with other injections depends on how that binding is scoped in the component, not
   * on this class.
   */
  @Override
  public void injectMembers(DashboardActivity instance) {
    // Java evaluates get() before calling the helper, so a provider that throws aborts injection
    // and leaves every later field unset, while the fields already written in this call keep their
    // values.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Eleven fields belonging to BaseActivity are written through its own injector helpers, each
    // receiving the value from the matching provider held here.
    BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
    BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
    BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
    BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
    BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
    BaseActivity_MembersInjector.injectBaseAnalytics(instance, baseAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectDisneyIdAnalytics(
        instance, disneyIdAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
    // ThemedActivity contributes two fields and ActionBarActivity two more, filled the same way
    // before the dashboard's own fields.
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    ActionBarActivity_MembersInjector.injectIconAnimationProvider(
        instance, iconAnimationProvider.get());
    ActionBarActivity_MembersInjector.injectStarWarsDataService(
        instance, starWarsDataServiceProvider.get());
    // From here on the fields are declared on DashboardActivity itself and are written by the
    // static helpers below, so calling injectMembers again on the same activity replaces all
    // twenty-three values.
    injectDashboardHelper(instance, dashboardHelperProvider.get());
    injectWeatherManager(instance, weatherManagerProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectDaysInStarWars(instance, daysInStarWarsProvider.get());
    injectCountdownsAnimationProvider(instance, countdownsAnimationProvider.get());
    injectHubAnalytics(instance, hubAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly, so DashboardActivity.dashboardHelper must not be private and must
   * stay reachable from this package; a null argument is stored as it is.
   */
  public static void injectDashboardHelper(
      DashboardActivity instance, DashboardHelper dashboardHelper) {
    instance.dashboardHelper = dashboardHelper;
  }

  /**
   * Takes a LocationManager and stores it in the field named weatherManager, so a change to that
   * field's type or name must be made here and in the provider field as well.
   */
  public static void injectWeatherManager(
      DashboardActivity instance, LocationManager weatherManager) {
    instance.weatherManager = weatherManager;
  }

  public static void injectPermissionManager(
      DashboardActivity instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectDaysInStarWars(
      DashboardActivity instance, DaysInStarWars daysInStarWars) {
    instance.daysInStarWars = daysInStarWars;
  }

  public static void injectCountdownsAnimationProvider(
      DashboardActivity instance, CountdownsAnimationProvider countdownsAnimationProvider) {
    instance.countdownsAnimationProvider = countdownsAnimationProvider;
  }

  /**
   * Written last in injectMembers; like the other helpers it simply overwrites whatever the field
   * held before.
   */
  public static void injectHubAnalytics(DashboardActivity instance, HubAnalytics hubAnalytics) {
    instance.hubAnalytics = hubAnalytics;
  }
}
