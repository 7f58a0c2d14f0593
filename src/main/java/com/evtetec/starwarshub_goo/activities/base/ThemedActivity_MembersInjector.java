/*
 * Fills the injected fields of a ThemedActivity from fifteen Providers handed in at construction.
 * injectMembers takes one value from each provider in turn. It sets the DaggerAppCompatActivity
 * fragment injectors first, then the BaseActivity fields through BaseActivity_MembersInjector, and
 * last this class's own soundManager and starFieldProvider. It keeps no state besides the
 * providers, so one injector can fill any number of activities.
 */
package com.evtetec.starwarshub_goo.activities.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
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
 * Generic in T only to match ThemedActivity<T>; the binding type plays no part in injection.
 */
public final class ThemedActivity_MembersInjector<T extends ViewDataBinding> implements MembersInjector<ThemedActivity<T>> {
  /**
   * Providers for the two fragment injectors of the DaggerAppCompatActivity level, kept separate
   * for support-library and framework fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Providers for the BaseActivity fields, each passed on in injectMembers to the matching
   * BaseActivity_MembersInjector setter.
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
   * Providers for the two fields declared in ThemedActivity itself.
   */
  private final Provider<SoundManager> soundManagerProvider;

  /**
   * Holds a Provider of StarFieldProvider, not the provider object, even though it shares the
   * activity field's name.
   */
  private final Provider<StarFieldProvider> starFieldProvider;

  /**
   * Arguments are stored as given, and no provider is called until injectMembers, so dependencies
   * are resolved per injection rather than when the injector is built.
   */
  public ThemedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BitmapProcessor> bitmapProcessorProvider, Provider<ScaleLayout> scaleLayoutProvider,
      Provider<TextHelper> textHelperProvider, Provider<ImageService> imageServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<StarWarsFontProvider> fontProvider,
      Provider<QueueService> queueServiceProvider, Provider<RegionService> regionServiceProvider,
      Provider<BaseAnalytics> baseAnalyticsProvider,
      Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider, Provider<SoundManager> soundManagerProvider,
      Provider<StarFieldProvider> starFieldProvider) {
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
  }

  /**
   * Static factory that takes the providers in the same order as the constructor and returns the
   * injector typed as a MembersInjector for ThemedActivity<T>.
   */
  public static <T extends ViewDataBinding> MembersInjector<ThemedActivity<T>> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BitmapProcessor> bitmapProcessorProvider, Provider<ScaleLayout> scaleLayoutProvider,
      Provider<TextHelper> textHelperProvider, Provider<ImageService> imageServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<StarWarsFontProvider> fontProvider,
      Provider<QueueService> queueServiceProvider, Provider<RegionService> regionServiceProvider,
      Provider<BaseAnalytics> baseAnalyticsProvider,
      Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider,
      Provider<OneIDWrapper> oneIDWrapperProvider, Provider<SoundManager> soundManagerProvider,
      Provider<StarFieldProvider> starFieldProvider) {
    return new ThemedActivity_MembersInjector<T>(supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider, bitmapProcessorProvider, scaleLayoutProvider,
        textHelperProvider, imageServiceProvider, userManagerProvider, fontProvider,
        queueServiceProvider, regionServiceProvider, baseAnalyticsProvider,
        disneyIdAnalyticsProvider, oneIDWrapperProvider, soundManagerProvider, starFieldProvider);
  }

  @Override
  public void injectMembers(ThemedActivity<T> instance) {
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
    injectSoundManager(instance, soundManagerProvider.get());
    injectStarFieldProvider(instance, starFieldProvider.get());
  }

  /**
   * Public and static so that other code can set this one field, in the same way this class calls
   * BaseActivity_MembersInjector for the inherited fields. It writes the public field directly.
   */
  public static <T extends ViewDataBinding> void injectSoundManager(ThemedActivity<T> instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  /**
   * Writes the activity's public starFieldProvider field directly, as injectMembers does after all
   * inherited fields.
   */
  public static <T extends ViewDataBinding> void injectStarFieldProvider(ThemedActivity<T> instance,
      StarFieldProvider starFieldProvider) {
    instance.starFieldProvider = starFieldProvider;
  }
}
