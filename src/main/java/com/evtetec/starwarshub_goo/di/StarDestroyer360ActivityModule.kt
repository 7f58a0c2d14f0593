/*
 * Binds StarDestroyer360Activity as the @ActivityContext Context and SimpleAnalytics as
 * BaseAnalytics; StarDestroyer360Analytics is not a BaseAnalytics subtype, so it cannot fill this
 * binding and must be requested by its own type.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.StarDestroyer360Activity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class StarDestroyer360ActivityModule {
    @ActivityScope
    @ActivityContext
    @Binds
    abstract fun provideActivityContext(activity: StarDestroyer360Activity): Context

    @ActivityScope
    @Binds
    abstract fun provideBaseAnalytic(activity: SimpleAnalytics): BaseAnalytics
}
