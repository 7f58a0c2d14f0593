/*
 * HistoryActivity's bindings: the activity serves as the ActivityContext Context, and
 * HistoryAnalytics fills BaseAnalytics, both scoped to one activity instance.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.history.HistoryActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.HistoryAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class HistoryActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideAcivityContext(activity: HistoryActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: HistoryAnalytics): BaseAnalytics
}
