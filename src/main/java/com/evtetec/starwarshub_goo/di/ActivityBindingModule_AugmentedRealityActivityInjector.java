/*
 * Declares a subcomponent that injects AugmentedRealityActivity using
 * AugmentedRealityActivityModule, and adds that subcomponent's factory to the class-keyed map of
 * injector factories. Dispatching injection for this activity then builds a new subcomponent
 * instance and injects through it.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.AugmentedRealityActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Activity to its component.
 * More information see: {@link Module}.
 */
@Module(subcomponents = ActivityBindingModule_AugmentedRealityActivityInjector.AugmentedRealityActivitySubcomponent.class)
public abstract class ActivityBindingModule_AugmentedRealityActivityInjector {

    private ActivityBindingModule_AugmentedRealityActivityInjector() {
    }

    @ActivityScope
    @Subcomponent(modules = AugmentedRealityActivityModule.class)
    public interface AugmentedRealityActivitySubcomponent extends AndroidInjector<AugmentedRealityActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AugmentedRealityActivity> {}
    }

    /**
     * The key must be the activity's exact runtime class, since dagger.android looks factories up
     * by that class and throws IllegalArgumentException when it finds none.
     */
    @Binds
    @IntoMap
    @ClassKey(AugmentedRealityActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(AugmentedRealityActivitySubcomponent.Factory factory);
}
