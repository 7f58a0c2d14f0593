/*
 * Fills the dependency fields of a SelfieActivity from twenty Providers. The providers are passed
 * in once, through the constructor or the static create factory, and are then held unchanged in
 * final fields. Each injectMembers call asks every provider for a value with get() and hands that
 * value to a static setter. Fields declared further up the activity's class chain are set through
 * the matching injector of each ancestor, while the three selfie-specific fields are set by this
 * class's own static setters.
 */
package com.evtetec.starwarshub_goo.activities.selfie;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.SelfieAnalytics;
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
import com.evtetec.starwarshub_goo.photo.PictureHolder;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.evtetec.starwarshub_goo.starfield.StarFieldProvider;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of activities, because it keeps no per-activity state, only
 * the providers.
 */
public final class SelfieActivity_MembersInjector implements MembersInjector<SelfieActivity> {
  /**
   * Two fragment injectors are kept, one for the support library Fragment type and one for the
   * framework android.app.Fragment type, so either kind of fragment hosted by the activity can be
   * injected.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * The providers from here down to the one for the action bar's data service feed fields that the
   * activity inherits; only the last three feed fields declared on SelfieActivity itself.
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

  private final Provider<FrameAnimationProvider> iconAnimationProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  private final Provider<SelfieOverlayProvider> selfieOverlayProvider;

  private final Provider<PictureHolder> pictureHolderProvider;

  private final Provider<SelfieAnalytics> selfieAnalyticsProvider;

  /**
   * The parameter order must match create and the field order; passing two providers of the same
   * type in swapped places would compile and wire the wrong objects.
   */
  public SelfieActivity_MembersInjector(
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
      Provider<SelfieOverlayProvider> selfieOverlayProvider,
      Provider<PictureHolder> pictureHolderProvider,
      Provider<SelfieAnalytics> selfieAnalyticsProvider) {
    // Providers are stored without null checks, so a null provider only fails with a
    // NullPointerException when injectMembers first calls get() on it, not here.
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
    this.selfieOverlayProvider = selfieOverlayProvider;
    this.pictureHolderProvider = pictureHolderProvider;
    this.selfieAnalyticsProvider = selfieAnalyticsProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor, and returns the
   * result typed as the MembersInjector interface.
   */
  public static MembersInjector<SelfieActivity> create(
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
      Provider<SelfieOverlayProvider> selfieOverlayProvider,
      Provider<PictureHolder> pictureHolderProvider,
      Provider<SelfieAnalytics> selfieAnalyticsProvider) {
    return new SelfieActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, bitmapProcessorProvider, scaleLayoutProvider, textHelperProvider, imageServiceProvider, userManagerProvider, fontProvider, queueServiceProvider, regionServiceProvider, baseAnalyticsProvider, disneyIdAnalyticsProvider, oneIDWrapperProvider, soundManagerProvider, starFieldProvider, iconAnimationProvider, starWarsDataServiceProvider, selfieOverlayProvider, pictureHolderProvider, selfieAnalyticsProvider);
  }

  /**
   * Nothing is cached between calls, so injecting two activities calls get() on every provider
   * twice; whether they receive the same object depends on how each provider's binding is scoped.
   */
  @Override
  public void injectMembers(SelfieActivity instance) {
    // Ancestor fields are set first, starting from the fragment injectors of the appcompat base
    // activity and moving down through each class in the chain, before the subclass fields at the
    // end.
    DaggerAppCompatActivity_MembersInjector
        .injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector
        .injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Eleven fields inherited from BaseActivity are set here through its injector, covering image
    // handling, layout scaling, text and fonts, the user, queue and region services, analytics and
    // the account wrapper.
    BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
    BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
    BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
    BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
    BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
    BaseActivity_MembersInjector.injectBaseAnalytics(instance, baseAnalyticsProvider.get());
    BaseActivity_MembersInjector
        .injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
    // Sound and star field providers belong to ThemedActivity, so they are set through that
    // class's injector rather than assigned directly.
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    // The icon animation provider and data service are fields of ActionBarActivity and are set
    // through its injector.
    ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, iconAnimationProvider.get());
    ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
    // Only these last three setters are defined in this class; they write fields declared on
    // SelfieActivity itself.
    injectSelfieOverlayProvider(instance, selfieOverlayProvider.get());
    injectPictureHolder(instance, pictureHolderProvider.get());
    injectSelfieAnalytics(instance, selfieAnalyticsProvider.get());
  }

  /**
   * Plain field assignment that bypasses the providers, so callers can set one field on its own; a
   * null instance throws NullPointerException, while a null value is stored as given.
   */
  public static void injectSelfieOverlayProvider(SelfieActivity instance,
      SelfieOverlayProvider selfieOverlayProvider) {
    // Direct field access compiles only because the field is not private and this class shares
    // SelfieActivity's package.
    instance.selfieOverlayProvider = selfieOverlayProvider;
  }

  /**
   * Like the other static setters it does no checks, and calling it again simply overwrites the
   * earlier value.
   */
  public static void injectPictureHolder(SelfieActivity instance, PictureHolder pictureHolder) {
    instance.pictureHolder = pictureHolder;
  }

  /**
   * Assigns the selfie analytics object; injectMembers calls this last, so it is the final field
   * written in a full injection.
   */
  public static void injectSelfieAnalytics(SelfieActivity instance,
      SelfieAnalytics selfieAnalytics) {
    instance.selfieAnalytics = selfieAnalytics;
  }
}
