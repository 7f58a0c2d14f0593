/*
 * Supplies the web page activity's analytics and its activity Context. The WebPageAnalytics
 * subtype is chosen at runtime from the activity's purpose and then bound again as BaseAnalytics.
 * Both bindings are activity-scoped, so one analytics instance serves the whole activity graph.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.WebPageActivity
import com.evtetec.starwarshub_goo.analytics.AnalyticsProvider
import com.evtetec.starwarshub_goo.analytics.ArticleAnalytics
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.GalaxysEdgeDatapadAnalytics
import com.evtetec.starwarshub_goo.analytics.NavigationStack
import com.evtetec.starwarshub_goo.analytics.StarWarsTogetherAnalytics
import com.evtetec.starwarshub_goo.analytics.WebPageAnalytics

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class WebPageActivityModule {

    @Binds
    @ActivityScope
    @ActivityContext
    abstract fun provideActivityContext(activity: WebPageActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: WebPageAnalytics): BaseAnalytics

    @Module
    companion object {

        /**
         * Reads activity.purpose when this binding is first requested. GALAXYS_EDGE_DATAPAD and
         * STAR_WARS_TOGETHER each get their own analytics class, and any other purpose falls back
         * to ArticleAnalytics.
         */
        @ActivityScope
        @Provides
        @JvmStatic
        fun provideAnalytics(
            activity: WebPageActivity,
            navigationStack: NavigationStack,
            analyticsProvider: AnalyticsProvider
        ): WebPageAnalytics = when (activity.purpose) {
            WebPageActivity.Purpose.GALAXYS_EDGE_DATAPAD ->
                GalaxysEdgeDatapadAnalytics(navigationStack, analyticsProvider)
            WebPageActivity.Purpose.STAR_WARS_TOGETHER ->
                StarWarsTogetherAnalytics(navigationStack, analyticsProvider)
            else -> ArticleAnalytics(navigationStack, analyticsProvider)
        }
    }

}
