package com.evtetec.starwarshub_goo.di;

import com.evtetec.unitywrapper.MainActivity;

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
@Module(subcomponents = ActivityBindingModule_MainActivityInjector.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_MainActivityInjector {

    private ActivityBindingModule_MainActivityInjector() {
    }

    /**
     * With no modules, bindings come only from the parent component plus the MainActivity instance
     * passed to the factory.
     */
    @ActivityScope
    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {}
    }

    /**
     * The key must be exactly MainActivity.class. A different runtime class gets no injector.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(MainActivitySubcomponent.Factory factory);
}
