/*
 * Connects HistoryActivity to Dagger's Android injection. Its class keys a factory in the injector
 * map, and each injection builds a subcomponent from HistoryActivityModule scoped to that
 * activity.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.history.HistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_HistoryActivityInjector.HistoryActivitySubcomponent.class)
public abstract class ActivityBindingModule_HistoryActivityInjector {

    /**
     * Never instantiated; Dagger only reads the annotations on the abstract members.
     */
    private ActivityBindingModule_HistoryActivityInjector() {
    }

    @Binds
    @ClassKey(HistoryActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HistoryActivitySubcomponent.Factory builder);

    /**
     * Bindings here can also use anything the parent component exposes.
     */
    @ActivityScope
    @Subcomponent(modules = {
            HistoryActivityModule.class})
    public interface HistoryActivitySubcomponent extends AndroidInjector<HistoryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HistoryActivity> {
        }
    }
}
