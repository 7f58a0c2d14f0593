/*
 * Binds application-wide singletons, each cached once per AppComponent: analytics providers and
 * the application Context.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.analytics.AnalyticsProvider
import com.evtetec.starwarshub_goo.analytics.AnalyticsProviders
import com.evtetec.starwarshub_goo.analytics.OmnitureAnalyticsProvider
import com.evtetec.starwarshub_goo.analytics.WrappingAnalyticsProvider
import com.evtetec.starwarshub_goo.application.StarWarsApplication

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
abstract class AppModule {

    /**
     * Adds OmnitureAnalyticsProvider to a qualified Set of AnalyticsProvider. That set is a
     * different key from the plain AnalyticsProvider bound below, so the two never clash.
     */
    @Binds
    @Singleton
    @AnalyticsProviders
    @IntoSet
    abstract fun provideOmnitureAnalytics(omnitureAnalyticsProvider: OmnitureAnalyticsProvider): AnalyticsProvider

    /**
     * Every unqualified AnalyticsProvider request gets the single WrappingAnalyticsProvider.
     */
    @Binds
    @Singleton
    abstract fun provideWrappingAnalyticsProvider(wrappingAnalyticsProvider: WrappingAnalyticsProvider): AnalyticsProvider

    /**
     * Resolves because the component factory seeds StarWarsApplication into the graph.
     */
    @Binds
    @Singleton
    @AppContext
    abstract fun provideAppContext(application: StarWarsApplication): Context
}
