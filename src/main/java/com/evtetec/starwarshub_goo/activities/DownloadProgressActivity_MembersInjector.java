/*
 * Sets every injectable field of a DownloadProgressActivity from javax.inject providers. The
 * constructor, or the static create, stores one provider per dependency. injectMembers then calls
 * get on each provider and passes the value to the static injector of the class that declares the
 * field, working from the dagger.android support activity through BaseActivity, ThemedActivity and
 * ActionBarActivity down to the activity's own analytics field. Until injectMembers has run,
 * soundManager, userManager and downloadProgressAnalytics, all of which the activity uses, are not
 * set.
 */
package com.evtetec.starwarshub_goo.activities;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.DownloadProgressAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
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

public final class DownloadProgressActivity_MembersInjector implements MembersInjector<DownloadProgressActivity> {
  /**
   * Every field is final and set once in the constructor. Each holds a provider rather than a
   * value, so values are only fetched when injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * A separate provider for the platform android.app.Fragment injector, alongside the androidx one
   * above.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * This provider and the ten after it feed fields declared in BaseActivity, as the calls in
   * injectMembers show.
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
   * This provider and the next feed ThemedActivity's fields; the sound manager supplies the button
   * sounds and the open sound in the activity's onCreate.
   */
  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<StarFieldProvider> starFieldProvider;

  /**
   * This provider and the next feed ActionBarActivity's fields.
   */
  private final Provider<FrameAnimationProvider> iconAnimationProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  /**
   * The only provider for a field declared by DownloadProgressActivity itself.
   */
  private final Provider<DownloadProgressAnalytics> downloadProgressAnalyticsProvider;

  /**
   * Stores the providers unchanged and fetches nothing, so building an injector creates none of
   * the dependency objects.
   */
  public DownloadProgressActivity_MembersInjector(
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
      Provider<FrameAnimationProvider> iconAnimationProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<DownloadProgressAnalytics> downloadProgressAnalyticsProvider) {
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
    this.iconAnimationProvider = iconAnimationProvider;
    this.starWarsDataServiceProvider = starWarsDataServiceProvider;
    this.downloadProgressAnalyticsProvider = downloadProgressAnalyticsProvider;
  }

  /**
   * A static factory with the same effect as calling the constructor with the same arguments in
   * the same order.
   */
  public static MembersInjector<DownloadProgressActivity> create(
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
      Provider<FrameAnimationProvider> iconAnimationProvider,
      Provider<StarWarsDataService> starWarsDataServiceProvider,
      Provider<DownloadProgressAnalytics> downloadProgressAnalyticsProvider) {
    return new DownloadProgressActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, bitmapProcessorProvider, scaleLayoutProvider, textHelperProvider, imageServiceProvider, userManagerProvider, fontProvider, queueServiceProvider, regionServiceProvider, baseAnalyticsProvider, disneyIdAnalyticsProvider, oneIDWrapperProvider, soundManagerProvider, starFieldProvider, iconAnimationProvider, starWarsDataServiceProvider, downloadProgressAnalyticsProvider);
  }

  @Override
  public void injectMembers(DownloadProgressActivity instance) {
    // Calls run base class first: the two fragment injectors, then BaseActivity's fields, then
    // ThemedActivity's, then ActionBarActivity's, then the activity's own field. get() is called
    // again on every injection, so whether two activities share an object depends on each
    // provider's scope.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
    BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
    BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
    BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    // The user manager injected here supplies the theme id that launch passes to the opened
    // activity.
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
    BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
    BaseActivity_MembersInjector.injectBaseAnalytics(instance, baseAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectDisneyIdAnalytics(instance, disneyIdAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, iconAnimationProvider.get());
    ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
    // The last step sets the analytics field that cancelDownload uses.
    injectDownloadProgressAnalytics(instance, downloadProgressAnalyticsProvider.get());
  }

  /**
   * Public and static, so this one field can be set without building a whole injector.
   */
  public static void injectDownloadProgressAnalytics(DownloadProgressActivity instance,
      DownloadProgressAnalytics downloadProgressAnalytics) {
    // The direct assignment works because the field is package-private and this class shares its
    // package; making the field private would break this line.
    instance.downloadProgressAnalytics = downloadProgressAnalytics;
  }
}
