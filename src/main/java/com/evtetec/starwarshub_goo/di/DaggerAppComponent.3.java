package com.evtetec.starwarshub_goo.di;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.DownloadProgressActivity;
import com.evtetec.starwarshub_goo.activities.FirstTimeActivity;
import com.evtetec.starwarshub_goo.activities.InfoActivity;
import com.evtetec.starwarshub_goo.activities.NewsFeedActivity;
import com.evtetec.starwarshub_goo.activities.PlayVideoActivity;
import com.evtetec.starwarshub_goo.activities.ResourceManagementActivity;
import com.evtetec.starwarshub_goo.activities.SharablesActivity;
import com.evtetec.starwarshub_goo.activities.SoundBoardActivity;
import com.evtetec.starwarshub_goo.activities.SplashActivity;
import com.evtetec.starwarshub_goo.activities.TakeoverActivity;
import com.evtetec.starwarshub_goo.activities.VideoActivity;
import com.evtetec.starwarshub_goo.activities.WeatherActivty;
import com.evtetec.starwarshub_goo.activities.WebPageActivity;
import com.evtetec.starwarshub_goo.activities.WebPageActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;
import com.evtetec.starwarshub_goo.activities.history.HistoryActivity;
import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfiePictureActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersPictureActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.adapters.WeatherAutoCompleteAdapter;
import com.evtetec.starwarshub_goo.adapters.WeatherAutoCompleteAdapter_Factory;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.WeatherAnalytics;
import com.evtetec.starwarshub_goo.analytics.WeatherAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.WebPageAnalytics;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.base.VolleySingleton_Factory;
import com.evtetec.starwarshub_goo.feeds.ApiConnection;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.fonts.TextHelper_Factory;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.evtetec.starwarshub_goo.starfield.StarFieldProvider;
import com.evtetec.starwarshub_goo.starfield.StarFieldProvider_Factory;
import com.evtetec.starwarshub_goo.starfield.Starfield;
import com.evtetec.starwarshub_goo.views.NetworkImageViewWithBlur;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: holds the application-wide providers that each activity subcomponent below reads
 * through DaggerAppComponent.this, so every activity shares those instances.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideAppContextProvider;

  private Provider<QueueService> queueServiceProvider;

  private Provider<StarWarsApplication> arg0Provider;

  private Provider<Starfield> starfieldProvider;

  private Provider<ScaleLayout> scaleLayoutProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<StarWarsDataService> starWarsDataServiceProvider;

  private Provider<RegionService> regionServiceProvider;

  private Provider<NavigationStack> navigationStackProvider;

  private Provider<WrappingAnalyticsProvider> wrappingAnalyticsProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<SoundManager> soundManagerProvider;

  private Provider<BitmapProcessor> bitmapProcessorProvider;

  private Provider<ApiConnection> apiConnectionProvider;

  private Provider<OneIDWrapper> oneIDWrapperProvider;

  private Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private Provider<StarWarsFontProvider> starWarsFontProvider;

  private Provider<
          ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent.Factory>
      firstTimeActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent.Factory>
      dashboardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent.Factory>
      infoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProfileActivityInjector.ProfileActivitySubcomponent.Factory>
      profileActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_NewsFeedActivityInjector.NewsFeedActivitySubcomponent.Factory>
      newsFeedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_VideoActivityInjector.VideoActivitySubcomponent.Factory>
      videoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PlayVideoActivityInjector.PlayVideoActivitySubcomponent.Factory>
      playVideoActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_DownloadProgressActivityInjector.DownloadProgressActivitySubcomponent.Factory>
      downloadProgressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SelfieActivityInjector.SelfieActivitySubcomponent.Factory>
      selfieActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_StickerActivityInjector.StickersActivitySubcomponent.Factory>
      stickersActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_SelfiePictureActivityInjector.SelfiePictureActivitySubcomponent.Factory>
      selfiePictureActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent.Factory>
      stickersPictureActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_HistoryActivityInjector.HistoryActivitySubcomponent.Factory>
      historyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TakeoverActivityInjetor.TakeoverActivitySubcomponent.Factory>
      takeoverActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent.Factory>
      soundBoardActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent.Factory>
      sharablesActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent.Factory>
      weatherActivtySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent
              .Factory>
      resourceManagementActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_ForceTrainerActivityInjector.ForceTrainerActivitySubcomponent.Factory>
      forceTrainerActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent
              .Factory>
      doGoodForTheGalaxyActivitySubcomponentFactoryProvider;

  private Provider<
          ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent.Factory>
      boseAudioArActivitySubcomponentFactoryProvider;

  /**
   * Builds one WebPageActivitySubcomponentImpl per activity passed in; nothing is cached between
   * calls.
   */
  private final class WebPageActivitySubcomponentFactory
      implements ActivityBindingModule_WebPageActivityInjector.WebPageActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_WebPageActivityInjector.WebPageActivitySubcomponent create(
        WebPageActivity activity) {
      // A null activity throws NullPointerException here, before any provider is wired.
      Preconditions.checkNotNull(activity);
      return new WebPageActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for WebPageActivity. Its DoubleCheck providers hold one value for the life
   * of this subcomponent, so they are shared within one activity but not across activities.
   */
  private final class WebPageActivitySubcomponentImpl
      implements ActivityBindingModule_WebPageActivityInjector.WebPageActivitySubcomponent {
    private Provider<WebPageActivity> arg0Provider;

    private Provider<WebPageAnalytics> provideAnalyticsProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<TextHelper> textHelperProvider;

    private WebPageActivitySubcomponentImpl(WebPageActivity activity) {
      initialize(activity);
    }

    /**
     * A new injector is built on each call from the root component's map. The second, empty map
     * means no string-keyed factories. A fragment class missing from the map makes injection
     * through this injector fail.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<Fragment>newInstance(
              DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              ImmutableMap.<Class<?>,
                      Provider<AndroidInjector.Factory<?>>>
                  of());
    }

    /**
     * Same as above for framework fragments, so both fragment kinds resolve against one set of
     * factories.
     */
    @SuppressWarnings("deprecation")
    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory
          .<android.app.Fragment>newInstance(
              DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              ImmutableMap.<Class<?>,
                      Provider<AndroidInjector.Factory<?>>>
                  of());
    }

    /**
     * Not cached: each call builds a new StarFieldProvider around this activity's context and the
     * shared queue service and starfield.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * Not cached either; the activity context ties this instance to this activity.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * Order matters: arg0Provider must be set before the providers that take it as an argument.
     * Otherwise they would capture null and fail on first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WebPageActivity activity) {
      // SingleCheck caches the first value without locking, so racing first calls may each build a
      // TextHelper, but later calls see one instance.
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // Wraps the activity itself. A null activity is rejected here.
      this.arg0Provider = InstanceFactory.create(activity);
      // DoubleCheck locks on first get(), so exactly one WebPageAnalytics exists per subcomponent.
      // That single instance is injected as both the base and the page analytics.
      this.provideAnalyticsProvider =
          DoubleCheck.provider(
              WebPageActivityModule_ProvideAnalyticsFactory.create(
                  arg0Provider,
                  DaggerAppComponent.this.navigationStackProvider,
                  (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      // The activity itself serves as the activity Context.
      this.provideActivityContextProvider = DoubleCheck.provider(arg0Provider);
    }

    @Override
    public void inject(WebPageActivity activity) {
      injectWebPageActivity(activity);
    }

    /**
     * Fields are set from the topmost superclass down: DaggerAppCompatActivity, BaseActivity,
     * ThemedActivity, ActionBarActivity, then WebPageActivity. Each step only sets a field, and
     * the activity instance is returned unchanged.
     */
    private WebPageActivity injectWebPageActivity(WebPageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(
          instance, DaggerAppComponent.this.bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(
          instance, DaggerAppComponent.this.scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(
          instance, DaggerAppComponent.this.imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(
          instance, DaggerAppComponent.this.userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(
          instance, DaggerAppComponent.this.starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(
          instance, DaggerAppComponent.this.queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(
          instance, DaggerAppComponent.this.regionServiceProvider.get());
      // Same instance as the one injected as web page analytics below, because
      // provideAnalyticsProvider is double-checked.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(
          instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(
          instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(
          instance, DaggerAppComponent.this.soundManagerProvider.get());
      // Each injection gets a new StarFieldProvider and FrameAnimationProvider, since their
      // getters do not cache.
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(
          instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(
          instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      WebPageActivity_MembersInjector.injectApiConnection(
          instance, DaggerAppComponent.this.apiConnectionProvider.get());
      WebPageActivity_MembersInjector.injectWebPageAnalytics(
          instance, provideAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity graph for WeatherActivty. Unlike the web page graph, it uses its own injector
   * map, which also lets NetworkImageViewWithBlur views inside this activity be injected.
   */
  private final class WeatherActivtySubcomponentImpl
      implements ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent {
    private Provider<WeatherActivty> arg0Provider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<VolleySingleton> volleySingletonProvider;

    private Provider<WeatherAnalytics> weatherAnalyticsProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<
            NetworkImageViewWithBlurSubcomponent.Factory>
        networkImageViewWithBlurSubcomponentFactoryProvider;

    private Provider<WeatherAutoCompleteAdapter> weatherAutoCompleteAdapterProvider;

    private WeatherActivtySubcomponentImpl(WeatherActivty activty) {
      initialize(activty);
    }

    /**
     * Rebuilt on every call. It holds every root activity factory plus this subcomponent's view
     * factory. ImmutableMap.Builder.build() throws IllegalArgumentException if any key class is
     * put twice, so each class may appear only once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
          .put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider)
          .put(FirstTimeActivity.class, DaggerAppComponent.this.firstTimeActivitySubcomponentFactoryProvider)
          .put(DashboardActivity.class, DaggerAppComponent.this.dashboardActivitySubcomponentFactoryProvider)
          .put(InfoActivity.class, DaggerAppComponent.this.infoActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)
          .put(NewsFeedActivity.class, DaggerAppComponent.this.newsFeedActivitySubcomponentFactoryProvider)
          .put(WebPageActivity.class, DaggerAppComponent.this.webPageActivitySubcomponentFactoryProvider)
          .put(VideoActivity.class, DaggerAppComponent.this.videoActivitySubcomponentFactoryProvider)
          .put(PlayVideoActivity.class, DaggerAppComponent.this.playVideoActivitySubcomponentFactoryProvider)
          .put(DownloadProgressActivity.class, DaggerAppComponent.this.downloadProgressActivitySubcomponentFactoryProvider)
          .put(SelfieActivity.class, DaggerAppComponent.this.selfieActivitySubcomponentFactoryProvider)
          .put(StickersActivity.class, DaggerAppComponent.this.stickersActivitySubcomponentFactoryProvider)
          .put(SelfiePictureActivity.class, DaggerAppComponent.this.selfiePictureActivitySubcomponentFactoryProvider)
          .put(StickersPictureActivity.class, DaggerAppComponent.this.stickersPictureActivitySubcomponentFactoryProvider)
          .put(HistoryActivity.class, DaggerAppComponent.this.historyActivitySubcomponentFactoryProvider)
          .put(TakeoverActivity.class, DaggerAppComponent.this.takeoverActivitySubcomponentFactoryProvider)
          .put(SoundBoardActivity.class, DaggerAppComponent.this.soundBoardActivitySubcomponentFactoryProvider)
          .put(SharablesActivity.class, DaggerAppComponent.this.sharablesActivitySubcomponentFactoryProvider)
          .put(WeatherActivty.class, DaggerAppComponent.this.weatherActivtySubcomponentFactoryProvider)
          .put(ResourceManagementActivity.class, DaggerAppComponent.this.resourceManagementActivitySubcomponentFactoryProvider)
          .put(ForceTrainerActivity.class, DaggerAppComponent.this.forceTrainerActivitySubcomponentFactoryProvider)
          .put(
              DoGoodForTheGalaxyActivity.class,
              DaggerAppComponent.this.doGoodForTheGalaxyActivitySubcomponentFactoryProvider)
          .put(
              BoseAudioArActivity.class,
              DaggerAppComponent.this.boseAudioArActivitySubcomponentFactoryProvider)
          .put(NetworkImageViewWithBlur.class, networkImageViewWithBlurSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Uses this subcomponent's map rather than the root one, so fragments here also see the view
     * factory.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<Fragment>newInstance(
              getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              ImmutableMap.<Class<?>,
                      Provider<AndroidInjector.Factory<?>>>
                  of());
    }

    @SuppressWarnings("deprecation")
    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory
          .<android.app.Fragment>newInstance(
              getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              ImmutableMap.<Class<?>,
                      Provider<AndroidInjector.Factory<?>>>
                  of());
    }

    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * Injector for views, such as NetworkImageViewWithBlur, hosted in this activity. A view class
     * absent from the map cannot be injected.
     */
    private DispatchingAndroidInjector<View> getDispatchingAndroidInjectorOfView() {
      return DispatchingAndroidInjector_Factory
          .<View>newInstance(
              getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              ImmutableMap.<Class<?>,
                      Provider<AndroidInjector.Factory<?>>>
                  of());
    }

    /**
     * arg0Provider must precede provideActivityContextProvider, and that must precede
     * weatherAutoCompleteAdapterProvider, because each captures the one before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WeatherActivty activty) {
      // A new factory is handed out on every lookup.
      this.networkImageViewWithBlurSubcomponentFactoryProvider =
          new Provider<NetworkImageViewWithBlurSubcomponent.Factory>() {
            @Override
            public NetworkImageViewWithBlurSubcomponent.Factory get() {
              return new NetworkImageViewWithBlurSubcomponentFactory();
            }
          };
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // One WeatherAnalytics per subcomponent. The raw cast on the shared analytics provider is
      // unchecked, as in the web page graph.
      this.weatherAnalyticsProvider =
          DoubleCheck.provider(
              WeatherAnalytics_Factory.create(
                  DaggerAppComponent.this.navigationStackProvider,
                  (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      this.arg0Provider = InstanceFactory.create(activty);
      this.provideActivityContextProvider = DoubleCheck.provider(arg0Provider);
      // Built from the application context, not the activity, and cached without locking.
      this.volleySingletonProvider =
          SingleCheck.provider(
              VolleySingleton_Factory.create(
                  DaggerAppComponent.this.provideAppContextProvider));
      // One adapter per activity, built on the activity context and the shared scale layout.
      this.weatherAutoCompleteAdapterProvider =
          DoubleCheck.provider(
              WeatherAutoCompleteAdapter_Factory.create(
                  provideActivityContextProvider,
                  DaggerAppComponent.this.scaleLayoutProvider,
                  DaggerAppComponent.this.weatherDataServiceProvider));
    }

    @Override
    public void inject(WeatherActivty activty) {
      injectWeatherActivty(activty);
    }
  }
}
