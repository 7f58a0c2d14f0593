/*
 * For FirstTimeActivity, aliases the activity to the ActivityContext Context and
 * FirstTimeAnalytics to BaseAnalytics, each kept once for the lifetime of that activity's
 * subcomponent.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.FirstTimeActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.FirstTimeAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class FirstTimeActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: FirstTimeActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: FirstTimeAnalytics): BaseAnalytics

}
