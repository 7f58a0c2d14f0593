/*
 * Adds SharablesActivity to Dagger's activity injector map, pairing its class with a factory that
 * builds a subcomponent from SharablesActivityModule for each instance to be injected.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.SharablesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SharablesActivityInjector.SharablesActivitySubcomponent.class)
public abstract class ActivityBindingModule_SharablesActivityInjector {

    private ActivityBindingModule_SharablesActivityInjector() {
    }

    /**
     * Lookup uses the instance's exact class, so a subclass would need its own entry.
     */
    @Binds
    @ClassKey(SharablesActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SharablesActivitySubcomponent.Factory builder);

    /**
     * A new scoped graph is created for each SharablesActivity instance.
     */
    @ActivityScope
    @Subcomponent(modules = {
            SharablesActivityModule.class})
    public interface SharablesActivitySubcomponent extends AndroidInjector<SharablesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SharablesActivity> {
        }
    }
}
