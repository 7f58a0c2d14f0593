/*
 * Root singleton graph for the application, built from the four listed modules; every
 * ActivityBindingModule subcomponent is a child of it.
 */
package com.evtetec.starwarshub_goo.di

import com.evtetec.starwarshub_goo.application.StarWarsApplication

import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(
        AndroidInjectionModule::class,
        ViewInjectionModule::class,
        AppModule::class,
        ActivityBindingModule::class
))
interface AppComponent : AndroidInjector<StarWarsApplication> {

    /**
     * The factory's create takes the StarWarsApplication, binds it as a seed instance and returns
     * an injector for it.
     */
    @Component.Factory
    abstract class Factory : AndroidInjector.Factory<StarWarsApplication>
}
