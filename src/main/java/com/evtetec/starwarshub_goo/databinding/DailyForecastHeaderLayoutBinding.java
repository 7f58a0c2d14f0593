/*
 * Wraps the inflated daily forecast header layout, whose root must be a LinearLayout and which
 * exposes no child views. The one-argument inflate delegates to the three-argument one with no
 * parent. That overload builds the view tree and hands it to bind, which checks the root for null,
 * casts it and stores it for getRoot.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.starwarshub_goo.R;

/**
 * <p>A view binding for the {@link R.layout#daily_forecast_header_layout} layout file.</p>
 */
@SuppressWarnings({"UnusedDeclaration", "UnnecessarilyQualifiedInnerClassAccess"})
public final class DailyForecastHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DailyForecastHeaderLayoutBinding(@NonNull final LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static DailyForecastHeaderLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the inflated root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("SameParameterValue")
    @NonNull
    public static DailyForecastHeaderLayoutBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params of the
        // parent's type without adding the view. Attaching is then done separately, and only when
        // attachToParent is true, in which case parent must be non-null or addView throws.
        final View root = inflater.inflate(R.layout.daily_forecast_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyForecastHeaderLayoutBinding bind(@NonNull final View rootView) {
        // A null root fails here with an explicit exception naming the argument, rather than
        // later. A non-null root that is not a LinearLayout throws ClassCastException at the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DailyForecastHeaderLayoutBinding((LinearLayout)rootView);
    }
}
