/*
 * StickersPictureActivity's scoped bindings: the activity as the ActivityContext Context and
 * StickersPictureAnalytics as BaseAnalytics. Binds only aliases one key to another, so Dagger must
 * be able to build that analytics type.
 */
package com.evtetec.starwarshub_goo.di

import android.content.Context

import com.evtetec.starwarshub_goo.activities.stickers.StickersPictureActivity
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics
import com.evtetec.starwarshub_goo.analytics.StickersPictureAnalytics

import dagger.Binds
import dagger.Module

@Module
abstract class StickersPictureActivityModule {

    @Binds
    @ActivityContext
    @ActivityScope
    abstract fun provideActivityContext(activity: StickersPictureActivity): Context

    @Binds
    @ActivityScope
    abstract fun provideBaseAnalytics(analytics: StickersPictureAnalytics): BaseAnalytics

}
