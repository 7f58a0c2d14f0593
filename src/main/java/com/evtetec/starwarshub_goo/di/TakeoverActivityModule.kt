/*
 * Binds TakeoverActivity as the ActivityContext Context and SimpleAnalytics as BaseAnalytics, both
 * cached in the subcomponent created for each TakeoverActivity injection.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.TakeoverActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class TakeoverActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: TakeoverActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: SimpleAnalytics): BaseAnalytics

}
