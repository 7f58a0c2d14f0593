/*
 * Dagger module for the video activity: requests for BaseAnalytics get VideosAnalytics, and the
 * VideoActivity serves as the activity-qualified Context, both held per activity scope.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.VideoActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.VideosAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class VideoActivityModule {

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: VideosAnalytics): BaseAnalytics

    @Binds
    @ActivityScope
    @ActivityContext
    abstract fun provideActivityContext(activity: VideoActivity): Context

}
