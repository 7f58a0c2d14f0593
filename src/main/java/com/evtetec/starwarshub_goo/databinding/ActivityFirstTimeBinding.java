/*
 * Declares typed view handles for the first-time setup layout, one bindable Integer called
 * marginTop, and static factories that inflate or bind that layout. The constructor only stores
 * the views a subclass passes in, in a fixed parameter order, so the subclass's casts must follow
 * that order exactly. Every inflate and bind overload ends in a ViewDataBinding helper keyed on
 * the same layout resource, which builds the concrete subclass. Overloads without a component
 * argument supply DataBindingUtil's default component. Changes to marginTop go through the
 * abstract setter, and the subclass decides which views react.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.CircleCheckBox;

/**
 * The class is abstract because the setter and rebind logic live in a subclass; callers get
 * instances only from the inflate and bind factories.
 */
public abstract class ActivityFirstTimeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ageEntryFrame;

  @NonNull
  public final LinearLayout ageEntryRow;

  @NonNull
  public final TextView ageEntryTitle;

  @NonNull
  public final TextView ageEntryValue;

  @NonNull
  public final LinearLayout buttonGrid;

  /**
   * CircleCheckBox is a custom view from the app's base package. The layout must use that class at
   * this id, or the subclass's cast fails.
   */
  @NonNull
  public final CircleCheckBox checkbox;

  @NonNull
  public final TextView containsAdsText;

  @NonNull
  public final ImageButton darkButton;

  @NonNull
  public final RelativeLayout darkFrame;

  @NonNull
  public final ImageButton droidButton;

  @NonNull
  public final RelativeLayout droidFrame;

  @NonNull
  public final TextView firsttimeSigninHaveread;

  @NonNull
  public final TextView firsttimeSigninTerms;

  @NonNull
  public final Button goButton;

  @NonNull
  public final LinearLayout gridContainer;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageButton lightButton;

  @NonNull
  public final RelativeLayout lightFrame;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ImageView logoViewSignin;

  @NonNull
  public final Button notifContinue;

  @NonNull
  public final TextView notifEnable;

  @NonNull
  public final ImageView notifImage;

  @NonNull
  public final FrameLayout notifImageFrame;

  @NonNull
  public final TextView notificationAsk;

  @NonNull
  public final Space pageCenterSignIn;

  @NonNull
  public final RelativeLayout pickThemeFrame;

  /**
   * The layout root that the binding was built from; the subclass passes slot 0 here.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView selectYourThemeTitle;

  @NonNull
  public final LinearLayout setNotificationFrame;

  @NonNull
  public final RelativeLayout signinFrame;

  @NonNull
  public final Button signupButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final RelativeLayout termsConfirmFrame;

  @Bindable
  protected Integer mMarginTop;

  /**
   * _localFieldCount sizes the superclass's table of observed fields, and the subclass passes 0.
   * Each view argument is stored as given, with no null check.
   */
  protected ActivityFirstTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ageEntryFrame, LinearLayout ageEntryRow, TextView ageEntryTitle,
      TextView ageEntryValue, LinearLayout buttonGrid, CircleCheckBox checkbox,
      TextView containsAdsText, ImageButton darkButton, RelativeLayout darkFrame,
      ImageButton droidButton, RelativeLayout droidFrame, TextView firsttimeSigninHaveread,
      TextView firsttimeSigninTerms, Button goButton, LinearLayout gridContainer,
      ImageView imageView4, ImageView imageView5, ImageButton lightButton, RelativeLayout lightFrame,
      Button loginButton, ImageView logoView, ImageView logoViewSignin, Button notifContinue,
      TextView notifEnable, ImageView notifImage, FrameLayout notifImageFrame,
      TextView notificationAsk, Space pageCenterSignIn, RelativeLayout pickThemeFrame,
      RelativeLayout rootView, TextView selectYourThemeTitle, LinearLayout setNotificationFrame,
      RelativeLayout signinFrame, Button signupButton, Button skipButton,
      RelativeLayout termsConfirmFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageEntryFrame = ageEntryFrame;
    this.ageEntryRow = ageEntryRow;
    this.ageEntryTitle = ageEntryTitle;
    this.ageEntryValue = ageEntryValue;
    this.buttonGrid = buttonGrid;
    this.checkbox = checkbox;
    this.containsAdsText = containsAdsText;
    this.darkButton = darkButton;
    this.darkFrame = darkFrame;
    this.droidButton = droidButton;
    this.droidFrame = droidFrame;
    this.firsttimeSigninHaveread = firsttimeSigninHaveread;
    this.firsttimeSigninTerms = firsttimeSigninTerms;
    this.goButton = goButton;
    this.gridContainer = gridContainer;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.lightButton = lightButton;
    this.lightFrame = lightFrame;
    this.loginButton = loginButton;
    this.logoView = logoView;
    this.logoViewSignin = logoViewSignin;
    this.notifContinue = notifContinue;
    this.notifEnable = notifEnable;
    this.notifImage = notifImage;
    this.notifImageFrame = notifImageFrame;
    this.notificationAsk = notificationAsk;
    this.pageCenterSignIn = pageCenterSignIn;
    this.pickThemeFrame = pickThemeFrame;
    this.rootView = rootView;
    this.selectYourThemeTitle = selectYourThemeTitle;
    this.setNotificationFrame = setNotificationFrame;
    this.signinFrame = signinFrame;
    this.signupButton = signupButton;
    this.skipButton = skipButton;
    this.termsConfirmFrame = termsConfirmFrame;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. The views change only
   * when bindings execute.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  @Nullable
  public Integer getMarginTop() {
    return mMarginTop;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityFirstTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_first_time and binds it in one step, passing the component
    // through to the new binding.
    return ViewDataBinding.<ActivityFirstTimeBinding>inflateInternal(inflater, R.layout.activity_first_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstTimeBinding>inflateInternal(inflater, R.layout.activity_first_time, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is supplied.
   */
  @NonNull
  public static ActivityFirstTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build, and the cast narrows the result
    // to this type.
    return (ActivityFirstTimeBinding)bind(component, view, R.layout.activity_first_time);
  }
}
