/*
 * Gives typed access to the views of the activity_selfie_picture layout and holds a bindable
 * marginTop value whose setter a subclass must supply. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. The overloads without a component argument use DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones that take a component. The fields are fixed at construction,
 * and mMarginTop is written by the subclass setter and read by getMarginTop.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public abstract class ActivitySelfiePictureBinding extends ViewDataBinding {
  /**
   * This field, saveButton and shareButton are bindings of the same included layout type, so each
   * one exposes the same inner views.
   */
  @NonNull
  public final SelfieBottomButtonBinding closeButton;

  @NonNull
  public final ConstraintLayout controlls;

  @NonNull
  public final ImageView landscapeImageView;

  @NonNull
  public final FrameLayout pictureImageContainer;

  @NonNull
  public final ImageView pictureImageView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SelfieBottomButtonBinding saveButton;

  @NonNull
  public final SelfieBottomButtonBinding shareButton;

  @Bindable
  protected Integer mMarginTop;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * are assigned to the final fields in order.
   */
  protected ActivitySelfiePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelfieBottomButtonBinding closeButton, ConstraintLayout controlls, ImageView landscapeImageView,
      FrameLayout pictureImageContainer, ImageView pictureImageView, RelativeLayout rootView,
      SelfieBottomButtonBinding saveButton, SelfieBottomButtonBinding shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.controlls = controlls;
    this.landscapeImageView = landscapeImageView;
    this.pictureImageContainer = pictureImageContainer;
    this.pictureImageView = pictureImageView;
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
  }

  /**
   * Subclasses must store the value in mMarginTop so that getMarginTop returns it.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  @Nullable
  public Integer getMarginTop() {
    return mMarginTop;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies the
   * parent context for inflation.
   */
  @NonNull
  public static ActivitySelfiePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelfiePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfiePictureBinding>inflateInternal(inflater, R.layout.activity_selfie_picture, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, through the overload that passes null and
   * false.
   */
  @NonNull
  public static ActivitySelfiePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelfiePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfiePictureBinding>inflateInternal(inflater, R.layout.activity_selfie_picture, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_selfie_picture, since the result
   * is cast to this type.
   */
  public static ActivitySelfiePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelfiePictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelfiePictureBinding)bind(component, view, R.layout.activity_selfie_picture);
  }
}
