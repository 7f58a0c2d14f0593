package com.evtetec.starwarshub_goo.di;

import android.app.Activity;
import android.content.Context;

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
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;
import com.evtetec.starwarshub_goo.activities.history.DaysInStarWars;
import com.evtetec.starwarshub_goo.activities.history.HistoryActivity;
import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfiePictureActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersPictureActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.analytics.AnalyticsProvider;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.OmnitureAnalyticsProvider;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.feeds.ApiConnection;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.feeds.WeatherDataService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.HttpService;
import com.evtetec.starwarshub_goo.httpclient.URLConnectionFactory;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.photo.PictureHolder;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.evtetec.starwarshub_goo.starfield.Starfield;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * This component implements AppComponent for one StarWarsApplication instance. It holds the
 * app-wide providers and the per-activity subcomponent factories that the activity injector
 * dispatches to.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The provider fields are not final and are assigned after construction through initialize. They
   * must not be read before initialize has run.
   */
  private Provider<StarWarsApplication> arg0Provider;

  private Provider<Set<AnalyticsProvider>> analyticsProvidersSetOfAnalyticsProvider;

  private Provider<ApiConnection> apiConnectionProvider;

  private Provider<DaysInStarWars> daysInStarWarsProvider;

  private Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<NavigationStack> navigationStackProvider;

  private Provider<OmnitureAnalyticsProvider> omnitureAnalyticsProvider;

  private Provider<OneIDWrapper> oneIDWrapperProvider;

  private Provider<PermissionManager> permissionManagerProvider;

  private Provider<PictureHolder> pictureHolderProvider;

  private Provider<SoundManager> soundManagerProvider;

  private Provider<Starfield> starfieldProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<WeatherDataService> weatherDataServiceProvider;

  private Provider<WrappingAnalyticsProvider> wrappingAnalyticsProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<URLConnectionFactory> uRLConnectionFactoryProvider;

  private Provider<HttpClient> httpClientProvider;

  private Provider<HttpService> httpServiceProvider;

  private Provider<StarWarsDataService> starWarsDataServiceProvider;

  private Provider<BitmapProcessor> bitmapProcessorProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<StarWarsFontProvider> starWarsFontProvider;

  private Provider<RegionService> regionServiceProvider;

  private Provider<QueueService> queueServiceProvider;

  private Provider<ScaleLayout> scaleLayoutProvider;

  /**
   * There is one subcomponent factory provider per activity. A new provider field here has no
   * effect on injection until its activity class is also added to the map built below.
   */
  private Provider<ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent.Factory>
      firstTimeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent.Factory>
      dashboardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent.Factory>
      infoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProfileActivityInjector.ProfileActivitySubcomponent.Factory>
      profileActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NewsFeedActivityInjector.NewsFeedActivitySubcomponent.Factory>
      newsFeedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_WebPageActivityInjector.WebPageActivitySubcomponent.Factory>
      webPageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_VideoActivityInjector.VideoActivitySubcomponent.Factory>
      videoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PlayVideoActivityInjector.PlayVideoActivitySubcomponent.Factory>
      playVideoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DownloadProgressActivityInjector.DownloadProgressActivitySubcomponent.Factory>
      downloadProgressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SelfieActivityInjector.SelfieActivitySubcomponent.Factory>
      selfieActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_StickerActivityInjector.StickersActivitySubcomponent.Factory>
      stickersActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SelfiePictureActivityInjector.SelfiePictureActivitySubcomponent.Factory>
      selfiePictureActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent.Factory>
      stickersPictureActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HistoryActivityInjector.HistoryActivitySubcomponent.Factory>
      historyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TakeoverActivityInjetor.TakeoverActivitySubcomponent.Factory>
      takeoverActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent.Factory>
      soundBoardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent.Factory>
      sharablesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent.Factory>
      weatherActivtySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent.Factory>
      resourceManagementActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ForceTrainerActivityInjector.ForceTrainerActivitySubcomponent.Factory>
      forceTrainerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent.Factory>
      doGoodForTheGalaxyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent.Factory>
      boseAudioArActivitySubcomponentFactoryProvider;

  /**
   * The constructor is private, so instances come only from factory().create(...). All providers
   * are set up in initialize before the component is returned.
   */
  private DaggerAppComponent(StarWarsApplication application) {
    initialize(application);
  }

  /**
   * Each call returns a new Factory, and each create call builds a separate component with its own
   * providers. Objects held by one component's providers are not shared with another's.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The injector looks activities up by their exact class, so an activity missing from this map
    // cannot be injected through it, and a subclass does not match its parent's entry.
    // ImmutableMap.builder throws at build() if the same class is put twice, and it rejects null
    // values, so every provider field below must already be assigned when this runs. Entries keep
    // insertion order.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(FirstTimeActivity.class, (Provider) firstTimeActivitySubcomponentFactoryProvider)
        .put(DashboardActivity.class, (Provider) dashboardActivitySubcomponentFactoryProvider)
        .put(InfoActivity.class, (Provider) infoActivitySubcomponentFactoryProvider)
        .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
        .put(NewsFeedActivity.class, (Provider) newsFeedActivitySubcomponentFactoryProvider)
        .put(WebPageActivity.class, (Provider) webPageActivitySubcomponentFactoryProvider)
        .put(VideoActivity.class, (Provider) videoActivitySubcomponentFactoryProvider)
        .put(PlayVideoActivity.class, (Provider) playVideoActivitySubcomponentFactoryProvider)
        .put(DownloadProgressActivity.class,
            (Provider) downloadProgressActivitySubcomponentFactoryProvider)
        .put(SelfieActivity.class, (Provider) selfieActivitySubcomponentFactoryProvider)
        .put(StickersActivity.class, (Provider) stickersActivitySubcomponentFactoryProvider)
        .put(SelfiePictureActivity.class,
            (Provider) selfiePictureActivitySubcomponentFactoryProvider)
        .put(StickersPictureActivity.class,
            (Provider) stickersPictureActivitySubcomponentFactoryProvider)
        .put(HistoryActivity.class, (Provider) historyActivitySubcomponentFactoryProvider)
        .put(TakeoverActivity.class, (Provider) takeoverActivitySubcomponentFactoryProvider)
        .put(SoundBoardActivity.class, (Provider) soundBoardActivitySubcomponentFactoryProvider)
        .put(SharablesActivity.class, (Provider) sharablesActivitySubcomponentFactoryProvider)
        .put(WeatherActivty.class, (Provider) weatherActivtySubcomponentFactoryProvider)
        .put(ResourceManagementActivity.class,
            (Provider) resourceManagementActivitySubcomponentFactoryProvider)
        .put(ForceTrainerActivity.class,
            (Provider) forceTrainerActivitySubcomponentFactoryProvider)
        .put(DoGoodForTheGalaxyActivity.class,
            (Provider) doGoodForTheGalaxyActivitySubcomponentFactoryProvider)
        .put(BoseAudioArActivity.class,
            (Provider) boseAudioArActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * A new map and a new injector are built on every call, but each one wraps the same provider
   * fields.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * This is the only class that calls the private constructor, and it binds the component to one
   * StarWarsApplication instance.
   */
  private static final class Factory extends AppComponent.Factory {
    @Override
    public AppComponent create(StarWarsApplication application) {
      // A null application is rejected here with a NullPointerException, before any component
      // state exists.
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(application);
    }
  }
}
