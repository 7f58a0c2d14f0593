/*
 * Registers StickersPictureActivity for Dagger member injection. The activity class keys a factory
 * in the dispatching injector's map, and that factory builds a subcomponent from
 * StickersPictureActivityModule, scoped to the single activity instance it injects.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.stickers.StickersPictureActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent.class)
public abstract class ActivityBindingModule_StickerPictureActivityInjector {

    private ActivityBindingModule_StickerPictureActivityInjector() {   }

    /**
     * The outer-class qualifier on the parameter type names the same nested Factory declared
     * below.
     */
    @Binds
    @ClassKey(StickersPictureActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ActivityBindingModule_StickerPictureActivityInjector.StickersPictureActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            StickersPictureActivityModule.class})
    public interface StickersPictureActivitySubcomponent extends AndroidInjector<StickersPictureActivity> {
        // create takes the StickersPictureActivity instance.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StickersPictureActivity> {
        }
    }
}
