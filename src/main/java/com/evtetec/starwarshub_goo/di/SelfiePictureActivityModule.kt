/*
 * For SelfiePictureActivity, aliases the activity to the ActivityContext Context and
 * SelfiePictureAnalytics to BaseAnalytics. These bindings are visible only inside that activity's
 * subcomponent.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.selfie.SelfiePictureActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.SelfiePictureAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class SelfiePictureActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: SelfiePictureActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: SelfiePictureAnalytics): BaseAnalytics

}
