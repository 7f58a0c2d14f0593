/*
 * Builds DashboardHelper instances by reading one value from each of eleven providers and passing
 * fifteen constructor arguments to newInstance. The extra four arguments arise because the single
 * frame-animation provider is asked five times to fill five separate animation slots. The
 * providers are captured once. Every get() call constructs a brand-new DashboardHelper, so any
 * sharing between callers depends on how the component scopes or wraps this factory.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import android.content.Context;

import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.images.ImageService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, a Provider that the component calls whenever it needs a
 * DashboardHelper.
 */
public final class DashboardHelper_Factory implements Factory<DashboardHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<QueueService> queueServiceProvider;

  private final Provider<ImageService> imageServiceProvider;

  /**
   * This one provider backs all five FrameAnimationProvider parameters of newInstance; see get().
   */
  private final Provider<FrameAnimationProvider> frameAnimationProvider;

  private final Provider<EndlessFrameAnimationProvider> endlessFrameAnimationProvider;

  private final Provider<CountdownsAnimationProvider> countDownAnimationProvider;

  private final Provider<ThisDayInStarWarsProvider> thisDayInStarWarsProvider;

  private final Provider<TickerFeedAnimationProvider> tickerFeedAnimationProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<StarWarsDataService> dataServiceProvider;

  private final Provider<ScaleLayout> scaleLayoutProvider;

  /**
   * Stores the providers without calling any of them, so nothing is built until get() runs, and a
   * null provider fails only then.
   */
  public DashboardHelper_Factory(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<FrameAnimationProvider> frameAnimationProvider,
      Provider<EndlessFrameAnimationProvider> endlessFrameAnimationProvider,
      Provider<CountdownsAnimationProvider> countDownAnimationProvider,
      Provider<ThisDayInStarWarsProvider> thisDayInStarWarsProvider,
      Provider<TickerFeedAnimationProvider> tickerFeedAnimationProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<StarWarsDataService> dataServiceProvider,
      Provider<ScaleLayout> scaleLayoutProvider) {
    this.contextProvider = contextProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.frameAnimationProvider = frameAnimationProvider;
    this.endlessFrameAnimationProvider = endlessFrameAnimationProvider;
    this.countDownAnimationProvider = countDownAnimationProvider;
    this.thisDayInStarWarsProvider = thisDayInStarWarsProvider;
    this.tickerFeedAnimationProvider = tickerFeedAnimationProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.dataServiceProvider = dataServiceProvider;
    this.scaleLayoutProvider = scaleLayoutProvider;
  }

  @Override
  public DashboardHelper get() {
    // frameAnimationProvider.get() is called five times, filling the icons, info, loop,
    // small-boxes and wide-boxes parameters in that order. If the binding is unscoped, each slot
    // gets its own object; if it is scoped, all five receive one shared object and share its
    // state. Java evaluates arguments left to right, so the providers are asked in the order
    // listed.
    return newInstance(
        contextProvider.get(),
        queueServiceProvider.get(),
        imageServiceProvider.get(),
        frameAnimationProvider.get(),
        frameAnimationProvider.get(),
        frameAnimationProvider.get(),
        frameAnimationProvider.get(),
        frameAnimationProvider.get(),
        endlessFrameAnimationProvider.get(),
        countDownAnimationProvider.get(),
        thisDayInStarWarsProvider.get(),
        tickerFeedAnimationProvider.get(),
        permissionManagerProvider.get(),
        dataServiceProvider.get(),
        scaleLayoutProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor argument for argument; each parameter has a
   * distinct type, so a misordered call fails to compile.
   */
  public static DashboardHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<FrameAnimationProvider> frameAnimationProvider,
      Provider<EndlessFrameAnimationProvider> endlessFrameAnimationProvider,
      Provider<CountdownsAnimationProvider> countDownAnimationProvider,
      Provider<ThisDayInStarWarsProvider> thisDayInStarWarsProvider,
      Provider<TickerFeedAnimationProvider> tickerFeedAnimationProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<StarWarsDataService> dataServiceProvider,
      Provider<ScaleLayout> scaleLayoutProvider) {
    return new DashboardHelper_Factory(
        contextProvider,
        queueServiceProvider,
        imageServiceProvider,
        frameAnimationProvider,
        endlessFrameAnimationProvider,
        countDownAnimationProvider,
        thisDayInStarWarsProvider,
        tickerFeedAnimationProvider,
        permissionManagerProvider,
        dataServiceProvider,
        scaleLayoutProvider);
  }

  /**
   * Lets a caller build a DashboardHelper from ready-made objects without any providers, passing
   * all fifteen values through unchanged and in order. Five parameters share the type
   * FrameAnimationProvider, so swapping two of them still compiles and silently gives one
   * animation another's provider.
   */
  public static DashboardHelper newInstance(
      Context context,
      QueueService queueService,
      ImageService imageService,
      FrameAnimationProvider iconsAnimationFrameProvider,
      FrameAnimationProvider infoAnimationFrameProvider,
      FrameAnimationProvider loopAnimationFrameProvider,
      FrameAnimationProvider smallBoxesAnimationFrameProvider,
      FrameAnimationProvider wideBoxesAnimationFrameProvider,
      EndlessFrameAnimationProvider endlessFrameAnimationProvider,
      CountdownsAnimationProvider countDownAnimationProvider,
      ThisDayInStarWarsProvider thisDayInStarWarsProvider,
      TickerFeedAnimationProvider tickerFeedAnimationProvider,
      PermissionManager permissionManager,
      StarWarsDataService dataService,
      ScaleLayout scaleLayout) {
    return new DashboardHelper(
        context,
        queueService,
        imageService,
        iconsAnimationFrameProvider,
        infoAnimationFrameProvider,
        loopAnimationFrameProvider,
        smallBoxesAnimationFrameProvider,
        wideBoxesAnimationFrameProvider,
        endlessFrameAnimationProvider,
        countDownAnimationProvider,
        thisDayInStarWarsProvider,
        tickerFeedAnimationProvider,
        permissionManager,
        dataService,
        scaleLayout);
  }
}
