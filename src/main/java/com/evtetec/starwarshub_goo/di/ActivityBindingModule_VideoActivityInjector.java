/*
 * Lets Dagger's Android injector inject VideoActivity by contributing a class-keyed factory whose
 * subcomponent installs VideoActivityModule and lives for one activity instance.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.VideoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_VideoActivityInjector.VideoActivitySubcomponent.class)
public abstract class ActivityBindingModule_VideoActivityInjector {

    private ActivityBindingModule_VideoActivityInjector() {
    }

    /**
     * The key and the factory type both name VideoActivity, and a subclass instance would not
     * match this key.
     */
    @Binds
    @ClassKey(VideoActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideoActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            VideoActivityModule.class})
    public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {
        // Dagger supplies the implementation of this factory.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoActivity> {
        }
    }
}
