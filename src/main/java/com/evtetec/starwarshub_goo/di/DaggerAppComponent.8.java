package com.evtetec.starwarshub_goo.di;
import android.content.Context;

import androidx.fragment.app.Fragment;
import com.evtetec.starwarshub_goo.activities.NewsFeedActivity;
import com.evtetec.starwarshub_goo.activities.NewsFeedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.PlayVideoActivity;
import com.evtetec.starwarshub_goo.activities.PlayVideoActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.ResourceManagementActivity;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity;
import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.NewsFeedAnalytics;
import com.evtetec.starwarshub_goo.analytics.NewsFeedAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.PlayVideoAnalytics;
import com.evtetec.starwarshub_goo.analytics.PlayVideoAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.ProfileAnalytics;
import com.evtetec.starwarshub_goo.analytics.ProfileAnalytics_Factory;
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics;
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics_Factory;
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
 * Application-wide component. The providers held in these fields are shared by every activity
 * subcomponent, which reach them through the enclosing instance.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<StarWarsApplication> arg0Provider;

  private Provider<BitmapProcessor> bitmapProcessorProvider;

  private Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<NavigationStack> navigationStackProvider;

  private Provider<OneIDWrapper> oneIDWrapperProvider;

  /**
   * Application-level Context. Bindings that must outlive a single activity use this instead of an
   * activity context.
   */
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

  private final class ResourceManagementActivitySubcomponentFactory
      implements ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent create(
        ResourceManagementActivity activity) {
      // A null activity fails here with NullPointerException, before any provider is built. Each
      // call returns a new subcomponent, so scoped bindings are never shared between activity
      // instances.
      Preconditions.checkNotNull(activity);
      return new ResourceManagementActivitySubcomponentImpl(activity);
    }
  }

  private final class ResourceManagementActivitySubcomponentImpl
      implements ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent {
    private Provider<SimpleAnalytics> simpleAnalyticsProvider;

    private Provider<TextHelper> textHelperProvider;

    private ResourceManagementActivitySubcomponentImpl(ResourceManagementActivity activity) {

      initialize(activity);
    }

    /**
     * Builds a new dispatcher on every call, keyed by the outer component's class map. The
     * string-keyed map is always empty, so lookups only match by class.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Framework fragments share the same class-keyed map as support fragments. Only the generic
     * type differs from the method above.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private void initialize(final ResourceManagementActivity activity) {
      // SingleCheck caches the TextHelper for this subcomponent but does not lock, so concurrent
      // first calls may build more than one. Each activity subcomponent has its own provider, so
      // TextHelper is not shared between activities.
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // DoubleCheck caches one SimpleAnalytics per subcomponent, thread-safely.
      // navigationStackProvider and wrappingAnalyticsProvider are read from the outer component
      // here, so they must already be set before any subcomponent is created.
      this.simpleAnalyticsProvider = DoubleCheck.provider(SimpleAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
    }

    @Override
    public void inject(ResourceManagementActivity activity) {
      injectResourceManagementActivity(activity);
    }

    /**
     * Returns the instance for chaining, but inject ignores the result. All values come from
     * providers, so calling inject twice reuses cached scoped objects and builds new unscoped
     * ones.
     */
    private ResourceManagementActivity injectResourceManagementActivity(
        ResourceManagementActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      // Members are set in class-hierarchy order, from the DaggerAppCompatActivity fragment
      // injectors through BaseActivity fields. ResourceManagementActivity receives only
      // BaseActivity members, with no themed or action-bar ones.
      BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
      BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
      BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
      BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
      BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      BaseActivity_MembersInjector.injectFontProvider(instance, starWarsFontProvider.get());
      BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
      BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
      // The base analytics slot receives this activity's own SimpleAnalytics, so navigation events
      // go through the same cached instance for the life of the subcomponent.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, simpleAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
      return instance;
    }
  }

  private final class ProfileActivitySubcomponentFactory
      implements ActivityBindingModule_ProfileActivityInjector.ProfileActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProfileActivityInjector.ProfileActivitySubcomponent create(
        ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(activity);
    }
  }

  private final class ProfileActivitySubcomponentImpl
      implements ActivityBindingModule_ProfileActivityInjector.ProfileActivitySubcomponent {
    private Provider<ProfileActivity> arg0Provider;

    private Provider<ProfileAnalytics> profileAnalyticsProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<TextHelper> textHelperProvider;

    private ProfileActivitySubcomponentImpl(ProfileActivity activity) {

      initialize(activity);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private StarFieldProvider getStarFieldProvider() {
      // Unscoped: each call builds a new StarFieldProvider, while the Starfield it wraps comes
      // from the outer component's provider.
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), queueServiceProvider.get(), starfieldProvider.get());
    }

    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), queueServiceProvider.get(), imageServiceProvider.get());
    }

    private void initialize(final ProfileActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.profileAnalyticsProvider = DoubleCheck.provider(ProfileAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
      this.arg0Provider = InstanceFactory.create(activity);
      // The DoubleCheck wrapper reads arg0Provider as it stands at this point, so the assignment
      // above must come first. The activity itself then serves as the Context for
      // StarFieldProvider and FrameAnimationProvider.
      this.provideActivityContextProvider = DoubleCheck.provider(arg0Provider);
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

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
      // Because profileAnalyticsProvider is DoubleCheck-cached, this object and the one injected
      // as ProfileAnalytics below are the same instance.
      BaseActivity_MembersInjector.injectBaseAnalytics(instance, profileAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
      // Themed and action-bar members follow the base ones. Both StarFieldProvider and
      // FrameAnimationProvider are bound to the activity context.
      ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
      ThemedActivity_MembersInjector.injectStarFieldProvider(instance, getStarFieldProvider());
      ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, getFrameAnimationProvider());
      ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
      ProfileActivity_MembersInjector.injectProfileAnalytics(instance, profileAnalyticsProvider.get());
      return instance;
    }
  }

  private final class PlayVideoActivitySubcomponentFactory
      implements ActivityBindingModule_PlayVideoActivityInjector.PlayVideoActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PlayVideoActivityInjector.PlayVideoActivitySubcomponent create(
        PlayVideoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlayVideoActivitySubcomponentImpl(activity);
    }
  }

  private final class PlayVideoActivitySubcomponentImpl
      implements ActivityBindingModule_PlayVideoActivityInjector.PlayVideoActivitySubcomponent {
    private Provider<PlayVideoAnalytics> playVideoAnalyticsProvider;

    private Provider<TextHelper> textHelperProvider;

    private PlayVideoActivitySubcomponentImpl(PlayVideoActivity activity) {

      initialize(activity);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private void initialize(final PlayVideoActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      // PlayVideoAnalytics additionally depends on the OneID wrapper, which the other analytics
      // factories do not take.
      this.playVideoAnalyticsProvider = DoubleCheck.provider(PlayVideoAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider, oneIDWrapperProvider));
    }

    @Override
    public void inject(PlayVideoActivity activity) {
      injectPlayVideoActivity(activity);
    }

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
      PlayVideoActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
      // Same cached PlayVideoAnalytics instance as the base analytics field set above.
      PlayVideoActivity_MembersInjector.injectPlayVideoAnalytics(instance, playVideoAnalyticsProvider.get());
      return instance;
    }
  }

  private final class NewsFeedActivitySubcomponentImpl
      implements ActivityBindingModule_NewsFeedActivityInjector.NewsFeedActivitySubcomponent {
    private Provider<NewsFeedActivity> arg0Provider;

    private Provider<NewsFeedAnalytics> newsFeedAnalyticsProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<TextHelper> textHelperProvider;

    private Provider<VolleySingleton> volleySingletonProvider;

    private NewsFeedActivitySubcomponentImpl(NewsFeedActivity activity) {

      initialize(activity);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private StarFieldProvider getStarFieldProvider() {
      return StarFieldProvider_Factory.newInstance(provideActivityContextProvider.get(), queueServiceProvider.get(), starfieldProvider.get());
    }

    private FrameAnimationProvider getFrameAnimationProvider() {
      return new FrameAnimationProvider(provideActivityContextProvider.get(), queueServiceProvider.get(), imageServiceProvider.get());
    }

    private void initialize(final NewsFeedActivity activity) {
      this.textHelperProvider = SingleCheck.provider(TextHelper_Factory.create());
      this.newsFeedAnalyticsProvider = DoubleCheck.provider(NewsFeedAnalytics_Factory.create(navigationStackProvider, (Provider) wrappingAnalyticsProvider));
      this.arg0Provider = InstanceFactory.create(activity);
      this.provideActivityContextProvider = DoubleCheck.provider(arg0Provider);
      // Volley gets the application context rather than the activity context, so it does not hold
      // on to the activity. It is cached only per subcomponent, so each NewsFeedActivity
      // subcomponent builds its own.
      this.volleySingletonProvider = SingleCheck.provider(VolleySingleton_Factory.create(provideAppContextProvider));
    }

    @Override
    public void inject(NewsFeedActivity activity) {
      injectNewsFeedActivity(activity);
    }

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
      // getFrameAnimationProvider is unscoped and builds a new instance on each call, so this
      // field and the icon animation provider injected above hold two distinct
      // FrameAnimationProvider objects.
      NewsFeedActivity_MembersInjector.injectAnimationProvider(instance, getFrameAnimationProvider());
      NewsFeedActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
      // Same cached NewsFeedAnalytics instance as the base analytics field set above.
      NewsFeedActivity_MembersInjector.injectNewsFeedAnalytics(instance, newsFeedAnalyticsProvider.get());
      return instance;
    }
  }
}
