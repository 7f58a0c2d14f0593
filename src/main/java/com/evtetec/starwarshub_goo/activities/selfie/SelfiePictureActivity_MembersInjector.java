/*
 * Fills a SelfiePictureActivity's injected fields from eighteen javax.inject Providers. The static
 * create factory and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs. injectMembers then calls get() on each provider and hands the value to the
 * static injector of the class that declares the field. It walks the hierarchy from
 * DaggerAppCompatActivity through BaseActivity, ThemedActivity and PictureActivity before setting
 * this activity's own analytics field. The activity instance is the only state written; the
 * injector itself keeps just the provider references.
 */
package com.evtetec.starwarshub_goo.activities.selfie;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.PictureActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.SelfiePictureAnalytics;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.photo.PictureHolder;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.evtetec.starwarshub_goo.starfield.StarFieldProvider;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, so an activity that Android constructs itself can
 * have its fields populated afterwards rather than through a constructor.
 */
public final class SelfiePictureActivity_MembersInjector implements MembersInjector<SelfiePictureActivity> {
  /**
   * The two fragment injector providers feed DaggerAppCompatActivity's fields for support-library
   * and framework fragments; the second spells out android.app.Fragment because the imported
   * Fragment is the androidx class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Providers for the BaseActivity fields, kept in the same order in which injectMembers injects
   * them.
   */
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

  /**
   * soundManagerProvider and starFieldProvider feed ThemedActivity, while pictureHolderProvider
   * and permissionManagerProvider feed PictureActivity.
   */
  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<StarFieldProvider> starFieldProvider;

  private final Provider<PictureHolder> pictureHolderProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * The only dependency declared by SelfiePictureActivity itself; it is injected last, through
   * injectSelfiePictureAnalytics.
   */
  private final Provider<SelfiePictureAnalytics> selfiePictureAnalyticsProvider;

  /**
   * Stores each provider without calling it, so building the injector never creates a dependency.
   * A null provider is not checked here and would only fail with a NullPointerException when
   * injectMembers calls get() on it.
   */
  public SelfiePictureActivity_MembersInjector(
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
      Provider<PictureHolder> pictureHolderProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SelfiePictureAnalytics> selfiePictureAnalyticsProvider) {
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
    this.pictureHolderProvider = pictureHolderProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.selfiePictureAnalyticsProvider = selfiePictureAnalyticsProvider;
  }

  /**
   * Static factory equivalent to the constructor; it forwards all eighteen providers unchanged and
   * in the same order.
   */
  public static MembersInjector<SelfiePictureActivity> create(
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
      Provider<PictureHolder> pictureHolderProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SelfiePictureAnalytics> selfiePictureAnalyticsProvider) {
    return new SelfiePictureActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, bitmapProcessorProvider, scaleLayoutProvider, textHelperProvider, imageServiceProvider, userManagerProvider, fontProvider, queueServiceProvider, regionServiceProvider, baseAnalyticsProvider, disneyIdAnalyticsProvider, oneIDWrapperProvider, soundManagerProvider, starFieldProvider, pictureHolderProvider, permissionManagerProvider, selfiePictureAnalyticsProvider);
  }

  @Override
  public void injectMembers(SelfiePictureActivity instance) {
    // The fragment injectors go first, so DaggerAppCompatActivity's fields are in place before any
    // field of a subclass.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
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
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    PictureActivity_MembersInjector.injectPictureHolder(instance, pictureHolderProvider.get());
    PictureActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    // Set last, through this class's own static helper rather than a superclass injector, because
    // the field belongs to SelfiePictureActivity.
    injectSelfiePictureAnalytics(instance, selfiePictureAnalyticsProvider.get());
  }

  /**
   * Static, like the superclass helpers called above, so it needs no injector instance. It writes
   * the field directly, which works only because the field is not private and the activity shares
   * this package.
   */
  public static void injectSelfiePictureAnalytics(SelfiePictureActivity instance,
      SelfiePictureAnalytics selfiePictureAnalytics) {
    instance.selfiePictureAnalytics = selfiePictureAnalytics;
  }
}
