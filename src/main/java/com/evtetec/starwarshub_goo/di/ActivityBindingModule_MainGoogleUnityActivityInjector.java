/*
 * Gives MainGoogleUnityActivity an injector subcomponent and places that subcomponent's factory in
 * the class-keyed factory map, so dispatching injection for this activity creates the subcomponent
 * and injects the activity through it.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.unitywrapper.MainGoogleUnityActivity;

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
@Module(subcomponents = ActivityBindingModule_MainGoogleUnityActivityInjector.MainGoogleUnityActivitySubcomponent.class)
public abstract class ActivityBindingModule_MainGoogleUnityActivityInjector {

    private ActivityBindingModule_MainGoogleUnityActivityInjector() {
    }

    /**
     * No modules are listed, so everything injected into the activity must come from the parent
     * component or from classes with injectable constructors.
     */
    @ActivityScope
    @Subcomponent
    public interface MainGoogleUnityActivitySubcomponent extends AndroidInjector<MainGoogleUnityActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainGoogleUnityActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(MainGoogleUnityActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(MainGoogleUnityActivitySubcomponent.Factory factory);
}
