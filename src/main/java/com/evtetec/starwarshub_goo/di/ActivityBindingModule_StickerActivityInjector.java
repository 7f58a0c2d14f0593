/*
 * Wires StickersActivity into Android member injection. Its class keys a subcomponent factory in
 * the injector map, and each injection creates a subcomponent that installs
 * StickersActivityModule.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent becomes a child of the component that includes this module and inherits its
 * bindings.
 */
@Module(subcomponents = ActivityBindingModule_StickerActivityInjector.StickersActivitySubcomponent.class)
public abstract class ActivityBindingModule_StickerActivityInjector {

    private ActivityBindingModule_StickerActivityInjector() {
    }

    @Binds
    @ClassKey(StickersActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StickersActivitySubcomponent.Factory builder);

    /**
     * ActivityScope bindings are shared only within one StickersActivity instance.
     */
    @ActivityScope
    @Subcomponent(modules = {
            StickersActivityModule.class})
    public interface StickersActivitySubcomponent extends AndroidInjector<StickersActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StickersActivity> {
        }
    }
}
