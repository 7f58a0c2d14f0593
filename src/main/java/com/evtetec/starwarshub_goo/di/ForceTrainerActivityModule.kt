/*
 * Binds ForceTrainerActivity as the ActivityContext Context and ForceTrainerAnalytics as
 * BaseAnalytics. Both live in that activity's own subcomponent, and the activity reaches it
 * through its seeded instance.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.ForceTrainerAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class ForceTrainerActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: ForceTrainerActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytic(activity: ForceTrainerAnalytics): BaseAnalytics

}
