/*
 * Binds VirtualRealityActivity as the @ActivityContext Context and SimpleAnalytics, not
 * VirtualRealityAnalytics, as BaseAnalytics, so code that asks for BaseAnalytics in this component
 * receives the SimpleAnalytics instance.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.VirtualRealityActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class VirtualRealityActivityModule {
    @ActivityScope
    @ActivityContext
    @Binds
    abstract fun provideActivityContext(activity: VirtualRealityActivity): Context

    @ActivityScope
    @Binds
    abstract fun provideBaseAnalytic(activity: SimpleAnalytics): BaseAnalytics
}
