/*
 * Binds SoundBoardActivity as the ActivityContext Context and SoundBoardAnalytics as
 * BaseAnalytics, scoped so one injected activity reuses a single instance of each.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.SoundBoardActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SoundBoardAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class SoundBoardActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: SoundBoardActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: SoundBoardAnalytics): BaseAnalytics

}
