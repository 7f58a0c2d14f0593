/*
 * Maps FirstTimeActivity to an injector factory so the activity can be injected through Dagger's
 * Android support, using a per-activity subcomponent built from FirstTimeActivityModule.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.FirstTimeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, so
 * it can use that component's bindings.
 */
@Module(subcomponents = ActivityBindingModule_FirstTimeActivityInjector.FirstTimeActivitySubcomponent.class)
public abstract class ActivityBindingModule_FirstTimeActivityInjector {

    private ActivityBindingModule_FirstTimeActivityInjector() {
    }

    @Binds
    @ClassKey(FirstTimeActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FirstTimeActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            FirstTimeActivityModule.class})
    public interface FirstTimeActivitySubcomponent extends AndroidInjector<FirstTimeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FirstTimeActivity> {
        }
    }
}
