/*
 * Fills in the dependency fields of an ActionBarActivity after the activity object exists, under
 * Dagger's MembersInjector contract. The constructor, or create, only keeps seventeen javax.inject
 * Providers, and nothing is resolved until injectMembers runs. injectMembers then calls get() on
 * each provider and writes the result into the activity. Fields are set from the top of the class
 * chain down: the two DaggerAppCompatActivity fragment injectors, then the BaseActivity fields,
 * then the ThemedActivity fields, and finally the two fields ActionBarActivity declares itself. T
 * only carries the activity's data binding type and plays no part in injection.
 */
package com.evtetec.starwarshub_goo.activities.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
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

public final class ActionBarActivity_MembersInjector<T extends ViewDataBinding>
    implements MembersInjector<ActionBarActivity<T>> {
  /**
   * This provider and the next feed DaggerAppCompatActivity's own fields. This one is for androidx
   * fragments, and the next is for platform android.app.Fragment, so fragments of either kind
   * attached to the activity can be injected.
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

  /**
   * The constructor only stores the providers, and no get() happens here, so building the injector
   * resolves nothing. Every parameter has a distinct Provider type, so passing them in the wrong
   * order fails to compile instead of silently swapping dependencies.
   */
  public ActionBarActivity_MembersInjector(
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
    this.soundManagerProvider = soundManagerProvider;
    this.starFieldProvider = starFieldProvider;
    this.iconAnimationProvider = iconAnimationProvider;
    this.starWarsDataServiceProvider = starWarsDataServiceProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and passes them straight
   * through. T is inferred from where the result is assigned, so callers need not name the binding
   * type.
   */
  public static <T extends ViewDataBinding> MembersInjector<ActionBarActivity<T>> create(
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
      Provider<StarWarsDataService> starWarsDataServiceProvider) {
    return new ActionBarActivity_MembersInjector<T>(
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
        starWarsDataServiceProvider);
  }

  /**
   * Each call asks every provider again. Whether two activities end up sharing an object is
   * decided by how that provider is scoped, not by this class. If one get() throws, every field
   * after it in this sequence stays unassigned, so a partly injected activity should not be used.
   */
  @Override
  public void injectMembers(ActionBarActivity<T> instance) {
    // These calls compile because ActionBarActivity is a BaseActivity, as the BaseActivity helpers
    // below require, and so a DaggerAppCompatActivity.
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
    // The two fields ActionBarActivity declares are written last, after every field its super
    // types hold.
    injectIconAnimationProvider(instance, iconAnimationProvider.get());
    injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
  }

  /**
   * This is a plain field write with no null check: a null value is stored as is, and a null
   * instance throws NullPointerException. The field must stay visible to this package for the
   * write to compile. The helper is public and static so that other injectors can reuse it, the
   * way this class reuses the BaseActivity and ThemedActivity helpers.
   */
  public static <T extends ViewDataBinding> void injectIconAnimationProvider(
      ActionBarActivity<T> instance, FrameAnimationProvider iconAnimationProvider) {
    instance.iconAnimationProvider = iconAnimationProvider;
  }

  /**
   * This follows the same rules as the helper above, this time for starWarsDataService: a direct
   * write, no null check, and the field must stay reachable from this package.
   */
  public static <T extends ViewDataBinding> void injectStarWarsDataService(
      ActionBarActivity<T> instance, StarWarsDataService starWarsDataService) {
    instance.starWarsDataService = starWarsDataService;
  }
}
