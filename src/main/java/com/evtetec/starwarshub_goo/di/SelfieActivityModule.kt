/*
 * Gives SelfieActivity its ActivityContext Context, the activity itself, and SelfieAnalytics as
 * BaseAnalytics, each created at most once per injected activity.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SelfieAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class SelfieActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: SelfieActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: SelfieAnalytics): BaseAnalytics
}
