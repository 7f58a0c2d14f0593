/*
 * Supplies the injector for PlayVideoActivity. A subcomponent factory is bound into the
 * class-keyed map, and it creates one ActivityScope graph from PlayVideoActivityModule for each
 * activity instance injected.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.PlayVideoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_PlayVideoActivityInjector.PlayVideoActivitySubcomponent.class)
public abstract class ActivityBindingModule_PlayVideoActivityInjector {

    private ActivityBindingModule_PlayVideoActivityInjector() {
    }

    @Binds
    @ClassKey(PlayVideoActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlayVideoActivitySubcomponent.Factory builder);

    /**
     * Objects scoped with ActivityScope are shared within one PlayVideoActivity but created again
     * for each new activity instance.
     */
    @ActivityScope
    @Subcomponent(modules = {
            PlayVideoActivityModule.class})
    public interface PlayVideoActivitySubcomponent extends AndroidInjector<PlayVideoActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlayVideoActivity> {
        }
    }
}
