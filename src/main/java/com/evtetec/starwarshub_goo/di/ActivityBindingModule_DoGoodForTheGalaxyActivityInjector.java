/*
 * Wires DoGoodForTheGalaxyActivity into Android member injection. When the activity asks to be
 * injected, the dispatching injector looks up its class in the factory map this module fills,
 * creates the subcomponent below and injects the activity's fields.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_DoGoodForTheGalaxyActivityInjector.DoGoodForTheGalaxyActivitySubcomponent.class)
public abstract class ActivityBindingModule_DoGoodForTheGalaxyActivityInjector {

    private ActivityBindingModule_DoGoodForTheGalaxyActivityInjector() {
    }

    /**
     * A second installed module contributing the same class key to the same map would be a Dagger
     * build error.
     */
    @Binds
    @ClassKey(DoGoodForTheGalaxyActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DoGoodForTheGalaxyActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            DoGoodForTheGalaxyActivityModule.class})
    public interface DoGoodForTheGalaxyActivitySubcomponent extends AndroidInjector<DoGoodForTheGalaxyActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DoGoodForTheGalaxyActivity> {
        }
    }
}
