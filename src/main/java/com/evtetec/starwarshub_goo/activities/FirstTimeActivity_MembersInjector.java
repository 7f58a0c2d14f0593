/*
 * Fills the injected fields of a FirstTimeActivity from seventeen providers. The constructor, or
 * create, only stores one Provider per dependency. injectMembers then calls get() on each provider
 * and passes the value to the setter that owns the field: the support activity setters for the two
 * fragment injectors, then the BaseActivity setters, then the ThemedActivity setters, and finally
 * this class's own static setters for the two FirstTimeActivity fields. To add a dependency, add a
 * field, a parameter in the same position in both the constructor and create, and one setter call
 * in injectMembers.
 */
package com.evtetec.starwarshub_goo.activities;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.FirstTimeAnalytics;
import com.evtetec.starwarshub_goo.base.FirstTimeController;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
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
 * Holds providers rather than resolved objects, so each injection asks for its values at the time
 * it runs. Apart from the final provider fields it keeps no state, so one injector can serve many
 * activity instances.
 */
public final class FirstTimeActivity_MembersInjector implements MembersInjector<FirstTimeActivity> {
  /**
   * Two separate fragment dispatchers: this one for androidx fragments, the next one for
   * android.app.Fragment. Their generic types keep them from being swapped by mistake.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * This provider and the following eleven feed setters from BaseActivity_MembersInjector and
   * ThemedActivity_MembersInjector, not fields of FirstTimeActivity itself.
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
   * Only this provider and the next one supply fields declared on FirstTimeActivity. Those fields
   * are set through the static setters at the bottom of this class.
   */
  private final Provider<FirstTimeController> firstTimeControllerProvider;

  private final Provider<FirstTimeAnalytics> firstTimeAnalyticsProvider;

  /**
   * Parameters are positional and must keep the same order as in create. The constructor resolves
   * nothing, so a provider whose binding would fail only fails later, inside injectMembers.
   */
  public FirstTimeActivity_MembersInjector(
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
      Provider<FirstTimeController> firstTimeControllerProvider,
      Provider<FirstTimeAnalytics> firstTimeAnalyticsProvider) {
    // The providers are stored without null checks. A null provider is accepted here and throws
    // only when injectMembers calls get() on it.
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
    this.firstTimeControllerProvider = firstTimeControllerProvider;
    this.firstTimeAnalyticsProvider = firstTimeAnalyticsProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface. It does no
   * work beyond calling the constructor with the same arguments in the same order.
   */
  public static MembersInjector<FirstTimeActivity> create(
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
      Provider<FirstTimeController> firstTimeControllerProvider,
      Provider<FirstTimeAnalytics> firstTimeAnalyticsProvider) {
    return new FirstTimeActivity_MembersInjector(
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
        firstTimeControllerProvider,
        firstTimeAnalyticsProvider);
  }

  /**
   * Sets every field in a fixed order, running from the outermost activity setters to
   * FirstTimeActivity's own fields. Each provider gets exactly one get() call per injection, so
   * whether two activities share an object depends only on how that provider is bound.
   */
  @Override
  public void injectMembers(FirstTimeActivity instance) {
    // get() is called here rather than at construction, so each activity receives whatever its
    // binding supplies at the moment of injection.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Each BaseActivity setter writes one field of the instance with the value just obtained.
    // Order among these calls has no effect, because the setters are independent assignments.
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
    // Sound and star field dependencies go through ThemedActivity_MembersInjector. They are set
    // after all of the BaseActivity fields.
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    // The activity's own two fields are set last, through the public static setters below. Other
    // code can call those setters to set one field on its own.
    injectFirstTimeController(instance, firstTimeControllerProvider.get());
    injectFirstTimeAnalytics(instance, firstTimeAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. FirstTimeActivity
   * is declared in this same package.
   */
  public static void injectFirstTimeController(
      FirstTimeActivity instance, FirstTimeController firstTimeController) {
    instance.firstTimeController = firstTimeController;
  }

  /**
   * Same direct assignment as above, this time for the analytics field. There is no null check, so
   * a null argument is stored as given.
   */
  public static void injectFirstTimeAnalytics(
      FirstTimeActivity instance, FirstTimeAnalytics firstTimeAnalytics) {
    instance.firstTimeAnalytics = firstTimeAnalytics;
  }
}
