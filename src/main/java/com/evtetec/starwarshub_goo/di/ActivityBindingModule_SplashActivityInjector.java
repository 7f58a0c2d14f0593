package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for SplashActivity. The map binding below keys the subcomponent's factory
 * by the activity class. The activity-scoped subcomponent, with SplashActivityModule, then
 * supplies and injects the activity's dependencies.
 */
@Module(subcomponents = ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_SplashActivityInjector {

    /**
     * Never instantiated; only the annotations on the members are used.
     */
    private ActivityBindingModule_SplashActivityInjector() {   }

    @Binds
    @ClassKey(SplashActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SplashActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            SplashActivityModule.class})
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {
        }
    }
}
