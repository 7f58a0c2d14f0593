/*
 * Builds and holds the application's object graph with the Dagger library: one component per
 * StarWarsApplication, obtained through factory() and create(), whose initialize assigns the
 * app-wide providers in dependency order. Shared services are cached by DoubleCheck or SingleCheck
 * providers kept in fields, and a DelegateFactory closes the loop between OneIDWrapper and the
 * analytics chain. inject(StarWarsApplication) gives the application a DispatchingAndroidInjector
 * whose table ties each activity class to a provider of a per-activity subcomponent factory. When
 * an activity is injected, its factory rejects null and builds a subcomponent that wires
 * screen-level providers, using the activity itself as Context. The subcomponent then fills fields
 * base class first through the *_MembersInjector helpers, reading shared services from the outer
 * instance.
 */
package com.evtetec.starwarshub_goo.di;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.DownloadProgressActivity;
import com.evtetec.starwarshub_goo.activities.DownloadProgressActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.FirstTimeActivity;
import com.evtetec.starwarshub_goo.activities.FirstTimeActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.InfoActivity;
import com.evtetec.starwarshub_goo.activities.InfoActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.NewsFeedActivity;
import com.evtetec.starwarshub_goo.activities.NewsFeedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.PlayVideoActivity;
import com.evtetec.starwarshub_goo.activities.PlayVideoActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.ResourceManagementActivity;
import com.evtetec.starwarshub_goo.activities.SharablesActivity;
import com.evtetec.starwarshub_goo.activities.SharablesActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.SoundBoardActivity;
import com.evtetec.starwarshub_goo.activities.SoundBoardActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.SplashActivity;
import com.evtetec.starwarshub_goo.activities.SplashActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.TakeoverActivity;
import com.evtetec.starwarshub_goo.activities.TakeoverActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.VideoActivity;
import com.evtetec.starwarshub_goo.activities.VideoActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.WeatherActivty;
import com.evtetec.starwarshub_goo.activities.WeatherActivty_MembersInjector;
import com.evtetec.starwarshub_goo.activities.WebPageActivity;
import com.evtetec.starwarshub_goo.activities.WebPageActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.PictureActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.dashboard.CountdownsAnimationProvider;
import com.evtetec.starwarshub_goo.activities.dashboard.CountdownsAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardHelper;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardHelper_Factory;
import com.evtetec.starwarshub_goo.activities.dashboard.EndlessFrameAnimationProvider;
import com.evtetec.starwarshub_goo.activities.dashboard.EndlessFrameAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.activities.dashboard.ThisDayInStarWarsProvider;
import com.evtetec.starwarshub_goo.activities.dashboard.ThisDayInStarWarsProvider_Factory;
import com.evtetec.starwarshub_goo.activities.dashboard.TickerFeedAnimationProvider;
import com.evtetec.starwarshub_goo.activities.dashboard.TickerFeedAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.activities.history.DaysInStarWars;
import com.evtetec.starwarshub_goo.activities.history.DaysInStarWars_Factory;
import com.evtetec.starwarshub_goo.activities.history.HistoryActivity;
import com.evtetec.starwarshub_goo.activities.history.HistoryActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.history.WaitingTextAnimationProvider;
import com.evtetec.starwarshub_goo.activities.history.WaitingTextAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity;
import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieOverlayProvider;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieOverlayProvider_Factory;
import com.evtetec.starwarshub_goo.activities.selfie.SelfiePictureActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfiePictureActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.stickers.StickersOverlayProvider;
import com.evtetec.starwarshub_goo.activities.stickers.StickersOverlayProvider_Factory;
import com.evtetec.starwarshub_goo.activities.stickers.StickersPictureActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersPictureActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity_MembersInjector;
import com.evtetec.starwarshub_goo.adapters.WeatherAutoCompleteAdapter;
import com.evtetec.starwarshub_goo.adapters.WeatherAutoCompleteAdapter_Factory;
import com.evtetec.starwarshub_goo.analytics.AnalyticsProvider;
import com.evtetec.starwarshub_goo.analytics.BoseAudioArAnalytics;
import com.evtetec.starwarshub_goo.analytics.BoseAudioArAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.DoGoodForTheGalaxyAnalytics;
import com.evtetec.starwarshub_goo.analytics.DoGoodForTheGalaxyAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.DownloadProgressAnalytics;
import com.evtetec.starwarshub_goo.analytics.DownloadProgressAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.FirstTimeAnalytics;
import com.evtetec.starwarshub_goo.analytics.FirstTimeAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.ForceTrainerAnalytics;
import com.evtetec.starwarshub_goo.analytics.AugmentedRealityAnalytics;
import com.evtetec.starwarshub_goo.analytics.HelperAugmentedReality;
import com.evtetec.starwarshub_goo.analytics.HelperForceTrainer;
import com.evtetec.starwarshub_goo.analytics.StarDestroyer360Analytics;
import com.evtetec.unitywrapper.MainActivity;
import com.evtetec.unitywrapper.MainActivity_MembersInjector;
import com.evtetec.unitywrapper.MainGoogleUnityActivity;
import com.evtetec.unitywrapper.MainGoogleUnityActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.ForceTrainerAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.HistoryAnalytics;
import com.evtetec.starwarshub_goo.analytics.HistoryAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.HubAnalytics;
import com.evtetec.starwarshub_goo.analytics.HubAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.InfoAnalytics;
import com.evtetec.starwarshub_goo.analytics.InfoAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.NavigationStack_Factory;
import com.evtetec.starwarshub_goo.analytics.NewsFeedAnalytics;
import com.evtetec.starwarshub_goo.analytics.NewsFeedAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.OmnitureAnalyticsProvider;
import com.evtetec.starwarshub_goo.analytics.OmnitureAnalyticsProvider_Factory;
import com.evtetec.starwarshub_goo.analytics.PlayVideoAnalytics;
import com.evtetec.starwarshub_goo.analytics.PlayVideoAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.ProfileAnalytics;
import com.evtetec.starwarshub_goo.analytics.ProfileAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.SelfieAnalytics;
import com.evtetec.starwarshub_goo.analytics.SelfieAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.SelfiePictureAnalytics;
import com.evtetec.starwarshub_goo.analytics.SelfiePictureAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.SharablesAnalytics;
import com.evtetec.starwarshub_goo.analytics.SharablesAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics;
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.SoundBoardAnalytics;
import com.evtetec.starwarshub_goo.analytics.SoundBoardAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.StickersAnalytics;
import com.evtetec.starwarshub_goo.analytics.StickersAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.StickersPictureAnalytics;
import com.evtetec.starwarshub_goo.analytics.StickersPictureAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.VideosAnalytics;
import com.evtetec.starwarshub_goo.analytics.VideosAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.WeatherAnalytics;
import com.evtetec.starwarshub_goo.analytics.WeatherAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.WebPageAnalytics;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider_Factory;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.animation.TextAnimationProvider;
import com.evtetec.starwarshub_goo.animation.TextAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.application.StarWarsApplication_MembersInjector;
import com.evtetec.starwarshub_goo.base.FirstTimeController;
import com.evtetec.starwarshub_goo.base.FirstTimeController_Factory;
import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.LocationManager_Factory;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.PermissionManager_Factory;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.QueueService_Factory;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.ScaleLayout_Factory;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.SoundManager_Factory;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.UserManager_Factory;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.base.VolleySingleton_Factory;
import com.evtetec.starwarshub_goo.feeds.ApiConnection;
import com.evtetec.starwarshub_goo.feeds.ApiConnection_Factory;
import com.evtetec.starwarshub_goo.feeds.SoundBoardService;
import com.evtetec.starwarshub_goo.feeds.SoundBoardService_Factory;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService_Factory;
import com.evtetec.starwarshub_goo.feeds.WeatherDataService;
import com.evtetec.starwarshub_goo.feeds.WeatherDataService_Factory;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider_Factory;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.fonts.TextHelper_Factory;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.HttpClient_Factory;
import com.evtetec.starwarshub_goo.httpclient.HttpService;
import com.evtetec.starwarshub_goo.httpclient.HttpService_Factory;
import com.evtetec.starwarshub_goo.httpclient.URLConnectionFactory;
import com.evtetec.starwarshub_goo.httpclient.URLConnectionFactory_Factory;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.evtetec.starwarshub_goo.images.BitmapProcessor_Factory;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.images.ImageService_Factory;
import com.evtetec.starwarshub_goo.photo.PictureHolder;
import com.evtetec.starwarshub_goo.photo.PictureHolder_Factory;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.evtetec.starwarshub_goo.region.RegionService_Factory;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper_Factory;
import com.evtetec.starwarshub_goo.starfield.StarFieldProvider;
import com.evtetec.starwarshub_goo.starfield.StarFieldProvider_Factory;
import com.evtetec.starwarshub_goo.starfield.Starfield;
import com.evtetec.starwarshub_goo.starfield.Starfield_Factory;
import com.evtetec.starwarshub_goo.views.NetworkImageViewWithBlur;
import com.evtetec.starwarshub_goo.views.NetworkImageViewWithBlur_MembersInjector;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper_Factory;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds one provider field per app-level binding. The subcomponent classes below are non-static
 * inner classes, so they reach these fields through DaggerAppComponent.this; an unqualified name
 * inside a subcomponent resolves to the outer field unless that subcomponent declares a field or
 * method of the same name. The suppressed raw casts let a provider of a concrete type stand where
 * a supertype or AndroidInjector.Factory provider is expected.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Wraps the application instance passed to create. It is the root of the graph and, cast to
  // Context, becomes provideAppContextProvider.
  private Provider<StarWarsApplication> arg0Provider;

  // The set of analytics back ends handed to WrappingAnalyticsProvider. SetFactory builds it from
  // exactly one element provider, the cached OmnitureAnalyticsProvider, and no collection
  // providers.
  private Provider<Set<AnalyticsProvider>> analyticsProvidersSetOfAnalyticsProvider;

  // SingleCheck-cached ApiConnection built from the UserManager; RegionService and WebPageActivity
  // receive it, while the splash subcomponent builds its own.
  private Provider<ApiConnection> apiConnectionProvider;

  // Cached with locking; built from the queue service, StarWarsDataService and the app context,
  // and injected into the splash, history and dashboard screens.
  private Provider<DaysInStarWars> daysInStarWarsProvider;

  // Part of the OneIDWrapper cycle: it needs the wrapping analytics, which needs the analytics
  // set, which needs Omniture, which needs OneIDWrapper.
  private Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  // The app singleton with the most inputs: context, scale layout, weather data, queue, user
  // manager and permission manager. The weather, stickers and dashboard screens receive it; the
  // dashboard stores it as weatherManager.
  private Provider<LocationManager> locationManagerProvider;

  // One NavigationStack with no dependencies. It is passed as a provider to the analytics classes
  // built in the subcomponents, so they all share this stack.
  private Provider<NavigationStack> navigationStackProvider;

  // Built from the app context, the UserManager and the still-empty OneIDWrapper delegate; it is
  // the single element of the analytics set.
  private Provider<OmnitureAnalyticsProvider> omnitureAnalyticsProvider;

  // Holds the DelegateFactory itself rather than the cached OneIDWrapper provider. A get() before
  // setDelegate runs in initialize would throw IllegalStateException, so nothing may read it
  // earlier in that method.
  private Provider<OneIDWrapper> oneIDWrapperProvider;

  // SingleCheck over the app ScaleLayout. The dashboard subcomponent declares its own field of
  // this name and builds a separate PermissionManager.
  private Provider<PermissionManager> permissionManagerProvider;

  // App-wide PictureHolder with no dependencies. The selfie, stickers and both picture screens
  // receive the same instance, so state one screen sets on it is visible to the others.
  private Provider<PictureHolder> pictureHolderProvider;

  // Built from the app context, UserManager and queue service; injected through ThemedActivity and
  // handed to the ticker feed animation providers.
  private Provider<SoundManager> soundManagerProvider;

  // One Starfield shared by every StarFieldProvider, even though a new StarFieldProvider is built
  // on each injection.
  private Provider<Starfield> starfieldProvider;

  // Built from the app context alone. Many app singletons take it, so it is created on the first
  // get() of whichever of them is resolved first.
  private Provider<UserManager> userManagerProvider;

  // Built from the app context and HttpService; LocationManager and the weather autocomplete
  // adapter both receive this one instance.
  private Provider<WeatherDataService> weatherDataServiceProvider;

  // The analytics facade built from the analytics set. Each screen's analytics class receives it
  // through a raw cast, next to the NavigationStack.
  private Provider<WrappingAnalyticsProvider> wrappingAnalyticsProvider;

  // The application object viewed as a Context. Objects that should not hold a screen, such as
  // VolleySingleton, ResourceHelper and the fonts, are built from this rather than from the
  // activity context.
  private Provider<Context> provideAppContextProvider;

  // Cached by SingleCheck, which does not lock; concurrent first calls could each build an
  // instance, unlike the DoubleCheck providers around it.
  private Provider<URLConnectionFactory> uRLConnectionFactoryProvider;

  // Built from the app context and URLConnectionFactory; HttpService, ImageService, RegionService
  // and StarWarsDataService all receive this one client.
  private Provider<HttpClient> httpClientProvider;

  // Built from HttpClient alone; used by ImageService, StarWarsDataService and WeatherDataService.
  private Provider<HttpService> httpServiceProvider;

  // Built from the context, HttpService, HttpClient, queue and region services. It is injected
  // into ActionBarActivity and into the splash, play-video and do-good screens, and it feeds
  // DaysInStarWars and DashboardHelper.
  private Provider<StarWarsDataService> starWarsDataServiceProvider;

  // Built from the app context; BaseActivity and NetworkImageViewWithBlur receive it, and
  // ImageService is built on it.
  private Provider<BitmapProcessor> bitmapProcessorProvider;

  // Built from the context, BitmapProcessor, HttpService and HttpClient. HttpService wraps the
  // same cached HttpClient, so the image path shares one client.
  private Provider<ImageService> imageServiceProvider;

  // App-level font provider. The splash, first-time and dashboard subcomponents declare a field
  // with this same name that hides it inside those classes.
  private Provider<StarWarsFontProvider> starWarsFontProvider;

  // SingleCheck RegionService built from ApiConnection, HttpClient and UserManager;
  // StarWarsDataService depends on it.
  private Provider<RegionService> regionServiceProvider;

  // Shared QueueService built from the app context. It is passed to the star field, animation,
  // overlay, sound, location and data helpers.
  private Provider<QueueService> queueServiceProvider;

  // SingleCheck ScaleLayout built from the app context and fonts. PermissionManager,
  // LocationManager and the weather adapter hold this instance.
  private Provider<ScaleLayout> scaleLayoutProvider;

  // Each of these 25 fields holds an anonymous Provider, assigned at the top of initialize, whose
  // get() returns a new stateless subcomponent factory. The activity table casts them to
  // Provider<AndroidInjector.Factory<?>>.
  private Provider<ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent.Factory>
      firstTimeActivitySubcomponentFactoryProvider;

  // Its subcomponent builds its own fonts, scale layout and permission manager instead of using
  // the app ones.
  private Provider<ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent.Factory>
      dashboardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent.Factory>
      infoActivitySubcomponentFactoryProvider;

  // For MainActivity from the unitywrapper package; that subcomponent takes no module and keeps no
  // state.
  private Provider<ActivityBindingModule_MainActivityInjector.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  // For MainGoogleUnityActivity; its subcomponent is built the same way as MainActivity's.
  private Provider<ActivityBindingModule_MainGoogleUnityActivityInjector.MainGoogleUnityActivitySubcomponent.Factory>
      mainGoogleUnityActivitySubcomponentFactoryProvider;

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

  // The takeover subcomponent wires the same dashboard helper graph as the dashboard, but over
  // app-level fonts and layout.
  private Provider<ActivityBindingModule_TakeoverActivityInjetor.TakeoverActivitySubcomponent.Factory>
      takeoverActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent.Factory>
      soundBoardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent.Factory>
      sharablesActivitySubcomponentFactoryProvider;

  // Keyed on the class WeatherActivty as spelled; its subcomponent adds a view injector on top of
  // the activity table.
  private Provider<ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent.Factory>
      weatherActivtySubcomponentFactoryProvider;

  // Its subcomponent is the smallest: it injects BaseActivity members and nothing more.
  private Provider<ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent.Factory>
      resourceManagementActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ForceTrainerActivityInjector.ForceTrainerActivitySubcomponent.Factory>
      forceTrainerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent.Factory>
      doGoodForTheGalaxyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent.Factory>
      boseAudioArActivitySubcomponentFactoryProvider;

  // Private, so instances come only from Factory.create, which has already rejected a null
  // application. All provider wiring happens here at once, but the objects behind the providers
  // are built lazily on their first get().
  private DaggerAppComponent(StarWarsApplication application) {
    // Must run before any inject call: every method below reads fields that only initialize
    // assigns.
    initialize(application);
  }

  // Returns a new stateless Factory on each call. Calling create twice gives two independent
  // graphs, each with its own singletons.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Builds a new ImmutableMap on each call, keyed by the exact activity class, with 25 entries.
  // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key, so listing a
  // class twice fails when the application is injected rather than silently replacing an entry.
  // Each raw (Provider) cast widens a typed factory provider to the map's value type. Example:
  // SplashActivity.class maps to splashActivitySubcomponentFactoryProvider, whose get() returns a
  // new SplashActivitySubcomponentFactory.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(FirstTimeActivity.class, (Provider) firstTimeActivitySubcomponentFactoryProvider)
        .put(DashboardActivity.class, (Provider) dashboardActivitySubcomponentFactoryProvider)
        .put(InfoActivity.class, (Provider) infoActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(MainGoogleUnityActivity.class, (Provider) mainGoogleUnityActivitySubcomponentFactoryProvider)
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

  // Pairs the class-keyed table with an empty string-keyed map. DispatchingAndroidInjector matches
  // an instance by its exact runtime class name, so a subclass of a listed activity is not found
  // unless it has its own entry, and inject on an unlisted class throws IllegalArgumentException.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Implements the component's abstract factory. It keeps no state, so one instance can create any
  // number of components.
  private static final class Factory extends AppComponent.Factory {
    @Override
    public AppComponent create(StarWarsApplication application) {
      // Fails fast on null, because the application becomes both arg0Provider and the app Context;
      // InstanceFactory.create would reject it as well.
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(application);
    }
  }

  // Assigns the provider fields in dependency order. A factory's create keeps the provider
  // references passed to it, so a provider must be assigned before any line that passes it on; a
  // still-null field passed early would fail only when get() is finally called. No service object
  // is built here, only factories and caching wrappers.
  @SuppressWarnings("unchecked")
  private void initialize(final StarWarsApplication application) {
    // The 25 activity factory providers come first. Their get() bodies only call a constructor and
    // read no field, so their position in initialize does not affect the other assignments.
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory get() {
        // A new factory object on every lookup; the factory has no fields, so separate factories
        // cannot disagree.
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.firstTimeActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent.Factory get() {
        return new FirstTimeActivitySubcomponentFactory();
      }
    };
    this.dashboardActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent.Factory get() {
        return new DashboardActivitySubcomponentFactory();
      }
    };
    this.infoActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent.Factory get() {
        return new InfoActivitySubcomponentFactory();
      }
    };
    // The two unitywrapper activities get factories that check the activity for null and then
    // build a subcomponent without it.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MainActivityInjector.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_MainActivityInjector.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.mainGoogleUnityActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MainGoogleUnityActivityInjector.MainGoogleUnityActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_MainGoogleUnityActivityInjector.MainGoogleUnityActivitySubcomponent.Factory get() {
        return new MainGoogleUnityActivitySubcomponentFactory();
      }
    };
    this.profileActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProfileActivityInjector.ProfileActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProfileActivityInjector.ProfileActivitySubcomponent.Factory get() {
        return new ProfileActivitySubcomponentFactory();
      }
    };
    this.newsFeedActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_NewsFeedActivityInjector.NewsFeedActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_NewsFeedActivityInjector.NewsFeedActivitySubcomponent.Factory get() {
        return new NewsFeedActivitySubcomponentFactory();
      }
    };
    this.webPageActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_WebPageActivityInjector.WebPageActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_WebPageActivityInjector.WebPageActivitySubcomponent.Factory get() {
        return new WebPageActivitySubcomponentFactory();
      }
    };
    this.videoActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_VideoActivityInjector.VideoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_VideoActivityInjector.VideoActivitySubcomponent.Factory get() {
        return new VideoActivitySubcomponentFactory();
      }
    };
    this.playVideoActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PlayVideoActivityInjector.PlayVideoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_PlayVideoActivityInjector.PlayVideoActivitySubcomponent.Factory get() {
        return new PlayVideoActivitySubcomponentFactory();
      }
    };
    this.downloadProgressActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_DownloadProgressActivityInjector.DownloadProgressActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_DownloadProgressActivityInjector.DownloadProgressActivitySubcomponent.Factory get() {
        return new DownloadProgressActivitySubcomponentFactory();
      }
    };
    this.selfieActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_SelfieActivityInjector.SelfieActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_SelfieActivityInjector.SelfieActivitySubcomponent.Factory get() {
        return new SelfieActivitySubcomponentFactory();
      }
    };
    this.stickersActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_StickerActivityInjector.StickersActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_StickerActivityInjector.StickersActivitySubcomponent.Factory get() {
        return new StickersActivitySubcomponentFactory();
      }
    };
    this.selfiePictureActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_SelfiePictureActivityInjector.SelfiePictureActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_SelfiePictureActivityInjector.SelfiePictureActivitySubcomponent.Factory get() {
        return new SelfiePictureActivitySubcomponentFactory();
      }
    };
    this.stickersPictureActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent.Factory get() {
        return new StickersPictureActivitySubcomponentFactory();
      }
    };
    this.historyActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_HistoryActivityInjector.HistoryActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_HistoryActivityInjector.HistoryActivitySubcomponent.Factory get() {
        return new HistoryActivitySubcomponentFactory();
      }
    };
    this.takeoverActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_TakeoverActivityInjetor.TakeoverActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_TakeoverActivityInjetor.TakeoverActivitySubcomponent.Factory get() {
        return new TakeoverActivitySubcomponentFactory();
      }
    };
    this.soundBoardActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent.Factory get() {
        return new SoundBoardActivitySubcomponentFactory();
      }
    };
    this.sharablesActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent.Factory get() {
        return new SharablesActivitySubcomponentFactory();
      }
    };
    // The provider, factory and subcomponent all keep the WeatherActivty spelling of the activity
    // class.
    this.weatherActivtySubcomponentFactoryProvider = new Provider<ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent.Factory get() {
        return new WeatherActivtySubcomponentFactory();
      }
    };
    this.resourceManagementActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent.Factory get() {
        return new ResourceManagementActivitySubcomponentFactory();
      }
    };
    this.forceTrainerActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ForceTrainerActivityInjector.ForceTrainerActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ForceTrainerActivityInjector.ForceTrainerActivitySubcomponent.Factory get() {
        return new ForceTrainerActivitySubcomponentFactory();
      }
    };
    this.doGoodForTheGalaxyActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent.Factory get() {
        return new DoGoodForTheGalaxyActivitySubcomponentFactory();
      }
    };
    this.boseAudioArActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent.Factory get() {
        return new BoseAudioArActivitySubcomponentFactory();
      }
    };
    // Turns the application into a Provider whose get() returns that same object each time.
    this.arg0Provider = InstanceFactory.create(application);
    // The raw cast reuses the application as the app-wide Context. DoubleCheck over a constant
    // provider returns the same object, so every Context built from this is the application.
    this.provideAppContextProvider = (Provider) DoubleCheck.provider(arg0Provider);
    // BitmapProcessor needs only the context, so it can follow the two lines above.
    this.bitmapProcessorProvider = DoubleCheck.provider(BitmapProcessor_Factory.create(provideAppContextProvider));
    // URLConnectionFactory has no inputs and is cached without locking, unlike the DoubleCheck
    // providers around it.
    this.uRLConnectionFactoryProvider = SingleCheck.provider(URLConnectionFactory_Factory.create());
    // Needs both the context and the URL connection factory, so it must follow both assignments
    // above.
    this.httpClientProvider = DoubleCheck.provider(HttpClient_Factory.create(provideAppContextProvider, uRLConnectionFactoryProvider));
    // HttpService wraps the cached HttpClient; moving this above the client line would hand it a
    // null provider.
    this.httpServiceProvider = DoubleCheck.provider(HttpService_Factory.create(httpClientProvider));
    // Takes both HttpService and HttpClient; both lead to the same cached HttpClient, so the
    // ImageService and its HttpService share one client.
    this.imageServiceProvider = DoubleCheck.provider(ImageService_Factory.create(provideAppContextProvider, bitmapProcessorProvider, httpServiceProvider, httpClientProvider));
    // UserManager needs only the context; Omniture, ApiConnection, RegionService, SoundManager and
    // LocationManager all depend on it.
    this.userManagerProvider = DoubleCheck.provider(UserManager_Factory.create(provideAppContextProvider));
    // NavigationStack has no inputs; DisneyIdAnalytics below needs it before the cycle can close.
    this.navigationStackProvider = DoubleCheck.provider(NavigationStack_Factory.create());
    // OneIDWrapper and the analytics providers depend on each other; the delegate breaks the cycle
    DelegateFactory<OneIDWrapper> oneIDWrapperProvider2 = new DelegateFactory<>();
    // The field holds the delegate itself, so later readers of oneIDWrapperProvider go through
    // DelegateFactory to the cached provider installed at setDelegate.
    this.oneIDWrapperProvider = oneIDWrapperProvider2;
    // Omniture receives the delegate while it has no target. The graph stays consistent because
    // the delegate is filled in a few lines below, and nothing calls get() in between.
    this.omnitureAnalyticsProvider = DoubleCheck.provider(OmnitureAnalyticsProvider_Factory.create(provideAppContextProvider, userManagerProvider, oneIDWrapperProvider2));
    // builder(1, 0) presizes for one individual provider and no collection providers. Each get()
    // on the set builds a new set, but its single element comes from the DoubleCheck Omniture
    // provider, so the set holds the same object each time.
    this.analyticsProvidersSetOfAnalyticsProvider = SetFactory.<AnalyticsProvider>builder(1, 0).addProvider((Provider)omnitureAnalyticsProvider).build();
    // The wrapping provider depends on the set provider, not on a fixed set, so each of its
    // constructions reads the set afresh; DoubleCheck makes that happen once.
    this.wrappingAnalyticsProvider = DoubleCheck.provider(WrappingAnalyticsProvider_Factory.create(analyticsProvidersSetOfAnalyticsProvider));
    // The raw cast adapts the wrapping provider to DisneyIdAnalytics_Factory's declared parameter
    // type; NavigationStack and the wrapping analytics must already be assigned.
    this.disneyIdAnalyticsProvider = DoubleCheck.provider(DisneyIdAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
    // Closes the cycle: from here oneIDWrapperProvider.get() builds OneIDWrapper from
    // DisneyIdAnalytics, which reaches Omniture, which holds this same delegate. setDelegate may
    // be called once; a second call on the same DelegateFactory throws.
    DelegateFactory.setDelegate(oneIDWrapperProvider2, DoubleCheck.provider(OneIDWrapper_Factory.create(disneyIdAnalyticsProvider)));
    // The queue service needs only the context, but it must precede StarWarsDataService,
    // DaysInStarWars, SoundManager and LocationManager, which take it.
    this.queueServiceProvider = DoubleCheck.provider(QueueService_Factory.create(provideAppContextProvider));
    // SingleCheck ApiConnection over the UserManager assigned above.
    this.apiConnectionProvider = SingleCheck.provider(ApiConnection_Factory.create(userManagerProvider));
    // RegionService takes ApiConnection, HttpClient and UserManager, all assigned earlier.
    this.regionServiceProvider = SingleCheck.provider(RegionService_Factory.create(apiConnectionProvider, httpClientProvider, userManagerProvider));
    // Five inputs; it must follow the queue and region services, which are assigned just above it.
    this.starWarsDataServiceProvider = DoubleCheck.provider(StarWarsDataService_Factory.create(provideAppContextProvider, httpServiceProvider, httpClientProvider, queueServiceProvider, regionServiceProvider));
    // Depends on StarWarsDataService, so it comes right after it.
    this.daysInStarWarsProvider = DoubleCheck.provider(DaysInStarWars_Factory.create(queueServiceProvider, starWarsDataServiceProvider, provideAppContextProvider));
    // SoundManager takes the context, UserManager and queue; the subcomponents' ticker feed
    // providers take it as well.
    this.soundManagerProvider = DoubleCheck.provider(SoundManager_Factory.create(provideAppContextProvider, userManagerProvider, queueServiceProvider));
    // Starfield has no inputs; StarFieldProvider instances built in the subcomponents share it.
    this.starfieldProvider = DoubleCheck.provider(Starfield_Factory.create());
    // Fonts must precede ScaleLayout, which takes them.
    this.starWarsFontProvider = SingleCheck.provider(StarWarsFontProvider_Factory.create(provideAppContextProvider));
    // ScaleLayout must precede PermissionManager and LocationManager, which take it.
    this.scaleLayoutProvider = SingleCheck.provider(ScaleLayout_Factory.create(provideAppContextProvider, starWarsFontProvider));
    // WeatherDataService takes the context and HttpService; LocationManager below needs it.
    this.weatherDataServiceProvider = DoubleCheck.provider(WeatherDataService_Factory.create(provideAppContextProvider, httpServiceProvider));
    // PermissionManager wraps the app ScaleLayout; it must come before LocationManager.
    this.permissionManagerProvider = SingleCheck.provider(PermissionManager_Factory.create(scaleLayoutProvider));
    // Assigned after its six inputs: context, scale layout, weather data, queue, user manager and
    // permission manager.
    this.locationManagerProvider = DoubleCheck.provider(LocationManager_Factory.create(provideAppContextProvider, scaleLayoutProvider, weatherDataServiceProvider, queueServiceProvider, userManagerProvider, permissionManagerProvider));
    // PictureHolder has no inputs, so it can come last.
    this.pictureHolderProvider = DoubleCheck.provider(PictureHolder_Factory.create());
  }

  // The application's entry point into the graph; it should run once the component is created,
  // before any activity needs injection.
  @Override
  public void inject(StarWarsApplication application) {
    injectStarWarsApplication(application);
  }

  // Sets four fields on the application. The dispatching injector is built fresh here, while the
  // three services come from cached providers. If nothing resolved it earlier,
  // oneIDWrapperProvider.get() is the first call that walks the delegate cycle, building
  // DisneyIdAnalytics, the wrapping analytics and Omniture on the way.
  private StarWarsApplication injectStarWarsApplication(StarWarsApplication instance) {
    // After this the application can dispatch activity injection through the table from
    // getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf; an activity class absent from that
    // table cannot be injected.
    StarWarsApplication_MembersInjector.injectDispatchingActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    StarWarsApplication_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    StarWarsApplication_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // Reads through the DelegateFactory, so it requires initialize to have called setDelegate,
    // which the constructor guarantees.
    StarWarsApplication_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
    return instance;
  }

  // Stateless factory. create checks the activity and builds a new subcomponent, so each
  // WebPageActivity instance gets its own screen-level providers.
  private final class WebPageActivitySubcomponentFactory
      implements ActivityBindingModule_WebPageActivityInjector.WebPageActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_WebPageActivityInjector.WebPageActivitySubcomponent create(
        WebPageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebPageActivitySubcomponentImpl(activity);
    }
  }

  // The only subcomponent here whose analytics receives the activity: WebPageActivityModule's
  // provideAnalytics takes arg0Provider next to the navigation stack and wrapping analytics.
  private final class WebPageActivitySubcomponentImpl
      implements ActivityBindingModule_WebPageActivityInjector.WebPageActivitySubcomponent {
    /**
     * Wraps this subcomponent's activity; it serves as the activity Context and as an input to the
     * analytics factory.
     */
    private Provider<WebPageActivity> arg0Provider;

    /**
     * DoubleCheck per subcomponent, so BaseActivity's analytics field and webPageAnalytics receive
     * one WebPageAnalytics object.
     */
    private Provider<WebPageAnalytics> provideAnalyticsProvider;

    /**
     * The activity cast to Context; the star field and frame animation helpers are built on it.
     */
    private Provider<Context> provideActivityContextProvider;

    /**
     * SingleCheck per subcomponent, so each WebPageActivity gets its own TextHelper rather than
     * one shared across screens.
     */
    private Provider<TextHelper> textHelperProvider;

    private WebPageActivitySubcomponentImpl(WebPageActivity activity) {
      initialize(activity);
    }

    /**
     * Builds a support-fragment injector from the app component's activity-keyed table, so a
     * fragment is matched only if its class appears as a key there; each call makes a new injector
     * and table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<Fragment>newInstance(
              DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              ImmutableMap.<String,
                      Provider<AndroidInjector.Factory<?>>>
                  of());
    }

    /**
     * Same table for the framework android.app.Fragment type; the suppression covers the
     * deprecated framework class.
     */
    @SuppressWarnings("deprecation")
    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory
          .<android.app.Fragment>newInstance(
              DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              ImmutableMap.<String,
                      Provider<AndroidInjector.Factory<?>>>
                  of());
    }

    /**
     * Unscoped: each call builds a new StarFieldProvider from the activity context, the shared
     * queue and the single app Starfield.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * Calls the constructor directly rather than through a factory; each call returns a separate
     * FrameAnimationProvider.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * arg0Provider must be set before the analytics factory keeps a reference to it and before the
     * context provider wraps it; the TextHelper line has no inputs and could sit anywhere.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WebPageActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // InstanceFactory rejects a null activity, though the factory above has already checked it.
      this.arg0Provider = InstanceFactory.create(activity);
      // The analytics factory keeps references to three providers, so the activity provider
      // assigned just above must not move below this line.
      this.provideAnalyticsProvider =
          DoubleCheck.provider(
              WebPageActivityModule_ProvideAnalyticsFactory.create(
                  arg0Provider,
                  DaggerAppComponent.this.navigationStackProvider,
                  (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      // The raw cast reuses the activity as its own Context; DoubleCheck returns that same
      // activity on each get().
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) arg0Provider);
    }

    @Override
    public void inject(WebPageActivity activity) {
      injectWebPageActivity(activity);
    }

    /**
     * Fills fields from the outermost base class inward: DaggerAppCompatActivity's two fragment
     * injectors, then BaseActivity, ThemedActivity, ActionBarActivity, and last WebPageActivity's
     * two fields.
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
      // First get() on the analytics provider builds WebPageAnalytics; the webPageAnalytics call
      // below returns the same cached object.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, provideAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(
          instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      // Goes through the OneIDWrapper delegate, which the app component has already completed.
      BaseActivity_MembersInjector.injectOneIDWrapper(
          instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(
          instance, DaggerAppComponent.this.soundManagerProvider.get());
      // A new StarFieldProvider is built here, on each injection.
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      // The icon animation receives its own FrameAnimationProvider; nothing else in this screen
      // shares it.
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(
          instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(
          instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      // The app-wide SingleCheck ApiConnection, not a per-screen instance.
      WebPageActivity_MembersInjector.injectApiConnection(
          instance, DaggerAppComponent.this.apiConnectionProvider.get());
      WebPageActivity_MembersInjector.injectWebPageAnalytics(
          instance, provideAnalyticsProvider.get());
      return instance;
    }
  }

  // Differs from the other activity subcomponents by offering a View injector. It builds its own
  // class table that adds NetworkImageViewWithBlur to the 25 activity entries and hands that table
  // to the fragment, framework fragment and view injectors.
  private final class WeatherActivtySubcomponentImpl
      implements ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent {
    /**
     * Wraps this subcomponent's WeatherActivty; it is the source of the activity Context.
     */
    private Provider<WeatherActivty> arg0Provider;

    /**
     * The activity cast to Context; the autocomplete adapter, star field and animations are built
     * on it.
     */
    private Provider<Context> provideActivityContextProvider;

    /**
     * SingleCheck cache held only by this subcomponent; another screen's subcomponent makes its
     * own VolleySingleton provider and cache.
     */
    private Provider<VolleySingleton> volleySingletonProvider;

    /**
     * DoubleCheck per subcomponent, so the base analytics field and weatherAnalytics share one
     * object.
     */
    private Provider<WeatherAnalytics> weatherAnalyticsProvider;

    private Provider<TextHelper> textHelperProvider;

    /**
     * Provider for the nested blur-view factory; it is assigned first in initialize and read when
     * the class table is built.
     */
    private Provider<
            NetworkImageViewWithBlurSubcomponent.Factory>
        networkImageViewWithBlurSubcomponentFactoryProvider;

    /**
     * Screen-scoped autocomplete adapter, cached so the screen receives one instance.
     */
    private Provider<WeatherAutoCompleteAdapter> weatherAutoCompleteAdapterProvider;

    private WeatherActivtySubcomponentImpl(WeatherActivty activty) {
      initialize(activty);
    }

    /**
     * Hides the outer method of the same name inside this class, so the three injector getters
     * below use this table. It has 26 entries, the last keyed on NetworkImageViewWithBlur; as an
     * ImmutableMap.Builder result it throws on a duplicate key.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
          .put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider)
          .put(FirstTimeActivity.class, (Provider) DaggerAppComponent.this.firstTimeActivitySubcomponentFactoryProvider)
          .put(DashboardActivity.class, (Provider) DaggerAppComponent.this.dashboardActivitySubcomponentFactoryProvider)
          .put(InfoActivity.class, (Provider) DaggerAppComponent.this.infoActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider)
          .put(MainGoogleUnityActivity.class, (Provider) DaggerAppComponent.this.mainGoogleUnityActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) DaggerAppComponent.this.profileActivitySubcomponentFactoryProvider)
          .put(NewsFeedActivity.class, (Provider) DaggerAppComponent.this.newsFeedActivitySubcomponentFactoryProvider)
          .put(WebPageActivity.class, (Provider) DaggerAppComponent.this.webPageActivitySubcomponentFactoryProvider)
          .put(VideoActivity.class, (Provider) DaggerAppComponent.this.videoActivitySubcomponentFactoryProvider)
          .put(PlayVideoActivity.class, (Provider) DaggerAppComponent.this.playVideoActivitySubcomponentFactoryProvider)
          .put(DownloadProgressActivity.class, (Provider) DaggerAppComponent.this.downloadProgressActivitySubcomponentFactoryProvider)
          .put(SelfieActivity.class, (Provider) DaggerAppComponent.this.selfieActivitySubcomponentFactoryProvider)
          .put(StickersActivity.class, (Provider) DaggerAppComponent.this.stickersActivitySubcomponentFactoryProvider)
          .put(SelfiePictureActivity.class, (Provider) DaggerAppComponent.this.selfiePictureActivitySubcomponentFactoryProvider)
          .put(StickersPictureActivity.class, (Provider) DaggerAppComponent.this.stickersPictureActivitySubcomponentFactoryProvider)
          .put(HistoryActivity.class, (Provider) DaggerAppComponent.this.historyActivitySubcomponentFactoryProvider)
          .put(TakeoverActivity.class, (Provider) DaggerAppComponent.this.takeoverActivitySubcomponentFactoryProvider)
          .put(SoundBoardActivity.class, (Provider) DaggerAppComponent.this.soundBoardActivitySubcomponentFactoryProvider)
          .put(SharablesActivity.class, (Provider) DaggerAppComponent.this.sharablesActivitySubcomponentFactoryProvider)
          .put(WeatherActivty.class, (Provider) DaggerAppComponent.this.weatherActivtySubcomponentFactoryProvider)
          .put(ResourceManagementActivity.class, (Provider) DaggerAppComponent.this.resourceManagementActivitySubcomponentFactoryProvider)
          .put(ForceTrainerActivity.class, (Provider) DaggerAppComponent.this.forceTrainerActivitySubcomponentFactoryProvider)
          .put(
              DoGoodForTheGalaxyActivity.class,
              (Provider) DaggerAppComponent.this.doGoodForTheGalaxyActivitySubcomponentFactoryProvider)
          .put(
              BoseAudioArActivity.class,
              (Provider) DaggerAppComponent.this.boseAudioArActivitySubcomponentFactoryProvider)
          .put(NetworkImageViewWithBlur.class, (Provider) networkImageViewWithBlurSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Uses this subcomponent's 26-entry table rather than the app component's.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory
          .<Fragment>newInstance(
              getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              ImmutableMap.<String,
                      Provider<AndroidInjector.Factory<?>>>
                  of());
    }

    /**
     * Framework-fragment twin of the injector above, built from the same 26-entry table.
     */
    @SuppressWarnings("deprecation")
    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory
          .<android.app.Fragment>newInstance(
              getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              ImmutableMap.<String,
                      Provider<AndroidInjector.Factory<?>>>
                  of());
    }

    /**
     * Builds a new StarFieldProvider per call from the weather activity context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * Called twice during injection, for the icon and for the loop animation, so each receives its
     * own instance.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * Lets a NetworkImageViewWithBlur inside this screen ask for injection.
     * DispatchingAndroidInjector matches the view's exact class, so among views only
     * NetworkImageViewWithBlur itself finds a factory.
     */
    private DispatchingAndroidInjector<View> getDispatchingAndroidInjectorOfView() {
      return DispatchingAndroidInjector_Factory
          .<View>newInstance(
              getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              ImmutableMap.<String,
                      Provider<AndroidInjector.Factory<?>>>
                  of());
    }

    /**
     * The blur-view factory provider is set first. The activity provider must precede the context
     * provider, and the context provider must precede the autocomplete adapter, which keeps a
     * reference to it.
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
      // SingleCheck per subcomponent; this screen's TextHelper is not shared with other screens.
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // The raw cast adapts the wrapping analytics provider to WeatherAnalytics_Factory's
      // parameter type.
      this.weatherAnalyticsProvider =
          DoubleCheck.provider(
              WeatherAnalytics_Factory.create(
                  DaggerAppComponent.this.navigationStackProvider,
                  (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      // Wraps the WeatherActivty instance; InstanceFactory rejects null.
      this.arg0Provider = InstanceFactory.create(activty);
      // The raw cast makes the activity the Context for this subcomponent.
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) arg0Provider);
      // Built from the app context, so the Volley object does not hold this activity.
      this.volleySingletonProvider =
          SingleCheck.provider(
              VolleySingleton_Factory.create(
                  DaggerAppComponent.this.provideAppContextProvider));
      // Screen-scoped and built from the activity context, the app ScaleLayout and the app
      // WeatherDataService; it must follow provideActivityContextProvider.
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

    /**
     * Two getFrameAnimationProvider calls feed the icon and loop animations, so they receive
     * distinct objects; weatherAnalytics and the base analytics share one.
     */
    private WeatherActivty injectWeatherActivty(WeatherActivty instance) {
      DaggerAppCompatActivity_MembersInjector
          .injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(
          instance, DaggerAppComponent.this.bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(
          instance, DaggerAppComponent.this.scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, this.textHelperProvider.get());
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
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, this.weatherAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(
          instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(
          instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(
          instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(
          instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      // The app-wide LocationManager, the same instance the stickers and dashboard screens
      // receive.
      WeatherActivty_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.locationManagerProvider.get());
      WeatherActivty_MembersInjector.injectLoopAnimationFrameProvider(instance, getFrameAnimationProvider());
      WeatherActivty_MembersInjector.injectVolleySingleton(instance, volleySingletonProvider.get());
      // The app PermissionManager, which wraps the app ScaleLayout injected above.
      WeatherActivty_MembersInjector.injectPermissionManager(instance, DaggerAppComponent.this.permissionManagerProvider.get());
      // First get() builds the adapter from the activity context; later gets in this subcomponent
      // return it.
      WeatherActivty_MembersInjector.injectWeatherAutoCompleteAdapter(instance, this.weatherAutoCompleteAdapterProvider.get());
      // A fresh view injector per injection, built over the 26-entry table.
      WeatherActivty_MembersInjector.injectViewInjector(instance, getDispatchingAndroidInjectorOfView());
      WeatherActivty_MembersInjector.injectWeatherAnalytics(instance, weatherAnalyticsProvider.get());
      return instance;
    }

    /**
     * Rejects a null view and returns a fresh subcomponent per view. Being inner to the weather
     * subcomponent, it can reach both that subcomponent and the app component.
     */
    private final class NetworkImageViewWithBlurSubcomponentFactory
        implements NetworkImageViewWithBlurSubcomponent.Factory {
      @Override
      public NetworkImageViewWithBlurSubcomponent create(NetworkImageViewWithBlur blur) {
        Preconditions.checkNotNull(blur);
        return new NetworkImageViewWithBlurSubcomponentImpl(blur);
      }
    }

    /**
     * Keeps no fields; injection draws only on the app-wide BitmapProcessor and QueueService.
     */
    private final class NetworkImageViewWithBlurSubcomponentImpl
        implements NetworkImageViewWithBlurSubcomponent {
      private NetworkImageViewWithBlurSubcomponentImpl(NetworkImageViewWithBlur blur) {}

      @Override
      public void inject(NetworkImageViewWithBlur blur) {
        injectNetworkImageViewWithBlur(blur);
      }

      /**
       * Sets the two view fields and returns the same view for chaining.
       */
      private NetworkImageViewWithBlur injectNetworkImageViewWithBlur(
          NetworkImageViewWithBlur instance) {
        NetworkImageViewWithBlur_MembersInjector.injectBitmapProcessor(
            instance, DaggerAppComponent.this.bitmapProcessorProvider.get());
        NetworkImageViewWithBlur_MembersInjector.injectQueueService(
            instance, DaggerAppComponent.this.queueServiceProvider.get());
        return instance;
      }
    }
  }

  // Stateless factory for VideoActivity; create rejects null and returns a new subcomponent.
  private final class VideoActivitySubcomponentFactory
      implements ActivityBindingModule_VideoActivityInjector.VideoActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_VideoActivityInjector.VideoActivitySubcomponent create(
        VideoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoActivitySubcomponentImpl(activity);
    }
  }

  // Declares no fields or methods named like the app component's, so unqualified names such as
  // queueServiceProvider and getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf resolve to the
  // outer instance.
  private final class VideoActivitySubcomponentImpl
      implements ActivityBindingModule_VideoActivityInjector.VideoActivitySubcomponent {
    /**
     * Wraps the activity; it is assigned inside the context line of initialize.
     */
    private Provider<VideoActivity> activityProvider;

    private Provider<Context> provideActivityContextProvider;

    /**
     * DoubleCheck per subcomponent, so BaseActivity's analytics and videosAnalytics are one
     * object.
     */
    private Provider<VideosAnalytics> videosAnalyticsProvider;

    private Provider<TextHelper> textHelperProvider;

    /**
     * SingleCheck cache private to this subcomponent.
     */
    private Provider<VolleySingleton> volleySingletonProvider;

    private VideoActivitySubcomponentImpl(VideoActivity videoActivity) {

      initialize(videoActivity);
    }

    /**
     * Built from the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Unqualified queueServiceProvider and starfieldProvider here are the app component's fields.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(),
          queueServiceProvider.get(),
          starfieldProvider.get());
    }

    /**
     * Each call builds a new FrameAnimationProvider from the activity context and app services.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(),
          queueServiceProvider.get(),
          imageServiceProvider.get());
    }

    /**
     * The analytics line reads only app fields, so it can come before the activity provider; the
     * volley line reads the app context.
     */
    private void initialize(final VideoActivity videoActivity) {
      this.textHelperProvider =
          SingleCheck.provider(TextHelper_Factory.create());
      // Unlike most screen analytics, VideosAnalytics also takes oneIDWrapperProvider, the
      // delegate; handing over the provider is enough because the app component completes it in
      // its constructor.
      this.videosAnalyticsProvider =
          DoubleCheck.provider(
              VideosAnalytics_Factory.create(
                  navigationStackProvider, (Provider) wrappingAnalyticsProvider, oneIDWrapperProvider));
      // the activity itself serves as the activity context
      this.provideActivityContextProvider =
          DoubleCheck.provider((Provider) (this.activityProvider = InstanceFactory.create(videoActivity)));
      // Built from the app context rather than this activity.
      this.volleySingletonProvider =
          SingleCheck.provider(VolleySingleton_Factory.create(provideAppContextProvider));
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    /**
     * Follows the common base-class order, then sets VideoActivity's three own fields.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector
          .injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(
          instance, DaggerAppComponent.this.bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(
          instance, DaggerAppComponent.this.scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, this.textHelperProvider.get());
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
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, this.videosAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(
          instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(
          instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(
          instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(
          instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(
          instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      // The first get() on this subcomponent's SingleCheck builds the Volley object.
      VideoActivity_MembersInjector.injectVolleySingleton(instance, this.volleySingletonProvider.get());
      // The same cached ImageService that BaseActivity received above, stored again in the
      // subclass field.
      VideoActivity_MembersInjector.injectImageService(
          instance, DaggerAppComponent.this.imageServiceProvider.get());
      // Same object as the base analytics set above.
      VideoActivity_MembersInjector.injectVideosAnalytics(instance, this.videosAnalyticsProvider.get());
      return instance;
    }
  }

  // Stateless factory for WeatherActivty; rejects null and builds a new subcomponent per activity.
  private final class WeatherActivtySubcomponentFactory
      implements
          ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent.Factory {
    @Override
    public ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent
        create(WeatherActivty activty) {
      Preconditions.checkNotNull(activty);
      return new WeatherActivtySubcomponentImpl(activty);
    }
  }

  // Stateless factory for TakeoverActivity; rejects null and builds a new subcomponent per
  // activity.
  private final class TakeoverActivitySubcomponentFactory
      implements ActivityBindingModule_TakeoverActivityInjetor.TakeoverActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_TakeoverActivityInjetor.TakeoverActivitySubcomponent create(
        TakeoverActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TakeoverActivitySubcomponentImpl(activity);
    }
  }

  // Wires the same DashboardHelper graph as the dashboard subcomponent, but feeds it the app-wide
  // fonts, scale layout and permission manager, whereas the dashboard subcomponent builds its own.
  private final class TakeoverActivitySubcomponentImpl
      implements ActivityBindingModule_TakeoverActivityInjetor.TakeoverActivitySubcomponent {
    /**
     * Cached per subcomponent; both DashboardHelper and any later consumer in this screen share
     * it.
     */
    private Provider<CountdownsAnimationProvider> countdownsAnimationProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<EndlessFrameAnimationProvider> endlessFrameAnimationProvider;

    private Provider<TickerFeedAnimationProvider> tickerFeedAnimationProvider;

    /**
     * A plain factory without caching: each get() on it builds a new FrameAnimationProvider.
     */
    private Provider<FrameAnimationProvider> frameAnimationProvider;

    /**
     * Cached per subcomponent; the screen receives the helper built from the providers below.
     */
    private Provider<DashboardHelper> dashboardHelperProvider;

    private Provider<Context> provideActivityContextProvider;

    /**
     * Wraps the takeover activity; the context provider is built on it.
     */
    private Provider<TakeoverActivity> takeoverActivityProvider;

    private Provider<ThisDayInStarWarsProvider> thisDayInStarWarsProvider;

    /**
     * Used as BaseActivity's analytics; this screen has no screen-specific analytics class.
     */
    private Provider<SimpleAnalytics> simpleAnalyticsProvider;

    private TakeoverActivitySubcomponentImpl(TakeoverActivity activity) {
      initialize(activity);
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * A new StarFieldProvider per call, built on the takeover activity context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * Separate from the frameAnimationProvider field; each call returns a new instance.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * Order: activity provider, then context, then each animation provider that keeps a reference
     * to the context, and DashboardHelper last because it takes eleven providers, six of them
     * assigned just above.
     */
    private void initialize(final TakeoverActivity activity) {
      // SingleCheck per subcomponent; the countdown, this-day and ticker providers receive this
      // same TextHelper provider.
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // The raw cast adapts the wrapping analytics to SimpleAnalytics_Factory's parameter type.
      this.simpleAnalyticsProvider = DoubleCheck.provider(SimpleAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      // Wraps the activity; InstanceFactory rejects null.
      this.takeoverActivityProvider = InstanceFactory.create(activity);
      // The raw cast makes the activity this subcomponent's Context.
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) takeoverActivityProvider);
      // Uncached, so the helper receives a provider that yields a new FrameAnimationProvider on
      // each get().
      this.frameAnimationProvider = FrameAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.imageServiceProvider);
      // Cached per subcomponent, built from the activity context, queue and image service.
      this.endlessFrameAnimationProvider = DoubleCheck.provider(EndlessFrameAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.imageServiceProvider));
      // Takes the app font provider and the local TextHelper provider.
      this.countdownsAnimationProvider = DoubleCheck.provider(CountdownsAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.starWarsFontProvider, textHelperProvider));
      // Same inputs as the countdowns provider, cached separately.
      this.thisDayInStarWarsProvider = DoubleCheck.provider(ThisDayInStarWarsProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.starWarsFontProvider, textHelperProvider));
      // Also takes the app SoundManager, so the ticker shares sound settings with the rest of the
      // app.
      this.tickerFeedAnimationProvider = DoubleCheck.provider(TickerFeedAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.starWarsFontProvider, textHelperProvider, DaggerAppComponent.this.soundManagerProvider));
      // Assembled last; the permission manager, data service and scale layout come from the app
      // component, the rest from this subcomponent.
      this.dashboardHelperProvider = DoubleCheck.provider(DashboardHelper_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.imageServiceProvider, frameAnimationProvider, endlessFrameAnimationProvider, countdownsAnimationProvider, thisDayInStarWarsProvider, tickerFeedAnimationProvider, DaggerAppComponent.this.permissionManagerProvider, DaggerAppComponent.this.starWarsDataServiceProvider, DaggerAppComponent.this.scaleLayoutProvider));
    }

    @Override
    public void inject(TakeoverActivity activity) {
      injectTakeoverActivity(activity);
    }

    /**
     * The icon animation and wideBoxes animation each get a separate FrameAnimationProvider from
     * getFrameAnimationProvider, and neither is the one behind the frameAnimationProvider field.
     */
    private TakeoverActivity injectTakeoverActivity(TakeoverActivity instance) {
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
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, simpleAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      // The app-wide PermissionManager, the same one DashboardHelper receives here.
      TakeoverActivity_MembersInjector.injectPermissionManager(instance, DaggerAppComponent.this.permissionManagerProvider.get());
      TakeoverActivity_MembersInjector.injectWideBoxesAnimationFrameProvider(instance, getFrameAnimationProvider());
      // First get() builds the helper and, through it, the cached animation providers.
      TakeoverActivity_MembersInjector.injectDashboardHelper(instance, dashboardHelperProvider.get());
      return instance;
    }
  }

  // Stateless factory for StickersPictureActivity; rejects null and returns a new subcomponent.
  private final class StickersPictureActivitySubcomponentFactory
      implements ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent create(
        StickersPictureActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StickersPictureActivitySubcomponentImpl(activity);
    }
  }

  // No ActionBarActivity step: picture screens go from the ThemedActivity members straight to
  // PictureActivity's PictureHolder and PermissionManager.
  private final class StickersPictureActivitySubcomponentImpl
      implements ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent {
    private Provider<TextHelper> textHelperProvider;

    private Provider<Context> provideActivityContextProvider;

    /**
     * Wraps the activity; only the context provider reads it.
     */
    private Provider<StickersPictureActivity> stickersPictureActivityProvider;

    /**
     * DoubleCheck per subcomponent; base analytics and the screen's own field share it.
     */
    private Provider<StickersPictureAnalytics> stickersPictureAnalyticsProvider;

    private StickersPictureActivitySubcomponentImpl(StickersPictureActivity activity) {
      initialize(activity);
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Builds a new StarFieldProvider per call on this activity's context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * The activity provider must precede the context provider that wraps it; the other two lines
     * read only app fields.
     */
    private void initialize(final StickersPictureActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.stickersPictureAnalyticsProvider = DoubleCheck.provider(StickersPictureAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      this.stickersPictureActivityProvider = InstanceFactory.create(activity);
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) stickersPictureActivityProvider);
    }

    @Override
    public void inject(StickersPictureActivity activity) {
      injectStickersPictureActivity(activity);
    }

    /**
     * Injects DaggerAppCompatActivity, BaseActivity, ThemedActivity and PictureActivity members,
     * then the screen's analytics.
     */
    private StickersPictureActivity injectStickersPictureActivity(StickersPictureActivity instance) {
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
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, stickersPictureAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      // The app-wide PictureHolder, the same instance the stickers screen receives, so a picture
      // set there is visible here.
      PictureActivity_MembersInjector.injectPictureHolder(instance, DaggerAppComponent.this.pictureHolderProvider.get());
      // The app PermissionManager, which holds the app ScaleLayout injected above.
      PictureActivity_MembersInjector.injectPermissionManager(instance, DaggerAppComponent.this.permissionManagerProvider.get());
      // Same analytics object as BaseActivity's.
      StickersPictureActivity_MembersInjector.injectStickersPictureAnalytics(instance, stickersPictureAnalyticsProvider.get());
      return instance;
    }
  }

  // Stateless factory for StickersActivity; rejects null and returns a new subcomponent.
  private final class StickersActivitySubcomponentFactory implements ActivityBindingModule_StickerActivityInjector.StickersActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_StickerActivityInjector.StickersActivitySubcomponent create(StickersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StickersActivitySubcomponentImpl(activity);
    }
  }

  // Its overlay provider needs a ResourceHelper, so the subcomponent builds one on the app context
  // next to the usual screen-level providers.
  private final class StickersActivitySubcomponentImpl implements ActivityBindingModule_StickerActivityInjector.StickersActivitySubcomponent {
    /**
     * DoubleCheck per subcomponent; base analytics and stickersAnalytics share it.
     */
    private Provider<StickersAnalytics> stickersAnalyticsProvider;

    private Provider<Context> provideActivityContextProvider;

    /**
     * SingleCheck cache private to this subcomponent.
     */
    private Provider<VolleySingleton> volleySingletonProvider;

    /**
     * Cached per subcomponent; built from the activity context, queue and ResourceHelper.
     */
    private Provider<StickersOverlayProvider> stickersOverlayProvider;

    private Provider<TextHelper> textHelperProvider;

    /**
     * SingleCheck per subcomponent, built from the app context rather than the activity.
     */
    private Provider<ResourceHelper> resourceHelperProvider;

    private Provider<StickersActivity> stickersActivityProvider;

    private StickersActivitySubcomponentImpl(StickersActivity activity) {
      initialize(activity);

    }

    /**
     * A new StarFieldProvider per call on the stickers activity context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * Called three times during injection, so icon, animation and loop each receive a distinct
     * object.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * The context provider must precede the overlay line, and resourceHelperProvider must precede
     * it too, because the overlay factory keeps references to both.
     */
    private void initialize(final StickersActivity activity) {
      this.stickersAnalyticsProvider = DoubleCheck.provider(StickersAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      // the activity instance also serves as the activity context
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) (stickersActivityProvider = InstanceFactory.create(activity)));
      // Built from the app context.
      this.volleySingletonProvider = SingleCheck.provider(VolleySingleton_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // ResourceHelper on the app context, so it does not hold this activity.
      this.resourceHelperProvider = SingleCheck.provider(ResourceHelper_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
      // Last line because it reads both the context and the ResourceHelper providers assigned
      // above.
      this.stickersOverlayProvider = DoubleCheck.provider(StickersOverlayProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, resourceHelperProvider));

    }

    @Override
    public void inject(StickersActivity activity) {
      injectStickersActivity(activity);
    }

    /**
     * After the common base members it sets seven stickers fields; three separate
     * getFrameAnimationProvider calls give the icon, animation and loop animations their own
     * instances.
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
      // First get() builds the overlay provider, which in turn builds the ResourceHelper.
      StickersActivity_MembersInjector.injectStickersOverlayProvider(instance, stickersOverlayProvider.get());
      // The app-wide PictureHolder shared with the picture screens.
      StickersActivity_MembersInjector.injectPictureHolder(instance, DaggerAppComponent.this.pictureHolderProvider.get());
      // The app-wide LocationManager, the same one the weather screen uses.
      StickersActivity_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.locationManagerProvider.get());
      StickersActivity_MembersInjector.injectAnimationProvider(instance, getFrameAnimationProvider());
      StickersActivity_MembersInjector.injectLoopAnimationFrameProvider(instance, getFrameAnimationProvider());
      // Same object as the base analytics above.
      StickersActivity_MembersInjector.injectStickersAnalytics(instance, stickersAnalyticsProvider.get());
      return instance;
    }
  }

  // Stateless factory for SplashActivity; rejects null and returns a new subcomponent.
  private final class SplashActivitySubcomponentFactory implements ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  // Declares its own ApiConnection, font, ScaleLayout and RegionService providers, which hide the
  // app fields of the same names, so the splash screen receives separate instances of those four,
  // cached only here. It has no ThemedActivity or ActionBarActivity step and needs no activity
  // context.
  private final class SplashActivitySubcomponentImpl implements ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent {
    private Provider<ApiConnection> apiConnectionProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<StarWarsFontProvider> starWarsFontProvider;

    /**
     * Hides the app scaleLayoutProvider inside this class.
     */
    private Provider<ScaleLayout> scaleLayoutProvider;

    private Provider<SimpleAnalytics> simpleAnalyticsProvider;

    /**
     * Hides the app regionServiceProvider; it is built on the local ApiConnection.
     */
    private Provider<RegionService> regionServiceProvider;

    /**
     * SingleCheck per subcomponent over the app UserManager and the OneIDWrapper delegate.
     */
    private Provider<FirstTimeController> firstTimeControllerProvider;

    private SplashActivitySubcomponentImpl(SplashActivity activity) {
      initialize(activity);

    }

    /**
     * Built from the app component's table; the explicit qualifier makes that plain.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Fonts before ScaleLayout, and ApiConnection before RegionService, because each later factory
     * keeps a reference to the earlier provider.
     */
    private void initialize(final SplashActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // Built on the app context but cached only in this subcomponent.
      this.starWarsFontProvider = SingleCheck.provider(StarWarsFontProvider_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
      // Reads the local font provider assigned just above, not the app one.
      this.scaleLayoutProvider = SingleCheck.provider(ScaleLayout_Factory.create(DaggerAppComponent.this.provideAppContextProvider, starWarsFontProvider));
      // A second ApiConnection, separate from the app-wide one.
      this.apiConnectionProvider = SingleCheck.provider(ApiConnection_Factory.create(DaggerAppComponent.this.userManagerProvider));
      // Combines the local ApiConnection with the app HttpClient and UserManager.
      this.regionServiceProvider = SingleCheck.provider(RegionService_Factory.create(apiConnectionProvider, DaggerAppComponent.this.httpClientProvider, DaggerAppComponent.this.userManagerProvider));
      // The raw cast adapts the wrapping analytics to SimpleAnalytics_Factory's parameter type.
      this.simpleAnalyticsProvider = DoubleCheck.provider(SimpleAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      // Receives the OneIDWrapper delegate provider, which the app component has already
      // completed.
      this.firstTimeControllerProvider = SingleCheck.provider(FirstTimeController_Factory.create(DaggerAppComponent.this.userManagerProvider, DaggerAppComponent.this.oneIDWrapperProvider));

    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Base members come first, several from the local providers, and then the four splash-specific
     * fields.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, DaggerAppComponent.this.bitmapProcessorProvider.get());
      // The splash-local ScaleLayout, not the app one.
      BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, DaggerAppComponent.this.imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, DaggerAppComponent.this.userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, DaggerAppComponent.this.queueServiceProvider.get());
      // The splash-local RegionService built on its own ApiConnection.
      BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, simpleAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      // The same cached ImageService BaseActivity received, set again on the subclass field.
      SplashActivity_MembersInjector.injectImageService(instance, DaggerAppComponent.this.imageServiceProvider.get());
      SplashActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      // First get() may build DaysInStarWars and, through it, StarWarsDataService.
      SplashActivity_MembersInjector.injectDaysInStarWars(instance, DaggerAppComponent.this.daysInStarWarsProvider.get());
      SplashActivity_MembersInjector.injectFirstTimeController(instance, firstTimeControllerProvider.get());
      return instance;
    }
  }

  // Stateless factory for SoundBoardActivity; rejects null and returns a new subcomponent.
  private final class SoundBoardActivitySubcomponentFactory implements ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent create(SoundBoardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SoundBoardActivitySubcomponentImpl(activity);
    }
  }

  // Adds a SoundBoardService and a Volley cache to the common base wiring.
  private final class SoundBoardActivitySubcomponentImpl implements ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent {
    /**
     * DoubleCheck per subcomponent; base analytics and soundBoardAnalytics share it.
     */
    private Provider<SoundBoardAnalytics> soundBoardAnalyticsProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<VolleySingleton> volleySingletonProvider;

    private Provider<TextHelper> textHelperProvider;

    /**
     * Cached per subcomponent and built from the app UserManager.
     */
    private Provider<SoundBoardService> soundBoardServiceProvider;

    /**
     * Wraps the activity; assigned inside the context line of initialize.
     */
    private Provider<SoundBoardActivity> soundBoardActivityProvider;

    private SoundBoardActivitySubcomponentImpl(SoundBoardActivity activity) {
      initialize(activity);

    }

    /**
     * A new StarFieldProvider per call on the soundboard activity context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * Called twice during injection, so the icon and the board animation get distinct objects.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * The assignment inside the cast on the context line stores the activity provider before it is
     * wrapped.
     */
    private void initialize(final SoundBoardActivity activity) {
      this.soundBoardAnalyticsProvider = DoubleCheck.provider(SoundBoardAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      // the activity instance also serves as the activity context
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) (soundBoardActivityProvider = InstanceFactory.create(activity)));
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // Reads only the app UserManager, so its position among these lines is free.
      this.soundBoardServiceProvider = DoubleCheck.provider(SoundBoardService_Factory.create(DaggerAppComponent.this.userManagerProvider));
      // Built from the app context.
      this.volleySingletonProvider = SingleCheck.provider(VolleySingleton_Factory.create(DaggerAppComponent.this.provideAppContextProvider));

    }

    @Override
    public void inject(SoundBoardActivity activity) {
      injectSoundBoardActivity(activity);
    }

    /**
     * After the common base members it sets the service, a second FrameAnimationProvider, the
     * Volley object and the analytics.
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
      // First get() builds the SoundBoardService for this screen.
      SoundBoardActivity_MembersInjector.injectSoundBoardService(instance, soundBoardServiceProvider.get());
      SoundBoardActivity_MembersInjector.injectAnimationProvider(instance, getFrameAnimationProvider());
      SoundBoardActivity_MembersInjector.injectVolleySingleton(instance, volleySingletonProvider.get());
      SoundBoardActivity_MembersInjector.injectSoundBoardAnalytics(instance, soundBoardAnalyticsProvider.get());
      return instance;
    }
  }

  // Stateless factory for SelfieActivity; rejects null and returns a new subcomponent.
  private final class SelfieActivitySubcomponentFactory
      implements ActivityBindingModule_SelfieActivityInjector.SelfieActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SelfieActivityInjector.SelfieActivitySubcomponent create(SelfieActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelfieActivitySubcomponentImpl(activity);
    }
  }

  // Its getters are declared after inject; member order inside a Java class does not change
  // lookup.
  private final class SelfieActivitySubcomponentImpl
      implements ActivityBindingModule_SelfieActivityInjector.SelfieActivitySubcomponent {
    /**
     * DoubleCheck per subcomponent; base analytics and selfieAnalytics share it.
     */
    private Provider<SelfieAnalytics> selfieAnalyticsProvider;

    private Provider<SelfieActivity> selfieActivityProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<TextHelper> textHelperProvider;

    /**
     * SingleCheck per subcomponent on the app context.
     */
    private Provider<ResourceHelper> resourceHelperProvider;

    /**
     * Cached per subcomponent; built from the activity context, queue and ResourceHelper.
     */
    private Provider<SelfieOverlayProvider> selfieOverlayProvider;

    private SelfieActivitySubcomponentImpl(SelfieActivity activity) {

      initialize(activity);
    }

    /**
     * The activity provider precedes the context provider, and both the context and ResourceHelper
     * providers precede the overlay line that keeps references to them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(SelfieActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.selfieAnalyticsProvider = DoubleCheck.provider(SelfieAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      this.selfieActivityProvider = InstanceFactory.create(activity);
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) selfieActivityProvider);
      this.resourceHelperProvider = SingleCheck.provider(ResourceHelper_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
      // Last because it reads the two providers assigned just above.
      this.selfieOverlayProvider = DoubleCheck.provider(SelfieOverlayProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, resourceHelperProvider));
    }

    @Override
    public void inject(SelfieActivity selfieActivity) {
      injectSelfieActivity(selfieActivity);
    }

    /**
     * Common base members through ActionBarActivity, then overlay, PictureHolder and analytics.
     */
    private SelfieActivity injectSelfieActivity(SelfieActivity instance) {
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
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, selfieAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      // First get() builds the overlay provider and its ResourceHelper.
      SelfieActivity_MembersInjector.injectSelfieOverlayProvider(instance, selfieOverlayProvider.get());
      // The app-wide PictureHolder also given to the picture screens.
      SelfieActivity_MembersInjector.injectPictureHolder(instance, DaggerAppComponent.this.pictureHolderProvider.get());
      SelfieActivity_MembersInjector.injectSelfieAnalytics(instance, selfieAnalyticsProvider.get());
      return instance;
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * A new StarFieldProvider per call on the selfie activity context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * A new FrameAnimationProvider per call; here it is called once, for the icon.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.imageServiceProvider.get());
    }
  }

  // Stateless factory for SelfiePictureActivity; rejects null and returns a new subcomponent.
  private final class SelfiePictureActivitySubcomponentFactory
      implements ActivityBindingModule_SelfiePictureActivityInjector.SelfiePictureActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SelfiePictureActivityInjector.SelfiePictureActivitySubcomponent create(SelfiePictureActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelfiePictureActivitySubcomponentImpl(activity);
    }
  }

  // Same shape as the stickers picture subcomponent: no ActionBarActivity step, and
  // PictureActivity members follow ThemedActivity.
  private final class SelfiePictureActivitySubcomponentImpl
      implements ActivityBindingModule_SelfiePictureActivityInjector.SelfiePictureActivitySubcomponent {
    /**
     * DoubleCheck per subcomponent; base analytics and the screen field share it.
     */
    private Provider<SelfiePictureAnalytics> selfiePictureAnalyticsProvider;

    private Provider<SelfiePictureActivity> selfiePictureActivityProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<TextHelper> textHelperProvider;

    private SelfiePictureActivitySubcomponentImpl(SelfiePictureActivity activity) {

      initialize(activity);
    }

    /**
     * The activity provider must precede the context provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(SelfiePictureActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.selfiePictureAnalyticsProvider = DoubleCheck.provider(SelfiePictureAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      this.selfiePictureActivityProvider = InstanceFactory.create(activity);
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) selfiePictureActivityProvider);
    }

    @Override
    public void inject(SelfiePictureActivity selfiePictureActivity) {
      injectSelfiePictureActivity(selfiePictureActivity);
    }

    /**
     * Sets DaggerAppCompatActivity, BaseActivity, ThemedActivity and PictureActivity members, then
     * the analytics.
     */
    private SelfiePictureActivity injectSelfiePictureActivity(SelfiePictureActivity instance) {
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
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, selfiePictureAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      // The app-wide PictureHolder, the same instance the selfie screen received.
      PictureActivity_MembersInjector.injectPictureHolder(instance, DaggerAppComponent.this.pictureHolderProvider.get());
      PictureActivity_MembersInjector.injectPermissionManager(instance, DaggerAppComponent.this.permissionManagerProvider.get());
      SelfiePictureActivity_MembersInjector.injectSelfiePictureAnalytics(instance, selfiePictureAnalyticsProvider.get());
      return instance;
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * A new StarFieldProvider per call on this activity's context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.starfieldProvider.get());
    }
  }

  // Stateless factory for SharablesActivity; rejects null and returns a new subcomponent.
  private final class SharablesActivitySubcomponentFactory
      implements ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent create(SharablesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SharablesActivitySubcomponentImpl(activity);
    }
  }

  // Adds a Volley cache and text and frame animation helpers to the common base wiring.
  private final class SharablesActivitySubcomponentImpl
      implements ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent {
    /**
     * DoubleCheck per subcomponent; base analytics and sharablesAnalytics share it.
     */
    private Provider<SharablesAnalytics> sharablesAnalyticsProvider;

    private Provider<SharablesActivity> sharablesActivityProvider;

    private Provider<Context> provideActivityContextProvider;

    /**
     * SingleCheck cache private to this subcomponent.
     */
    private Provider<VolleySingleton> volleySingletonProvider;

    private Provider<TextHelper> textHelperProvider;

    private SharablesActivitySubcomponentImpl(SharablesActivity activity) {

      initialize(activity);
    }

    /**
     * The activity provider must precede the context provider; the other lines read only app
     * fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(SharablesActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.sharablesAnalyticsProvider = DoubleCheck.provider(SharablesAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      this.sharablesActivityProvider = InstanceFactory.create(activity);
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) sharablesActivityProvider);
      this.volleySingletonProvider = SingleCheck.provider(VolleySingleton_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
    }

    @Override
    public void inject(SharablesActivity sharablesActivity) {
      injectSharablesActivity(sharablesActivity);
    }

    /**
     * Three getFrameAnimationProvider calls give icon, loop and tabs their own
     * FrameAnimationProvider objects, and the text animation provider is also built per call.
     */
    private SharablesActivity injectSharablesActivity(SharablesActivity instance) {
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
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, sharablesAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      SharablesActivity_MembersInjector.injectVolleySingleton(instance, volleySingletonProvider.get());
      SharablesActivity_MembersInjector.injectLoopAnimationFrameProvider(instance, getFrameAnimationProvider());
      SharablesActivity_MembersInjector.injectTextAnimationProvider(instance, getTextAnimationProvider());
      SharablesActivity_MembersInjector.injectTabsAnimationProvider(instance, getFrameAnimationProvider());
      // The same cached ImageService BaseActivity received, set again on the subclass field.
      SharablesActivity_MembersInjector.injectImageService(instance, DaggerAppComponent.this.imageServiceProvider.get());
      // The app-wide PermissionManager.
      SharablesActivity_MembersInjector.injectPermissionManager(instance, DaggerAppComponent.this.permissionManagerProvider.get());
      SharablesActivity_MembersInjector.injectSharablesAnalytics(instance, sharablesAnalyticsProvider.get());
      return instance;
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * A new StarFieldProvider per call on the sharables activity context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * A new instance per call; called three times during injection.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * A new TextAnimationProvider per call from the activity context, queue and app fonts.
     */
    private TextAnimationProvider getTextAnimationProvider() {
      return TextAnimationProvider_Factory.newInstance(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.starWarsFontProvider.get());
    }
  }

  // Stateless factory for ResourceManagementActivity; rejects null and returns a new subcomponent.
  private final class ResourceManagementActivitySubcomponentFactory
      implements ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent create(
        ResourceManagementActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ResourceManagementActivitySubcomponentImpl(activity);
    }
  }

  // No activity context or screen-specific members: injection stops at BaseActivity, with
  // SimpleAnalytics as the base analytics.
  private final class ResourceManagementActivitySubcomponentImpl
      implements ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent {
    private Provider<SimpleAnalytics> simpleAnalyticsProvider;

    private Provider<TextHelper> textHelperProvider;

    private ResourceManagementActivitySubcomponentImpl(ResourceManagementActivity activity) {

      initialize(activity);
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Builds only the TextHelper and SimpleAnalytics providers; both read app fields or nothing.
     */
    private void initialize(final ResourceManagementActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.simpleAnalyticsProvider = DoubleCheck.provider(SimpleAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
    }

    @Override
    public void inject(ResourceManagementActivity activity) {
      injectResourceManagementActivity(activity);
    }

    /**
     * Unqualified provider names here resolve to the app component, since this class declares only
     * the two fields above.
     */
    private ResourceManagementActivity injectResourceManagementActivity(
        ResourceManagementActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, simpleAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
      return instance;
    }
  }

  // Stateless factory for ProfileActivity; rejects null and returns a new subcomponent.
  private final class ProfileActivitySubcomponentFactory
      implements ActivityBindingModule_ProfileActivityInjector.ProfileActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProfileActivityInjector.ProfileActivitySubcomponent create(
        ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(activity);
    }
  }

  // Common base wiring with ProfileAnalytics as the single analytics object.
  private final class ProfileActivitySubcomponentImpl
      implements ActivityBindingModule_ProfileActivityInjector.ProfileActivitySubcomponent {
    private Provider<ProfileActivity> arg0Provider;

    /**
     * DoubleCheck per subcomponent; base analytics and profileAnalytics share it.
     */
    private Provider<ProfileAnalytics> profileAnalyticsProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<TextHelper> textHelperProvider;

    private ProfileActivitySubcomponentImpl(ProfileActivity activity) {

      initialize(activity);
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Unqualified queue and starfield providers are the app component's; a new StarFieldProvider
     * per call.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), queueServiceProvider.get(), starfieldProvider.get());
    }

    /**
     * A new FrameAnimationProvider per call, here used for the icon.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), queueServiceProvider.get(), imageServiceProvider.get());
    }

    /**
     * The activity provider must precede the context provider that wraps it.
     */
    private void initialize(final ProfileActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.profileAnalyticsProvider = DoubleCheck.provider(ProfileAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
      this.arg0Provider = InstanceFactory.create(activity);
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) arg0Provider);
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * Common base members through ActionBarActivity, then the profile analytics.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, profileAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
      // Same object as the base analytics above.
      ProfileActivity_MembersInjector.injectProfileAnalytics(instance, profileAnalyticsProvider.get());
      return instance;
    }
  }

  // Stateless factory for PlayVideoActivity; rejects null and returns a new subcomponent.
  private final class PlayVideoActivitySubcomponentFactory
      implements ActivityBindingModule_PlayVideoActivityInjector.PlayVideoActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PlayVideoActivityInjector.PlayVideoActivitySubcomponent create(
        PlayVideoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlayVideoActivitySubcomponentImpl(activity);
    }
  }

  // No activity context: PlayVideoActivity skips the ThemedActivity and ActionBarActivity steps
  // and receives StarWarsDataService through its own injector.
  private final class PlayVideoActivitySubcomponentImpl
      implements ActivityBindingModule_PlayVideoActivityInjector.PlayVideoActivitySubcomponent {
    /**
     * DoubleCheck per subcomponent; base analytics and playVideoAnalytics share it.
     */
    private Provider<PlayVideoAnalytics> playVideoAnalyticsProvider;

    private Provider<TextHelper> textHelperProvider;

    private PlayVideoActivitySubcomponentImpl(PlayVideoActivity activity) {

      initialize(activity);
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * PlayVideoAnalytics also takes the OneIDWrapper delegate, like VideosAnalytics.
     */
    private void initialize(final PlayVideoActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.playVideoAnalyticsProvider = DoubleCheck.provider(PlayVideoAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider, oneIDWrapperProvider));
    }

    @Override
    public void inject(PlayVideoActivity activity) {
      injectPlayVideoActivity(activity);
    }

    /**
     * BaseActivity members, then the two PlayVideoActivity fields.
     */
    private PlayVideoActivity injectPlayVideoActivity(PlayVideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, playVideoAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
      // The app-wide StarWarsDataService, set on the subclass field because no ActionBarActivity
      // step runs here.
      PlayVideoActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
      PlayVideoActivity_MembersInjector.injectPlayVideoAnalytics(instance, playVideoAnalyticsProvider.get());
      return instance;
    }
  }

  // Common base wiring plus a Volley cache, a second frame animation and the news feed analytics.
  private final class NewsFeedActivitySubcomponentImpl
      implements ActivityBindingModule_NewsFeedActivityInjector.NewsFeedActivitySubcomponent {
    private Provider<NewsFeedActivity> arg0Provider;

    /**
     * DoubleCheck per subcomponent; base analytics and newsFeedAnalytics share it.
     */
    private Provider<NewsFeedAnalytics> newsFeedAnalyticsProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<TextHelper> textHelperProvider;

    /**
     * SingleCheck cache private to this subcomponent.
     */
    private Provider<VolleySingleton> volleySingletonProvider;

    private NewsFeedActivitySubcomponentImpl(NewsFeedActivity activity) {

      initialize(activity);
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * A new StarFieldProvider per call on the news feed activity context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), queueServiceProvider.get(), starfieldProvider.get());
    }

    /**
     * Called twice during injection, so icon and feed animation get distinct objects.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), queueServiceProvider.get(), imageServiceProvider.get());
    }

    /**
     * The activity provider must precede the context provider; the rest read app fields.
     */
    private void initialize(final NewsFeedActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.newsFeedAnalyticsProvider = DoubleCheck.provider(NewsFeedAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
      this.arg0Provider = InstanceFactory.create(activity);
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) arg0Provider);
      this.volleySingletonProvider = SingleCheck.provider(VolleySingleton_Factory.create(provideAppContextProvider));
    }

    @Override
    public void inject(NewsFeedActivity activity) {
      injectNewsFeedActivity(activity);
    }

    /**
     * Common base members through ActionBarActivity, then four news feed fields.
     */
    private NewsFeedActivity injectNewsFeedActivity(NewsFeedActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, newsFeedAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
      NewsFeedActivity_MembersInjector.injectVolleySingleton(instance, volleySingletonProvider.get());
      NewsFeedActivity_MembersInjector.injectAnimationProvider(instance, getFrameAnimationProvider());
      // The same cached ImageService BaseActivity received, set again on the subclass field.
      NewsFeedActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
      NewsFeedActivity_MembersInjector.injectNewsFeedAnalytics(instance, newsFeedAnalyticsProvider.get());
      return instance;
    }
  }

  // Stateless factory for NewsFeedActivity; rejects null and returns a new subcomponent.
  private final class NewsFeedActivitySubcomponentFactory
      implements ActivityBindingModule_NewsFeedActivityInjector.NewsFeedActivitySubcomponent
          .Factory {

    @Override
    public ActivityBindingModule_NewsFeedActivityInjector.NewsFeedActivitySubcomponent create(
        NewsFeedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewsFeedActivitySubcomponentImpl(activity);
    }
  }

  // After the null check the activity is not kept: the subcomponent has no fields and takes the
  // activity in inject instead.
  private final class MainActivitySubcomponentFactory
      implements ActivityBindingModule_MainActivityInjector.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MainActivityInjector.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl();
    }
  }

  /**
   * The Unity player activity's subcomponent: no module of its own; the user manager is the
   * application's, the analytics helpers are made for each injection.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_MainActivityInjector.MainActivitySubcomponent {
    /**
     * Builds two helper objects per call. The analytics classes are made with new rather than
     * through providers, so they are not cached, while the NavigationStack and wrapping analytics
     * are app singletons; wrappingAnalyticsProvider.get() runs three times but DoubleCheck returns
     * one object.
     */
    @Override
    public void inject(MainActivity instance) {
      // The app-wide UserManager, the same instance BaseActivity screens receive.
      MainActivity_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.userManagerProvider.get());
      // HelperAugmentedReality combines two new analytics objects that share the app wrapping
      // analytics.
      MainActivity_MembersInjector.injectHelperAugmentedReality(instance, new HelperAugmentedReality(
          new AugmentedRealityAnalytics(DaggerAppComponent.this.navigationStackProvider.get(), DaggerAppComponent.this.wrappingAnalyticsProvider.get()),
          new StarDestroyer360Analytics(DaggerAppComponent.this.wrappingAnalyticsProvider.get())));
      // A new ForceTrainerAnalytics each time, separate from the one the ForceTrainerActivity
      // subcomponent caches.
      MainActivity_MembersInjector.injectHelperForceTrainer(instance, new HelperForceTrainer(
          new ForceTrainerAnalytics(DaggerAppComponent.this.navigationStackProvider.get(), DaggerAppComponent.this.wrappingAnalyticsProvider.get())));
    }
  }

  // Stateless factory; like MainActivity's, it checks the activity and builds a subcomponent
  // without it.
  private final class MainGoogleUnityActivitySubcomponentFactory
      implements ActivityBindingModule_MainGoogleUnityActivityInjector.MainGoogleUnityActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MainGoogleUnityActivityInjector.MainGoogleUnityActivitySubcomponent create(MainGoogleUnityActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainGoogleUnityActivitySubcomponentImpl();
    }
  }

  /**
   * The Unity player activity's subcomponent: no module of its own; the user manager is the
   * application's, the analytics helpers are made for each injection.
   */
  private final class MainGoogleUnityActivitySubcomponentImpl
      implements ActivityBindingModule_MainGoogleUnityActivityInjector.MainGoogleUnityActivitySubcomponent {
    /**
     * Builds the same helpers as MainActivity's inject, with new analytics objects on each call.
     */
    @Override
    public void inject(MainGoogleUnityActivity instance) {
      MainGoogleUnityActivity_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.userManagerProvider.get());
      MainGoogleUnityActivity_MembersInjector.injectHelperAugmentedReality(instance, new HelperAugmentedReality(
          new AugmentedRealityAnalytics(DaggerAppComponent.this.navigationStackProvider.get(), DaggerAppComponent.this.wrappingAnalyticsProvider.get()),
          new StarDestroyer360Analytics(DaggerAppComponent.this.wrappingAnalyticsProvider.get())));
      MainGoogleUnityActivity_MembersInjector.injectHelperForceTrainer(instance, new HelperForceTrainer(
          new ForceTrainerAnalytics(DaggerAppComponent.this.navigationStackProvider.get(), DaggerAppComponent.this.wrappingAnalyticsProvider.get())));
    }
  }

  // Stateless factory for InfoActivity; rejects null and returns a new subcomponent.
  private final class InfoActivitySubcomponentFactory
      implements ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent.Factory {

    @Override
    public ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent create(
        InfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InfoActivitySubcomponentImpl(activity);
    }
  }

  // Common base wiring with InfoAnalytics as the single analytics object.
  private final class InfoActivitySubcomponentImpl
      implements ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent {

    private Provider<Context> provideActivityContextProvider;

    private Provider<TextHelper> textHelperProvider;

    /**
     * Wraps the activity; the context provider is built on it.
     */
    private Provider<InfoActivity> arg0Provider;

    /**
     * DoubleCheck per subcomponent; base analytics and infoAnalytics share it.
     */
    private Provider<InfoAnalytics> infoAnalyticsProvider;

    private InfoActivitySubcomponentImpl(InfoActivity activity) {
      initialize(activity);
    }

    /**
     * Calls the app component's table method, as this class declares none of its own.
     */
    private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * A new StarFieldProvider per call on the info activity context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * A new FrameAnimationProvider per call, here for the icon.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * The activity provider must precede the context provider; the first two lines read only app
     * fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(InfoActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.infoAnalyticsProvider =
          DoubleCheck.provider(
              InfoAnalytics_Factory.create(
                  DaggerAppComponent.this.navigationStackProvider,
                  (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));

      this.arg0Provider = InstanceFactory.create(activity);
      this.provideActivityContextProvider =
          DoubleCheck.provider(
              ((Provider) arg0Provider));
    }

    @Override
    public void inject(InfoActivity activity) {
      injectInfoActivity(activity);
    }

    // Members injected for InfoActivity below: the DaggerAppCompatActivity
    // fragment injectors, then the BaseActivity (bitmap/scale/text helpers,
    // image service, user manager, fonts, queue and region services,
    // analytics), ThemedActivity (sound, starfield) and ActionBarActivity
    // (icon animation, star wars data service) bases.
    private InfoActivity injectInfoActivity(InfoActivity instance) {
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
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, infoAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(
          instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(
          instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(
          instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(
          instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(
          instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      // Same object as the base analytics set above.
      InfoActivity_MembersInjector.injectInfoAnalytics(instance, infoAnalyticsProvider.get());
      return instance;
    }
  }

  // HistoryActivity: mirrors InfoActivity above, plus DaysInStarWars,
  // a VolleySingleton, waiting-text and frame animations and
  // HistoryAnalytics.
  private final class HistoryActivitySubcomponentFactory
      implements ActivityBindingModule_HistoryActivityInjector.HistoryActivitySubcomponent.Factory {

    /**
     * Rejects a null activity and returns a new HistoryActivity subcomponent.
     */
    @Override
    public ActivityBindingModule_HistoryActivityInjector.HistoryActivitySubcomponent create(
        HistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HistoryActivitySubcomponentImpl(activity);
    }
  }

  // Holds a TextHelper, HistoryAnalytics, the activity context and a Volley cache; the remaining
  // services come from the app component.
  private final class HistoryActivitySubcomponentImpl
      implements ActivityBindingModule_HistoryActivityInjector.HistoryActivitySubcomponent {

    private Provider<HistoryActivity> arg0Provider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<HistoryAnalytics> historyAnalyticsProvider;

    /**
     * The activity Context, under the field name provideAcivityContextProvider as spelled.
     */
    private Provider<Context> provideAcivityContextProvider;

    /**
     * SingleCheck cache private to this subcomponent.
     */
    private Provider<VolleySingleton> volleySingletonProvider;

    private HistoryActivitySubcomponentImpl(HistoryActivity activity) {
      initialize(activity);
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * A new StarFieldProvider per call on the history activity context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideAcivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * Called twice during injection, for the icon and the screen's animation, giving distinct
     * objects.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(
          provideAcivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * A new WaitingTextAnimationProvider per call, built from the activity context, queue and app
     * fonts.
     */
    private WaitingTextAnimationProvider getWaitingTextAnimationProvider() {
      return WaitingTextAnimationProvider_Factory.newInstance(
          provideAcivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starWarsFontProvider.get());
    }

    /**
     * The activity provider must precede the context provider that wraps it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(HistoryActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.historyAnalyticsProvider =
          DoubleCheck.provider(
              HistoryAnalytics_Factory.create(
                  DaggerAppComponent.this.navigationStackProvider,
                  (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));

      this.arg0Provider = InstanceFactory.create(activity);
      this.provideAcivityContextProvider =
          DoubleCheck.provider((Provider) arg0Provider);
      this.volleySingletonProvider =
          SingleCheck.provider(
              VolleySingleton_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
    }

    @Override
    public void inject(HistoryActivity activity) {
      injectHistoryActivity(activity);
    }

    // Same member injections as InfoActivity above, plus HistoryActivity-specific
    // fields: DaysInStarWars, VolleySingleton, the two animation providers and
    // HistoryAnalytics.
    private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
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
      // First get() builds HistoryAnalytics; the subclass field below receives the same object.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, historyAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(
          instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(
          instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(
          instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(
          instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(
          instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      // App-wide DaysInStarWars, shared with the splash and dashboard screens.
      HistoryActivity_MembersInjector.injectDaysInStarWars(
          instance, DaggerAppComponent.this.daysInStarWarsProvider.get());
      HistoryActivity_MembersInjector.injectVolleySingleton(instance, volleySingletonProvider.get());
      // A fresh waiting-text animation for this injection.
      HistoryActivity_MembersInjector.injectTextAnimationProvider(
          instance, getWaitingTextAnimationProvider());
      HistoryActivity_MembersInjector.injectAnimationProvider(
          instance, getFrameAnimationProvider());
      HistoryActivity_MembersInjector.injectHistoryAnalytics(instance, historyAnalyticsProvider.get());
      return instance;
    }
  }

  // ForceTrainerActivity: same BaseActivity members, without the
  // ThemedActivity and ActionBarActivity injections.
  private final class ForceTrainerActivitySubcomponentFactory
      implements ActivityBindingModule_ForceTrainerActivityInjector.ForceTrainerActivitySubcomponent
          .Factory {

    /**
     * Rejects a null activity and returns a new ForceTrainerActivity subcomponent.
     */
    @Override
    public ActivityBindingModule_ForceTrainerActivityInjector.ForceTrainerActivitySubcomponent create(
        ForceTrainerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ForceTrainerActivitySubcomponentImpl(activity);
    }
  }

  // Holds only a TextHelper and the screen's analytics; no activity context is needed.
  private final class ForceTrainerActivitySubcomponentImpl
      implements ActivityBindingModule_ForceTrainerActivityInjector.ForceTrainerActivitySubcomponent {

    private Provider<TextHelper> textHelperProvider;

    /**
     * DoubleCheck per subcomponent; base analytics and the subclass field share it.
     */
    private Provider<ForceTrainerAnalytics> forceTrainerAnalyticsProvider;

    private ForceTrainerActivitySubcomponentImpl(ForceTrainerActivity activity) {
      initialize(activity);
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Both providers read only app fields or nothing, so their order is free.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ForceTrainerActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.forceTrainerAnalyticsProvider =
          DoubleCheck.provider(
              ForceTrainerAnalytics_Factory.create(
                  DaggerAppComponent.this.navigationStackProvider,
                  (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
    }

    @Override
    public void inject(ForceTrainerActivity activity) {
      injectForceTrainerActivity(activity);
    }

    // Injects the DaggerAppCompatActivity fragment injectors, then BaseActivity
    // services (including analytics and OneID), and finally
    // ForceTrainerActivity_MembersInjector.injectForceTrainerAnalytics.
    private ForceTrainerActivity injectForceTrainerActivity(ForceTrainerActivity instance) {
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
      // First get() builds ForceTrainerAnalytics; the last injection reuses it.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, forceTrainerAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(
          instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(
          instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ForceTrainerActivity_MembersInjector.injectForceTrainerAnalytics(
          instance, forceTrainerAnalyticsProvider.get());
      return instance;
    }
  }

  // Stateless factory for DoGoodForTheGalaxyActivity; rejects null and returns a new subcomponent.
  private final class DoGoodForTheGalaxyActivitySubcomponentFactory implements ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent create(DoGoodForTheGalaxyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DoGoodForTheGalaxyActivitySubcomponentImpl(activity);
    }
  }

  // Stateless factory for DownloadProgressActivity; rejects null and returns a new subcomponent.
  private final class DownloadProgressActivitySubcomponentFactory implements ActivityBindingModule_DownloadProgressActivityInjector.DownloadProgressActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DownloadProgressActivityInjector.DownloadProgressActivitySubcomponent create(DownloadProgressActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DownloadProgressActivitySubcomponentImpl(activity);
    }
  }

  // Stateless factory for FirstTimeActivity; rejects null and returns a new subcomponent.
  private final class FirstTimeActivitySubcomponentFactory implements ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent create(FirstTimeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FirstTimeActivitySubcomponentImpl(activity);
    }
  }

  // Builds two analytics objects: SimpleAnalytics for BaseActivity and DownloadProgressAnalytics
  // for the screen's own field, so unlike most screens these are separate instances.
  private final class DownloadProgressActivitySubcomponentImpl implements ActivityBindingModule_DownloadProgressActivityInjector.DownloadProgressActivitySubcomponent {
    private Provider<DownloadProgressAnalytics> downloadProgressAnalyticsProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<SimpleAnalytics> simpleAnalyticsProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<DownloadProgressActivity> arg0Provider;

    private DownloadProgressActivitySubcomponentImpl(DownloadProgressActivity activity) {
      initialize(activity);
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * A new StarFieldProvider per call on the download activity context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), queueServiceProvider.get(), starfieldProvider.get());
    }

    /**
     * A new FrameAnimationProvider per call, here for the icon.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), queueServiceProvider.get(), imageServiceProvider.get());
    }

    /**
     * The assignment inside the cast on the context line stores arg0Provider and wraps it in one
     * statement, so the context provider still follows its source.
     */
    private void initialize(final DownloadProgressActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.simpleAnalyticsProvider = DoubleCheck.provider(SimpleAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) (this.arg0Provider = InstanceFactory.create(activity)));
      this.downloadProgressAnalyticsProvider = DoubleCheck.provider(DownloadProgressAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
    }

    @Override
    public void inject(DownloadProgressActivity activity) {
      injectDownloadProgressActivity(activity);
    }

    /**
     * Common base members through ActionBarActivity, then the download analytics.
     */
    private DownloadProgressActivity injectDownloadProgressActivity(DownloadProgressActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, simpleAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
      DownloadProgressActivity_MembersInjector.injectDownloadProgressAnalytics(instance, downloadProgressAnalyticsProvider.get());
      return instance;
    }
  }

  // Needs no activity context because no ThemedActivity or ActionBarActivity members are injected;
  // analytics are split as in the download screen.
  private final class DoGoodForTheGalaxyActivitySubcomponentImpl implements ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent {
    private Provider<DoGoodForTheGalaxyAnalytics> doGoodForTheGalaxyAnalyticsProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<SimpleAnalytics> simpleAnalyticsProvider;

    private DoGoodForTheGalaxyActivitySubcomponentImpl(DoGoodForTheGalaxyActivity activity) {
      initialize(activity);
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Both analytics providers read the app NavigationStack and wrapping analytics; TextHelper has
     * no inputs.
     */
    private void initialize(final DoGoodForTheGalaxyActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.simpleAnalyticsProvider = DoubleCheck.provider(SimpleAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
      this.doGoodForTheGalaxyAnalyticsProvider = DoubleCheck.provider(DoGoodForTheGalaxyAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
    }

    @Override
    public void inject(DoGoodForTheGalaxyActivity activity) {
      injectDoGoodForTheGalaxyActivity(activity);
    }

    /**
     * BaseActivity members with SimpleAnalytics, then the screen's own analytics and
     * StarWarsDataService.
     */
    private DoGoodForTheGalaxyActivity injectDoGoodForTheGalaxyActivity(DoGoodForTheGalaxyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, simpleAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
      DoGoodForTheGalaxyActivity_MembersInjector.injectDoGoodForTheGalaxyAnalytics(instance, doGoodForTheGalaxyAnalyticsProvider.get());
      // Set through the screen's own injector, since no ActionBarActivity step runs here.
      DoGoodForTheGalaxyActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
      return instance;
    }
  }

  // Hides the app scaleLayoutProvider and starWarsFontProvider with local SingleCheck copies, so
  // this screen's ScaleLayout and fonts are separate from the app-wide ones.
  private final class FirstTimeActivitySubcomponentImpl implements ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent {
    private Provider<ScaleLayout> scaleLayoutProvider;

    private Provider<StarWarsFontProvider> starWarsFontProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<FirstTimeAnalytics> firstTimeAnalyticsProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<FirstTimeActivity> arg0Provider;

    /**
     * SingleCheck per subcomponent over the app UserManager and the OneIDWrapper delegate.
     */
    private Provider<FirstTimeController> firstTimeControllerProvider;

    private FirstTimeActivitySubcomponentImpl(FirstTimeActivity activity) {
      initialize(activity);
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Unqualified queue and starfield providers are the app component's; a new StarFieldProvider
     * per call.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), queueServiceProvider.get(), starfieldProvider.get());
    }

    /**
     * Fonts before ScaleLayout, because the ScaleLayout factory keeps a reference to
     * this.starWarsFontProvider; the activity provider precedes the context provider.
     */
    private void initialize(final FirstTimeActivity activity) {
      this.starWarsFontProvider = SingleCheck.provider(StarWarsFontProvider_Factory.create(provideAppContextProvider));
      // Reads the local font provider assigned just above.
      this.scaleLayoutProvider = SingleCheck.provider(ScaleLayout_Factory.create(provideAppContextProvider, this.starWarsFontProvider));
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.firstTimeAnalyticsProvider = DoubleCheck.provider(FirstTimeAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) (this.arg0Provider = InstanceFactory.create(activity)));
      // A controller separate from the one the splash subcomponent builds, since each is cached
      // only in its own subcomponent.
      this.firstTimeControllerProvider = SingleCheck.provider(FirstTimeController_Factory.create(userManagerProvider, oneIDWrapperProvider));
    }

    @Override
    public void inject(FirstTimeActivity activity) {
      injectFirstTimeActivity(activity);
    }

    /**
     * No ActionBarActivity step: after ThemedActivity it sets FirstTimeController and
     * FirstTimeAnalytics, the latter shared with BaseActivity's analytics.
     */
    private FirstTimeActivity injectFirstTimeActivity(FirstTimeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
      // The screen-local ScaleLayout, not the app one.
      BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, firstTimeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      FirstTimeActivity_MembersInjector.injectFirstTimeController(instance, firstTimeControllerProvider.get());
      FirstTimeActivity_MembersInjector.injectFirstTimeAnalytics(instance, firstTimeAnalyticsProvider.get());
      return instance;
    }
  }

  // Stateless factory for DashboardActivity; rejects null and returns a new subcomponent.
  private final class DashboardActivitySubcomponentFactory
      implements ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent create(DashboardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DashboardActivitySubcomponentImpl(activity);
    }
  }

  // Keeps local font, ScaleLayout and PermissionManager providers that hide the app fields.
  // DashboardHelper and the screen receive these local objects, which are distinct from the ones
  // inside the app-wide LocationManager that the screen also receives.
  private final class DashboardActivitySubcomponentImpl
      implements ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent {
    private Provider<DashboardActivity> dashboardActivityProvider;

    private Provider<Context> provideActivityContextProvider;

    /**
     * A plain factory: each get() builds a new FrameAnimationProvider.
     */
    private Provider<FrameAnimationProvider> frameAnimationProvider;

    private Provider<EndlessFrameAnimationProvider> endlessFrameAnimationProvider;

    private Provider<StarWarsFontProvider> starWarsFontProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<CountdownsAnimationProvider> countdownsAnimationProvider;

    private Provider<ThisDayInStarWarsProvider> thisDayInStarWarsProvider;

    private Provider<TickerFeedAnimationProvider> tickerFeedAnimationProvider;

    private Provider<PermissionManager> permissionManagerProvider;

    /**
     * Cached per subcomponent; built from eleven providers assigned in initialize.
     */
    private Provider<DashboardHelper> dashboardHelperProvider;

    /**
     * DoubleCheck per subcomponent; base analytics and hubAnalytics share it.
     */
    private Provider<HubAnalytics> hubAnalyticsProvider;

    private Provider<ScaleLayout> scaleLayoutProvider;

    private DashboardActivitySubcomponentImpl(DashboardActivity activity)  {
      initialize(activity);
    }

    /**
     * Calls the app component's table method, as this class declares none of its own.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Uses the app queue and Starfield explicitly, with the dashboard's activity context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * A new FrameAnimationProvider per call, separate from the frameAnimationProvider field.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      FrameAnimationProvider frameAnimationProvider =
          new FrameAnimationProvider(
              provideActivityContextProvider.get(),
              DaggerAppComponent.this.queueServiceProvider.get(),
              DaggerAppComponent.this.imageServiceProvider.get());
      return frameAnimationProvider;
    }

    /**
     * Order: activity and context first, then the animation providers, then fonts and TextHelper
     * before the three text-based providers, ScaleLayout before PermissionManager, and
     * DashboardHelper after all of its local inputs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final DashboardActivity activity)  {
      this.dashboardActivityProvider = InstanceFactory.<DashboardActivity>create(activity);
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) dashboardActivityProvider);
      // Uncached, so DashboardHelper receives a provider that yields a new instance per get().
      this.frameAnimationProvider = FrameAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.imageServiceProvider);
      this.endlessFrameAnimationProvider = DoubleCheck.provider(EndlessFrameAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.imageServiceProvider));
      // A screen-local font provider on the app context, hiding the app field.
      this.starWarsFontProvider = SingleCheck.provider(StarWarsFontProvider_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // Uses the local fonts, unlike the takeover subcomponent, which uses the app fonts.
      this.countdownsAnimationProvider = DoubleCheck.provider(CountdownsAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, starWarsFontProvider, textHelperProvider));
      this.thisDayInStarWarsProvider = DoubleCheck.provider(ThisDayInStarWarsProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, starWarsFontProvider, textHelperProvider));
      // Also takes the app SoundManager.
      this.tickerFeedAnimationProvider = DoubleCheck.provider(TickerFeedAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, starWarsFontProvider, textHelperProvider, DaggerAppComponent.this.soundManagerProvider));
      // Must follow the local font line, which it reads.
      this.scaleLayoutProvider = SingleCheck.provider(ScaleLayout_Factory.create(DaggerAppComponent.this.provideAppContextProvider, starWarsFontProvider));
      // Must follow the local ScaleLayout, which it wraps.
      this.permissionManagerProvider = SingleCheck.provider(PermissionManager_Factory.create(scaleLayoutProvider));
      // Receives the local PermissionManager and ScaleLayout along with the app queue, image and
      // data services.
      this.dashboardHelperProvider = DoubleCheck.provider(DashboardHelper_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.imageServiceProvider, frameAnimationProvider, endlessFrameAnimationProvider, countdownsAnimationProvider, thisDayInStarWarsProvider, tickerFeedAnimationProvider, permissionManagerProvider, DaggerAppComponent.this.starWarsDataServiceProvider, scaleLayoutProvider));
      // Reads only app fields, so it can come last.
      this.hubAnalyticsProvider = DoubleCheck.provider(HubAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
    }

    @Override
    public void inject(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    /**
     * Common base members through ActionBarActivity, then six dashboard fields.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, DaggerAppComponent.this.bitmapProcessorProvider.get());
      // The screen-local ScaleLayout.
      BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, DaggerAppComponent.this.imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, DaggerAppComponent.this.userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, DaggerAppComponent.this.queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, DaggerAppComponent.this.regionServiceProvider.get());
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, hubAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      // First get() builds the helper and its cached animation providers.
      DashboardActivity_MembersInjector.injectDashboardHelper(instance, dashboardHelperProvider.get());
      // The app-wide LocationManager stored as weatherManager; it holds the app ScaleLayout and
      // PermissionManager, not the local ones.
      DashboardActivity_MembersInjector.injectWeatherManager(instance, DaggerAppComponent.this.locationManagerProvider.get());
      // The screen-local PermissionManager, the same one DashboardHelper received.
      DashboardActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
      DashboardActivity_MembersInjector.injectDaysInStarWars(instance, DaggerAppComponent.this.daysInStarWarsProvider.get());
      // The cached countdowns provider that DashboardHelper also received.
      DashboardActivity_MembersInjector.injectCountdownsAnimationProvider(instance, countdownsAnimationProvider.get());
      DashboardActivity_MembersInjector.injectHubAnalytics(instance, hubAnalyticsProvider.get());
      return instance;
    }
  }

  // Stateless factory for BoseAudioArActivity; rejects null and returns a new subcomponent.
  private final class BoseAudioArActivitySubcomponentFactory
      implements ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent create(BoseAudioArActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BoseAudioArActivitySubcomponentImpl(activity);
    }
  }

  // Needs no activity context; it splits analytics between SimpleAnalytics for BaseActivity and
  // BoseAudioArAnalytics for the screen's own field.
  private final class BoseAudioArActivitySubcomponentImpl
      implements ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent {
    private Provider<TextHelper> textHelperProvider;

    private Provider<SimpleAnalytics> simpleAnalyticsProvider;

    private Provider<BoseAudioArAnalytics> boseAudioArAnalyticsProvider;

    private BoseAudioArActivitySubcomponentImpl(BoseAudioArActivity activity)  {
      initialize(activity);
    }

    /**
     * Uses the app component's activity-keyed table.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Both analytics providers read only app fields; TextHelper has no inputs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final BoseAudioArActivity activity)  {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.simpleAnalyticsProvider = DoubleCheck.provider(SimpleAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      this.boseAudioArAnalyticsProvider = DoubleCheck.provider(BoseAudioArAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
    }

    @Override
    public void inject(BoseAudioArActivity activity) {
      injectBoseAudioArActivity(activity);
    }

    /**
     * BaseActivity members with SimpleAnalytics, then the screen's own analytics, which is a
     * separate object.
     */
    private BoseAudioArActivity injectBoseAudioArActivity(BoseAudioArActivity instance) {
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
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, simpleAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      BoseAudioArActivity_MembersInjector.injectBoseAudioArAnalytics(instance, boseAudioArAnalyticsProvider.get());
      return instance;
    }
  }
}
