/*
 * Fills the injected fields of an InfoActivity from eighteen providers. The constructor, or
 * create, only stores them. injectMembers then calls get() on each provider and passes the value
 * to the owning setter, in this order: the two support fragment injectors, the BaseActivity
 * fields, the ThemedActivity fields, the two ActionBarActivity fields, and last the infoAnalytics
 * field declared on InfoActivity itself. Compared with the first-time screen's injector, the first
 * fifteen providers are the same; the action bar pair and the info analytics provider replace the
 * two first-time ones.
 */
package com.evtetec.starwarshub_goo.activities;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.InfoAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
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
 * Keeps providers instead of objects and has no other state, so one instance can inject any number
 * of activities.
 */
public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
  /**
   * Dispatcher for androidx fragments; the next field holds the one for android.app.Fragment. Both
   * are handed to the support activity setters.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * This provider and the following eleven serve setters from BaseActivity_MembersInjector and
   * ThemedActivity_MembersInjector.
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

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<StarFieldProvider> starFieldProvider;

  /**
   * This provider and the next one feed ActionBarActivity setters. This one supplies a
   * FrameAnimationProvider, which is stored under the icon animation name.
   */
  private final Provider<FrameAnimationProvider> iconAnimationProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  private final Provider<InfoAnalytics> infoAnalyticsProvider;

  /**
   * Stores the providers without resolving any of them. Parameter order must match create, because
   * both pass the arguments by position.
   */
  public InfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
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
      Provider<InfoAnalytics> infoAnalyticsProvider) {
    // No null checks are made here. A null provider is accepted and throws only when injectMembers
    // calls get() on it.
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
    this.infoAnalyticsProvider = infoAnalyticsProvider;
  }

  /**
   * Static factory typed as the MembersInjector interface. It only forwards its arguments to the
   * constructor in the same order.
   */
  public static MembersInjector<InfoActivity> create(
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
      Provider<InfoAnalytics> infoAnalyticsProvider) {
    return new InfoActivity_MembersInjector(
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
        infoAnalyticsProvider);
  }

  /**
   * Each provider gets one get() call per injection. Whether two activities receive the same
   * object therefore depends only on how each provider is bound.
   */
  @Override
  public void injectMembers(InfoActivity instance) {
    // Values are obtained at injection time, not when the injector is built.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Each BaseActivity setter writes one field of the instance. These calls are independent
    // assignments, so their relative order does not change the result.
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
    // Themed activity fields come after all of the BaseActivity fields.
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    // Action bar fields are set after the themed ones and before the activity's own field.
    ActionBarActivity_MembersInjector.injectIconAnimationProvider(
        instance, iconAnimationProvider.get());
    ActionBarActivity_MembersInjector.injectStarWarsDataService(
        instance, starWarsDataServiceProvider.get());
    // This is the last step. Until it runs, the activity's infoAnalytics field is null, and the
    // dialog's OK callback in InfoActivity depends on it.
    injectInfoAnalytics(instance, infoAnalyticsProvider.get());
  }

  /**
   * Writes the package-private field directly, so this injector must stay in the same package as
   * InfoActivity. A null argument is stored as given.
   */
  public static void injectInfoAnalytics(InfoActivity instance, InfoAnalytics infoAnalytics) {
    instance.infoAnalytics = infoAnalytics;
  }
}
