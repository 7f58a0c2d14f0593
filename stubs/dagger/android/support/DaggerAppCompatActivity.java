// Stand-in for dagger-android-support 2.22.1's DaggerAppCompatActivity: the served AAR is built on
// the old android.support classes; this is the same activity on AndroidX (appcompat 1.1.0).
package dagger.android.support;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

/**
 * An AppCompatActivity that injects its members in onCreate, through the application's activity
 * injector (the application must implement HasActivityInjector).
 */
public abstract class DaggerAppCompatActivity extends AppCompatActivity {

  @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;
  @Inject DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
  }
}
