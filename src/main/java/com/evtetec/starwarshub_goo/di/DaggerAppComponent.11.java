package com.evtetec.starwarshub_goo.di;

import android.content.Context;

import androidx.fragment.app.Fragment;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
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
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BoseAudioArAnalytics;
import com.evtetec.starwarshub_goo.analytics.BoseAudioArAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.HubAnalytics;
import com.evtetec.starwarshub_goo.analytics.HubAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics;
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.PermissionManager_Factory;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.ScaleLayout_Factory;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider_Factory;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.fonts.TextHelper_Factory;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.region.RegionService;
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

// Subcomponents wiring the injected dependencies of the dashboard and Bose audio AR activities.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Outer providers shared by every activity subcomponent. Subcomponents capture these references
   * when they are created and call get() when they inject, so each must be assigned before the
   * first subcomponent is built.
   */
  private Provider<StarWarsApplication> arg0Provider;

  private Provider<BitmapProcessor> bitmapProcessorProvider;

  private Provider<DaysInStarWars> daysInStarWarsProvider;

  private Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<NavigationStack> navigationStackProvider;

  private Provider<OneIDWrapper> oneIDWrapperProvider;

  private Provider<PermissionManager> permissionManagerProvider;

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
   * Builds one dashboard subcomponent per activity instance, so activity-scoped objects live
   * exactly as long as that activity.
   */
  private final class DashboardActivitySubcomponentFactory
      implements ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent create(DashboardActivity activity) {
      // A null activity throws NullPointerException here, before any provider captures it as the
      // activity context.
      Preconditions.checkNotNull(activity);
      return new DashboardActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Its own scaleLayoutProvider, starWarsFontProvider and permissionManagerProvider hide the outer
   * fields of the same name. The dashboard therefore gets its own ScaleLayout and font provider,
   * while the Bose activity uses the outer ones.
   */
  private final class DashboardActivitySubcomponentImpl
      implements ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent {
    private Provider<DashboardActivity> dashboardActivityProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<FrameAnimationProvider> frameAnimationProvider;

    private Provider<EndlessFrameAnimationProvider> endlessFrameAnimationProvider;

    private Provider<StarWarsFontProvider> starWarsFontProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<CountdownsAnimationProvider> countdownsAnimationProvider;

    private Provider<ThisDayInStarWarsProvider> thisDayInStarWarsProvider;

    private Provider<TickerFeedAnimationProvider> tickerFeedAnimationProvider;

    private Provider<PermissionManager> permissionManagerProvider;

    private Provider<DashboardHelper> dashboardHelperProvider;

    private Provider<HubAnalytics> hubAnalyticsProvider;

    private Provider<ScaleLayout> scaleLayoutProvider;

    private DashboardActivitySubcomponentImpl(DashboardActivity activity)  {
      initialize(activity);
    }

    /**
     * Each call creates a new dispatcher. The second map is empty, so only class-keyed injector
     * factories are dispatched.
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
     * Not cached: every injection builds a fresh StarFieldProvider bound to this activity's
     * context.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * Built directly rather than through frameAnimationProvider. The icon animation provider is
     * therefore a different instance from the one given to DashboardHelper.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      FrameAnimationProvider frameAnimationProvider =
          new FrameAnimationProvider(
              provideActivityContextProvider.get(),
              DaggerAppComponent.this.queueServiceProvider.get(),
              DaggerAppComponent.this.imageServiceProvider.get());
      return frameAnimationProvider;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final DashboardActivity activity)  {
      this.dashboardActivityProvider = InstanceFactory.<DashboardActivity>create(activity);
      // The activity itself is the activity-level Context. The raw cast widens
      // Provider<DashboardActivity> to Provider<Context>.
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) dashboardActivityProvider);
      // Unscoped: every get() from DashboardHelper builds a new FrameAnimationProvider.
      this.frameAnimationProvider = FrameAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.imageServiceProvider);
      // DoubleCheck keeps one instance per subcomponent, with locking, so every consumer in this
      // activity shares it.
      this.endlessFrameAnimationProvider = DoubleCheck.provider(EndlessFrameAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.imageServiceProvider));
      // Takes the application context, not the activity context. SingleCheck caches without
      // locking and may build more than once under concurrent first access.
      this.starWarsFontProvider = SingleCheck.provider(StarWarsFontProvider_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.countdownsAnimationProvider = DoubleCheck.provider(CountdownsAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, starWarsFontProvider, textHelperProvider));
      this.thisDayInStarWarsProvider = DoubleCheck.provider(ThisDayInStarWarsProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, starWarsFontProvider, textHelperProvider));
      this.tickerFeedAnimationProvider = DoubleCheck.provider(TickerFeedAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, starWarsFontProvider, textHelperProvider, DaggerAppComponent.this.soundManagerProvider));
      // Depends on starWarsFontProvider, which must already be assigned above.
      this.scaleLayoutProvider = SingleCheck.provider(ScaleLayout_Factory.create(DaggerAppComponent.this.provideAppContextProvider, starWarsFontProvider));
      this.permissionManagerProvider = SingleCheck.provider(PermissionManager_Factory.create(scaleLayoutProvider));
      // DashboardHelper receives providers, not instances. Unscoped ones, such as
      // frameAnimationProvider, give it a new object on each get().
      this.dashboardHelperProvider = DoubleCheck.provider(DashboardHelper_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.imageServiceProvider, frameAnimationProvider, endlessFrameAnimationProvider, countdownsAnimationProvider, thisDayInStarWarsProvider, tickerFeedAnimationProvider, permissionManagerProvider, DaggerAppComponent.this.starWarsDataServiceProvider, scaleLayoutProvider));
      // Scoped, so the baseAnalytics and hubAnalytics injections below receive the same
      // HubAnalytics.
      this.hubAnalyticsProvider = DoubleCheck.provider(HubAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
    }

    @Override
    public void inject(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    /**
     * Superclass members are injected before subclass members: DaggerAppCompatActivity, then
     * BaseActivity, ThemedActivity, ActionBarActivity and DashboardActivity.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, DaggerAppComponent.this.bitmapProcessorProvider.get());
      // Comes from this subcomponent's ScaleLayout, the same instance PermissionManager holds.
      BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, DaggerAppComponent.this.imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, DaggerAppComponent.this.userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, DaggerAppComponent.this.queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, DaggerAppComponent.this.regionServiceProvider.get());
      // Same instance as the hubAnalytics injection below, because the provider is
      // DoubleCheck-scoped.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, hubAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      DashboardActivity_MembersInjector.injectDashboardHelper(instance, dashboardHelperProvider.get());
      // The weatherManager member receives the shared LocationManager.
      DashboardActivity_MembersInjector.injectWeatherManager(instance, DaggerAppComponent.this.locationManagerProvider.get());
      // Gets the scoped PermissionManager that DashboardHelper also receives through its provider.
      DashboardActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
      DashboardActivity_MembersInjector.injectDaysInStarWars(instance, DaggerAppComponent.this.daysInStarWarsProvider.get());
      DashboardActivity_MembersInjector.injectCountdownsAnimationProvider(instance, countdownsAnimationProvider.get());
      DashboardActivity_MembersInjector.injectHubAnalytics(instance, hubAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Builds one Bose audio AR subcomponent per activity instance. A null activity throws
   * NullPointerException before construction.
   */
  private final class BoseAudioArActivitySubcomponentFactory
      implements ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent create(BoseAudioArActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BoseAudioArActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Only TextHelper and the two analytics objects are scoped here. Every other dependency comes
   * from the outer component, so it is shared with other activities.
   */
  private final class BoseAudioArActivitySubcomponentImpl
      implements ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent {
    private Provider<TextHelper> textHelperProvider;

    private Provider<SimpleAnalytics> simpleAnalyticsProvider;

    private Provider<BoseAudioArAnalytics> boseAudioArAnalyticsProvider;

    private BoseAudioArActivitySubcomponentImpl(BoseAudioArActivity activity)  {
      initialize(activity);
    }

    /**
     * As in the dashboard subcomponent, a new dispatcher is built per call, and its string-keyed
     * map is empty.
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

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final BoseAudioArActivity activity)  {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // SimpleAnalytics and BoseAudioArAnalytics are separate scoped instances, each built from
      // the same navigation stack and wrapping analytics provider.
      this.simpleAnalyticsProvider = DoubleCheck.provider(SimpleAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      this.boseAudioArAnalyticsProvider = DoubleCheck.provider(BoseAudioArAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
    }

    @Override
    public void inject(BoseAudioArActivity activity) {
      injectBoseAudioArActivity(activity);
    }

    /**
     * Injection runs from superclass to subclass. ThemedActivity and ActionBarActivity members are
     * not set here.
     */
    private BoseAudioArActivity injectBoseAudioArActivity(BoseAudioArActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, DaggerAppComponent.this.bitmapProcessorProvider.get());
      // Uses the outer ScaleLayout and font providers, not the dashboard's, so instances can
      // differ between the two activities.
      BaseActivity_MembersInjector.injectScaleLayout(instance, DaggerAppComponent.this.scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, DaggerAppComponent.this.imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, DaggerAppComponent.this.userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, DaggerAppComponent.this.starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, DaggerAppComponent.this.queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, DaggerAppComponent.this.regionServiceProvider.get());
      // The base analytics slot gets SimpleAnalytics here, whereas the dashboard gets
      // HubAnalytics.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, simpleAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      BoseAudioArActivity_MembersInjector.injectBoseAudioArAnalytics(instance, boseAudioArAnalyticsProvider.get());
      return instance;
    }
  }
}
