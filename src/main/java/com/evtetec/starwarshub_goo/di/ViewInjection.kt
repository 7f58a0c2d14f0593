/*
 * Injects a view through the view injector of its hosting activity; if that activity is not a
 * HasViewInjector or returns no injector, a RuntimeException names the activity's class.
 */
package com.evtetec.starwarshub_goo.di

import android.view.View

import kotlin.jvm.JvmStatic

object ViewInjection {
    @JvmStatic
    fun inject(view: ViewWithActivity) {
        val activity = view.getActivity()

        (activity as? HasViewInjector)?.viewInjector()?.inject(view as View)
            ?: throw RuntimeException("${activity.javaClass.canonicalName} does not implement ${HasViewInjector::class.java.canonicalName}")
    }
}
