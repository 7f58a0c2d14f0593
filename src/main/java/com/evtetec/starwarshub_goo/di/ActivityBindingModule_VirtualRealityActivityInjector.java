/*
 * Registers VirtualRealityActivity for dispatching injection: a subcomponent built with
 * VirtualRealityActivityModule injects it, and that subcomponent's factory is added under the
 * activity's class in the factory map.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.VirtualRealityActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_VirtualRealityActivityInjector.VirtualRealityActivitySubcomponent.class)
public abstract class ActivityBindingModule_VirtualRealityActivityInjector {

    private ActivityBindingModule_VirtualRealityActivityInjector() {
    }

    @ActivityScope
    @Subcomponent(modules = VirtualRealityActivityModule.class)
    public interface VirtualRealityActivitySubcomponent extends AndroidInjector<VirtualRealityActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VirtualRealityActivity> {}
    }

    /**
     * Binds is used rather than a provider method, so Dagger aliases the generated factory to
     * AndroidInjector.Factory<?>. IntoMap lets every activity module add its own entry to one
     * shared map.
     */
    @Binds
    @IntoMap
    @ClassKey(VirtualRealityActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(VirtualRealityActivitySubcomponent.Factory factory);
}
