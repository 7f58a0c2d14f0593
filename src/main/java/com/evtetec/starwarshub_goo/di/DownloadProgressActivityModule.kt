/*
 * Binds DownloadProgressActivity as the ActivityContext Context and SimpleAnalytics as
 * BaseAnalytics. It is installed only in that activity's subcomponent, so these bindings never
 * clash with other modules binding the same keys.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.DownloadProgressActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class DownloadProgressActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: DownloadProgressActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: SimpleAnalytics): BaseAnalytics

}
