/*
 * Fills the injectable fields of a WeatherActivty from twenty-three Providers. As with the other
 * activity injectors, the constructor only stores the providers. injectMembers calls get() on a
 * provider for each field, twenty-four calls in all, and runs superclass setters first:
 * DaggerAppCompatActivity, then BaseActivity, ThemedActivity and ActionBarActivity. It then sets
 * the seven fields WeatherActivty declares itself. A single FrameAnimationProvider provider feeds
 * two fields, one inherited and one local. The view injector is only handed on to the activity and
 * is not used here.
 */
package com.evtetec.starwarshub_goo.activities;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.adapters.WeatherAutoCompleteAdapter;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.WeatherAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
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
 * Holds no per-activity state; all provider fields are final and are only read in injectMembers,
 * so the same injector can be reused across instances.
 */
public final class WeatherActivty_MembersInjector implements MembersInjector<WeatherActivty> {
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

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<StarFieldProvider> starFieldProvider;

  /**
   * Shared by two fields: ActionBarActivity's icon animation provider and WeatherActivty's loop
   * animation frame provider. Each of those gets its own get() call on this one provider.
   */
  private final Provider<FrameAnimationProvider> iconAnimationProviderAndLoopAnimationFrameProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<VolleySingleton> volleySingletonProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<WeatherAutoCompleteAdapter> weatherAutoCompleteAdapterProvider;

  /**
   * Supplies a DispatchingAndroidInjector for View instances. injectMembers only stores it in the
   * activity's viewInjector field; this class never injects views itself.
   */
  private final Provider<DispatchingAndroidInjector<View>> viewInjectorProvider;

  private final Provider<WeatherAnalytics> weatherAnalyticsProvider;

  /**
   * Stores all twenty-three providers without calling them or checking for null. A null provider
   * fails only when injectMembers calls its get().
   */
  public WeatherActivty_MembersInjector(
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
      Provider<FrameAnimationProvider> iconAnimationProviderAndLoopAnimationFrameProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<VolleySingleton> volleySingletonProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<WeatherAutoCompleteAdapter> weatherAutoCompleteAdapterProvider,
      Provider<DispatchingAndroidInjector<View>> viewInjectorProvider,
      Provider<WeatherAnalytics> weatherAnalyticsProvider) {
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
    this.iconAnimationProviderAndLoopAnimationFrameProvider = iconAnimationProviderAndLoopAnimationFrameProvider;
    this.starWarsDataServiceProvider = starWarsDataServiceProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.volleySingletonProvider = volleySingletonProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.weatherAutoCompleteAdapterProvider = weatherAutoCompleteAdapterProvider;
    this.viewInjectorProvider = viewInjectorProvider;
    this.weatherAnalyticsProvider = weatherAnalyticsProvider;
  }

  /**
   * Static factory that forwards the same twenty-three arguments, in the same order, to the
   * constructor and returns the result as a MembersInjector.
   */
  public static MembersInjector<WeatherActivty> create(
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
      Provider<FrameAnimationProvider> iconAnimationProviderAndLoopAnimationFrameProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<VolleySingleton> volleySingletonProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<WeatherAutoCompleteAdapter> weatherAutoCompleteAdapterProvider,
      Provider<DispatchingAndroidInjector<View>> viewInjectorProvider,
      Provider<WeatherAnalytics> weatherAnalyticsProvider) {
    return new WeatherActivty_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, bitmapProcessorProvider, scaleLayoutProvider, textHelperProvider, imageServiceProvider, userManagerProvider, fontProvider, queueServiceProvider, regionServiceProvider, baseAnalyticsProvider, disneyIdAnalyticsProvider, oneIDWrapperProvider, soundManagerProvider, starFieldProvider, iconAnimationProviderAndLoopAnimationFrameProvider, starWarsDataServiceProvider, locationManagerProvider, volleySingletonProvider, permissionManagerProvider, weatherAutoCompleteAdapterProvider, viewInjectorProvider, weatherAnalyticsProvider);
  }

  /**
   * Injection order runs from the top superclass down, so every inherited field is set before any
   * WeatherActivty field. Providers are queried here, per activity, not when the injector is
   * built.
   */
  @Override
  public void injectMembers(WeatherActivty instance) {
    // Fragment injectors for DaggerAppCompatActivity are set first.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Eleven BaseActivity fields, from bitmapProcessor through oneIDWrapper.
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
    // Two ThemedActivity fields follow.
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    // First of the two get() calls on the shared animation provider; this value becomes
    // ActionBarActivity's icon animation provider.
    ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, iconAnimationProviderAndLoopAnimationFrameProvider.get());
    ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
    // From here on, only fields declared by WeatherActivty are set, each through a static setter
    // of this class.
    injectLocationManager(instance, locationManagerProvider.get());
    // Second get() on the same provider used above. The icon animation field and the loop
    // animation field hold the same object only if the provider returns the same instance on both
    // calls.
    injectLoopAnimationFrameProvider(instance, iconAnimationProviderAndLoopAnimationFrameProvider.get());
    injectVolleySingleton(instance, volleySingletonProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    // The adapter is obtained from its provider at injection time, like every other field.
    injectWeatherAutoCompleteAdapter(instance, weatherAutoCompleteAdapterProvider.get());
    // Hands the View injector to the activity; nothing else in this class reads it.
    injectViewInjector(instance, viewInjectorProvider.get());
    injectWeatherAnalytics(instance, weatherAnalyticsProvider.get());
  }

  /**
   * Each setter below writes a WeatherActivty field directly, so those fields must be visible from
   * this package.
   */
  public static void injectLocationManager(WeatherActivty instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * Receives the value from the second get() on the shared FrameAnimationProvider provider.
   */
  public static void injectLoopAnimationFrameProvider(WeatherActivty instance,
      FrameAnimationProvider loopAnimationFrameProvider) {
    instance.loopAnimationFrameProvider = loopAnimationFrameProvider;
  }

  public static void injectVolleySingleton(WeatherActivty instance,
      VolleySingleton volleySingleton) {
    instance.volleySingleton = volleySingleton;
  }

  public static void injectPermissionManager(WeatherActivty instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectWeatherAutoCompleteAdapter(WeatherActivty instance,
      WeatherAutoCompleteAdapter weatherAutoCompleteAdapter) {
    instance.weatherAutoCompleteAdapter = weatherAutoCompleteAdapter;
  }

  /**
   * Stores the View injector as given; a null value is stored without complaint.
   */
  public static void injectViewInjector(WeatherActivty instance,
      DispatchingAndroidInjector<View> viewInjector) {
    instance.viewInjector = viewInjector;
  }

  /**
   * Last setter, called last in injectMembers.
   */
  public static void injectWeatherAnalytics(WeatherActivty instance,
      WeatherAnalytics weatherAnalytics) {
    instance.weatherAnalytics = weatherAnalytics;
  }
}
