/*
 * Lets SelfieActivity be member-injected. This module puts a factory keyed by SelfieActivity into
 * the Android injector map, and that factory creates a subcomponent from SelfieActivityModule for
 * each instance.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SelfieActivityInjector.SelfieActivitySubcomponent.class)
public abstract class ActivityBindingModule_SelfieActivityInjector {

    private ActivityBindingModule_SelfieActivityInjector() {
    }

    /**
     * Dagger rejects duplicate keys across installed modules when it builds the map.
     */
    @Binds
    @ClassKey(SelfieActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SelfieActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            SelfieActivityModule.class})
    public interface SelfieActivitySubcomponent extends AndroidInjector<SelfieActivity> {
        // create binds the SelfieActivity instance into the new graph.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelfieActivity> {
        }
    }
}
