/*
 * Binds ResourceManagementActivity as the ActivityContext Context and the shared SimpleAnalytics
 * type as BaseAnalytics. Each instance exists only within that activity's own subcomponent.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.ResourceManagementActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class ResourceManagmentActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: ResourceManagementActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: SimpleAnalytics): BaseAnalytics

}
