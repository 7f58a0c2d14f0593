package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.WebPageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for WebPageActivity. The map binding below keys the subcomponent's
 * factory by the activity class. The activity-scoped subcomponent, with WebPageActivityModule,
 * then supplies and injects that activity's dependencies.
 */
@Module(subcomponents = ActivityBindingModule_WebPageActivityInjector.WebPageActivitySubcomponent.class)
public abstract class ActivityBindingModule_WebPageActivityInjector {

    /**
     * Never instantiated; only the annotations on the members are used.
     */
    private ActivityBindingModule_WebPageActivityInjector() {   }

    @Binds
    @ClassKey(WebPageActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WebPageActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            WebPageActivityModule.class})
    public interface WebPageActivitySubcomponent extends AndroidInjector<WebPageActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebPageActivity> {
        }
    }
}
