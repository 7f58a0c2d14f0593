/*
 * Dagger bindings for the Explore the Force activity: the activity itself fills the
 * @ActivityContext Context, and SimpleAnalytics fills BaseAnalytics, both scoped so one instance
 * is shared within the activity component.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.ExploreTheForceActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class ExploreTheForceActivityModule {
    @ActivityScope
    @ActivityContext
    @Binds
    abstract fun provideActivityContext(activity: ExploreTheForceActivity): Context

    @ActivityScope
    @Binds
    abstract fun provideBaseAnalytic(activity: SimpleAnalytics): BaseAnalytics
}
