/*
 * Registers a dagger-android subcomponent for each activity type so that activity can be injected
 * when it starts. For each abstract method, Dagger generates a subcomponent for the returned
 * activity type with the listed module installed. It adds that subcomponent's factory to the
 * class-keyed map that AndroidInjectionModule gives the dispatching injector. At injection time
 * the activity's class selects the factory. A fresh subcomponent is built with the activity
 * instance bound as a seed, which is why each per-activity module can bind the activity as a
 * Context.
 */
package com.evtetec.starwarshub_goo.di

import com.evtetec.starwarshub_goo.activities.DownloadProgressActivity
import com.evtetec.starwarshub_goo.activities.FirstTimeActivity
import com.evtetec.starwarshub_goo.activities.InfoActivity
import com.evtetec.starwarshub_goo.activities.NewsFeedActivity
import com.evtetec.starwarshub_goo.activities.PlayVideoActivity
import com.evtetec.starwarshub_goo.activities.ResourceManagementActivity
import com.evtetec.starwarshub_goo.activities.SharablesActivity
import com.evtetec.starwarshub_goo.activities.SoundBoardActivity
import com.evtetec.starwarshub_goo.activities.SplashActivity
import com.evtetec.starwarshub_goo.activities.TakeoverActivity
import com.evtetec.starwarshub_goo.activities.VideoActivity
import com.evtetec.starwarshub_goo.activities.WeatherActivty
import com.evtetec.starwarshub_goo.activities.WebPageActivity
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity
import com.evtetec.starwarshub_goo.activities.history.HistoryActivity
import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity
import com.evtetec.starwarshub_goo.activities.selfie.SelfiePictureActivity
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity
import com.evtetec.starwarshub_goo.activities.stickers.StickersPictureActivity
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity
import com.evtetec.unitywrapper.MainActivity
import com.evtetec.unitywrapper.MainGoogleUnityActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger only reads the annotations on these methods and never instantiates this class, so the
 * method names have no effect on the bindings.
 */
@Module
abstract class ActivityBindingModule {

    /**
     * ActivityScope on the method scopes the generated subcomponent, so each ActivityScope binding
     * inside it is created once per injected activity instance and never shared with another
     * activity. SplashActivityModule binds only BaseAnalytics, so this subcomponent has no
     * ActivityContext Context.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [SplashActivityModule::class])
    abstract fun splashActivityInjector(): SplashActivity

    /**
     * Bindings in the listed module exist only inside this subcomponent. Dropping the module
     * removes BaseAnalytics and the ActivityContext Context from this activity's graph, while
     * singletons from the parent AppComponent stay visible.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [WeatherActivityModule::class])
    abstract fun weatherActivityInjector(): WeatherActivty

    @ActivityScope
    @ContributesAndroidInjector(modules = [VideoActivityModule::class])
    abstract fun videoActivityInjector(): VideoActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [DownloadProgressActivityModule::class])
    abstract fun downloadProgressActivityInjector(): DownloadProgressActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [WebPageActivityModule::class])
    abstract fun webPageActivityInjector(): WebPageActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [TakeoverActivityModule::class])
    abstract fun takeoverActivityInjetor(): TakeoverActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [SharablesActivityModule::class])
    abstract fun sharablesActivityInjector(): SharablesActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [SoundBoardActivityModule::class])
    abstract fun soundBoardActivityInjector(): SoundBoardActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [StickersActivityModule::class])
    abstract fun stickerActivityInjector(): StickersActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [StickersPictureActivityModule::class])
    abstract fun stickerPictureActivityInjector(): StickersPictureActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [SelfieActivityModule::class])
    abstract fun selfieActivityInjector(): SelfieActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [SelfiePictureActivityModule::class])
    abstract fun selfiePictureActivityInjector(): SelfiePictureActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [DashboardActivityModule::class])
    abstract fun dashBoardActivityInjector(): DashboardActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ForceTrainerActivityModule::class])
    abstract fun forceTrainerActivityInjector(): ForceTrainerActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [BoseAudioArActivityModule::class])
    abstract fun boseAudioArActivityInjector(): BoseAudioArActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PlayVideoActivityModule::class])
    abstract fun playVideoActivityInjector(): PlayVideoActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ProfileActivityModule::class])
    abstract fun profileActivityInjector(): ProfileActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [HistoryActivityModule::class])
    abstract fun historyActivityInjector(): HistoryActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ResourceManagmentActivityModule::class])
    abstract fun resourceManagmentActivityInjector(): ResourceManagementActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [NewsFeedActivityModule::class])
    abstract fun newsFeedActivityInjector(): NewsFeedActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [InfoActivityModule::class])
    abstract fun infoActivityInjector(): InfoActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [DoGoodForTheGalaxyActivityModule::class])
    abstract fun doGoodForTheGalaxyActivityInjector(): DoGoodForTheGalaxyActivity

    /**
     * An activity class may appear only once across these methods. A second entry for the same
     * type would put the same map key in twice, and Dagger fails the build.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [FirstTimeActivityModule::class])
    abstract fun firstTimeActivityInjector(): FirstTimeActivity

    /**
     * No module list here, so this subcomponent holds only the seeded activity plus what
     * AppComponent offers; nothing binds BaseAnalytics or an ActivityContext Context for it.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun mainActivityInjector(): MainActivity

    /**
     * Same shape as the entry above: injection for this activity draws only on its own instance
     * and the app graph.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun mainGoogleUnityActivityInjector(): MainGoogleUnityActivity
}
