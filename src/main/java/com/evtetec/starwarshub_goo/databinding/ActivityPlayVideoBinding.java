/*
 * Declares the data-binding type for the activity_play_video layout: it holds the root
 * FrameLayout, a progress bar, a captions ImageButton and an ExoPlayer SimpleExoPlayerView, plus
 * one bindable Integer for a top margin. All inflate and bind paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_play_video.
 * ActivityPlayVideoBindingImpl implements the setter and applies the margin to
 * videoCaptionsButton. Callers work the player and progress bar through the public fields and move
 * the captions button only through setMarginTop.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 0, so this is the layout root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar spinningWheelProgressBar;

  /**
   * The view whose top margin follows the bound marginTop value.
   */
  @NonNull
  public final ImageButton videoCaptionsButton;

  @NonNull
  public final SimpleExoPlayerView videoview;

  /**
   * Null until set; it is applied as 0 while null.
   */
  @Bindable
  protected Integer mMarginTop;

  /**
   * _localFieldCount is 0 when called from ActivityPlayVideoBindingImpl, which observes no fields.
   */
  protected ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar spinningWheelProgressBar,
      ImageButton videoCaptionsButton, SimpleExoPlayerView videoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.spinningWheelProgressBar = spinningWheelProgressBar;
    this.videoCaptionsButton = videoCaptionsButton;
    this.videoview = videoview;
  }

  /**
   * Implementations must store the value, flag it dirty and request a rebind so the captions
   * button moves.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  @Nullable
  public Integer getMarginTop() {
    return mMarginTop;
  }

  /**
   * root must be non-null when attachToRoot is true, because the layout is then added to it.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean) }.
   */
  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must attach the returned root.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use {@link #inflate(LayoutInflater) }.
   */
  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayVideoBinding>inflateInternal(inflater, R.layout.activity_play_video, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_play_video layout.
   */
  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use {@link #bind(View) }.
   */
  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because R.layout.activity_play_video maps to an ActivityPlayVideoBinding
    // subclass.
    return (ActivityPlayVideoBinding) bind(component, view, R.layout.activity_play_video);
  }
}
