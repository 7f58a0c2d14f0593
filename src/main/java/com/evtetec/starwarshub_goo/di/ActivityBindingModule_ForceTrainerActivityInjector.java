/*
 * Gives ForceTrainerActivity its own ActivityScope subcomponent, built from
 * ForceTrainerActivityModule. Dagger's Android injector reaches it through the class-keyed factory
 * map whenever the activity is injected.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_ForceTrainerActivityInjector.ForceTrainerActivitySubcomponent.class)
public abstract class ActivityBindingModule_ForceTrainerActivityInjector {

    private ActivityBindingModule_ForceTrainerActivityInjector() {
    }

    /**
     * Lookup uses the instance's concrete class, so this entry serves ForceTrainerActivity itself
     * and not its subclasses.
     */
    @Binds
    @ClassKey(ForceTrainerActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ForceTrainerActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            ForceTrainerActivityModule.class})
    public interface ForceTrainerActivitySubcomponent extends AndroidInjector<ForceTrainerActivity> {
        // Each create call yields a fresh subcomponent tied to that one activity instance.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForceTrainerActivity> {
        }
    }
}
