/*
 * Fills the dependency fields of an existing SharablesActivity from a fixed set of javax.inject
 * Provider objects. The factory method or the constructor captures every provider up front. Each
 * later call to injectMembers asks each provider for an object and writes the result into the
 * activity. Fields are written in layers: the fragment injectors first, then the BaseActivity,
 * ThemedActivity and ActionBarActivity fields through those classes' own injector helpers, and
 * finally the fields that SharablesActivity itself declares. SharablesActivity's own fields are
 * set through the public static setters at the bottom, so other code can reuse them.
 */
package com.evtetec.starwarshub_goo.activities;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.SharablesAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.animation.TextAnimationProvider;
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
 * Implements MembersInjector rather than building the activity itself, because the activity object
 * already exists by the time injection runs. The only state is the set of providers held below,
 * and none of them changes after construction.
 */
public final class SharablesActivity_MembersInjector implements MembersInjector<SharablesActivity> {
  /**
   * The next two providers supply separate fragment injectors, one for androidx support fragments
   * and one for android.app framework fragments. The DaggerAppCompatActivity layer needs both.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<BitmapProcessor> bitmapProcessorProvider;

  private final Provider<ScaleLayout> scaleLayoutProvider;

  private final Provider<TextHelper> textHelperProvider;

  /**
   * This provider is read twice per injection: once for the BaseActivity-level image service and
   * once for SharablesActivity's own imageService field.
   */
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
   * This single provider feeds three separate fields: the action bar icon animation, the loop
   * animation and the tabs animation. Each use is its own get() call, so whether the three fields
   * share one object depends on how the provider is bound.
   */
  private final Provider<FrameAnimationProvider> frameAnimationProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  private final Provider<VolleySingleton> volleySingletonProvider;

  private final Provider<TextAnimationProvider> textAnimationProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SharablesAnalytics> sharablesAnalyticsProvider;

  /**
   * Only stores the providers; no get() happens here, so no dependency is created until
   * injectMembers runs. Parameters are matched by position, so the order must stay in step with
   * create and with the field list.
   */
  public SharablesActivity_MembersInjector(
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
      Provider<FrameAnimationProvider> frameAnimationProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<VolleySingleton> volleySingletonProvider,
      Provider<TextAnimationProvider> textAnimationProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharablesAnalytics> sharablesAnalyticsProvider) {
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
    this.frameAnimationProvider = frameAnimationProvider;
    this.starWarsDataServiceProvider = starWarsDataServiceProvider;
    this.volleySingletonProvider = volleySingletonProvider;
    this.textAnimationProvider = textAnimationProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.sharablesAnalyticsProvider = sharablesAnalyticsProvider;
  }

  /**
   * Static factory that forwards every argument unchanged to the constructor in the same order. It
   * returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<SharablesActivity> create(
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
      Provider<FrameAnimationProvider> frameAnimationProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<VolleySingleton> volleySingletonProvider,
      Provider<TextAnimationProvider> textAnimationProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharablesAnalytics> sharablesAnalyticsProvider) {
    return new SharablesActivity_MembersInjector(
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
        frameAnimationProvider,
        starWarsDataServiceProvider,
        volleySingletonProvider,
        textAnimationProvider,
        permissionManagerProvider,
        sharablesAnalyticsProvider);
  }

  /**
   * Every call pulls fresh values from all providers, so injecting the same activity twice
   * overwrites each field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(SharablesActivity instance) {
    // Supertype fields are set before subtype fields, following the class chain from
    // DaggerAppCompatActivity down to SharablesActivity. If any get() throws, the fields already
    // written stay set and every later field keeps its previous value, typically null on a fresh
    // activity.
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
    // The theme layer receives the sound manager and the star field provider; the action bar layer
    // follows with its icon animation and data service.
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, frameAnimationProvider.get());
    ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
    // From here on, only fields that SharablesActivity declares itself are set, using this class's
    // own static setters instead of a supertype's injector.
    injectVolleySingleton(instance, volleySingletonProvider.get());
    injectLoopAnimationFrameProvider(instance, frameAnimationProvider.get());
    injectTextAnimationProvider(instance, textAnimationProvider.get());
    injectTabsAnimationProvider(instance, frameAnimationProvider.get());
    injectImageService(instance, imageServiceProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectSharablesAnalytics(instance, sharablesAnalyticsProvider.get());
  }

  /**
   * Each static setter assigns one field directly. The target field therefore cannot be private
   * and must be reachable from this package. A null instance makes these assignments throw
   * NullPointerException; a null value is stored as given.
   */
  public static void injectVolleySingleton(SharablesActivity instance, VolleySingleton volleySingleton) {
    instance.volleySingleton = volleySingleton;
  }

  public static void injectLoopAnimationFrameProvider(SharablesActivity instance, FrameAnimationProvider loopAnimationFrameProvider) {
    instance.loopAnimationFrameProvider = loopAnimationFrameProvider;
  }

  public static void injectTextAnimationProvider(SharablesActivity instance, TextAnimationProvider textAnimationProvider) {
    instance.textAnimationProvider = textAnimationProvider;
  }

  public static void injectTabsAnimationProvider(SharablesActivity instance, FrameAnimationProvider tabsAnimationProvider) {
    instance.tabsAnimationProvider = tabsAnimationProvider;
  }

  public static void injectImageService(SharablesActivity instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  /**
   * Stores the permission manager without checking it; any permission logic lives in
   * SharablesActivity.
   */
  public static void injectPermissionManager(SharablesActivity instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectSharablesAnalytics(SharablesActivity instance, SharablesAnalytics sharablesAnalytics) {
    instance.sharablesAnalytics = sharablesAnalytics;
  }
}
