package com.evtetec.starwarshub_goo.di;
import android.content.Context;

import androidx.fragment.app.Fragment;
import com.evtetec.starwarshub_goo.activities.SoundBoardActivity;
import com.evtetec.starwarshub_goo.activities.SoundBoardActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.SplashActivity;
import com.evtetec.starwarshub_goo.activities.SplashActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.history.DaysInStarWars;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.stickers.StickersOverlayProvider;
import com.evtetec.starwarshub_goo.activities.stickers.StickersOverlayProvider_Factory;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics;
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.SoundBoardAnalytics;
import com.evtetec.starwarshub_goo.analytics.SoundBoardAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.StickersAnalytics;
import com.evtetec.starwarshub_goo.analytics.StickersAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.base.FirstTimeController;
import com.evtetec.starwarshub_goo.base.FirstTimeController_Factory;
import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.ScaleLayout_Factory;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.base.VolleySingleton_Factory;
import com.evtetec.starwarshub_goo.feeds.ApiConnection;
import com.evtetec.starwarshub_goo.feeds.ApiConnection_Factory;
import com.evtetec.starwarshub_goo.feeds.SoundBoardService;
import com.evtetec.starwarshub_goo.feeds.SoundBoardService_Factory;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider_Factory;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.fonts.TextHelper_Factory;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.photo.PictureHolder;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.evtetec.starwarshub_goo.region.RegionService_Factory;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper_Factory;
import com.evtetec.starwarshub_goo.starfield.StarFieldProvider;
import com.evtetec.starwarshub_goo.starfield.StarFieldProvider_Factory;
import com.evtetec.starwarshub_goo.starfield.Starfield;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Wiring for the application graph. Outer provider fields are shared by every activity
 * subcomponent created from this instance. Each subcomponent class is an inner class so it can
 * read them through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ApiConnection> apiConnectionProvider;

  private Provider<StarWarsApplication> arg0Provider;

  private Provider<BitmapProcessor> bitmapProcessorProvider;

  private Provider<DaysInStarWars> daysInStarWarsProvider;

  private Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private Provider<HttpClient> httpClientProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<NavigationStack> navigationStackProvider;

  private Provider<OneIDWrapper> oneIDWrapperProvider;

  private Provider<PictureHolder> pictureHolderProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<QueueService> queueServiceProvider;

  private Provider<RegionService> regionServiceProvider;

  private Provider<ScaleLayout> scaleLayoutProvider;

  private Provider<SoundManager> soundManagerProvider;

  private Provider<StarWarsDataService> starWarsDataServiceProvider;

  private Provider<StarWarsFontProvider> starWarsFontProvider;

  private Provider<Starfield> starfieldProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<WrappingAnalyticsProvider> wrappingAnalyticsProvider;

  /**
   * Each call creates a new subcomponent, and scoped bindings inside it are cached only for that
   * instance.
   */
  private final class StickersActivitySubcomponentFactory implements ActivityBindingModule_StickerActivityInjector.StickersActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_StickerActivityInjector.StickersActivitySubcomponent create(StickersActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new StickersActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph. Providers declared here are cached per instance of this class, while those
   * reached through DaggerAppComponent.this are shared with every other activity.
   */
  private final class StickersActivitySubcomponentImpl implements ActivityBindingModule_StickerActivityInjector.StickersActivitySubcomponent {
    private Provider<StickersAnalytics> stickersAnalyticsProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<VolleySingleton> volleySingletonProvider;

    private Provider<StickersOverlayProvider> stickersOverlayProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<ResourceHelper> resourceHelperProvider;

    private Provider<StickersActivity> stickersActivityProvider;

    private StickersActivitySubcomponentImpl(StickersActivity activity) {
      initialize(activity);

    }

    /**
     * Unscoped, so each call returns a new StarFieldProvider built from this activity's context
     * and the Starfield held by the outer component.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * Unscoped, so every call builds a new FrameAnimationProvider. The icon, animation and
     * loop-frame slots in injectStickersActivity each receive a distinct instance.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * The second map is empty, so fragment injectors are found only by class, through the parent's
     * map. Both fragment injectors share that map, and a new DispatchingAndroidInjector is built
     * on every call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * stickersOverlayProvider comes last because its factory keeps provideActivityContextProvider
     * and resourceHelperProvider, which must already be assigned. Outer fields read through
     * DaggerAppComponent.this must likewise be set before any subcomponent is created.
     */
    private void initialize(final StickersActivity activity) {
      // DoubleCheck memoizes under a lock, so there is one StickersAnalytics per subcomponent, and
      // injectStickersActivity passes that same object to both injectBaseAnalytics and
      // injectStickersAnalytics. The raw Provider cast skips the compile-time type-argument check,
      // so a mismatch would only show up as a ClassCastException at runtime.
      this.stickersAnalyticsProvider = DoubleCheck.provider(StickersAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      // the activity instance also serves as the activity context
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) (stickersActivityProvider = InstanceFactory.create(activity)));
      // SingleCheck memoizes without locking, so concurrent first calls could build more than one
      // VolleySingleton. The cache belongs to this subcomponent, and each create() call builds a
      // new subcomponent with a cache of its own.
      this.volleySingletonProvider = SingleCheck.provider(VolleySingleton_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.resourceHelperProvider = SingleCheck.provider(ResourceHelper_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
      // DoubleCheck keeps this at one overlay provider per subcomponent, even under concurrent
      // first access.
      this.stickersOverlayProvider = DoubleCheck.provider(StickersOverlayProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, resourceHelperProvider));

    }

    @Override
    public void inject(StickersActivity activity) {
      injectStickersActivity(activity);
    }

    /**
     * Members are injected from the topmost supertype down: DaggerAppCompatActivity, then
     * BaseActivity, ThemedActivity, ActionBarActivity, and last StickersActivity's own fields.
     */
    private StickersActivity injectStickersActivity(StickersActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, DaggerAppComponent.this.bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(instance, DaggerAppComponent.this.scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, DaggerAppComponent.this.imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, DaggerAppComponent.this.userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, DaggerAppComponent.this.starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, DaggerAppComponent.this.queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, DaggerAppComponent.this.regionServiceProvider.get());
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, stickersAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      StickersActivity_MembersInjector.injectVolleySingleton(instance, volleySingletonProvider.get());
      StickersActivity_MembersInjector.injectStickersOverlayProvider(instance, stickersOverlayProvider.get());
      StickersActivity_MembersInjector.injectPictureHolder(instance, DaggerAppComponent.this.pictureHolderProvider.get());
      StickersActivity_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.locationManagerProvider.get());
      // This is the third separate FrameAnimationProvider built in this method, after the ones
      // passed to injectIconAnimationProvider and injectAnimationProvider.
      StickersActivity_MembersInjector.injectAnimationProvider(instance, getFrameAnimationProvider());
      StickersActivity_MembersInjector.injectLoopAnimationFrameProvider(instance, getFrameAnimationProvider());
      // This is the same memoized StickersAnalytics already passed to injectBaseAnalytics.
      StickersActivity_MembersInjector.injectStickersAnalytics(instance, stickersAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the stickers factory: a null activity is rejected and each call builds a new
   * subcomponent.
   */
  private final class SplashActivitySubcomponentFactory implements ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Several fields here share names with the outer component's providers. Unqualified references
   * in this class resolve to these, so SplashActivity gets its own ScaleLayout, font provider,
   * ApiConnection and RegionService instead of the instances other activities receive through
   * DaggerAppComponent.this.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent {
    private Provider<ApiConnection> apiConnectionProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<StarWarsFontProvider> starWarsFontProvider;

    private Provider<ScaleLayout> scaleLayoutProvider;

    private Provider<SimpleAnalytics> simpleAnalyticsProvider;

    private Provider<RegionService> regionServiceProvider;

    private Provider<FirstTimeController> firstTimeControllerProvider;

    private SplashActivitySubcomponentImpl(SplashActivity activity) {
      initialize(activity);

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Assignment order matters because each factory keeps the provider object it is handed.
     * starWarsFontProvider must be set before scaleLayoutProvider, and apiConnectionProvider
     * before regionServiceProvider, or the factory would hold null and fail on its first get().
     */
    private void initialize(final SplashActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.starWarsFontProvider = SingleCheck.provider(StarWarsFontProvider_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
      this.scaleLayoutProvider = SingleCheck.provider(ScaleLayout_Factory.create(DaggerAppComponent.this.provideAppContextProvider, starWarsFontProvider));
      this.apiConnectionProvider = SingleCheck.provider(ApiConnection_Factory.create(DaggerAppComponent.this.userManagerProvider));
      // RegionService here is built from this subcomponent's ApiConnection, not the outer one.
      this.regionServiceProvider = SingleCheck.provider(RegionService_Factory.create(apiConnectionProvider, DaggerAppComponent.this.httpClientProvider, DaggerAppComponent.this.userManagerProvider));
      this.simpleAnalyticsProvider = DoubleCheck.provider(SimpleAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      this.firstTimeControllerProvider = SingleCheck.provider(FirstTimeController_Factory.create(DaggerAppComponent.this.userManagerProvider, DaggerAppComponent.this.oneIDWrapperProvider));

    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * This has the same supertype-first order as the other activities, but the ScaleLayout,
     * TextHelper, font provider and RegionService come from this subcomponent's own providers.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, DaggerAppComponent.this.bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, DaggerAppComponent.this.imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, DaggerAppComponent.this.userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, DaggerAppComponent.this.queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, simpleAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      SplashActivity_MembersInjector.injectImageService(instance, DaggerAppComponent.this.imageServiceProvider.get());
      SplashActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      SplashActivity_MembersInjector.injectDaysInStarWars(instance, DaggerAppComponent.this.daysInStarWarsProvider.get());
      SplashActivity_MembersInjector.injectFirstTimeController(instance, firstTimeControllerProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the stickers factory: a null activity is rejected and each call builds a new
   * subcomponent.
   */
  private final class SoundBoardActivitySubcomponentFactory implements ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent create(SoundBoardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SoundBoardActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same per-activity pattern as the stickers graph. SoundBoardService and SoundBoardAnalytics are
   * cached with DoubleCheck, while TextHelper and VolleySingleton use the unlocked SingleCheck.
   */
  private final class SoundBoardActivitySubcomponentImpl implements ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent {
    private Provider<SoundBoardAnalytics> soundBoardAnalyticsProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<VolleySingleton> volleySingletonProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<SoundBoardService> soundBoardServiceProvider;

    private Provider<SoundBoardActivity> soundBoardActivityProvider;

    private SoundBoardActivitySubcomponentImpl(SoundBoardActivity activity) {
      initialize(activity);

    }

    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.starfieldProvider.get());
    }

    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.imageServiceProvider.get());
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Only getStarFieldProvider and getFrameAnimationProvider read provideActivityContextProvider,
     * and the constructor always runs initialize before any injection.
     */
    private void initialize(final SoundBoardActivity activity) {
      this.soundBoardAnalyticsProvider = DoubleCheck.provider(SoundBoardAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      // the activity instance also serves as the activity context
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) (soundBoardActivityProvider = InstanceFactory.create(activity)));
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.soundBoardServiceProvider = DoubleCheck.provider(SoundBoardService_Factory.create(DaggerAppComponent.this.userManagerProvider));
      this.volleySingletonProvider = SingleCheck.provider(VolleySingleton_Factory.create(DaggerAppComponent.this.provideAppContextProvider));

    }

    @Override
    public void inject(SoundBoardActivity activity) {
      injectSoundBoardActivity(activity);
    }

    /**
     * Members go in from the topmost supertype down, ending with SoundBoardActivity's own fields.
     */
    private SoundBoardActivity injectSoundBoardActivity(SoundBoardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, DaggerAppComponent.this.bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(instance, DaggerAppComponent.this.scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, DaggerAppComponent.this.imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, DaggerAppComponent.this.userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, DaggerAppComponent.this.starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, DaggerAppComponent.this.queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, DaggerAppComponent.this.regionServiceProvider.get());
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, soundBoardAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      SoundBoardActivity_MembersInjector.injectSoundBoardService(instance, soundBoardServiceProvider.get());
      // getFrameAnimationProvider builds a new instance here, separate from the one passed to
      // injectIconAnimationProvider.
      SoundBoardActivity_MembersInjector.injectAnimationProvider(instance, getFrameAnimationProvider());
      SoundBoardActivity_MembersInjector.injectVolleySingleton(instance, volleySingletonProvider.get());
      // This is the same memoized SoundBoardAnalytics already passed to injectBaseAnalytics.
      SoundBoardActivity_MembersInjector.injectSoundBoardAnalytics(instance, soundBoardAnalyticsProvider.get());
      return instance;
    }
  }
}
