/*
 * Declares the soundboard screen's view references and its bindable top margin, and provides the
 * ways to obtain a binding for the activity_soundboard layout. Each inflate or bind overload
 * without a component passes DataBindingUtil's default component to its deprecated twin. That twin
 * calls inflateInternal or bind with the layout id and casts the result. A subclass passes every
 * reference through the constructor and implements setMarginTop.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.starwarshub_goo.R;

public abstract class ActivitySoundboardBinding extends ViewDataBinding {

    // views
    public final RelativeLayout dragFavoriteSoundsOverlay;
    public final TextView dragText;
    /**
     * The three category buttons are nested SoundboardCategoryButtonBinding objects, not views;
     * each can be null if its view was not found.
     */
    public final SoundboardCategoryButtonBinding favoritesButton;
    public final LinearLayout layoutButtons;
    public final LinearLayout layoutDivider;
    public final SoundboardCategoryButtonBinding quotesButton;
    public final LinearLayout removeFavoriteGrid;
    public final RelativeLayout rootView;
    public final SoundboardCategoryButtonBinding soundFxButton;
    public final RecyclerView soundList;
    public final RelativeLayout soundListContainer;
    public final ProgressBar spinningWheelProgressBar;
    /**
     * Typed as a plain View; in the shown implementation it is the view that receives the top
     * margin.
     */
    public final View viewStub;

    /**
     * Null until setMarginTop is called; getMarginTop returns whatever is stored, null included.
     */
    @Bindable
    protected java.lang.Integer mMarginTop;

    public abstract void setMarginTop(@Nullable java.lang.Integer MarginTop);

    /**
     * Every reference is stored exactly as passed, and _localFieldCount, the count of observed
     * fields, goes to ViewDataBinding unchanged.
     */
    protected ActivitySoundboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout dragFavoriteSoundsOverlay
        , android.widget.TextView dragText
        , com.evtetec.starwarshub_goo.databinding.SoundboardCategoryButtonBinding favoritesButton
        , android.widget.LinearLayout layoutButtons
        , android.widget.LinearLayout layoutDivider
        , com.evtetec.starwarshub_goo.databinding.SoundboardCategoryButtonBinding quotesButton
        , android.widget.LinearLayout removeFavoriteGrid
        , android.widget.RelativeLayout rootView
        , com.evtetec.starwarshub_goo.databinding.SoundboardCategoryButtonBinding soundFxButton
        , androidx.recyclerview.widget.RecyclerView soundList
        , android.widget.RelativeLayout soundListContainer
        , android.widget.ProgressBar spinningWheelProgressBar
        , android.view.View viewStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragFavoriteSoundsOverlay = dragFavoriteSoundsOverlay;
        this.dragText = dragText;
        this.favoritesButton = favoritesButton;
        this.layoutButtons = layoutButtons;
        this.layoutDivider = layoutDivider;
        this.quotesButton = quotesButton;
        this.removeFavoriteGrid = removeFavoriteGrid;
        this.rootView = rootView;
        this.soundFxButton = soundFxButton;
        this.soundList = soundList;
        this.soundListContainer = soundListContainer;
        this.spinningWheelProgressBar = spinningWheelProgressBar;
        this.viewStub = viewStub;
    }

    // methods
    public java.lang.Integer getMarginTop() {
        return mMarginTop;
    }

    // binding inflation
    @NonNull
    public static ActivitySoundboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySoundboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects the binding class the library maps to activity_soundboard; the
        // result is cast to this abstract type.
        return (ActivitySoundboardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_soundboard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySoundboardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach getRoot() itself, for example with
        // setContentView.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySoundboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySoundboardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_soundboard, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view tree of activity_soundboard instead of inflating a new one.
     */
    public static ActivitySoundboardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySoundboardBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivitySoundboardBinding)bind(bindingComponent, view, R.layout.activity_soundboard);
    }
}
