/*
 * For NewsFeedActivity, binds the activity as the ActivityContext Context and NewsFeedAnalytics as
 * BaseAnalytics, each created once per activity subcomponent.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.NewsFeedActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.NewsFeedAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class NewsFeedActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: NewsFeedActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: NewsFeedAnalytics): BaseAnalytics
}
