package com.evtetec.starwarshub_goo.di;
import android.content.Context;

import androidx.fragment.app.Fragment;
import com.evtetec.starwarshub_goo.activities.SharablesActivity;
import com.evtetec.starwarshub_goo.activities.SharablesActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.SoundBoardActivity;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.PictureActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieOverlayProvider;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieOverlayProvider_Factory;
import com.evtetec.starwarshub_goo.activities.selfie.SelfiePictureActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfiePictureActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.SelfieAnalytics;
import com.evtetec.starwarshub_goo.analytics.SelfieAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.SelfiePictureAnalytics;
import com.evtetec.starwarshub_goo.analytics.SelfiePictureAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.SharablesAnalytics;
import com.evtetec.starwarshub_goo.analytics.SharablesAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.animation.TextAnimationProvider;
import com.evtetec.starwarshub_goo.animation.TextAnimationProvider_Factory;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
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
import com.evtetec.starwarshub_goo.photo.PictureHolder;
import com.evtetec.starwarshub_goo.region.RegionService;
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
 * App-wide component. Each Provider field here is shared by every activity subcomponent below. A
 * subcomponent reads these fields when it is built, so they must already be assigned before any
 * subcomponent factory is called.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideAppContextProvider;

  private Provider<ScaleLayout> scaleLayoutProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private Provider<OneIDWrapper> oneIDWrapperProvider;

  private Provider<SoundManager> soundManagerProvider;

  private Provider<QueueService> queueServiceProvider;

  private Provider<NavigationStack> navigationStackProvider;

  private Provider<WrappingAnalyticsProvider> wrappingAnalyticsProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<StarWarsDataService> starWarsDataServiceProvider;

  private Provider<StarWarsApplication> arg0Provider;

  private Provider<PermissionManager> permissionManagerProvider;

  private Provider<PictureHolder> pictureHolderProvider;

  private Provider<BitmapProcessor> bitmapProcessorProvider;

  private Provider<RegionService> regionServiceProvider;

  private Provider<StarWarsFontProvider> starWarsFontProvider;

  private Provider<Starfield> starfieldProvider;

  /**
   * Builds the injector for one SoundBoardActivity instance.
   */
  private final class SoundBoardActivitySubcomponentFactory
      implements ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent create(SoundBoardActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent state is
      // built.
      Preconditions.checkNotNull(activity);
      return new SoundBoardActivitySubcomponentImpl(activity);
    }
  }

  private final class SelfieActivitySubcomponentFactory
      implements ActivityBindingModule_SelfieActivityInjector.SelfieActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SelfieActivityInjector.SelfieActivitySubcomponent create(SelfieActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelfieActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity scope for SelfieActivity. A new instance is built for each activity that is
   * injected, so every memoized provider in it lives only as long as that activity's subcomponent.
   */
  private final class SelfieActivitySubcomponentImpl
      implements ActivityBindingModule_SelfieActivityInjector.SelfieActivitySubcomponent {
    private Provider<SelfieAnalytics> selfieAnalyticsProvider;

    private Provider<SelfieActivity> selfieActivityProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<ResourceHelper> resourceHelperProvider;

    private Provider<SelfieOverlayProvider> selfieOverlayProvider;

    private SelfieActivitySubcomponentImpl(SelfieActivity activity) {

      initialize(activity);
    }

    /**
     * Order matters. Each factory create() captures the Provider references it is passed at call
     * time. A provider used as an input must be assigned before the provider that consumes it, or
     * the consumer keeps a null. The unchecked warning comes from the raw Provider casts below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(SelfieActivity activity) {
      // SingleCheck memoizes without locking. Under concurrent first access the factory may run
      // more than once. Each subcomponent gets its own TextHelper, not one shared app-wide.
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // DoubleCheck gives a thread-safe single instance per subcomponent. This is why base
      // analytics and SelfieAnalytics receive the very same object below. The raw cast lets the
      // shared analytics provider satisfy the factory's parameter type without a compile-time
      // generic check.
      this.selfieAnalyticsProvider = DoubleCheck.provider(SelfieAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      this.selfieActivityProvider = InstanceFactory.create(activity);
      // The activity itself serves as the Context here. Anything built from this provider holds
      // the activity and must not outlive it.
      this.provideActivityContextProvider = DoubleCheck.provider(selfieActivityProvider);
      // This one uses the application context instead, so ResourceHelper does not hold the
      // activity.
      this.resourceHelperProvider = SingleCheck.provider(ResourceHelper_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
      // Must come after provideActivityContextProvider and resourceHelperProvider, which it
      // captures.
      this.selfieOverlayProvider = DoubleCheck.provider(SelfieOverlayProvider_Factory.create(provideActivityContextProvider, DaggerAppComponent.this.queueServiceProvider, resourceHelperProvider));
    }

    @Override
    public void inject(SelfieActivity selfieActivity) {
      injectSelfieActivity(selfieActivity);
    }

    /**
     * Fields are set in base-to-subclass order: support library, BaseActivity, ThemedActivity,
     * ActionBarActivity, then SelfieActivity. Each get() on a memoized provider returns its cached
     * object. Each get...() helper builds a fresh object.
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
      // Same memoized instance as the SelfieAnalytics field set further down.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, selfieAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.soundManagerProvider.get());
      // Not memoized. Each call builds a new StarFieldProvider bound to the activity context.
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      SelfieActivity_MembersInjector.injectSelfieOverlayProvider(instance, selfieOverlayProvider.get());
      SelfieActivity_MembersInjector.injectPictureHolder(instance, DaggerAppComponent.this.pictureHolderProvider.get());
      SelfieActivity_MembersInjector.injectSelfieAnalytics(instance, selfieAnalyticsProvider.get());
      return instance;
    }

    /**
     * A new dispatcher on every call, built from the enclosing component's injector map. The
     * second argument is an empty ImmutableMap.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Same as above, typed for android.app.Fragment rather than the androidx Fragment.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.starfieldProvider.get());
    }

    /**
     * Not memoized. Each call returns a separate FrameAnimationProvider on the activity context.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.imageServiceProvider.get());
    }
  }

  /**
   * Builds the injector for one SelfiePictureActivity instance. A null activity is rejected before
   * construction.
   */
  private final class SelfiePictureActivitySubcomponentFactory
      implements ActivityBindingModule_SelfiePictureActivityInjector.SelfiePictureActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SelfiePictureActivityInjector.SelfiePictureActivitySubcomponent create(SelfiePictureActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelfiePictureActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity scope for SelfiePictureActivity. It needs no overlay or resource helper, so only
   * four local providers exist.
   */
  private final class SelfiePictureActivitySubcomponentImpl
      implements ActivityBindingModule_SelfiePictureActivityInjector.SelfiePictureActivitySubcomponent {
    private Provider<SelfiePictureAnalytics> selfiePictureAnalyticsProvider;

    private Provider<SelfiePictureActivity> selfiePictureActivityProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<TextHelper> textHelperProvider;

    private SelfiePictureActivitySubcomponentImpl(SelfiePictureActivity activity) {

      initialize(activity);
    }

    /**
     * The activity context provider is assigned last because nothing in this method consumes it.
     * getStarFieldProvider reads it only when injection runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(SelfiePictureActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.selfiePictureAnalyticsProvider = DoubleCheck.provider(SelfiePictureAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      this.selfiePictureActivityProvider = InstanceFactory.create(activity);
      this.provideActivityContextProvider = DoubleCheck.provider(selfiePictureActivityProvider);
    }

    @Override
    public void inject(SelfiePictureActivity selfiePictureActivity) {
      injectSelfiePictureActivity(selfiePictureActivity);
    }

    /**
     * Same base-to-subclass order as the other activities. There is no ActionBarActivity step
     * here, so this activity gets no icon animation or data service.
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
      // Same memoized instance as the SelfiePictureAnalytics field set at the end.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, selfiePictureAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, DaggerAppComponent.this.disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, DaggerAppComponent.this.oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      // pictureHolderProvider is the shared app-level provider. SelfieActivity is injected from
      // the same one, so both activities receive what that provider returns.
      PictureActivity_MembersInjector.injectPictureHolder(instance, DaggerAppComponent.this.pictureHolderProvider.get());
      PictureActivity_MembersInjector.injectPermissionManager(instance, DaggerAppComponent.this.permissionManagerProvider.get());
      SelfiePictureActivity_MembersInjector.injectSelfiePictureAnalytics(instance, selfiePictureAnalyticsProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.starfieldProvider.get());
    }
  }

  /**
   * Builds the injector for one SharablesActivity instance. A null activity is rejected before
   * construction.
   */
  private final class SharablesActivitySubcomponentFactory
      implements ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent create(SharablesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SharablesActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity scope for SharablesActivity.
   */
  private final class SharablesActivitySubcomponentImpl
      implements ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent {
    private Provider<SharablesAnalytics> sharablesAnalyticsProvider;

    private Provider<SharablesActivity> sharablesActivityProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<VolleySingleton> volleySingletonProvider;

    private Provider<TextHelper> textHelperProvider;

    private SharablesActivitySubcomponentImpl(SharablesActivity activity) {

      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(SharablesActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.sharablesAnalyticsProvider = DoubleCheck.provider(SharablesAnalytics_Factory.create(DaggerAppComponent.this.navigationStackProvider, (Provider) DaggerAppComponent.this.wrappingAnalyticsProvider));
      this.sharablesActivityProvider = InstanceFactory.create(activity);
      this.provideActivityContextProvider = DoubleCheck.provider(sharablesActivityProvider);
      // Memoized only within this subcomponent. Every SharablesActivity subcomponent builds its
      // own VolleySingleton from the application context.
      this.volleySingletonProvider = SingleCheck.provider(VolleySingleton_Factory.create(DaggerAppComponent.this.provideAppContextProvider));
    }

    @Override
    public void inject(SharablesActivity sharablesActivity) {
      injectSharablesActivity(sharablesActivity);
    }

    /**
     * Base-to-subclass order as above. ImageService and PermissionManager come from the app-level
     * providers, so the instance set at the SharablesActivity level is the one its base class also
     * receives.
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
      // Each getFrameAnimationProvider() call returns a distinct object. The icon, loop and tabs
      // animation fields (here and below) never share frame state.
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, DaggerAppComponent.this.starWarsDataServiceProvider.get());
      SharablesActivity_MembersInjector.injectVolleySingleton(instance, volleySingletonProvider.get());
      SharablesActivity_MembersInjector.injectLoopAnimationFrameProvider(instance, getFrameAnimationProvider());
      SharablesActivity_MembersInjector.injectTextAnimationProvider(instance, getTextAnimationProvider());
      SharablesActivity_MembersInjector.injectTabsAnimationProvider(instance, getFrameAnimationProvider());
      SharablesActivity_MembersInjector.injectImageService(instance, DaggerAppComponent.this.imageServiceProvider.get());
      SharablesActivity_MembersInjector.injectPermissionManager(instance, DaggerAppComponent.this.permissionManagerProvider.get());
      // Same memoized instance already set as base analytics.
      SharablesActivity_MembersInjector.injectSharablesAnalytics(instance, sharablesAnalyticsProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.starfieldProvider.get());
    }

    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.imageServiceProvider.get());
    }

    /**
     * Not memoized. A new TextAnimationProvider on the activity context each call.
     */
    private TextAnimationProvider getTextAnimationProvider() {
      return TextAnimationProvider_Factory.newInstance(provideActivityContextProvider.get(), DaggerAppComponent.this.queueServiceProvider.get(), DaggerAppComponent.this.starWarsFontProvider.get());
    }
  }
}
