/*
 * Supplies the activity-scoped bindings for BoseAudioArActivity: the activity itself as the
 * ActivityContext Context, and SimpleAnalytics as BaseAnalytics, each created once per injected
 * activity.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class BoseAudioArActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: BoseAudioArActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytic(activity: SimpleAnalytics): BaseAnalytics

}
