/*
 * Registers NewsFeedActivity with Dagger's Android injector through a class-keyed factory entry
 * and an activity-scoped subcomponent that installs NewsFeedActivityModule.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.NewsFeedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Takes effect only once a component includes this module; without that, the map has no entry for
 * NewsFeedActivity and injecting it fails at runtime.
 */
@Module(subcomponents = ActivityBindingModule_NewsFeedActivityInjector.NewsFeedActivitySubcomponent.class)
public abstract class ActivityBindingModule_NewsFeedActivityInjector {

    private ActivityBindingModule_NewsFeedActivityInjector() {
    }

    @Binds
    @ClassKey(NewsFeedActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewsFeedActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            NewsFeedActivityModule.class})
    public interface NewsFeedActivitySubcomponent extends AndroidInjector<NewsFeedActivity> {
        // Each create call builds a separate subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsFeedActivity> {
        }
    }
}
