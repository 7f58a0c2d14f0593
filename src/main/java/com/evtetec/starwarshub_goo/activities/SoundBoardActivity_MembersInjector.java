/*
 * Fills the dependency fields of an existing SoundBoardActivity from providers captured once at
 * construction. Each injectMembers call first hands the fragment injectors to the
 * DaggerAppCompatActivity layer. It then fills the BaseActivity, ThemedActivity and
 * ActionBarActivity fields through their injector helpers, and last sets the four fields
 * SoundBoardActivity declares itself. The last step uses the public static setters at the end,
 * which do nothing but assign one field each.
 */
package com.evtetec.starwarshub_goo.activities;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.SoundBoardAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.feeds.SoundBoardService;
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
 * Holds only immutable references to providers; all the work happens when injectMembers is called
 * on an activity that already exists.
 */
public final class SoundBoardActivity_MembersInjector implements MembersInjector<SoundBoardActivity> {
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
   * Read twice per injection: once for the action bar icon animation and once for
   * SoundBoardActivity's own animationProvider field. Each read is a separate get() call.
   */
  private final Provider<FrameAnimationProvider> frameAnimationProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  /**
   * Unlike the other providers here, this sound board service is injected only at the
   * SoundBoardActivity level, not into any supertype.
   */
  private final Provider<SoundBoardService> soundBoardServiceProvider;

  private final Provider<VolleySingleton> volleySingletonProvider;

  private final Provider<SoundBoardAnalytics> soundBoardAnalyticsProvider;

  /**
   * Stores each provider without calling get(), so creating this injector creates none of the
   * dependencies. Argument positions must match create and the field order, because every
   * parameter is wired by position.
   */
  public SoundBoardActivity_MembersInjector(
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
      Provider<SoundBoardService> soundBoardServiceProvider,
      Provider<VolleySingleton> volleySingletonProvider,
      Provider<SoundBoardAnalytics> soundBoardAnalyticsProvider) {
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
    this.soundBoardServiceProvider = soundBoardServiceProvider;
    this.volleySingletonProvider = volleySingletonProvider;
    this.soundBoardAnalyticsProvider = soundBoardAnalyticsProvider;
  }

  /**
   * Static factory that passes every provider straight to the constructor in the same order and
   * returns it as the MembersInjector interface.
   */
  public static MembersInjector<SoundBoardActivity> create(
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
      Provider<SoundBoardService> soundBoardServiceProvider,
      Provider<VolleySingleton> volleySingletonProvider,
      Provider<SoundBoardAnalytics> soundBoardAnalyticsProvider) {
    return new SoundBoardActivity_MembersInjector(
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
        soundBoardServiceProvider,
        volleySingletonProvider,
        soundBoardAnalyticsProvider);
  }

  /**
   * Runs the full chain on every call, so a second injection replaces every field with fresh
   * provider results. A provider that throws stops the sequence, leaving the fields before it set
   * and those after it untouched.
   */
  @Override
  public void injectMembers(SoundBoardActivity instance) {
    // The two fragment injectors go first, then the BaseActivity fields, the ThemedActivity
    // fields, the ActionBarActivity fields and, last, the fields of SoundBoardActivity itself.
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
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, frameAnimationProvider.get());
    ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
    // Fields declared on SoundBoardActivity start here and are set with this class's static
    // setters.
    injectSoundBoardService(instance, soundBoardServiceProvider.get());
    injectAnimationProvider(instance, frameAnimationProvider.get());
    injectVolleySingleton(instance, volleySingletonProvider.get());
    injectSoundBoardAnalytics(instance, soundBoardAnalyticsProvider.get());
  }

  /**
   * The static setters assign straight into package-visible fields of SoundBoardActivity. A null
   * instance throws NullPointerException, and a null value is stored as is.
   */
  public static void injectSoundBoardService(SoundBoardActivity instance, SoundBoardService soundBoardService) {
    instance.soundBoardService = soundBoardService;
  }

  public static void injectAnimationProvider(SoundBoardActivity instance, FrameAnimationProvider animationProvider) {
    instance.animationProvider = animationProvider;
  }

  public static void injectVolleySingleton(SoundBoardActivity instance, VolleySingleton volleySingleton) {
    instance.volleySingleton = volleySingleton;
  }

  /**
   * Last field written in injectMembers, so it is still unset if any earlier provider fails.
   */
  public static void injectSoundBoardAnalytics(SoundBoardActivity instance, SoundBoardAnalytics soundBoardAnalytics) {
    instance.soundBoardAnalytics = soundBoardAnalytics;
  }
}
