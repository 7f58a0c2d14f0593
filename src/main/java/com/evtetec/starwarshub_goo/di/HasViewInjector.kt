/*
 * Contract for an object that can hand out an AndroidInjector for View instances.
 */
package com.evtetec.starwarshub_goo.di

import android.view.View

import dagger.android.AndroidInjector

interface HasViewInjector {

    fun viewInjector(): AndroidInjector<View>
}
