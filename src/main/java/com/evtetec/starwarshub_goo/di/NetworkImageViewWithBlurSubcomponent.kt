/*
 * Unscoped per-view subcomponent. Its factory takes a NetworkImageViewWithBlur, seeds it into the
 * graph and returns an injector for that view.
 */
package com.evtetec.starwarshub_goo.di

import com.evtetec.starwarshub_goo.views.NetworkImageViewWithBlur

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface NetworkImageViewWithBlurSubcomponent : AndroidInjector<NetworkImageViewWithBlur> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<NetworkImageViewWithBlur>

}
