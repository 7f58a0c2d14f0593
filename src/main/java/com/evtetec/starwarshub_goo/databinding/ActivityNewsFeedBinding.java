/*
 * Declares the data-binding type for the activity_news_feed layout: it holds references to two
 * lists, a header, an overlay view, a right-hand menu, a progress bar and the root, plus one
 * bindable Integer for a top margin. Every inflate and bind path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_news_feed. The
 * data-binding library uses those calls to build ActivityNewsFeedBindingImpl. That subclass also
 * applies the margin to an inner RelativeLayout that has no public field here, so callers change
 * that spacing only through setMarginTop.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public abstract class ActivityNewsFeedBinding extends ViewDataBinding {
  @NonNull
  public final ListView feedSelectionList;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView newsfeedSelectionHeader;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final FrameLayout rightMenu;

  /**
   * Filled from binding slot 0, the outermost view of the layout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar spinningWheelProgressBar;

  /**
   * Null until set; at bind time, null is applied as a margin of 0.
   */
  @Bindable
  protected Integer mMarginTop;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ActivityNewsFeedBindingImpl passes 0.
   */
  protected ActivityNewsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView feedSelectionList, ListView listView, TextView newsfeedSelectionHeader, View overlay,
      FrameLayout rightMenu, RelativeLayout rootView, ProgressBar spinningWheelProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedSelectionList = feedSelectionList;
    this.listView = listView;
    this.newsfeedSelectionHeader = newsfeedSelectionHeader;
    this.overlay = overlay;
    this.rightMenu = rightMenu;
    this.rootView = rootView;
    this.spinningWheelProgressBar = spinningWheelProgressBar;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  @Nullable
  public Integer getMarginTop() {
    return mMarginTop;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root, so root must not be null.
   */
  @NonNull
  public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean) }.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsFeedBinding>inflateInternal(inflater, R.layout.activity_news_feed, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the layout detached.
   */
  @NonNull
  public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use {@link #inflate(LayoutInflater) }.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsFeedBinding>inflateInternal(inflater, R.layout.activity_news_feed, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_news_feed layout.
   */
  @NonNull
  public static ActivityNewsFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use {@link #bind(View) }.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsFeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewsFeedBinding) bind(component, view, R.layout.activity_news_feed);
  }
}
