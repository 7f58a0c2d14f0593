/*
 * Lets Dagger's Android injector supply DashboardActivity's dependencies by mapping the activity
 * class to a factory for a subcomponent that installs DashboardActivityModule.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_DashBoardActivityInjector.DashboardActivitySubcomponent.class)
public abstract class ActivityBindingModule_DashBoardActivityInjector {

    /**
     * Private because the module holds only abstract bindings, so Dagger never needs an instance
     * of it.
     */
    private ActivityBindingModule_DashBoardActivityInjector() {   }

    @Binds
    @ClassKey(DashboardActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DashboardActivitySubcomponent.Factory builder);

    /**
     * Scoped bindings from DashboardActivityModule exist once per subcomponent, which means once
     * per injected activity.
     */
    @ActivityScope
    @Subcomponent(modules = {
            DashboardActivityModule.class})
    public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DashboardActivity> {
        }
    }
}
