/*
 * Holds typed references to the list container, list, progress bar and root of the activity_video
 * layout, plus a nullable Integer margin value. Static inflate and bind methods create or attach
 * the binding through ViewDataBinding with R.layout.activity_video; the subclass stores the margin
 * and applies it to the list container.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public abstract class ActivityVideoBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout listContainer;

    @NonNull
    public final ListView listView;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ProgressBar spinningWheelProgressBar;

    /**
     * Null until setMarginTop runs, and getMarginTop returns it as stored.
     */
    @Bindable
    protected Integer mMarginTop;

    protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout listContainer, ListView listView, RelativeLayout rootView,
        ProgressBar spinningWheelProgressBar) {
        // The base constructor runs first; the fields then only copy the passed views.
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.listView = listView;
        this.rootView = rootView;
        this.spinningWheelProgressBar = spinningWheelProgressBar;
    }

    /**
     * Implemented by ActivityVideoBindingImpl; the value reaches the view only when the requested
     * rebind runs, so getMarginTop can return a value not yet applied.
     */
    public abstract void setMarginTop(@Nullable Integer marginTop);

    @Nullable
    public Integer getMarginTop() {
        return mMarginTop;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_video, adding it to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the layout is inflated unattached.
        return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
    }

    public static ActivityVideoBinding bind(@NonNull View view) {
        // Binds a view tree already inflated from activity_video instead of inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast here.
        return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
    }
}
