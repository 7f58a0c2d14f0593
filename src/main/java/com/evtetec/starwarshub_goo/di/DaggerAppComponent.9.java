package com.evtetec.starwarshub_goo.di;
import android.content.Context;

import androidx.fragment.app.Fragment;
import com.evtetec.starwarshub_goo.activities.InfoActivity;
import com.evtetec.starwarshub_goo.activities.InfoActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.NewsFeedActivity;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.history.DaysInStarWars;
import com.evtetec.starwarshub_goo.activities.history.HistoryActivity;
import com.evtetec.starwarshub_goo.activities.history.HistoryActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.history.WaitingTextAnimationProvider;
import com.evtetec.starwarshub_goo.activities.history.WaitingTextAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.ForceTrainerAnalytics;
import com.evtetec.starwarshub_goo.analytics.ForceTrainerAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.HistoryAnalytics;
import com.evtetec.starwarshub_goo.analytics.HistoryAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.InfoAnalytics;
import com.evtetec.starwarshub_goo.analytics.InfoAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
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
 * Root component. Its Provider fields hold app-level bindings. Every activity subcomponent below
 * reads them through DaggerAppComponent.this, so an object cached by one of these providers is
 * shared by all activities.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideAppContextProvider;

  private Provider<StarWarsApplication> arg0Provider;

  private Provider<StarWarsFontProvider> starWarsFontProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<Starfield> starfieldProvider;

  private Provider<QueueService> queueServiceProvider;

  private Provider<StarWarsDataService> starWarsDataServiceProvider;

  private Provider<NavigationStack> navigationStackProvider;

  private Provider<WrappingAnalyticsProvider> wrappingAnalyticsProvider;

  private Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private Provider<OneIDWrapper> oneIDWrapperProvider;

  private Provider<SoundManager> soundManagerProvider;

  private Provider<BitmapProcessor> bitmapProcessorProvider;

  private Provider<ScaleLayout> scaleLayoutProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<RegionService> regionServiceProvider;

  private Provider<DaysInStarWars> daysInStarWarsProvider;

  /**
   * Builds one NewsFeedActivity subcomponent for each activity instance passed to create.
   */
  private final class NewsFeedActivitySubcomponentFactory
      implements ActivityBindingModule_NewsFeedActivityInjector.NewsFeedActivitySubcomponent
          .Factory {

    @Override
    public ActivityBindingModule_NewsFeedActivityInjector.NewsFeedActivitySubcomponent create(
        NewsFeedActivity activity) {
      // A null activity throws here, before any subcomponent state is built.
      Preconditions.checkNotNull(activity);
      return new NewsFeedActivitySubcomponentImpl(activity);
    }
  }

  private final class InfoActivitySubcomponentFactory
      implements ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent.Factory {

    @Override
    public ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent create(
        InfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InfoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent for InfoActivity. The providers set up in initialize live only as
   * long as this subcomponent. The TextHelper and InfoAnalytics they cache are therefore shared by
   * the injections into this one activity, not across activities.
   */
  private final class InfoActivitySubcomponentImpl
      implements ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent {

    private Provider<Context> provideActivityContextProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<InfoActivity> arg0Provider;

    private Provider<InfoAnalytics> infoAnalyticsProvider;

    private InfoActivitySubcomponentImpl(InfoActivity activity) {
      initialize(activity);
    }

    /**
     * Each call builds a new injector for androidx fragments from the class-keyed map. The empty
     * second map means there are no string-keyed fragment bindings.
     */
    private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Same map as above, typed for platform android.app.Fragment, which DaggerAppCompatActivity
     * receives through its own injector field.
     */
    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Not cached. Every call constructs a new StarFieldProvider from the activity context and the
     * app-wide queue service and starfield.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * Not cached. Each call returns a distinct FrameAnimationProvider.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * The unchecked warning covers the raw Provider casts. Under Java generics a
     * Provider<InfoActivity> is not a Provider<Context>, even though the activity is itself a
     * Context.
     */
    @SuppressWarnings("unchecked")
    private void initialize(InfoActivity activity) {
      // SingleCheck caches one TextHelper per subcomponent without locking. Concurrent first calls
      // to get may each build one.
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // DoubleCheck caches one InfoAnalytics for this subcomponent. As a result,
      // injectBaseAnalytics and injectInfoAnalytics both receive the same object.
      this.infoAnalyticsProvider =
          DoubleCheck.provider(
              InfoAnalytics_Factory.create(
                  DaggerAppComponent.this.navigationStackProvider,
                  (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));

      // Must be assigned before the next statement. The wrapper takes the field's current value,
      // and DoubleCheck.provider rejects a null delegate.
      this.arg0Provider = InstanceFactory.create(activity);
      // The activity context is the injected activity instance itself, returned unchanged on every
      // get.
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
      // Supertype members are set before subtype members. The DaggerAppCompatActivity fields come
      // first and InfoActivity's own field comes last.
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
      // Same cached InfoAnalytics that injectInfoAnalytics receives below.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, infoAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(
          instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(
          instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(
          instance, DaggerAppComponent.this.soundManagerProvider.get());
      // A fresh StarFieldProvider for this activity, not shared with any other activity.
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(
          instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(
          instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      // Returns the instance already passed to injectBaseAnalytics.
      InfoActivity_MembersInjector.injectInfoAnalytics(instance, infoAnalyticsProvider.get());
      return instance;
    }
  }

  // HistoryActivity: mirrors InfoActivity above, plus DaysInStarWars,
  // a VolleySingleton, waiting-text and frame animations and
  // HistoryAnalytics.
  private final class HistoryActivitySubcomponentFactory
      implements ActivityBindingModule_HistoryActivityInjector.HistoryActivitySubcomponent.Factory {

    @Override
    public ActivityBindingModule_HistoryActivityInjector.HistoryActivitySubcomponent create(
        HistoryActivity activity) {
      // A null activity throws here, before any subcomponent state is built.
      Preconditions.checkNotNull(activity);
      return new HistoryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent for HistoryActivity. Its cached providers are scoped to this one
   * activity instance.
   */
  private final class HistoryActivitySubcomponentImpl
      implements ActivityBindingModule_HistoryActivityInjector.HistoryActivitySubcomponent {

    private Provider<HistoryActivity> arg0Provider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<HistoryAnalytics> historyAnalyticsProvider;

    private Provider<Context> provideAcivityContextProvider;

    private Provider<VolleySingleton> volleySingletonProvider;

    private HistoryActivitySubcomponentImpl(HistoryActivity activity) {
      initialize(activity);
    }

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

    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideAcivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(
          provideAcivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.imageServiceProvider.get());
    }

    private WaitingTextAnimationProvider getWaitingTextAnimationProvider() {
      return WaitingTextAnimationProvider_Factory.newInstance(
          provideAcivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starWarsFontProvider.get());
    }

    /**
     * The raw casts exist for the same reason as in InfoActivitySubcomponentImpl.initialize.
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
      // Needs arg0Provider already assigned, because DoubleCheck.provider rejects a null delegate.
      this.provideAcivityContextProvider =
          DoubleCheck.provider((Provider) arg0Provider);
      // Built from the application context rather than the activity context, so the
      // VolleySingleton factory never receives this activity. SingleCheck keeps one
      // VolleySingleton per subcomponent.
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
      // Same cached HistoryAnalytics that injectHistoryAnalytics receives below.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, historyAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(
          instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(
          instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(
          instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      // getFrameAnimationProvider is not cached. The icon animation provider here and the
      // animation provider injected further down are two separate instances.
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(
          instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(
          instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      // DaysInStarWars comes from the app-level provider, so every HistoryActivity uses whatever
      // that provider caches.
      HistoryActivity_MembersInjector.injectDaysInStarWars(
          instance, DaggerAppComponent.this.daysInStarWarsProvider.get());
      HistoryActivity_MembersInjector.injectVolleySingleton(instance, volleySingletonProvider.get());
      // A new WaitingTextAnimationProvider per injection, built from the activity context, queue
      // service and font provider.
      HistoryActivity_MembersInjector.injectTextAnimationProvider(
          instance, getWaitingTextAnimationProvider());
      // Second, separate FrameAnimationProvider. Code that expects it to match the icon animation
      // provider would not find the same object.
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

    @Override
    public ActivityBindingModule_ForceTrainerActivityInjector.ForceTrainerActivitySubcomponent create(
        ForceTrainerActivity activity) {
      // A null activity throws here, before any subcomponent state is built.
      Preconditions.checkNotNull(activity);
      return new ForceTrainerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent for ForceTrainerActivity. It holds no activity-context provider,
   * since none of its injections needs one.
   */
  private final class ForceTrainerActivitySubcomponentImpl
      implements ActivityBindingModule_ForceTrainerActivityInjector.ForceTrainerActivitySubcomponent {

    private Provider<TextHelper> textHelperProvider;

    private Provider<ForceTrainerAnalytics> forceTrainerAnalyticsProvider;

    private ForceTrainerActivitySubcomponentImpl(ForceTrainerActivity activity) {
      initialize(activity);
    }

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
     * The raw cast passes the app-level analytics provider where ForceTrainerAnalytics_Factory
     * expects a differently typed Provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ForceTrainerActivity activity) {
      // One TextHelper per subcomponent. Concurrent first calls to get may each build one.
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // DoubleCheck caches one ForceTrainerAnalytics. Both injectBaseAnalytics and
      // injectForceTrainerAnalytics therefore receive the same object.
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
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, forceTrainerAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(
          instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(
          instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      // Returns the instance already passed to injectBaseAnalytics.
      ForceTrainerActivity_MembersInjector.injectForceTrainerAnalytics(
          instance, forceTrainerAnalyticsProvider.get());
      return instance;
    }
  }
}
