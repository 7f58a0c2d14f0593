// Stand-in for dagger-android-support 2.22.1's DaggerAppCompatActivity_MembersInjector, on
// AndroidX: sets the two injector fields of DaggerAppCompatActivity.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Only the static setters: unlike Dagger's generated class, no MembersInjector, create or
 * injectMembers.
 */
public final class DaggerAppCompatActivity_MembersInjector {
  private DaggerAppCompatActivity_MembersInjector() {}

  public static void injectSupportFragmentInjector(
      DaggerAppCompatActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFrameworkFragmentInjector(
      DaggerAppCompatActivity instance,
      DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }
}
