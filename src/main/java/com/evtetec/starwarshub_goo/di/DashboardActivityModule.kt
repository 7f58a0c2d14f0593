/*
 * Supplies DashboardActivity's scoped bindings: the activity as the ActivityContext Context and
 * HubAnalytics as BaseAnalytics. Since Binds only aliases keys, Dagger must be able to build
 * HubAnalytics.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.HubAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class DashboardActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: DashboardActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: HubAnalytics): BaseAnalytics

}
