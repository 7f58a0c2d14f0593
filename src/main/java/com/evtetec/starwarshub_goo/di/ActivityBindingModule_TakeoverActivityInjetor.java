/*
 * Maps TakeoverActivity to a subcomponent factory in Dagger's class-keyed injector map, so
 * injecting a TakeoverActivity creates an ActivityScope subcomponent from TakeoverActivityModule.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.TakeoverActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_TakeoverActivityInjetor.TakeoverActivitySubcomponent.class)
public abstract class ActivityBindingModule_TakeoverActivityInjetor {

    private ActivityBindingModule_TakeoverActivityInjetor() {   }

    /**
     * Without this entry the dispatching injector finds no factory for TakeoverActivity, and
     * injection fails with an exception.
     */
    @Binds
    @ClassKey(TakeoverActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TakeoverActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            TakeoverActivityModule.class})
    public interface TakeoverActivitySubcomponent extends AndroidInjector<TakeoverActivity> {
        // create binds the activity into its graph.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TakeoverActivity> {
        }
    }

}
