/*
 * Dagger bindings for the augmented-reality activity: the activity instance becomes the
 * @ActivityContext Context, and AugmentedRealityAnalytics fills any request for BaseAnalytics,
 * with one instance per activity scope.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.AugmentedRealityActivity
import com.evtetec.starwarshub_goo.analytics.AugmentedRealityAnalytics
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class AugmentedRealityActivityModule {
    @ActivityScope
    @ActivityContext
    @Binds
    abstract fun provideActivityContext(activity: AugmentedRealityActivity): Context

    @ActivityScope
    @Binds
    abstract fun provideBaseAnalytic(activity: AugmentedRealityAnalytics): BaseAnalytics
}
