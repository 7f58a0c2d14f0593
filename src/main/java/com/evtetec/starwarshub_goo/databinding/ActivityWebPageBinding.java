/*
 * Holds typed references to the root, the progress bar and the WebView of the activity_web_page
 * layout, plus a bindable Integer called marginTop. The static factories inflate that layout or
 * attach to an existing view through ViewDataBinding. The concrete subclass supplies setMarginTop
 * and decides which views the margin reaches.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public abstract class ActivityWebPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar spinningWheelProgressBar;

  @NonNull
  public final WebView webView;

  /**
   * Last value passed to setMarginTop, read back by getMarginTop and by the subclass's bindings.
   * It is null until set.
   */
  @Bindable
  protected Integer mMarginTop;

  /**
   * The three views are stored in argument order, after the base class has been set up with the
   * component, root and local field count.
   */
  protected ActivityWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootView, ProgressBar spinningWheelProgressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.spinningWheelProgressBar = spinningWheelProgressBar;
    this.webView = webView;
  }

  /**
   * The implementation stores the value and schedules a rebind rather than changing views at once.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  @Nullable
  public Integer getMarginTop() {
    return mMarginTop;
  }

  /**
   * Delegates with DataBindingUtil's default component, and root and attachToRoot keep their
   * LayoutInflater meaning.
   */
  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a view tree.
   */
  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_page, null, false, component);
  }

  public static ActivityWebPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.activity_web_page.
    return (ActivityWebPageBinding)bind(component, view, R.layout.activity_web_page);
  }
}
