/*
 * SharablesActivity's bindings: the activity as the ActivityContext Context and SharablesAnalytics
 * as BaseAnalytics, both held once per activity subcomponent.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.SharablesActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SharablesAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class SharablesActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: SharablesActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: SharablesAnalytics): BaseAnalytics

}
