/*
 * Binds the download progress layout: six final view fields covering the title, description,
 * progress bar, launch and cancel buttons, and the root, plus one bindable nullable Integer,
 * marginTop. The static inflate and bind factories pass R.layout.activity_downloadprogress to
 * ViewDataBinding, which builds the concrete subclass that supplies the fields through the
 * protected constructor. setMarginTop is abstract and belongs to that subclass, while getMarginTop
 * only returns the stored value.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public abstract class ActivityDownloadprogressBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelDownloadButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button launchButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Null until setMarginTop runs; the subclass writes this protected field directly.
   */
  @Bindable
  protected Integer mMarginTop;

  protected ActivityDownloadprogressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelDownloadButton, TextView description, Button launchButton,
      ProgressBar progressBar, RelativeLayout rootView, TextView title) {
    // Passes the observable-field count straight to ViewDataBinding; each view argument is then
    // stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDownloadButton = cancelDownloadButton;
    this.description = description;
    this.launchButton = launchButton;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.title = title;
  }

  /**
   * The subclass decides when and how the stored value reaches the views.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  @Nullable
  public Integer getMarginTop() {
    // Returns the last value passed to setMarginTop, or null if it was never set.
    return mMarginTop;
  }

  @NonNull
  public static ActivityDownloadprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which matches the four-argument overload when no
    // custom component has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for compatibility with
   * custom DataBindingComponents. @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_downloadprogress, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityDownloadprogressBinding>inflateInternal(inflater, R.layout.activity_downloadprogress, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadprogressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for compatibility with
   * custom DataBindingComponents. @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_downloadprogress, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached.
    return ViewDataBinding.<ActivityDownloadprogressBinding>inflateInternal(inflater, R.layout.activity_downloadprogress, null, false, component);
  }

  @NonNull
  public static ActivityDownloadprogressBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for compatibility with
   * custom DataBindingComponents. @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityDownloadprogressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of R.layout.activity_downloadprogress, because that layout id
    // selects the class being built; the result is then cast down to this type.
    return (ActivityDownloadprogressBinding)bind(component, view, R.layout.activity_downloadprogress);
  }
}
