/*
 * Links ExploreTheForceActivity to its own subcomponent: the module names the subcomponent as a
 * child of whichever component installs this module, and the map binding below lets dispatching
 * injection find its factory.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.ExploreTheForceActivity;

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
@Module(subcomponents = ActivityBindingModule_ExploreTheForceActivityInjector.ExploreTheForceActivitySubcomponent.class)
public abstract class ActivityBindingModule_ExploreTheForceActivityInjector {

    private ActivityBindingModule_ExploreTheForceActivityInjector() {
    }

    /**
     * Bindings scoped with ActivityScope live as long as one subcomponent instance, and a new
     * instance is built for each injected activity, so those objects are not shared between
     * activity instances.
     */
    @ActivityScope
    @Subcomponent(modules = ExploreTheForceActivityModule.class)
    public interface ExploreTheForceActivitySubcomponent extends AndroidInjector<ExploreTheForceActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ExploreTheForceActivity> {}
    }

    @Binds
    @IntoMap
    @ClassKey(ExploreTheForceActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ExploreTheForceActivitySubcomponent.Factory factory);
}
