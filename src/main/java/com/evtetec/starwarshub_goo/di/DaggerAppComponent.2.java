package com.evtetec.starwarshub_goo.di;

import android.content.Context;
import com.evtetec.starwarshub_goo.activities.history.DaysInStarWars;
import com.evtetec.starwarshub_goo.activities.history.DaysInStarWars_Factory;
import com.evtetec.starwarshub_goo.analytics.AnalyticsProvider;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.NavigationStack_Factory;
import com.evtetec.starwarshub_goo.analytics.OmnitureAnalyticsProvider;
import com.evtetec.starwarshub_goo.analytics.OmnitureAnalyticsProvider_Factory;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider_Factory;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.application.StarWarsApplication_MembersInjector;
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
import com.evtetec.starwarshub_goo.feeds.ApiConnection;
import com.evtetec.starwarshub_goo.feeds.ApiConnection_Factory;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService_Factory;
import com.evtetec.starwarshub_goo.feeds.WeatherDataService_Factory;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider_Factory;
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
import com.evtetec.starwarshub_goo.starfield.Starfield;
import com.evtetec.starwarshub_goo.starfield.Starfield_Factory;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import java.util.Set;

import javax.inject.Provider;

/**
 * Component for the whole application. Every binding is wired once in initialize. The DoubleCheck
 * and SingleCheck wrappers cache per component instance, so a service is shared app-wide only as
 * long as the same component is used.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private Provider<StarWarsApplication> arg0Provider;

  private Provider<Context> provideAppContextProvider;

  private Provider<URLConnectionFactory> uRLConnectionFactoryProvider;

  private Provider<HttpService> httpServiceProvider;

  private Provider<HttpClient> httpClientProvider;

  private Provider<ApiConnection> apiConnectionProvider;

  private Provider<RegionService> regionServiceProvider;

  private Provider<StarWarsDataService> starWarsDataServiceProvider;

  private Provider<QueueService> queueServiceProvider;

  private Provider<DaysInStarWars> daysInStarWarsProvider;

  private Provider<SoundManager> soundManagerProvider;

  private Provider<Starfield> starfieldProvider;

  private Provider<StarWarsFontProvider> starWarsFontProvider;

  private Provider<ScaleLayout> scaleLayoutProvider;

  private Provider<PermissionManager> permissionManagerProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<BitmapProcessor> bitmapProcessorProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<PictureHolder> pictureHolderProvider;

  private Provider<OneIDWrapper> oneIDWrapperProvider;

  private Provider<NavigationStack> navigationStackProvider;

  private Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private Provider<OmnitureAnalyticsProvider> omnitureAnalyticsProvider;

  private Provider<Set<AnalyticsProvider>> analyticsProvidersSetOfAnalyticsProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent.Factory> firstTimeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent.Factory> dashboardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent.Factory> infoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProfileActivityInjector.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NewsFeedActivityInjector.NewsFeedActivitySubcomponent.Factory> newsFeedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PlayVideoActivityInjector.PlayVideoActivitySubcomponent.Factory> playVideoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DownloadProgressActivityInjector.DownloadProgressActivitySubcomponent.Factory> downloadProgressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SelfieActivityInjector.SelfieActivitySubcomponent.Factory> selfieActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_StickerActivityInjector.StickersActivitySubcomponent.Factory> stickersActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SelfiePictureActivityInjector.SelfiePictureActivitySubcomponent.Factory> selfiePictureActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent.Factory> stickersPictureActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HistoryActivityInjector.HistoryActivitySubcomponent.Factory> historyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent.Factory> soundBoardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent.Factory> sharablesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent.Factory> resourceManagementActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ForceTrainerActivityInjector.ForceTrainerActivitySubcomponent.Factory> forceTrainerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent.Factory> doGoodForTheGalaxyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent.Factory> boseAudioArActivitySubcomponentFactoryProvider;

  // Assignment order matters. Each provider field must be set before it is passed to a factory's
  // create call. Moving a line above the one that assigns its argument hands that factory null
  // instead of a provider.
  @SuppressWarnings("unchecked")
  private void initialize(final StarWarsApplication application) {
    // The activity subcomponent factory providers are not cached. Each get returns a new factory
    // object, so no state is carried between two injections of the same activity type.
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory get() {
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
    // Wraps the passed application so every get returns that same object. Every Context-taking
    // binding below receives the application itself, never an activity.
    this.arg0Provider = InstanceFactory.create(application);
    // The raw cast widens the application provider to Provider<Context>. It relies on the
    // application being a Context, and the class-level warning suppression hides the unchecked
    // conversion.
    this.provideAppContextProvider = (Provider) DoubleCheck.provider(arg0Provider);
    this.bitmapProcessorProvider = DoubleCheck.provider(BitmapProcessor_Factory.create(provideAppContextProvider));
    // SingleCheck caches without locking. Concurrent first calls may each build an instance, but
    // later calls return the stored one. The DoubleCheck bindings lock and build at most one.
    this.uRLConnectionFactoryProvider = SingleCheck.provider(URLConnectionFactory_Factory.create());
    // HttpClient is consumed directly and through HttpService by several services. Since it is
    // DoubleCheck-scoped, all of them share one client.
    this.httpClientProvider = DoubleCheck.provider(HttpClient_Factory.create(provideAppContextProvider, uRLConnectionFactoryProvider));
    this.httpServiceProvider = DoubleCheck.provider(HttpService_Factory.create(httpClientProvider));
    this.imageServiceProvider = DoubleCheck.provider(ImageService_Factory.create(provideAppContextProvider, bitmapProcessorProvider, httpServiceProvider, httpClientProvider));
    this.userManagerProvider = DoubleCheck.provider(UserManager_Factory.create(provideAppContextProvider));
    this.navigationStackProvider = DoubleCheck.provider(NavigationStack_Factory.create());
    // OneIDWrapper and the analytics providers depend on each other; the delegate breaks the cycle
    DelegateFactory<OneIDWrapper> oneIDWrapperProvider2 = new DelegateFactory<>();
    this.oneIDWrapperProvider = oneIDWrapperProvider2;
    // This receives the delegate provider, not a OneIDWrapper instance. The wrapper can therefore
    // be resolved lazily once the delegate is filled.
    this.omnitureAnalyticsProvider = DoubleCheck.provider(OmnitureAnalyticsProvider_Factory.create(provideAppContextProvider, userManagerProvider, oneIDWrapperProvider2));
    // Builder counts: one single-element contribution and zero collection contributions. They size
    // the builder, so another contributor to the set means raising the first count. The raw cast
    // fits the concrete provider into the set's element type.
    this.analyticsProvidersSetOfAnalyticsProvider = SetFactory.<AnalyticsProvider>builder(1, 0).addProvider((Provider)omnitureAnalyticsProvider).build();
    // The set provider itself is unscoped. Wrapping the consumer in DoubleCheck means the set is
    // assembled only on the first get of the wrapping provider.
    this.wrappingAnalyticsProvider = DoubleCheck.provider(WrappingAnalyticsProvider_Factory.create(analyticsProvidersSetOfAnalyticsProvider));
    this.disneyIdAnalyticsProvider = DoubleCheck.provider(DisneyIdAnalytics_Factory.create(navigationStackProvider, wrappingAnalyticsProvider));
    // Fills the delegate and closes the cycle. setDelegate accepts a delegate only once; a second
    // call on the same DelegateFactory throws IllegalStateException. After this,
    // oneIDWrapperProvider and the delegate given to the analytics provider resolve to the same
    // scoped OneIDWrapper.
    DelegateFactory.setDelegate(oneIDWrapperProvider2, DoubleCheck.provider(OneIDWrapper_Factory.create(disneyIdAnalyticsProvider)));
    this.queueServiceProvider = DoubleCheck.provider(QueueService_Factory.create(provideAppContextProvider));
    // Region and API connection are SingleCheck-scoped. Under a concurrent first access the data
    // service could see a different RegionService than another caller.
    this.apiConnectionProvider = SingleCheck.provider(ApiConnection_Factory.create(userManagerProvider));
    this.regionServiceProvider = SingleCheck.provider(RegionService_Factory.create(apiConnectionProvider, httpClientProvider, userManagerProvider));
    // Depends on the queue and region services assigned just above. Those must stay ahead of this
    // line.
    this.starWarsDataServiceProvider = DoubleCheck.provider(StarWarsDataService_Factory.create(provideAppContextProvider, httpServiceProvider, httpClientProvider, queueServiceProvider, regionServiceProvider));
    this.daysInStarWarsProvider = DoubleCheck.provider(DaysInStarWars_Factory.create(queueServiceProvider, starWarsDataServiceProvider, provideAppContextProvider));
    this.soundManagerProvider = DoubleCheck.provider(SoundManager_Factory.create(provideAppContextProvider, userManagerProvider, queueServiceProvider));
    this.starfieldProvider = DoubleCheck.provider(Starfield_Factory.create());
    this.starWarsFontProvider = SingleCheck.provider(StarWarsFontProvider_Factory.create(provideAppContextProvider));
    // ScaleLayout must be assigned before PermissionManager and LocationManager, which both take
    // it.
    this.scaleLayoutProvider = SingleCheck.provider(ScaleLayout_Factory.create(provideAppContextProvider, starWarsFontProvider));
    this.weatherDataServiceProvider = DoubleCheck.provider(WeatherDataService_Factory.create(provideAppContextProvider, httpServiceProvider));
    this.permissionManagerProvider = SingleCheck.provider(PermissionManager_Factory.create(scaleLayoutProvider));
    // LocationManager pulls six providers, including the weather data service. Every one of them
    // must already be assigned at this point.
    this.locationManagerProvider = DoubleCheck.provider(LocationManager_Factory.create(provideAppContextProvider, scaleLayoutProvider, weatherDataServiceProvider, queueServiceProvider, userManagerProvider, permissionManagerProvider));
    this.pictureHolderProvider = DoubleCheck.provider(PictureHolder_Factory.create());
  }

  // Entry point for the application object. Members are injected on the passed instance in place.
  @Override
  public void inject(StarWarsApplication application) {
    injectStarWarsApplication(application);
  }

  // Each get here may construct its service on first use. The OneIDWrapper get resolves the whole
  // analytics chain wired around the delegate: the wrapper, the ID analytics, the wrapping
  // provider, the set and the analytics provider.
  private StarWarsApplication injectStarWarsApplication(StarWarsApplication instance) {
    // A new dispatching injector is built on every call. It draws on the per-activity subcomponent
    // factory providers set up at the start of initialize.
    StarWarsApplication_MembersInjector.injectDispatchingActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    StarWarsApplication_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    StarWarsApplication_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    StarWarsApplication_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
    // The instance is returned for call chaining; inject discards it.
    return instance;
  }
}
