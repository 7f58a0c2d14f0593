/*
 * Binds ForceFridayActivity as the qualified @ActivityContext Context and SimpleAnalytics as
 * BaseAnalytics; the @Binds methods need no body because Dagger aliases each parameter type to its
 * return type.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.ForceFridayActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SimpleAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class ForceFridayActivityModule {
    @ActivityScope
    @ActivityContext
    @Binds
    abstract fun provideActivityContext(activity: ForceFridayActivity): Context

    @ActivityScope
    @Binds
    abstract fun provideBaseAnalytic(activity: SimpleAnalytics): BaseAnalytics
}
