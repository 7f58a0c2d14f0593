/*
 * Wires the weather activity's graph: WeatherAnalytics serves BaseAnalytics requests and the
 * WeatherActivty serves as the activity Context, both per activity scope.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.WeatherActivty
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.WeatherAnalytics
import com.evtetec.starwarshub_goo.views.NetworkImageViewWithBlur

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module(subcomponents = [NetworkImageViewWithBlurSubcomponent::class])
abstract class WeatherActivityModule {

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: WeatherAnalytics): BaseAnalytics

    @Binds
    @ActivityScope
    @ActivityContext
    abstract fun provideActivityContext(activity: WeatherActivty): Context

    /**
     * Adds the NetworkImageViewWithBlurSubcomponent factory, declared in this module, to the
     * injector-factory map under the NetworkImageViewWithBlur class key, so that view's injector
     * can be found by its class.
     */
    @Binds
    @IntoMap
    @ClassKey(NetworkImageViewWithBlur::class)
    abstract fun bindNetworkImageViewWithBlurInjectorFactory(factory: NetworkImageViewWithBlurSubcomponent.Factory): AndroidInjector.Factory<*>
}
