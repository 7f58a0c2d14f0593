/*
 * Provides the member injector for SelfiePictureActivity by contributing its subcomponent factory
 * to the class-keyed map that Dagger's dispatching injector reads. The subcomponent installs
 * SelfiePictureActivityModule and carries ActivityScope.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.selfie.SelfiePictureActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SelfiePictureActivityInjector.SelfiePictureActivitySubcomponent.class)
public abstract class ActivityBindingModule_SelfiePictureActivityInjector {

    /**
     * Abstract with a private constructor, because the class only holds binding annotations.
     */
    private ActivityBindingModule_SelfiePictureActivityInjector() {   }

    @Binds
    @ClassKey(SelfiePictureActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SelfiePictureActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            SelfiePictureActivityModule.class})
    public interface SelfiePictureActivitySubcomponent extends AndroidInjector<SelfiePictureActivity> {
        // Dagger implements this factory.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelfiePictureActivity> {
        }
    }
}
