/*
 * ProfileActivity's scoped bindings: the activity itself as the ActivityContext Context and
 * ProfileAnalytics as BaseAnalytics. Dagger must be able to construct ProfileAnalytics.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.ProfileAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class ProfileActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: ProfileActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: ProfileAnalytics): BaseAnalytics

}
