/*
 * For StickersActivity, binds the activity as the ActivityContext Context and StickersAnalytics as
 * BaseAnalytics, each created once per activity subcomponent.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.StickersAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class StickersActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: StickersActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: StickersAnalytics): BaseAnalytics

}
