/*
 * Declares a map of view injectors keyed by view class, so the map can be injected even when no
 * module adds entries.
 */
package com.evtetec.starwarshub_goo.di

import android.view.View

import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.Multibinds

import kotlin.reflect.KClass

@Module
abstract class ViewInjectionModule {
    @Multibinds
    abstract fun viewInjectorFactories(): Map<KClass<out View>, AndroidInjector<out View>>
}
