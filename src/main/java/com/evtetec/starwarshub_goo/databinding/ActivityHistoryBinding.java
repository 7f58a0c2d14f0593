/*
 * Declares typed view handles for the history layout, one bindable Integer called marginTop, and
 * static factories that inflate or bind that layout. The protected constructor stores ten views in
 * the order a subclass passes them, and the subclass supplies the setter and rebind logic. All
 * inflate and bind overloads end in ViewDataBinding helpers keyed on R.layout.activity_history.
 * Those without a component argument use DataBindingUtil's default.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.evtetec.starwarshub_goo.R;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dateEntry;

  @NonNull
  public final NumberPicker dayOfMonthPicker;

  /**
   * Typed as TextureView. The subclass casts slot 5 to this type, so the layout element and this
   * field must agree.
   */
  @NonNull
  public final TextureView dayOfMonthPickerBorder;

  /**
   * Volley's NetworkImageView, which loads its picture from a URL given together with an
   * ImageLoader.
   */
  @NonNull
  public final NetworkImageView imageView;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final TextureView monthPickerBorder;

  /**
   * The layout root, filled from slot 0 by the subclass.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView seperatorLine;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView yearTextView;

  /**
   * Null until set. getMarginTop returns it unchanged, while the subclass treats null as 0 when
   * applying it.
   */
  @Bindable
  protected Integer mMarginTop;

  /**
   * Views are stored without null checks. The subclass passes 0 for _localFieldCount because it
   * observes nothing.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dateEntry, NumberPicker dayOfMonthPicker,
      TextureView dayOfMonthPickerBorder, NetworkImageView imageView, NumberPicker monthPicker,
      TextureView monthPickerBorder, FrameLayout rootView, ImageView seperatorLine,
      TextView textView, TextView yearTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateEntry = dateEntry;
    this.dayOfMonthPicker = dayOfMonthPicker;
    this.dayOfMonthPickerBorder = dayOfMonthPickerBorder;
    this.imageView = imageView;
    this.monthPicker = monthPicker;
    this.monthPickerBorder = monthPickerBorder;
    this.rootView = rootView;
    this.seperatorLine = seperatorLine;
    this.textView = textView;
    this.yearTextView = yearTextView;
  }

  /**
   * Implementations record the value and schedule a rebind instead of changing views directly.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  @Nullable
  public Integer getMarginTop() {
    return mMarginTop;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // params.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root has no parent-derived layout params.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the lookup builds, and the cast narrows it to this
    // type.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
