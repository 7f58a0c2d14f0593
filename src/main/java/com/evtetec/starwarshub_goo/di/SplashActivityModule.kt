/*
 * Binds SimpleAnalytics as BaseAnalytics for the splash subcomponent. Unlike the other activity
 * modules, it binds no ActivityContext Context.
 */
package com.evtetec.starwarshub_goo.di

import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class SplashActivityModule {

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: SimpleAnalytics): BaseAnalytics

}
