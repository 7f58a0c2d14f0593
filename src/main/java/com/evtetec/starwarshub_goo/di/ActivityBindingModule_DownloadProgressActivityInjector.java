/*
 * Contributes the subcomponent that injects DownloadProgressActivity, whose graph comes from
 * DownloadProgressActivityModule plus whatever the parent component installing this module
 * provides.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.DownloadProgressActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_DownloadProgressActivityInjector.DownloadProgressActivitySubcomponent.class)
public abstract class ActivityBindingModule_DownloadProgressActivityInjector {

  private ActivityBindingModule_DownloadProgressActivityInjector() {
  }

  /**
   * Binds rather than provides: Dagger uses the subcomponent's factory itself as the map value, so
   * no factory code is written here.
   */
  @Binds
  @ClassKey(DownloadProgressActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          DownloadProgressActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = {
          DownloadProgressActivityModule.class})
  public interface DownloadProgressActivitySubcomponent extends AndroidInjector<DownloadProgressActivity> {
    // create receives the activity instance, which makes it injectable inside the subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadProgressActivity> {
    }
  }
}
