package com.evtetec.starwarshub_goo.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.DownloadProgressActivity;
import com.evtetec.starwarshub_goo.activities.DownloadProgressActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.FirstTimeActivity;
import com.evtetec.starwarshub_goo.activities.FirstTimeActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.DoGoodForTheGalaxyAnalytics;
import com.evtetec.starwarshub_goo.analytics.DoGoodForTheGalaxyAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.DownloadProgressAnalytics;
import com.evtetec.starwarshub_goo.analytics.DownloadProgressAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.FirstTimeAnalytics;
import com.evtetec.starwarshub_goo.analytics.FirstTimeAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics;
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.base.FirstTimeController;
import com.evtetec.starwarshub_goo.base.FirstTimeController_Factory;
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

/**
 * Root object graph for the application. The provider fields hold app-wide bindings that all three
 * activity subcomponents below read directly from this outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<StarWarsApplication> arg0Provider;

  private Provider<BitmapProcessor> bitmapProcessorProvider;

  private Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<NavigationStack> navigationStackProvider;

  private Provider<OneIDWrapper> oneIDWrapperProvider;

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
   * The only entry point that builds the root component. A null application fails here with a
   * NullPointerException, before any provider is wired.
   */
  private static final class Factory extends AppComponent.Factory {
    @Override
    public AppComponent create(StarWarsApplication application) {
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * Makes a fresh subcomponent on every call, so any DoubleCheck or SingleCheck provider inside it
   * caches per injected activity, not per app.
   */
  private final class DoGoodForTheGalaxyActivitySubcomponentFactory implements ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent create(DoGoodForTheGalaxyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DoGoodForTheGalaxyActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same contract as the other activity factories. A null activity is rejected before a
   * subcomponent exists.
   */
  private final class DownloadProgressActivitySubcomponentFactory implements ActivityBindingModule_DownloadProgressActivityInjector.DownloadProgressActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_DownloadProgressActivityInjector.DownloadProgressActivitySubcomponent create(DownloadProgressActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DownloadProgressActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same contract as the other activity factories. A null activity is rejected before a
   * subcomponent exists.
   */
  private final class FirstTimeActivitySubcomponentFactory implements ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent create(FirstTimeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FirstTimeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for DownloadProgressActivity. Adds the activity as a Context binding and
   * its own analytics objects to the shared app bindings.
   */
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
     * Builds a new dispatcher on each call from the component's class-keyed injector factories.
     * The string-keyed map is always empty.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Same as the support-library variant, but typed for framework android.app.Fragment. Both read
     * the same class-keyed map.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Not cached: each call creates a new StarFieldProvider bound to this activity's context. It
     * shares the app-level queue service and starfield.
     */
    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), queueServiceProvider.get(), starfieldProvider.get());
    }

    /**
     * Not cached either. Each call builds a new FrameAnimationProvider on the activity context.
     */
    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), queueServiceProvider.get(), imageServiceProvider.get());
    }

    /**
     * Order matters only where a factory captures another provider field. Here none of the local
     * providers depend on each other.
     */
    private void initialize(final DownloadProgressActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // DoubleCheck returns the same SimpleAnalytics for every get() on this subcomponent,
      // including from other threads.
      this.simpleAnalyticsProvider = DoubleCheck.provider(SimpleAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
      // The activity itself is the Context handed to star field and frame animation providers. The
      // raw cast widens Provider<DownloadProgressActivity> to Provider<Context>.
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) (this.arg0Provider = InstanceFactory.create(activity)));
      this.downloadProgressAnalyticsProvider = DoubleCheck.provider(DownloadProgressAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
    }

    @Override
    public void inject(DownloadProgressActivity activity) {
      injectDownloadProgressActivity(activity);
    }

    /**
     * Fills fields from the most general base type down to DownloadProgressActivity, so base-class
     * members are already set when subclass ones are injected. Returns the same instance it was
     * given.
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
      // Base activities receive SimpleAnalytics here. DownloadProgressAnalytics is a separate
      // object, injected last.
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

  /**
   * Per-activity graph for DoGoodForTheGalaxyActivity. It binds no activity Context, so no
   * ThemedActivity or ActionBarActivity members (sound, star field, icon animation) are injected.
   */
  private final class DoGoodForTheGalaxyActivitySubcomponentImpl implements ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent {
    private Provider<DoGoodForTheGalaxyAnalytics> doGoodForTheGalaxyAnalyticsProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<SimpleAnalytics> simpleAnalyticsProvider;

    private DoGoodForTheGalaxyActivitySubcomponentImpl(DoGoodForTheGalaxyActivity activity) {
      initialize(activity);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * No activity instance is captured, so the parameter has no effect on the providers built
     * here.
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
     * Base members first, then the two DoGoodForTheGalaxyActivity fields. The data service is the
     * app-wide instance, not a per-activity one.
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
      DoGoodForTheGalaxyActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity graph for FirstTimeActivity. Its scaleLayoutProvider and starWarsFontProvider
   * fields shadow the outer ones. This activity therefore gets its own ScaleLayout and font
   * provider, not the app-wide instances.
   */
  private final class FirstTimeActivitySubcomponentImpl implements ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent {
    private Provider<ScaleLayout> scaleLayoutProvider;

    private Provider<StarWarsFontProvider> starWarsFontProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<FirstTimeAnalytics> firstTimeAnalyticsProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<FirstTimeActivity> arg0Provider;

    private Provider<FirstTimeController> firstTimeControllerProvider;

    private FirstTimeActivitySubcomponentImpl(FirstTimeActivity activity) {
      initialize(activity);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), queueServiceProvider.get(), starfieldProvider.get());
    }

    private void initialize(final FirstTimeActivity activity) {
      // Must be assigned before scaleLayoutProvider. ScaleLayout_Factory captures the field's
      // current value, and reordering would hand it null.
      this.starWarsFontProvider = SingleCheck.provider(StarWarsFontProvider_Factory.create(provideAppContextProvider));
      // Refers to the local font provider through this, so the ScaleLayout and the injected font
      // provider are the same per-activity object.
      this.scaleLayoutProvider = SingleCheck.provider(ScaleLayout_Factory.create(provideAppContextProvider, this.starWarsFontProvider));
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.firstTimeAnalyticsProvider = DoubleCheck.provider(FirstTimeAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
      // The activity itself becomes the Context binding used by getStarFieldProvider.
      this.provideActivityContextProvider = DoubleCheck.provider((Provider) (this.arg0Provider = InstanceFactory.create(activity)));
      // The controller is built from the app-wide user manager and OneID wrapper. The same
      // instances are also injected into the base activity fields.
      this.firstTimeControllerProvider = SingleCheck.provider(FirstTimeController_Factory.create(userManagerProvider, oneIDWrapperProvider));
    }

    @Override
    public void inject(FirstTimeActivity activity) {
      injectFirstTimeActivity(activity);
    }

    private FirstTimeActivity injectFirstTimeActivity(FirstTimeActivity instance) {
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
      // FirstTimeAnalytics doubles as the base analytics. Because the provider is DoubleCheck,
      // this is the same object injected as firstTimeAnalytics below.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, firstTimeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
      ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
      // A fresh StarFieldProvider is created here rather than read from a cached provider.
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      FirstTimeActivity_MembersInjector.injectFirstTimeController(instance, firstTimeControllerProvider.get());
      FirstTimeActivity_MembersInjector.injectFirstTimeAnalytics(instance, firstTimeAnalyticsProvider.get());
      return instance;
    }
  }
}
