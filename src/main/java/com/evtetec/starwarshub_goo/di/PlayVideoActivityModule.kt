/*
 * Binds PlayVideoActivity as the ActivityContext Context and PlayVideoAnalytics as BaseAnalytics.
 * Both are cached in that activity's subcomponent, so repeated requests there share one instance.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.PlayVideoActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.PlayVideoAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class PlayVideoActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: PlayVideoActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: PlayVideoAnalytics): BaseAnalytics

}
