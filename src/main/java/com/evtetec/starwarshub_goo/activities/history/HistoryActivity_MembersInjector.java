/*
 * Fills every dependency field of a HistoryActivity from Providers handed in at construction.
 * injectMembers calls get() on each provider and passes the result to the inject helpers of the
 * activity's base classes, then to this class's static inject methods for the five fields declared
 * on HistoryActivity. Base-class fields are set first; nothing here reads any field, so that order
 * matters only to readers of the activity. HistoryActivity.onCreate dereferences several of these
 * fields right after super.onCreate, so injection must have happened by then.
 */
package com.evtetec.starwarshub_goo.activities.history;

import androidx.fragment.app.Fragment;

import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity_MembersInjector;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity_MembersInjector;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.analytics.HistoryAnalytics;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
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

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
    /**
     * Support-library and framework fragment injectors; the second is written fully qualified
     * because Fragment here is the androidx import.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
    private final Provider<BitmapProcessor> bitmapProcessorProvider;
    private final Provider<ScaleLayout> scaleLayoutProvider;
    private final Provider<TextHelper> textHelperProvider;
    private final Provider<ImageService> imageServiceProvider;
    private final Provider<UserManager> userManagerProvider;
    /**
     * Despite its name this is a Provider supplying the font provider, not the font provider
     * itself.
     */
    private final Provider<StarWarsFontProvider> fontProvider;
    private final Provider<QueueService> queueServiceProvider;
    private final Provider<RegionService> regionServiceProvider;
    private final Provider<BaseAnalytics> baseAnalyticsProvider;
    private final Provider<DisneyIdAnalytics> disneyIdAnalyticsProvider;
    private final Provider<OneIDWrapper> oneIDWrapperProvider;
    private final Provider<SoundManager> soundManagerProvider;
    private final Provider<StarFieldProvider> starFieldProvider;
    /**
     * One provider feeds two fields: the inherited icon animation provider and
     * HistoryActivity.animationProvider.
     */
    private final Provider<FrameAnimationProvider> animationProviderAndIconAnimationProvider;
    private final Provider<StarWarsDataService> starWarsDataServiceProvider;
    private final Provider<DaysInStarWars> daysInStarWarsProvider;
    private final Provider<VolleySingleton> volleySingletonProvider;
    /**
     * Supplies HistoryActivity.textAnimationProvider, the field of the same name.
     */
    private final Provider<WaitingTextAnimationProvider> textAnimationProvider;
    private final Provider<HistoryAnalytics> historyAnalyticsProvider;

    /**
     * Only stores the providers; nothing is obtained until injectMembers calls get().
     */
    public HistoryActivity_MembersInjector(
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
            Provider<FrameAnimationProvider> animationProviderAndIconAnimationProvider,
            Provider<StarWarsDataService> starWarsDataServiceProvider,
            Provider<DaysInStarWars> daysInStarWarsProvider,
            Provider<VolleySingleton> volleySingletonProvider,
            Provider<WaitingTextAnimationProvider> textAnimationProvider,
            Provider<HistoryAnalytics> historyAnalyticsProvider) {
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
        this.animationProviderAndIconAnimationProvider =
                animationProviderAndIconAnimationProvider;
        this.starWarsDataServiceProvider = starWarsDataServiceProvider;
        this.daysInStarWarsProvider = daysInStarWarsProvider;
        this.volleySingletonProvider = volleySingletonProvider;
        this.textAnimationProvider = textAnimationProvider;
        this.historyAnalyticsProvider = historyAnalyticsProvider;
    }

    /**
     * Static factory forwarding its arguments, in the same positional order, to the constructor.
     */
    public static MembersInjector<HistoryActivity> create(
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
            Provider<FrameAnimationProvider> animationProviderAndIconAnimationProvider,
            Provider<StarWarsDataService> starWarsDataServiceProvider,
            Provider<DaysInStarWars> daysInStarWarsProvider,
            Provider<VolleySingleton> volleySingletonProvider,
            Provider<WaitingTextAnimationProvider> textAnimationProvider,
            Provider<HistoryAnalytics> historyAnalyticsProvider) {
        return new HistoryActivity_MembersInjector(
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
                animationProviderAndIconAnimationProvider,
                starWarsDataServiceProvider,
                daysInStarWarsProvider,
                volleySingletonProvider,
                textAnimationProvider,
                historyAnalyticsProvider);
    }

    /**
     * Each call asks every provider again, so whether repeated injections share objects depends on
     * how each provider is bound.
     */
    @Override
    public void injectMembers(HistoryActivity instance) {
        // The activity's own fragment injectors first, then BaseActivity, ThemedActivity and
        // ActionBarActivity fields, each through that class's injector helpers.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                instance, frameworkFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectBitmapProcessor(instance, bitmapProcessorProvider.get());
        BaseActivity_MembersInjector.injectScaleLayout(instance, scaleLayoutProvider.get());
        BaseActivity_MembersInjector.injectTextHelper(instance, textHelperProvider.get());
        BaseActivity_MembersInjector.injectImageService(instance, imageServiceProvider.get());
        BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
        BaseActivity_MembersInjector.injectQueueService(instance, queueServiceProvider.get());
        BaseActivity_MembersInjector.injectRegionService(instance, regionServiceProvider.get());
        BaseActivity_MembersInjector.injectBaseAnalytics(instance, baseAnalyticsProvider.get());
        BaseActivity_MembersInjector.injectDisneyIdAnalytics(
                instance, disneyIdAnalyticsProvider.get());
        BaseActivity_MembersInjector.injectOneIDWrapper(instance, oneIDWrapperProvider.get());
        ThemedActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider.get());
        ThemedActivity_MembersInjector.injectStarFieldProvider(
                instance, starFieldProvider.get());
        // First get() on the shared animation provider; a second get() follows for
        // animationProvider, so the two fields hold one object only if that provider returns the
        // same instance.
        ActionBarActivity_MembersInjector.injectIconAnimationProvider(
                instance, animationProviderAndIconAnimationProvider.get());
        ActionBarActivity_MembersInjector.injectStarWarsDataService(
                instance, starWarsDataServiceProvider.get());
        // HistoryActivity's own fields come last, after every inherited one.
        injectDaysInStarWars(instance, daysInStarWarsProvider.get());
        injectVolleySingleton(instance, volleySingletonProvider.get());
        injectTextAnimationProvider(instance, textAnimationProvider.get());
        injectAnimationProvider(instance, animationProviderAndIconAnimationProvider.get());
        injectHistoryAnalytics(instance, historyAnalyticsProvider.get());
    }

    /**
     * Writes the field directly, so the field must stay visible to this package.
     */
    public static void injectDaysInStarWars(
            HistoryActivity instance, DaysInStarWars daysInStarWars) {
        instance.daysInStarWars = daysInStarWars;
    }

    /**
     * Same direct field write as above, for the image loader source used by the activity.
     */
    public static void injectVolleySingleton(
            HistoryActivity instance, VolleySingleton volleySingleton) {
        instance.volleySingleton = volleySingleton;
    }

    /**
     * Assigns the text animation whose TextView onCreate sets.
     */
    public static void injectTextAnimationProvider(
            HistoryActivity instance, WaitingTextAnimationProvider textAnimationProvider) {
        instance.textAnimationProvider = textAnimationProvider;
    }

    /**
     * Receives the second get() of the provider shared with the icon animation provider.
     */
    public static void injectAnimationProvider(
            HistoryActivity instance, FrameAnimationProvider animationProvider) {
        instance.animationProvider = animationProvider;
    }

    /**
     * Assigns the analytics object used by dateChanged and share.
     */
    public static void injectHistoryAnalytics(
            HistoryActivity instance, HistoryAnalytics historyAnalytics) {
        instance.historyAnalytics = historyAnalytics;
    }
}
