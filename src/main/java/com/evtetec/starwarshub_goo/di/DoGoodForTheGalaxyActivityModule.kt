/*
 * Gives DoGoodForTheGalaxyActivity its ActivityContext Context, the activity itself, and maps
 * BaseAnalytics to SimpleAnalytics, the same implementation several other activity modules here
 * use.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class DoGoodForTheGalaxyActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: DoGoodForTheGalaxyActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytic(activity: SimpleAnalytics): BaseAnalytics

}
