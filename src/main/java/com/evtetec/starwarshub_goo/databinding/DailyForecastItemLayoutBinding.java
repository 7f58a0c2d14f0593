/*
 * Binds one daily forecast row: a LinearLayout root holding a day name, high and low temperature
 * text views and an icon image. Either inflate overload builds the tree from the layout and passes
 * it to bind. bind looks up each of the four children by id and fails on the first one that is
 * missing. Only when all four are found does it build the binding, whose public final fields
 * callers then read instead of searching the tree themselves.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

/**
 * <p>A view binding for the {@link R.layout#daily_forecast_item_layout} layout file.</p>
 */
@SuppressWarnings({"UnusedDeclaration", "UnnecessarilyQualifiedInnerClassAccess"})
public final class DailyForecastItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dayName;

    @NonNull
    public final TextView hiTempView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView loTempView;

    private DailyForecastItemLayoutBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView dayName, @NonNull final TextView hiTempView,
            @NonNull final ImageView iconImageView, @NonNull final TextView loTempView) {
        this.rootView = rootView;
        this.dayName = dayName;
        this.hiTempView = hiTempView;
        this.iconImageView = iconImageView;
        this.loTempView = loTempView;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static DailyForecastItemLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent the row is inflated detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("SameParameterValue")
    @NonNull
    public static DailyForecastItemLayoutBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the inflater only borrows parent for layout params. The row is
        // added afterwards when attachToParent is true, which then requires a non-null parent.
        final View root = inflater.inflate(R.layout.daily_forecast_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyForecastItemLayoutBinding bind(@NonNull final View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        // Lookups run in the fixed order dayName, hiTempView, iconImageView, loTempView, each
        // searching the root's descendants. A null result breaks out of the block with id still
        // holding the failed id. Example: if hiTempView is absent, dayName was found, id equals
        // R.id.hiTempView, and the message names that resource.
        missingId: {
            id = R.id.dayName;
            final TextView dayName = ViewBindings.findChildViewById(rootView, id);
            if (dayName == null) {
                break missingId;
            }

            id = R.id.hiTempView;
            final TextView hiTempView = ViewBindings.findChildViewById(rootView, id);
            if (hiTempView == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            final ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.loTempView;
            final TextView loTempView = ViewBindings.findChildViewById(rootView, id);
            if (loTempView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new DailyForecastItemLayoutBinding((LinearLayout) rootView, dayName, hiTempView,
                    iconImageView, loTempView);
        }
        // Turns the numeric id into its full resource name for the error text, then fails with
        // NullPointerException instead of returning a partial binding.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
