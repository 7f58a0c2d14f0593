/*
 * Copies nineteen providers into final fields and, in injectMembers, pulls one object from each to
 * fill a TakeoverActivity's injected members. The constructor and create only store the providers,
 * so nothing is resolved until injectMembers runs. Injection goes from the most basic level
 * upward: the two fragment injectors of the Dagger activity base, then the BaseActivity fields,
 * the ThemedActivity fields and the ActionBarActivity fields, and last the three fields the
 * activity declares itself. One FrameAnimationProvider provider feeds two fields, so injectMembers
 * makes twenty get() calls in all.
 */
package com.evtetec.starwarshub_goo.activities;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardHelper;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.evtetec.starwarshub_goo.starfield.StarFieldProvider;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Each field keeps an unresolved Provider, so every injectMembers call asks it again; whether
 * repeated calls return the same object depends on how the provider is scoped.
 */
public final class TakeoverActivity_MembersInjector implements MembersInjector<TakeoverActivity> {
  /**
   * Supplies the injector for androidx fragments hosted by the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies the injector for framework android.app.Fragment instances, a separate type from the
   * androidx one above.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<BitmapProcessor> bitmapProcessorProvider;

  private final Provider<ScaleLayout> scaleLayoutProvider;

  private final Provider<TextHelper> textHelperProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<StarWarsFontProvider> fontProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<RegionService> regionServiceProvider;

  private final Provider<BaseAnalytics> baseAnalyticsProvider;

  private final Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;

  private final Provider<OneIDWrapper> oneIDWrapperProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<StarFieldProvider> starFieldProvider;

  /**
   * This single provider backs both the icon animation field of the action bar level and the
   * activity's own wide-boxes animation field; get() is called once for each of them.
   */
  private final Provider<FrameAnimationProvider> iconAnimationProviderAndWideBoxesAnimationFrameProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<DashboardHelper> dashboardHelperProvider;

  /**
   * Stores each provider without calling get(), so building the injector never creates any
   * dependency.
   */
  public TakeoverActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BitmapProcessor> bitmapProcessorProvider,
      Provider<ScaleLayout> scaleLayoutProvider,
      Provider<TextHelper> textHelperProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<StarWarsFontProvider> fontProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<RegionService> regionServiceProvider,
      Provider<BaseAnalytics> baseAnalyticsProvider,
      Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<StarFieldProvider> starFieldProvider,
      Provider<FrameAnimationProvider> iconAnimationProviderAndWideBoxesAnimationFrameProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<DashboardHelper> dashboardHelperProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.bitmapProcessorProvider = bitmapProcessorProvider;
    this.scaleLayoutProvider = scaleLayoutProvider;
    this.textHelperProvider = textHelperProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.fontProvider = fontProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.regionServiceProvider = regionServiceProvider;
    this.baseAnalyticsProvider = baseAnalyticsProvider;
    this.disneyIdAnalyticsProvider = disneyIdAnalyticsProvider;
    this.oneIDWrapperProvider = oneIDWrapperProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.starFieldProvider = starFieldProvider;
    this.iconAnimationProviderAndWideBoxesAnimationFrameProvider = iconAnimationProviderAndWideBoxesAnimationFrameProvider;
    this.starWarsDataServiceProvider = starWarsDataServiceProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.dashboardHelperProvider = dashboardHelperProvider;
  }

  /**
   * Static factory that takes the providers in the same positional order as the constructor and
   * forwards them unchanged; callers must keep that order.
   */
  public static MembersInjector<TakeoverActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BitmapProcessor> bitmapProcessorProvider,
      Provider<ScaleLayout> scaleLayoutProvider,
      Provider<TextHelper> textHelperProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<StarWarsFontProvider> fontProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<RegionService> regionServiceProvider,
      Provider<BaseAnalytics> baseAnalyticsProvider,
      Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<StarFieldProvider> starFieldProvider,
      Provider<FrameAnimationProvider> iconAnimationProviderAndWideBoxesAnimationFrameProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<DashboardHelper> dashboardHelperProvider) {
    return new TakeoverActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, bitmapProcessorProvider, scaleLayoutProvider, textHelperProvider, imageServiceProvider, userManagerProvider, fontProvider, queueServiceProvider, regionServiceProvider, baseAnalyticsProvider, disneyIdAnalyticsProvider, oneIDWrapperProvider, soundManagerProvider, starFieldProvider, iconAnimationProviderAndWideBoxesAnimationFrameProvider, starWarsDataServiceProvider, permissionManagerProvider, dashboardHelperProvider);
  }

  /**
   * Order matters: members of a level are set before the members of the level that builds on it.
   * With this order, a subclass field and a base field never see a half-filled instance in the
   * wrong sequence.
   */
  @Override
  public void injectMembers(TakeoverActivity instance) {
    // Both fragment injectors are set first, on the Dagger activity level.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The next eleven calls fill the BaseActivity fields through that class's own static
    // injectors.
    BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
    BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
    BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
    BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
    BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
    BaseActivity_MembersInjector.injectBaseAnalytics(instance, baseAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
    // ThemedActivity only receives the sound manager and the star field provider.
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    // First of two get() calls on the shared animation provider; this result goes to the action
    // bar's icon animation.
    ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, iconAnimationProviderAndWideBoxesAnimationFrameProvider.get());
    ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
    // The activity's own fields are set last, through the static methods below.
    injectPermissionManager(instance, permissionManagerProvider.get());
    // Second get() on the same provider, for the wide-boxes field. If the provider is unscoped,
    // the two fields hold different objects.
    injectWideBoxesAnimationFrameProvider(instance, iconAnimationProviderAndWideBoxesAnimationFrameProvider.get());
    injectDashboardHelper(instance, dashboardHelperProvider.get());
  }

  /**
   * Writes the field directly, so TakeoverActivity.permissionManager must stay visible to this
   * package. It can also be called on its own to set just this one member.
   */
  public static void injectPermissionManager(TakeoverActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  /**
   * Sets the wide-boxes animation field directly. injectMembers passes the provider that also
   * feeds the icon animation.
   */
  public static void injectWideBoxesAnimationFrameProvider(TakeoverActivity instance,
      FrameAnimationProvider wideBoxesAnimationFrameProvider) {
    instance.wideBoxesAnimationFrameProvider = wideBoxesAnimationFrameProvider;
  }

  /**
   * Writes the dashboard helper straight into the package-visible field with no checks; a null
   * argument is stored as is.
   */
  public static void injectDashboardHelper(TakeoverActivity instance,
      DashboardHelper dashboardHelper) {
    instance.dashboardHelper = dashboardHelper;
  }
}
