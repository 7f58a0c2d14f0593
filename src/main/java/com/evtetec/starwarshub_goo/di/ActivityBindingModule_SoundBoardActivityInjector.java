/*
 * Registers SoundBoardActivity for Dagger's Android injection. A class-keyed map entry points to a
 * factory for an activity-scoped subcomponent built from SoundBoardActivityModule.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.SoundBoardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SoundBoardActivityInjector.SoundBoardActivitySubcomponent.class)
public abstract class ActivityBindingModule_SoundBoardActivityInjector {

    private ActivityBindingModule_SoundBoardActivityInjector() {   }

    /**
     * As a Binds method, it uses the nested Factory as the map value instead of constructing
     * anything.
     */
    @Binds
    @ClassKey(SoundBoardActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SoundBoardActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            SoundBoardActivityModule.class})
    public interface SoundBoardActivitySubcomponent extends AndroidInjector<SoundBoardActivity> {
        // The factory's create receives the SoundBoardActivity, so the activity is available
        // inside the subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SoundBoardActivity> {
        }
    }
}
