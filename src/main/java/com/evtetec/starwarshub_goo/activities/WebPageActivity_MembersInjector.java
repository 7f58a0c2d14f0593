/*
 * Sets the injected fields of a WebPageActivity from a fixed set of Provider objects. The
 * providers arrive through the constructor or the static create factory, and they are held
 * unchanged for the life of the injector. injectMembers asks each provider for a value and stores
 * it on the activity. The writes go from the top of the class chain downward: first the two
 * fragment injectors of DaggerAppCompatActivity, then the BaseActivity fields, the ThemedActivity
 * fields and the ActionBarActivity fields. Last come the two fields WebPageActivity declares
 * itself, which are written through the static helpers at the bottom.
 */
package com.evtetec.starwarshub_goo.activities;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.WebPageAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.feeds.ApiConnection;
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

public final class WebPageActivity_MembersInjector implements MembersInjector<WebPageActivity> {
  /**
   * Supplies the dispatcher for androidx fragments, while the field below serves the platform
   * android.app.Fragment type. The second one needs its fully qualified name because Fragment is
   * already imported from androidx.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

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
   * Feeds the iconAnimationProvider field of ActionBarActivity. This field holds the Provider, not
   * the FrameAnimationProvider itself.
   */
  private final Provider<FrameAnimationProvider> iconAnimationProvider;

  private final Provider<StarWarsDataService> starWarsDataServiceProvider;

  private final Provider<ApiConnection> apiConnectionProvider;

  private final Provider<WebPageAnalytics> webPageAnalyticsProvider;

  /**
   * Calls no provider here, so nothing is built until injectMembers runs. A null argument is not
   * checked at this point; it only fails later, when injectMembers calls get() on it.
   */
  public WebPageActivity_MembersInjector(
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
      Provider<ApiConnection> apiConnectionProvider,
      Provider<WebPageAnalytics> webPageAnalyticsProvider) {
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
    this.apiConnectionProvider = apiConnectionProvider;
    this.webPageAnalyticsProvider = webPageAnalyticsProvider;
  }

  /**
   * Static factory that passes its arguments unchanged, in the same order, to the constructor. It
   * returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<WebPageActivity> create(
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
      Provider<ApiConnection> apiConnectionProvider,
      Provider<WebPageAnalytics> webPageAnalyticsProvider) {
    return new WebPageActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        bitmapProcessorProvider,
        scaleLayoutProvider,
        textHelperProvider,
        imageServiceProvider,
        userManagerProvider,
        fontProvider,
        queueServiceProvider,
        regionServiceProvider,
        baseAnalyticsProvider,
        disneyIdAnalyticsProvider,
        oneIDWrapperProvider,
        soundManagerProvider,
        starFieldProvider,
        iconAnimationProvider,
        starWarsDataServiceProvider,
        apiConnectionProvider,
        webPageAnalyticsProvider);
  }

  /**
   * Calls get() on every provider once for each activity passed in. Whether two activities end up
   * sharing an instance therefore depends on how each binding is scoped, not on this method.
   * ActionBarActivity.onCreate calls iconAnimationProvider.init, so this method must have run
   * before that line of onCreate is reached.
   */
  @Override
  public void injectMembers(WebPageActivity instance) {
    // Fragment injectors that DaggerAppCompatActivity returns when its fragments ask to be
    // injected.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Fields declared on BaseActivity are set through that class's own static helpers, because
    // this injector does not assign them directly.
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
    // ThemedActivity fields are filled after the base-class fields and before the
    // ActionBarActivity fields, in the same order as the class chain.
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    // The two @Inject fields declared in ActionBarActivity. Its onCreate, onResume, animateView
    // and loadNewsItemById all read them.
    ActionBarActivity_MembersInjector.injectIconAnimationProvider(instance, iconAnimationProvider.get());
    ActionBarActivity_MembersInjector.injectStarWarsDataService(instance, starWarsDataServiceProvider.get());
    // Only these two fields belong to WebPageActivity itself.
    injectApiConnection(instance, apiConnectionProvider.get());
    injectWebPageAnalytics(instance, webPageAnalyticsProvider.get());
  }

  /**
   * Public and static, so one field can be set without building the whole injector. The plain
   * assignment requires that apiConnection is not private in WebPageActivity.
   */
  public static void injectApiConnection(WebPageActivity instance, ApiConnection apiConnection) {
    instance.apiConnection = apiConnection;
  }

  /**
   * Follows the same pattern as injectApiConnection, for the analytics field.
   */
  public static void injectWebPageAnalytics(
      WebPageActivity instance, WebPageAnalytics webPageAnalytics) {
    instance.webPageAnalytics = webPageAnalytics;
  }
}
