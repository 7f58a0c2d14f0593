package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for ProfileActivity. The binding below puts the subcomponent's factory
 * into the injector map under the activity class. That subcomponent, scoped to the activity and
 * built with ProfileActivityModule, injects the activity's members.
 */
@Module(subcomponents = ActivityBindingModule_ProfileActivityInjector.ProfileActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProfileActivityInjector {

    /**
     * Never instantiated; only the annotations on the members are used.
     */
    private ActivityBindingModule_ProfileActivityInjector() {   }

    @Binds
    @ClassKey(ProfileActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProfileActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            ProfileActivityModule.class})
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileActivity> {
        }
    }
}
