/*
 * Fills a NewsFeedActivity's injected fields from nineteen javax.inject providers, which are
 * stored when the injector is built and read only when injectMembers runs. The injector works
 * through the activity's class chain in a fixed order: the DaggerAppCompatActivity fragment
 * injectors, then BaseActivity, ThemedActivity and ActionBarActivity, and finally
 * NewsFeedActivity's own fields through the static inject methods at the end. Two providers, for
 * ImageService and FrameAnimationProvider, each fill two fields, so one call makes twenty-one
 * assignments. Nothing is checked for null, so a null provider only fails when injectMembers calls
 * get on it.
 */
package com.evtetec.starwarshub_goo.activities;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.NewsFeedAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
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
 * It holds no state beyond the final provider references, so one injector can be reused for any
 * number of activity instances. Each instance gets whatever the providers hand out at that moment.
 */
public final class NewsFeedActivity_MembersInjector implements MembersInjector<NewsFeedActivity> {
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
   * This one provider supplies both the ActionBarActivity icon animation provider and
   * NewsFeedActivity's own animationProvider. It is read once for each field.
   */
  private final Provider<FrameAnimationProvider> animationProviderAndIconAnimationProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  private final Provider<VolleySingleton> volleySingletonProvider;

  private final Provider<NewsFeedAnalytics> newsFeedAnalyticsProvider;

  /**
   * It only stores references and calls get on none of them, so building the injector resolves no
   * dependencies. Argument order must match create and the field list exactly, because several
   * parameters share a generic shape and a swap could still compile.
   */
  public NewsFeedActivity_MembersInjector(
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
      Provider<FrameAnimationProvider> animationProviderAndIconAnimationProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<VolleySingleton> volleySingletonProvider,
      Provider<NewsFeedAnalytics> newsFeedAnalyticsProvider) {
    this.supportFragmentInjectorProvider=supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider=frameworkFragmentInjectorProvider;
    this.bitmapProcessorProvider=bitmapProcessorProvider;
    this.scaleLayoutProvider=scaleLayoutProvider;
    this.textHelperProvider=textHelperProvider;
    this.imageServiceProvider=imageServiceProvider;
    this.userManagerProvider=userManagerProvider;
    this.fontProvider=fontProvider;
    this.queueServiceProvider=queueServiceProvider;
    this.regionServiceProvider=regionServiceProvider;
    this.baseAnalyticsProvider=baseAnalyticsProvider;
    this.disneyIdAnalyticsProvider=disneyIdAnalyticsProvider;
    this.oneIDWrapperProvider=oneIDWrapperProvider;
    this.soundManagerProvider=soundManagerProvider;
    this.starFieldProvider=starFieldProvider;
    this.animationProviderAndIconAnimationProvider=animationProviderAndIconAnimationProvider;
    this.starWarsDataServiceProvider=starWarsDataServiceProvider;
    this.volleySingletonProvider=volleySingletonProvider;
    this.newsFeedAnalyticsProvider=newsFeedAnalyticsProvider;
  }

  /**
   * It passes its arguments straight to the constructor in the same order, giving callers a
   * factory typed as MembersInjector<NewsFeedActivity> rather than the concrete class.
   */
  public static MembersInjector<NewsFeedActivity> create(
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
      Provider<FrameAnimationProvider> animationProviderAndIconAnimationProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<VolleySingleton> volleySingletonProvider,
      Provider<NewsFeedAnalytics> newsFeedAnalyticsProvider) {
    return new NewsFeedActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, bitmapProcessorProvider, scaleLayoutProvider, textHelperProvider, imageServiceProvider, userManagerProvider, fontProvider, queueServiceProvider, regionServiceProvider, baseAnalyticsProvider, disneyIdAnalyticsProvider, oneIDWrapperProvider, soundManagerProvider, starFieldProvider, animationProviderAndIconAnimationProvider, starWarsDataServiceProvider, volleySingletonProvider, newsFeedAnalyticsProvider);
  }

  /**
   * Every field is set by calling get on its provider at this point, so the values depend on the
   * provider's scope. An unscoped provider yields a fresh object per call, while a scoped one
   * returns a shared instance. The sequence runs from superclass to subclass, and an exception
   * from any get stops the rest, leaving later fields unset.
   */
  @Override
  public void injectMembers(NewsFeedActivity instance) {
    // The two fragment injectors come first, for the support and framework Fragment types, before
    // any application fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // These eleven calls fill the fields declared on BaseActivity, including the first of two
    // ImageService assignments.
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
    // The ThemedActivity fields come next, then the ActionBarActivity fields, following the class
    // chain down toward NewsFeedActivity.
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    // Here the shared animation provider is read for the first time, and it fills the inherited
    // icon animation field.
    ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, animationProviderAndIconAnimationProvider.get());
    ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
    // From here on the values go into fields that NewsFeedActivity declares itself, through this
    // class's static helpers.
    injectVolleySingleton(instance, volleySingletonProvider.get());
    // The shared animation provider is read a second time. The two fields hold one object only if
    // that provider returns the same instance on each get.
    injectAnimationProvider(instance, animationProviderAndIconAnimationProvider.get());
    // The ImageService provider is read again to fill NewsFeedActivity's own imageService field,
    // apart from the BaseActivity one set earlier. With an unscoped provider the two fields can
    // hold different ImageService objects.
    injectImageService(instance, imageServiceProvider.get());
    injectNewsFeedAnalytics(instance, newsFeedAnalyticsProvider.get());
  }

  /**
   * It assigns the field directly with no null check, so the field has to be reachable from this
   * package. These static helpers can also be called on their own to set a single field, for
   * instance with a test double.
   */
  public static void injectVolleySingleton(NewsFeedActivity instance,
      VolleySingleton volleySingleton) {
    instance.volleySingleton = volleySingleton;
  }

  public static void injectAnimationProvider(NewsFeedActivity instance,
      FrameAnimationProvider animationProvider) {
    instance.animationProvider = animationProvider;
  }

  /**
   * This writes the imageService field as seen through a NewsFeedActivity reference. If the class
   * declares its own field, that one is set rather than the BaseActivity field filled by
   * BaseActivity_MembersInjector.
   */
  public static void injectImageService(NewsFeedActivity instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  /**
   * This is the last assignment injectMembers makes. Once it returns, every field listed here has
   * been set, provided no earlier get threw.
   */
  public static void injectNewsFeedAnalytics(NewsFeedActivity instance,
      NewsFeedAnalytics newsFeedAnalytics) {
    instance.newsFeedAnalytics = newsFeedAnalytics;
  }
}
