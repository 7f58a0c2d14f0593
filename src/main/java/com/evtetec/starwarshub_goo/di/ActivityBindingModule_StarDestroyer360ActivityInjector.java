/*
 * Connects StarDestroyer360Activity to dispatching injection by declaring its activity-scoped
 * subcomponent, which installs StarDestroyer360ActivityModule, and by binding that subcomponent's
 * factory into the map keyed by the activity class.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.StarDestroyer360Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_StarDestroyer360ActivityInjector.StarDestroyer360ActivitySubcomponent.class)
public abstract class ActivityBindingModule_StarDestroyer360ActivityInjector {

    private ActivityBindingModule_StarDestroyer360ActivityInjector() {
    }

    @ActivityScope
    @Subcomponent(modules = StarDestroyer360ActivityModule.class)
    public interface StarDestroyer360ActivitySubcomponent extends AndroidInjector<StarDestroyer360Activity> {

        /**
         * The inherited create method takes the activity and binds it inside the subcomponent, so
         * StarDestroyer360ActivityModule can depend on the activity instance itself.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StarDestroyer360Activity> {}
    }

    @Binds
    @IntoMap
    @ClassKey(StarDestroyer360Activity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(StarDestroyer360ActivitySubcomponent.Factory factory);
}
