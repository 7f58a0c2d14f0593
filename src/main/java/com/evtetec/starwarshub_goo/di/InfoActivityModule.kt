/*
 * Aliases InfoActivity to the ActivityContext Context and InfoAnalytics to BaseAnalytics, within
 * the subcomponent built for each InfoActivity injection.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.InfoActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.InfoAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class InfoActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: InfoActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: InfoAnalytics): BaseAnalytics
}
