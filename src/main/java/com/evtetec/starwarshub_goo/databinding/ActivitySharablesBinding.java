/*
 * Declares the sharables screen's view references and its bindable top margin, and offers the
 * entry points that create a binding for the activity_sharables layout. Each inflate or bind
 * overload without a component fetches DataBindingUtil's default component and delegates to its
 * deprecated twin. That twin calls inflateInternal or bind with the layout id and casts the result
 * to this type. A subclass supplies every view through the constructor and implements
 * setMarginTop.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.views.MovieView;

public abstract class ActivitySharablesBinding extends ViewDataBinding {

    // views
    public final LinearLayout buttonContainer;
    public final FrameLayout copySaveShareButtons;
    /**
     * The two tabs are held as nested ShareablesButtonBinding objects rather than views, and
     * either can be null when its view is absent from the layout.
     */
    public final ShareablesButtonBinding emojisTab;
    public final TextView gifStatusText;
    public final ShareablesButtonBinding gifsTab;
    public final GridView gridView;
    public final RelativeLayout imagePlaceholder;
    public final NetworkImageView imageView;
    public final TextView instructionsText;
    public final ImageButton linkButton;
    public final ListView listView;
    public final MovieView movieView;
    public final RelativeLayout overlay;
    public final RelativeLayout rootView;
    public final ImageButton saveButton;
    public final ImageButton shareButton;
    public final ProgressBar spinningWheelProgressBar;

    @Bindable
    protected java.lang.Integer mMarginTop;

    /**
     * The shown implementation stores the value, marks it dirty and requests a rebind; null is
     * allowed and is applied as a margin of 0.
     */
    public abstract void setMarginTop(@Nullable java.lang.Integer MarginTop);

    /**
     * _localFieldCount is the number of observable fields the binding tracks and goes straight to
     * ViewDataBinding; each view argument is stored as given, so a null argument leaves that field
     * null.
     */
    protected ActivitySharablesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout buttonContainer
        , android.widget.FrameLayout copySaveShareButtons
        , com.evtetec.starwarshub_goo.databinding.ShareablesButtonBinding emojisTab
        , android.widget.TextView gifStatusText
        , com.evtetec.starwarshub_goo.databinding.ShareablesButtonBinding gifsTab
        , android.widget.GridView gridView
        , android.widget.RelativeLayout imagePlaceholder
        , com.android.volley.toolbox.NetworkImageView imageView
        , android.widget.TextView instructionsText
        , android.widget.ImageButton linkButton
        , android.widget.ListView listView
        , com.evtetec.starwarshub_goo.views.MovieView movieView
        , android.widget.RelativeLayout overlay
        , android.widget.RelativeLayout rootView
        , android.widget.ImageButton saveButton
        , android.widget.ImageButton shareButton
        , android.widget.ProgressBar spinningWheelProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.copySaveShareButtons = copySaveShareButtons;
        this.emojisTab = emojisTab;
        this.gifStatusText = gifStatusText;
        this.gifsTab = gifsTab;
        this.gridView = gridView;
        this.imagePlaceholder = imagePlaceholder;
        this.imageView = imageView;
        this.instructionsText = instructionsText;
        this.linkButton = linkButton;
        this.listView = listView;
        this.movieView = movieView;
        this.overlay = overlay;
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.spinningWheelProgressBar = spinningWheelProgressBar;
    }

    // methods
    public java.lang.Integer getMarginTop() {
        return mMarginTop;
    }

    // binding inflation
    @NonNull
    public static ActivitySharablesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySharablesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing the layout id lets the library pick the binding class it maps to
        // activity_sharables; the result is cast to this abstract type.
        return (ActivitySharablesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_sharables, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySharablesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() itself,
        // for example with setContentView.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySharablesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySharablesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_sharables, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view tree of activity_sharables instead of inflating a new one.
     */
    public static ActivitySharablesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySharablesBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivitySharablesBinding)bind(bindingComponent, view, R.layout.activity_sharables);
    }
}
