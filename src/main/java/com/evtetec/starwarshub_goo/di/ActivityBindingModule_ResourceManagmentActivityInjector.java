/*
 * Injects ResourceManagementActivity through Dagger's Android support. The binding below keys a
 * subcomponent factory by the activity class, and each injection creates a subcomponent that
 * installs ResourceManagmentActivityModule.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.ResourceManagementActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_ResourceManagmentActivityInjector.ResourceManagementActivitySubcomponent.class)
public abstract class ActivityBindingModule_ResourceManagmentActivityInjector {

    private ActivityBindingModule_ResourceManagmentActivityInjector() {
    }

    @Binds
    @ClassKey(ResourceManagementActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ResourceManagementActivitySubcomponent.Factory builder);

    /**
     * Scoped bindings from ResourceManagmentActivityModule live as long as this subcomponent, one
     * per activity instance.
     */
    @ActivityScope
    @Subcomponent(modules = {
            ResourceManagmentActivityModule.class})
    public interface ResourceManagementActivitySubcomponent extends AndroidInjector<ResourceManagementActivity> {
        // Its create takes the activity itself, so modules can depend on it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResourceManagementActivity> {
        }
    }
}
