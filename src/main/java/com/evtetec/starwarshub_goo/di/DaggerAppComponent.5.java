package com.evtetec.starwarshub_goo.di;
import android.content.Context;

import androidx.fragment.app.Fragment;
import com.evtetec.starwarshub_goo.activities.TakeoverActivity;
import com.evtetec.starwarshub_goo.activities.TakeoverActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.PictureActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.dashboard.CountdownsAnimationProvider;
import com.evtetec.starwarshub_goo.activities.dashboard.CountdownsAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardHelper;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardHelper_Factory;
import com.evtetec.starwarshub_goo.activities.dashboard.EndlessFrameAnimationProvider;
import com.evtetec.starwarshub_goo.activities.dashboard.EndlessFrameAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.activities.dashboard.ThisDayInStarWarsProvider;
import com.evtetec.starwarshub_goo.activities.dashboard.ThisDayInStarWarsProvider_Factory;
import com.evtetec.starwarshub_goo.activities.dashboard.TickerFeedAnimationProvider;
import com.evtetec.starwarshub_goo.activities.dashboard.TickerFeedAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.activities.stickers.StickersPictureActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersPictureActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics;
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.StickersPictureAnalytics;
import com.evtetec.starwarshub_goo.analytics.StickersPictureAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.fonts.TextHelper_Factory;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.photo.PictureHolder;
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
 * Implements AppComponent. The fields below are the app-wide bindings, shared by every activity
 * subcomponent. Each subcomponent copies these Provider references into its factories in
 * initialize, so they must already be set before any subcomponent is created.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<BitmapProcessor> bitmapProcessorProvider;

  private Provider<Starfield> starfieldProvider;

  private Provider<OneIDWrapper> oneIDWrapperProvider;

  private Provider<RegionService> regionServiceProvider;

  private Provider<StarWarsDataService> starWarsDataServiceProvider;

  private Provider<SoundManager> soundManagerProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<PictureHolder> pictureHolderProvider;

  private Provider<StarWarsFontProvider> starWarsFontProvider;

  private Provider<StarWarsApplication> arg0Provider;

  private Provider<NavigationStack> navigationStackProvider;

  private Provider<PermissionManager> permissionManagerProvider;

  private Provider<QueueService> queueServiceProvider;

  private Provider<ScaleLayout> scaleLayoutProvider;

  private Provider<WrappingAnalyticsProvider> wrappingAnalyticsProvider;

  /**
   * Builds one TakeoverActivity subcomponent per activity instance. The DoubleCheck bindings
   * inside it live as long as that activity's subcomponent.
   */
  private final class TakeoverActivitySubcomponentFactory
      implements ActivityBindingModule_TakeoverActivityInjetor.TakeoverActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_TakeoverActivityInjetor.TakeoverActivitySubcomponent create(
        TakeoverActivity activity) {
      // Rejects a null activity with NullPointerException here, before it can be wrapped in
      // InstanceFactory.
      Preconditions.checkNotNull(activity);
      return new TakeoverActivitySubcomponentImpl(activity);
    }
  }

  /**
   * DoubleCheck bindings here return one instance per subcomponent. The frameAnimationProvider
   * factory is not memoized, so each get() builds a new instance.
   */
  private final class TakeoverActivitySubcomponentImpl
      implements ActivityBindingModule_TakeoverActivityInjetor.TakeoverActivitySubcomponent {
    private Provider<CountdownsAnimationProvider> countdownsAnimationProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<EndlessFrameAnimationProvider> endlessFrameAnimationProvider;

    private Provider<TickerFeedAnimationProvider> tickerFeedAnimationProvider;

    private Provider<FrameAnimationProvider> frameAnimationProvider;

    private Provider<DashboardHelper> dashboardHelperProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<TakeoverActivity> takeoverActivityProvider;

    private Provider<ThisDayInStarWarsProvider> thisDayInStarWarsProvider;

    private Provider<SimpleAnalytics> simpleAnalyticsProvider;

    private TakeoverActivitySubcomponentImpl(TakeoverActivity activity) {
      initialize(activity);
    }

    /**
     * Builds a new dispatcher on each call. The empty second map means no injector factories are
     * keyed by class name.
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
     * Builds a new StarFieldProvider on each call. The context comes from the memoized activity
     * provider.
     */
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
     * The order matters. Each create() call captures the current value of the fields it is given,
     * so a provider must be assigned before any line that passes it on.
     */
    private void initialize(final TakeoverActivity activity) {
      // Memoized without locking. The same TextHelper goes to the activity and to the countdown,
      // this-day and ticker providers.
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.simpleAnalyticsProvider = DoubleCheck.provider(SimpleAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      // Wraps the activity passed to the factory, so activity-scoped bindings resolve to that
      // exact object.
      this.takeoverActivityProvider = InstanceFactory.create(activity);
      // Java generics are invariant, so the raw cast lets the activity provider serve as the
      // Context binding. This must run before the frameAnimationProvider line, which captures it.
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) takeoverActivityProvider);
      this.frameAnimationProvider = FrameAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.imageServiceProvider);
      this.endlessFrameAnimationProvider = DoubleCheck.provider(EndlessFrameAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.imageServiceProvider));
      this.countdownsAnimationProvider = DoubleCheck.provider(CountdownsAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.starWarsFontProvider, textHelperProvider));
      this.thisDayInStarWarsProvider = DoubleCheck.provider(ThisDayInStarWarsProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.starWarsFontProvider, textHelperProvider));
      this.tickerFeedAnimationProvider = DoubleCheck.provider(TickerFeedAnimationProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.starWarsFontProvider, textHelperProvider, DaggerAppComponent.this.soundManagerProvider));
      // This is assigned last because it captures every provider set above. Moving it earlier
      // would hand null providers to the factory.
      this.dashboardHelperProvider = DoubleCheck.provider(DashboardHelper_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, DaggerAppComponent.this.imageServiceProvider, frameAnimationProvider, endlessFrameAnimationProvider, countdownsAnimationProvider, thisDayInStarWarsProvider, tickerFeedAnimationProvider, DaggerAppComponent.this.permissionManagerProvider, DaggerAppComponent.this.starWarsDataServiceProvider, DaggerAppComponent.this.scaleLayoutProvider));
    }

    @Override
    public void inject(TakeoverActivity activity) {
      injectTakeoverActivity(activity);
    }

    /**
     * Members are injected from the furthest supertype down: DaggerAppCompatActivity, then
     * BaseActivity, ThemedActivity and ActionBarActivity, then TakeoverActivity's own fields.
     * Returns the same instance it was given.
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
      // Within this subcomponent, this is the same SimpleAnalytics that DashboardHelper's graph
      // would share, because the provider is DoubleCheck-memoized.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, simpleAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      TakeoverActivity_MembersInjector.injectPermissionManager(instance, DaggerAppComponent.this.permissionManagerProvider.get());
      TakeoverActivity_MembersInjector.injectWideBoxesAnimationFrameProvider(instance, getFrameAnimationProvider());
      // The first get() builds DashboardHelper and, through it, the memoized animation providers.
      // Later calls in the same subcomponent return that same object.
      TakeoverActivity_MembersInjector.injectDashboardHelper(instance, dashboardHelperProvider.get());
      return instance;
    }
  }

  /**
   * Builds one StickersPictureActivity subcomponent per activity instance. A null activity throws
   * NullPointerException before construction.
   */
  private final class StickersPictureActivitySubcomponentFactory
      implements ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent create(
        StickersPictureActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StickersPictureActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent has a smaller graph than the takeover one. It has no dashboard or animation
   * providers, and its analytics binding is StickersPictureAnalytics rather than SimpleAnalytics.
   */
  private final class StickersPictureActivitySubcomponentImpl
      implements ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent {
    private Provider<TextHelper> textHelperProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<StickersPictureActivity> stickersPictureActivityProvider;

    private Provider<StickersPictureAnalytics> stickersPictureAnalyticsProvider;

    private StickersPictureActivitySubcomponentImpl(StickersPictureActivity activity) {
      initialize(activity);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(
          provideActivityContextProvider.get(),
          DaggerAppComponent.this.queueServiceProvider.get(),
          DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * The activity provider must be set before the context provider wraps it, because DoubleCheck
     * captures the reference it is given.
     */
    private void initialize(final StickersPictureActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.stickersPictureAnalyticsProvider = DoubleCheck.provider(StickersPictureAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      this.stickersPictureActivityProvider = InstanceFactory.create(activity);
      // The raw cast exposes the activity as the Context binding that getStarFieldProvider reads.
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) stickersPictureActivityProvider);
    }

    @Override
    public void inject(StickersPictureActivity activity) {
      injectStickersPictureActivity(activity);
    }

    /**
     * Injection runs from the furthest supertype down to StickersPictureActivity.
     * PictureActivity's fields are injected after ThemedActivity's.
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
      // Which PictureHolder instance each activity receives depends on how the outer
      // pictureHolderProvider is scoped.
      PictureActivity_MembersInjector.injectPictureHolder(instance, DaggerAppComponent.this.pictureHolderProvider.get());
      PictureActivity_MembersInjector.injectPermissionManager(instance, DaggerAppComponent.this.permissionManagerProvider.get());
      StickersPictureActivity_MembersInjector.injectStickersPictureAnalytics(instance, stickersPictureAnalyticsProvider.get());
      return instance;
    }
  }
}
