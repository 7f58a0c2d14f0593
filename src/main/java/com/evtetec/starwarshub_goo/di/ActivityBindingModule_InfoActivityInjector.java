/*
 * Adds InfoActivity to the class-keyed map of activity injector factories, so injecting an
 * InfoActivity creates a subcomponent built from InfoActivityModule.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.InfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_InfoActivityInjector.InfoActivitySubcomponent.class)
public abstract class ActivityBindingModule_InfoActivityInjector {

    private ActivityBindingModule_InfoActivityInjector() {   }

    /**
     * Returning the wildcard factory type lets the entries for all activities share a single map
     * type.
     */
    @Binds
    @ClassKey(InfoActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InfoActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            InfoActivityModule.class})
    public interface InfoActivitySubcomponent extends AndroidInjector<InfoActivity> {
        // The factory's create takes the InfoActivity being injected.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InfoActivity> {
        }
    }
}
