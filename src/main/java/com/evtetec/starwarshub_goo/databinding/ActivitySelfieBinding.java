/*
 * Gives typed access to the views of the activity_selfie layout and holds a bindable marginTop
 * value whose setter a subclass must supply. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from that
 * layout. The variants without a component argument pass DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones. The view fields are set once in the constructor, while
 * mMarginTop is shared between the subclass setter and getMarginTop.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.starwarshub_goo.R;

public abstract class ActivitySelfieBinding extends ViewDataBinding {
  /**
   * This field, characterButton and lightSaberButton are all bindings of the same included layout
   * type, so each one exposes the same inner views.
   */
  @NonNull
  public final SelfieBottomButtonBinding backgroundButton;

  @NonNull
  public final TextureView camaraTextureView;

  @NonNull
  public final SelfieBottomButtonBinding characterButton;

  @NonNull
  public final ImageButton flipCameraButton;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final SelfieBottomButtonBinding lightSaberButton;

  @NonNull
  public final ImageButton nudgeButton;

  @NonNull
  public final TextureView overlayTextureView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * In ActivitySelfieBindingImpl this comes from slot 0 of the mapped bindings array, which is the
   * layout's root FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout scanningContainer;

  @NonNull
  public final Button takePictureButton;

  @NonNull
  public final ViewPager viewPagerThumbnail;

  /**
   * Stays null until setMarginTop is called. ActivitySelfieBindingImpl applies the value as top
   * padding rather than as a margin.
   */
  @Bindable
  protected Integer mMarginTop;

  /**
   * _localFieldCount is the number of observable fields tracked; ActivitySelfieBindingImpl passes
   * 0 along with views already cast from its bindings array.
   */
  protected ActivitySelfieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelfieBottomButtonBinding backgroundButton, TextureView camaraTextureView,
      SelfieBottomButtonBinding characterButton, ImageButton flipCameraButton,
      ImageButton infoButton, SelfieBottomButtonBinding lightSaberButton, ImageButton nudgeButton,
      TextureView overlayTextureView, ProgressBar progressBar, FrameLayout rootView,
      ConstraintLayout scanningContainer, Button takePictureButton, ViewPager viewPagerThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundButton = backgroundButton;
    this.camaraTextureView = camaraTextureView;
    this.characterButton = characterButton;
    this.flipCameraButton = flipCameraButton;
    this.infoButton = infoButton;
    this.lightSaberButton = lightSaberButton;
    this.nudgeButton = nudgeButton;
    this.overlayTextureView = overlayTextureView;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.scanningContainer = scanningContainer;
    this.takePictureButton = takePictureButton;
    this.viewPagerThumbnail = viewPagerThumbnail;
  }

  /**
   * In ActivitySelfieBindingImpl this stores the value, marks it dirty and schedules a rebind that
   * sets the top padding of the FrameLayout in slot 1.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  /**
   * Returns the last value passed to setMarginTop, or null if it has never been set.
   */
  @Nullable
  public Integer getMarginTop() {
    return mMarginTop;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies the
   * parent context for inflation.
   */
  @NonNull
  public static ActivitySelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfieBinding>inflateInternal(inflater, R.layout.activity_selfie, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, by passing null and false through the
   * component overload.
   */
  @NonNull
  public static ActivitySelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfieBinding>inflateInternal(inflater, R.layout.activity_selfie, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_selfie, since the result is cast
   * to this type.
   */
  public static ActivitySelfieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelfieBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelfieBinding)bind(component, view, R.layout.activity_selfie);
  }
}
