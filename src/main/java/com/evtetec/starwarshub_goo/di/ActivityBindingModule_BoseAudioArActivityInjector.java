/*
 * Registers a Dagger subcomponent that injects BoseAudioArActivity. The binding below puts its
 * factory into the activity injector map under the activity's class. The injector then creates one
 * subcomponent per activity instance, built from BoseAudioArActivityModule.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BoseAudioArActivityInjector.BoseAudioArActivitySubcomponent.class)
public abstract class ActivityBindingModule_BoseAudioArActivityInjector {

    private ActivityBindingModule_BoseAudioArActivityInjector() {
    }

    /**
     * The key is the exact runtime class, so a subclass of BoseAudioArActivity would not find this
     * entry.
     */
    @Binds
    @ClassKey(BoseAudioArActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BoseAudioArActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            BoseAudioArActivityModule.class})
    public interface BoseAudioArActivitySubcomponent extends AndroidInjector<BoseAudioArActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BoseAudioArActivity> {
        }
    }
}
