/*
 * Registers WeatherActivty with Dagger's Android injection by keying a subcomponent factory with
 * its class. Each injection creates a subcomponent from WeatherActivityModule under ActivityScope.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.WeatherActivty;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_WeatherActivityInjector.WeatherActivtySubcomponent.class)
public abstract class ActivityBindingModule_WeatherActivityInjector {

    private ActivityBindingModule_WeatherActivityInjector() {
    }

    /**
     * The map value type is a wildcard factory, so the entries for every activity share one map.
     */
    @Binds
    @ClassKey(WeatherActivty.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WeatherActivtySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            WeatherActivityModule.class})
    public interface WeatherActivtySubcomponent extends AndroidInjector<WeatherActivty> {
        // create receives the WeatherActivty being injected.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WeatherActivty> {
        }
    }
}
