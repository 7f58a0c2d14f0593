package com.evtetec.starwarshub_goo.di;

import android.content.Context;

import androidx.fragment.app.Fragment;
import com.evtetec.starwarshub_goo.activities.VideoActivity;
import com.evtetec.starwarshub_goo.activities.VideoActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.WeatherActivty;
import com.evtetec.starwarshub_goo.activities.WeatherActivty_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.adapters.WeatherAutoCompleteAdapter;
import com.evtetec.starwarshub_goo.adapters.WeatherAutoCompleteAdapter_Factory;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.VideosAnalytics;
import com.evtetec.starwarshub_goo.analytics.VideosAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.WeatherAnalytics;
import com.evtetec.starwarshub_goo.analytics.WeatherAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.base.VolleySingleton_Factory;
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
import com.evtetec.starwarshub_goo.views.NetworkImageViewWithBlur_MembersInjector;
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
 * Root component: holds the app-wide providers and builds a fresh subcomponent for each activity
 * instance it injects.
 */
public final class DaggerAppComponent implements AppComponent {
  private final class VideoActivitySubcomponentFactory
      implements ActivityBindingModule_VideoActivityInjector.VideoActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_VideoActivityInjector.VideoActivitySubcomponent create(
        VideoActivity activity) {
      // Throws NullPointerException on a null activity, before any subcomponent state is built.
      Preconditions.checkNotNull(activity);
      return new VideoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * One instance per VideoActivity. Providers declared here are memoized per activity, so two
   * activities never share them.
   */
  private final class VideoActivitySubcomponentImpl
      implements ActivityBindingModule_VideoActivityInjector.VideoActivitySubcomponent {
    private Provider<VideoActivity> activityProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<VideosAnalytics> videosAnalyticsProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<VolleySingleton> volleySingletonProvider;

    /**
     * All providers are assigned here, so inject must not run before construction finishes.
     */
    private VideoActivitySubcomponentImpl(VideoActivity videoActivity) {

      initialize(videoActivity);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map is empty, so only class-keyed injector factories are dispatched.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Builds a new StarFieldProvider on every call, so it is not memoized like the fields above.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(),
          queueServiceProvider.get(),
          starfieldProvider.get());
    }

    /**
     * Builds a new FrameAnimationProvider on every call. Callers that need separate animation
     * state rely on this.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(),
          queueServiceProvider.get(),
          imageServiceProvider.get());
    }

    private void initialize(final VideoActivity videoActivity) {
      // SingleCheck memoizes without locking. This TextHelper is reused for the life of this
      // subcomponent, not across activities.
      this.textHelperProvider =
          SingleCheck.provider(TextHelper_Factory.create());
      // DoubleCheck memoizes under a lock. injectVideoActivity reads this provider twice and must
      // get the same instance both times.
      this.videosAnalyticsProvider =
          DoubleCheck.provider(
              VideosAnalytics_Factory.create(
                  navigationStackProvider, (Provider) wrappingAnalyticsProvider, oneIDWrapperProvider));
      // the activity itself serves as the activity context
      this.provideActivityContextProvider =
          DoubleCheck.provider((Provider) (this.activityProvider = InstanceFactory.create(videoActivity)));
      // Built from the application context provider, so the activity instance is not passed to it.
      this.volleySingletonProvider =
          SingleCheck.provider(VolleySingleton_Factory.create(provideAppContextProvider));
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    /**
     * Supertype members go first, then subtypes: DaggerAppCompatActivity, BaseActivity,
     * ThemedActivity, ActionBarActivity, then VideoActivity. Keep this order when adding fields.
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
      // Same memoized instance that is later injected as videosAnalytics, so the base and subclass
      // fields refer to one object.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, this.videosAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(
          instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(
          instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(
          instance, DaggerAppComponent.this.soundManagerProvider.get());
      // Each injection gets its own StarFieldProvider, because the getter creates a new one.
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(
          instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(
          instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      VideoActivity_MembersInjector.injectVolleySingleton(instance, this.volleySingletonProvider.get());
      VideoActivity_MembersInjector.injectImageService(
          instance, DaggerAppComponent.this.imageServiceProvider.get());
      VideoActivity_MembersInjector.injectVideosAnalytics(instance, this.videosAnalyticsProvider.get());
      return instance;
    }
  }

  private static final class Factory extends AppComponent.Factory {
    @Override
    public AppComponent create(StarWarsApplication application) {
      // A null application fails here with NullPointerException.
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(application);
    }
  }

  private final class WeatherActivtySubcomponentFactory
      implements
          ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent.Factory {
    @Override
    public ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent
        create(WeatherActivty activty) {
      // Throws NullPointerException on a null activity before construction.
      Preconditions.checkNotNull(activty);
      return new WeatherActivtySubcomponentImpl(activty);
    }
  }

  /**
   * One instance per WeatherActivty. Its TextHelper, analytics, adapter and Volley providers are
   * private to that activity.
   */
  private final class WeatherActivtySubcomponentImpl
      implements
          ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent {
    private Provider<TextHelper> textHelperProvider;

    private Provider<WeatherAnalytics> weatherAnalyticsProvider;

    private Provider<WeatherAutoCompleteAdapter> weatherAutoCompleteAdapterProvider;

    private Provider<VolleySingleton> volleySingletonProvider;

    private WeatherActivtySubcomponentImpl(WeatherActivty weatherActivty) {
      initialize(weatherActivty);
    }

    private void initialize(final WeatherActivty weatherActivty) {
      // Must be assigned before weatherAutoCompleteAdapterProvider. The adapter factory captures
      // this field's current value, and an earlier ordering would hand it null.
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.weatherAnalyticsProvider =
          DoubleCheck.provider(
              WeatherAnalytics_Factory.create(
                  DaggerAppComponent.this.navigationStackProvider,
                  (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider,
                  DaggerAppComponent.this.oneIDWrapperProvider));
      this.volleySingletonProvider =
          SingleCheck.provider(VolleySingleton_Factory.create(provideAppContextProvider));
      // The adapter shares the subcomponent's memoized TextHelper, so it is the same instance
      // injected into the activity's base TextHelper field.
      this.weatherAutoCompleteAdapterProvider =
          DoubleCheck.provider(
                  WeatherAutoCompleteAdapter_Factory.create(
                          WeatherActivtySubcomponentImpl.this.textHelperProvider,
                          DaggerAppComponent.this.bitmapProcessorProvider))
              ;
    }

    @Override
    public void inject(WeatherActivty activty) {
      injectWeatherActivty(activty);
    }

    /**
     * Injection runs from supertype to subtype, as in the video activity. WeatherActivty fields
     * come last.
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
      // Same memoized instance injected again below as weatherAnalytics.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, this.weatherAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(
          instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(
          instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(
          instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      // getFrameAnimationProvider is called again below for the loop animation. The icon and loop
      // fields therefore get two distinct FrameAnimationProvider instances.
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(
          instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      WeatherActivty_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.locationManagerProvider.get());
      // A second, separate FrameAnimationProvider, not the one injected as the icon animation
      // provider.
      WeatherActivty_MembersInjector.injectLoopAnimationFrameProvider(instance, getFrameAnimationProvider());
      WeatherActivty_MembersInjector.injectVolleySingleton(instance, volleySingletonProvider.get());
      WeatherActivty_MembersInjector.injectPermissionManager(instance, DaggerAppComponent.this.permissionManagerProvider.get());
      WeatherActivty_MembersInjector.injectWeatherAutoCompleteAdapter(instance, this.weatherAutoCompleteAdapterProvider.get());
      WeatherActivty_MembersInjector.injectViewInjector(instance, getDispatchingAndroidInjectorOfView());
      WeatherActivty_MembersInjector.injectWeatherAnalytics(instance, weatherAnalyticsProvider.get());
      return instance;
    }

    private final class NetworkImageViewWithBlurSubcomponentFactory
        implements NetworkImageViewWithBlurSubcomponent.Factory {
      @Override
      public NetworkImageViewWithBlurSubcomponent create(NetworkImageViewWithBlur blur) {
        Preconditions.checkNotNull(blur);
        return new NetworkImageViewWithBlurSubcomponentImpl(blur);
      }
    }

    /**
     * Holds no state: the constructor ignores its argument, and every inject call reads the root
     * component's shared providers.
     */
    private final class NetworkImageViewWithBlurSubcomponentImpl
        implements NetworkImageViewWithBlurSubcomponent {
      /**
       * The view is not kept. inject receives it again.
       */
      private NetworkImageViewWithBlurSubcomponentImpl(NetworkImageViewWithBlur blur) {}

      @Override
      public void inject(NetworkImageViewWithBlur blur) {
        injectNetworkImageViewWithBlur(blur);
      }

      /**
       * Only bitmapProcessor and queueService are set on the view. Both come from root-level
       * providers, so all views share them with the activities.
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

  private Provider<PermissionManager> permissionManagerProvider;

  private Provider<Starfield> starfieldProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<WrappingAnalyticsProvider> wrappingAnalyticsProvider;

  private Provider<StarWarsFontProvider> starWarsFontProvider;

  private Provider<ScaleLayout> scaleLayoutProvider;

  private Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private Provider<OneIDWrapper> oneIDWrapperProvider;

  private Provider<NavigationStack> navigationStackProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<SoundManager> soundManagerProvider;

  private Provider<QueueService> queueServiceProvider;

  private Provider<BitmapProcessor> bitmapProcessorProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<RegionService> regionServiceProvider;

  /**
   * Wraps the application passed to Factory.create.
   */
  private Provider<StarWarsApplication> arg0Provider;

  private Provider<Context> provideAppContextProvider;

  private Provider<StarWarsDataService> starWarsDataServiceProvider;
}
