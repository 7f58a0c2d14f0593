/*
 * Fills the injectable fields of a StickersActivity from twenty-two javax.inject Providers, in the
 * Dagger MembersInjector style. The constructor or create only stores the providers and resolves
 * nothing. Values are fetched when injectMembers runs, which calls get on each provider and passes
 * the result to a static setter. The DaggerAppCompatActivity setters run first, then the
 * BaseActivity, ThemedActivity and ActionBarActivity setters, and last the setters in this class
 * for fields that StickersActivity declares itself. Those public static setters can also set a
 * single field on their own, without an injector instance.
 */
package com.evtetec.starwarshub_goo.activities.stickers;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.StickersAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.LocationManager;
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
import com.evtetec.starwarshub_goo.photo.PictureHolder;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.evtetec.starwarshub_goo.starfield.StarFieldProvider;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class StickersActivity_MembersInjector implements MembersInjector<StickersActivity> {
  /**
   * Supplies the injector for androidx Fragments. The field on the next line does the same for the
   * platform android.app.Fragment type, so the activity can inject both kinds of fragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<BitmapProcessor> bitmapProcessorProvider;

  private final Provider<ScaleLayout> scaleLayoutProvider;

  private final Provider<TextHelper> textHelperProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Named fontProvider, but it holds a Provider of StarWarsFontProvider. It is resolved once per
   * injection, in the BaseActivity group.
   */
  private final Provider<StarWarsFontProvider> fontProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<RegionService> regionServiceProvider;

  private final Provider<BaseAnalytics> baseAnalyticsProvider;

  private final Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private final Provider<OneIDWrapper> oneIDWrapperProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<StarFieldProvider> starFieldProvider;

  /**
   * This one provider feeds three separate fields: the ActionBarActivity icon animation,
   * animationProvider and loopAnimationFrameProvider. Each of those gets its own get call, so
   * whether they share one object depends on how this provider is scoped.
   */
  private final Provider<FrameAnimationProvider> frameAnimationProviderProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  private final Provider<VolleySingleton> volleySingletonProvider;

  /**
   * Holds a Provider of StickersOverlayProvider, not the overlay provider itself. It is unwrapped
   * with get only inside injectMembers.
   */
  private final Provider<StickersOverlayProvider> stickersOverlayProvider;

  private final Provider<PictureHolder> pictureHolderProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<StickersAnalytics> stickersAnalyticsProvider;

  /**
   * Only assigns the fields, with no null checks and no get calls. A null provider passes here and
   * fails with a NullPointerException only when injectMembers dereferences it.
   */
  public StickersActivity_MembersInjector(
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
      Provider<FrameAnimationProvider> frameAnimationProviderProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<VolleySingleton> volleySingletonProvider,
      Provider<StickersOverlayProvider> stickersOverlayProvider,
      Provider<PictureHolder> pictureHolderProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<StickersAnalytics> stickersAnalyticsProvider) {
    // Each generic Provider type in the parameter list is distinct, so passing arguments in the
    // wrong order is a compile error rather than a silent mix-up.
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
    this.frameAnimationProviderProvider = frameAnimationProviderProvider;
    this.starWarsDataServiceProvider = starWarsDataServiceProvider;
    this.volleySingletonProvider = volleySingletonProvider;
    this.stickersOverlayProvider = stickersOverlayProvider;
    this.pictureHolderProvider = pictureHolderProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.stickersAnalyticsProvider = stickersAnalyticsProvider;
  }

  /**
   * Static factory that takes the same twenty-two providers in the same order as the constructor
   * and returns the result typed as the MembersInjector interface. Adding a dependency means
   * updating the fields, the constructor, this method and injectMembers together.
   */
  public static MembersInjector<StickersActivity> create(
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
      Provider<FrameAnimationProvider> frameAnimationProviderProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<VolleySingleton> volleySingletonProvider,
      Provider<StickersOverlayProvider> stickersOverlayProvider,
      Provider<PictureHolder> pictureHolderProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<StickersAnalytics> stickersAnalyticsProvider) {
    // Passes every argument straight through, so the order here must match the constructor's.
    return new StickersActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, bitmapProcessorProvider, scaleLayoutProvider, textHelperProvider, imageServiceProvider, userManagerProvider, fontProvider, queueServiceProvider, regionServiceProvider, baseAnalyticsProvider, disneyIdAnalyticsProvider, oneIDWrapperProvider, soundManagerProvider, starFieldProvider, frameAnimationProviderProvider, starWarsDataServiceProvider, volleySingletonProvider, stickersOverlayProvider, pictureHolderProvider, locationManagerProvider, stickersAnalyticsProvider);
  }

  /**
   * The assignments run in order, from the outermost supertype down to StickersActivity itself.
   * When a later step depends on a superclass field, that field has already been set by the time
   * its subclass fields are written.
   */
  @Override
  public void injectMembers(StickersActivity instance) {
    // The two fragment injectors come first because they belong to the DaggerAppCompatActivity
    // base, the top of the chain injected here.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The BaseActivity fields are filled next, eleven in all from bitmapProcessor through
    // oneIDWrapper, each value fetched at the moment its setter is called.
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
    // ThemedActivity contributes two fields, the sound manager and the star field provider.
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    // The ActionBarActivity icon animation is filled from frameAnimationProviderProvider. The same
    // provider is read again below for two StickersActivity fields.
    ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, frameAnimationProviderProvider.get());
    ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
    // From here on the setters belong to this class and write fields declared on StickersActivity,
    // seven assignments in all.
    injectVolleySingleton(instance, volleySingletonProvider.get());
    injectStickersOverlayProvider(instance, stickersOverlayProvider.get());
    injectPictureHolder(instance, pictureHolderProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    // Separate get calls: with an unscoped provider, animationProvider and
    // loopAnimationFrameProvider receive different FrameAnimationProvider objects. With a scoped
    // provider they receive the same one.
    injectAnimationProvider(instance, frameAnimationProviderProvider.get());
    injectLoopAnimationFrameProvider(instance, frameAnimationProviderProvider.get());
    // Last assignment. Once it returns, every field listed in this injector holds whatever its
    // provider's get returned.
    injectStickersAnalytics(instance, stickersAnalyticsProvider.get());
  }

  /**
   * Writes the field directly instead of going through a setter, so volleySingleton must stay
   * visible to this package. Renaming or hiding it in StickersActivity breaks compilation here.
   */
  public static void injectVolleySingleton(StickersActivity instance,
      VolleySingleton volleySingleton) {
    instance.volleySingleton = volleySingleton;
  }

  /**
   * Assigns the already-resolved overlay provider object, not the Provider wrapper held by the
   * injector.
   */
  public static void injectStickersOverlayProvider(StickersActivity instance,
      StickersOverlayProvider stickersOverlayProvider) {
    instance.stickersOverlayProvider = stickersOverlayProvider;
  }

  /**
   * A direct field write. A null instance throws a NullPointerException here, while a null
   * pictureHolder is simply stored.
   */
  public static void injectPictureHolder(StickersActivity instance,
      PictureHolder pictureHolder) {
    instance.pictureHolder = pictureHolder;
  }

  /**
   * Same pattern for locationManager: a plain assignment with no checks.
   */
  public static void injectLocationManager(StickersActivity instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * This setter and the next take the same parameter type. Because a wrong pick still compiles,
   * the choice of setter decides which field gets the value.
   */
  public static void injectAnimationProvider(StickersActivity instance,
      FrameAnimationProvider animationProvider) {
    instance.animationProvider = animationProvider;
  }

  /**
   * Sets loopAnimationFrameProvider. injectMembers fills it from the same provider as
   * animationProvider.
   */
  public static void injectLoopAnimationFrameProvider(StickersActivity instance,
      FrameAnimationProvider loopAnimationFrameProvider) {
    instance.loopAnimationFrameProvider = loopAnimationFrameProvider;
  }

  /**
   * Sets stickersAnalytics. injectMembers calls it last, after every superclass field is in place.
   */
  public static void injectStickersAnalytics(StickersActivity instance,
      StickersAnalytics stickersAnalytics) {
    instance.stickersAnalytics = stickersAnalytics;
  }
}
