/*
 * Fills every injectable field of a StickersPictureActivity from eighteen providers. The
 * constructor and create only store those providers. injectMembers then calls get() once on each
 * provider and passes the value to the static setter for the class that declares the field. It
 * runs from the outermost base, DaggerAppCompatActivity, through BaseActivity, ThemedActivity and
 * PictureActivity, and ends with the activity's own analytics field. onCreate, onSaved and
 * onShared read several of these fields, so injection must be finished before the activity uses
 * them.
 */
package com.evtetec.starwarshub_goo.activities.stickers;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.PictureActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.StickersPictureAnalytics;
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
 * Only the providers are kept; no values are fetched until injectMembers runs. The same injector
 * can therefore fill any number of activity instances, with each call fetching fresh results from
 * the providers.
 */
public final class StickersPictureActivity_MembersInjector implements MembersInjector<StickersPictureActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The framework Fragment type is written in full because the plain name Fragment in this file
   * means the androidx class, which the field above uses.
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

  private final Provider<PictureHolder> pictureHolderProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<StickersPictureAnalytics> stickersPictureAnalyticsProvider;

  /**
   * Arguments are stored as given and are not checked. A null provider shows up only later, as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public StickersPictureActivity_MembersInjector(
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
      Provider<StickersPictureAnalytics> stickersPictureAnalyticsProvider) {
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
    this.stickersPictureAnalyticsProvider = stickersPictureAnalyticsProvider;
  }

  /**
   * Builds the injector with arguments in the same positional order as the constructor. Every
   * parameter has a distinct Provider type, including the two generic fragment injector types, so
   * swapping two arguments fails to compile rather than injecting the wrong object.
   */
  public static MembersInjector<StickersPictureActivity> create(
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
      Provider<StickersPictureAnalytics> stickersPictureAnalyticsProvider) {
    return new StickersPictureActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, bitmapProcessorProvider, scaleLayoutProvider, textHelperProvider, imageServiceProvider, userManagerProvider, fontProvider, queueServiceProvider, regionServiceProvider, baseAnalyticsProvider, disneyIdAnalyticsProvider, oneIDWrapperProvider, soundManagerProvider, starFieldProvider, pictureHolderProvider, permissionManagerProvider, stickersPictureAnalyticsProvider);
  }

  /**
   * Each member is fetched and set in turn, so a provider that throws stops the sequence. Fields
   * further down the list are then left unset.
   */
  @Override
  public void injectMembers(StickersPictureActivity instance) {
    // These two set the fragment injectors that DaggerAppCompatActivity keeps for fragments hosted
    // by the activity. One is for support fragments and one is for framework fragments.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The next eleven calls fill the members declared in BaseActivity. userManager is among them,
    // and onCreate uses it to hide the share button for users behind the age gate.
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
    // soundManager is what onCreate uses to attach sounds to the close, save and share buttons.
    ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
    ThemedActivity_MembersInjector.injectStarFieldProvider(instance, starFieldProvider.get());
    // pictureHolder must already hold a bitmap when onCreate runs. onCreate reads its width and
    // height with no null check to choose between the landscape and portrait image views. For
    // example, a 1200 by 800 bitmap goes to the landscape view.
    PictureActivity_MembersInjector.injectPictureHolder(instance, pictureHolderProvider.get());
    PictureActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    // The activity's own field is set last. onSaved and onShared pass it the sticker title taken
    // from the start intent.
    injectStickersPictureAnalytics(instance, stickersPictureAnalyticsProvider.get());
  }

  /**
   * This is public and static so it can set the single field without a full injector. It writes
   * the package-private field directly, which only works because this class sits in the same
   * package as the activity.
   */
  public static void injectStickersPictureAnalytics(StickersPictureActivity instance,
      StickersPictureAnalytics stickersPictureAnalytics) {
    // No null check is made, so a null value here only fails later, when onSaved or onShared calls
    // the analytics object.
    instance.stickersPictureAnalytics = stickersPictureAnalytics;
  }
}
