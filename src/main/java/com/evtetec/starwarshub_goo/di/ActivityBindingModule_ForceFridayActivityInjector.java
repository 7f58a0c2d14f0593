/*
 * Wires ForceFridayActivity into dispatching injection: its subcomponent installs
 * ForceFridayActivityModule, and its factory is added to the map keyed by the activity class, so
 * injecting that activity creates the subcomponent first.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.ForceFridayActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_ForceFridayActivityInjector.ForceFridayActivitySubcomponent.class)
public abstract class ActivityBindingModule_ForceFridayActivityInjector {

    /**
     * The private constructor blocks instantiation; Dagger reads only the annotations and the
     * abstract binding, so no instance is needed.
     */
    private ActivityBindingModule_ForceFridayActivityInjector() {
    }

    @ActivityScope
    @Subcomponent(modules = ForceFridayActivityModule.class)
    public interface ForceFridayActivitySubcomponent extends AndroidInjector<ForceFridayActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForceFridayActivity> {}
    }

    @Binds
    @IntoMap
    @ClassKey(ForceFridayActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ForceFridayActivitySubcomponent.Factory factory);
}
