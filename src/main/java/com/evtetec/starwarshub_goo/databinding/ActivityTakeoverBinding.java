/*
 * Gives typed access to the activity_takeover layout: a grid, a root layout and two nested
 * bindings for included wide-button layouts, plus a nullable Integer margin value. The static
 * inflate and bind methods go through ViewDataBinding with R.layout.activity_takeover, and the
 * subclass implements setMarginTop and the rebind that applies the value.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public abstract class ActivityTakeoverBinding extends ViewDataBinding {

    /**
     * The included layouts are exposed as their own binding objects rather than raw views, so
     * their inner views are reached through these fields.
     */
    @NonNull
    public final WideButtonTitleOnlyBinding dashboardItem;

    @NonNull
    public final GridLayout gridLayout;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final WideButtonNoTitleBinding takeoverItem;

    /**
     * Stays null until setMarginTop is called, and getMarginTop returns it as stored.
     */
    @Bindable
    protected Integer mMarginTop;

    protected ActivityTakeoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WideButtonTitleOnlyBinding dashboardItem, GridLayout gridLayout, RelativeLayout rootView,
        WideButtonNoTitleBinding takeoverItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardItem = dashboardItem;
        this.gridLayout = gridLayout;
        this.rootView = rootView;
        this.takeoverItem = takeoverItem;
    }

    /**
     * Implemented by ActivityTakeoverBindingImpl, which applies the value as the grid's top
     * padding on the next rebind.
     */
    public abstract void setMarginTop(@Nullable Integer marginTop);

    @Nullable
    public Integer getMarginTop() {
        return mMarginTop;
    }

    @NonNull
    public static ActivityTakeoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTakeoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_takeover, adding it to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityTakeoverBinding>inflateInternal(inflater, R.layout.activity_takeover, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTakeoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTakeoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the layout is inflated detached.
        return ViewDataBinding.<ActivityTakeoverBinding>inflateInternal(inflater, R.layout.activity_takeover, null, false, component);
    }

    /**
     * Binds a view tree already inflated from activity_takeover, using the default component.
     */
    public static ActivityTakeoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTakeoverBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast here.
        return (ActivityTakeoverBinding)bind(component, view, R.layout.activity_takeover);
    }
}
