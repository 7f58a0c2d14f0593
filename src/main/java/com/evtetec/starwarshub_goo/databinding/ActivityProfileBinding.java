/*
 * Gives typed access to the views of the activity_profile layout and holds one bindable value,
 * marginTop, whose setter a subclass must supply. The static inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads that take one. The fields are assigned once in the
 * constructor, while mMarginTop is written by the subclass setter and read by getMarginTop.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout assetManagementLayout;

  /**
   * This field, droidButton and lightButton hold bindings of included layouts rather than plain
   * views, so the views inside them are reached through those bindings' own fields.
   */
  @NonNull
  public final ProfileDarkButtonBinding darkButton;

  @NonNull
  public final ProfileDroidButtonBinding droidButton;

  @NonNull
  public final ProfileLightButtonBinding lightButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView manageUsage;

  @NonNull
  public final LinearLayout profileAssets;

  @NonNull
  public final LinearLayout profileGuest;

  @NonNull
  public final LinearLayout profileUser;

  @NonNull
  public final Button profileUsername;

  /**
   * In ActivityProfileBindingImpl this is taken from slot 0 of the mapped bindings array, which is
   * the layout's root view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final Button signupButton;

  @NonNull
  public final Button soundEffectsButton;

  @NonNull
  public final ProgressBar spinningWheelProgressBar;

  @Bindable
  protected Integer mMarginTop;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * ActivityProfileBindingImpl passes 0, and the view arguments arrive already cast from its
   * bindings array.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout assetManagementLayout, ProfileDarkButtonBinding darkButton,
      ProfileDroidButtonBinding droidButton, ProfileLightButtonBinding lightButton, Button loginButton,
      TextView manageUsage, LinearLayout profileAssets, LinearLayout profileGuest,
      LinearLayout profileUser, Button profileUsername, RelativeLayout rootView, View separator,
      RelativeLayout settingsLayout, Button signupButton, Button soundEffectsButton,
      ProgressBar spinningWheelProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetManagementLayout = assetManagementLayout;
    this.darkButton = darkButton;
    this.droidButton = droidButton;
    this.lightButton = lightButton;
    this.loginButton = loginButton;
    this.manageUsage = manageUsage;
    this.profileAssets = profileAssets;
    this.profileGuest = profileGuest;
    this.profileUser = profileUser;
    this.profileUsername = profileUsername;
    this.rootView = rootView;
    this.separator = separator;
    this.settingsLayout = settingsLayout;
    this.signupButton = signupButton;
    this.soundEffectsButton = soundEffectsButton;
    this.spinningWheelProgressBar = spinningWheelProgressBar;
  }

  /**
   * In ActivityProfileBindingImpl the setter stores the value, marks it dirty and schedules a
   * rebind that applies it as a top margin.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  /**
   * Returns the last value passed to setMarginTop, or null if it was never set.
   */
  @Nullable
  public Integer getMarginTop() {
    return mMarginTop;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root is only used as
   * the parent context for inflation.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload that passes null and
   * false.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_profile, since the result is cast
   * to this type.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
