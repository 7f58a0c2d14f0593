/*
 * Binds the permissions dialog layout: a FrameLayout root with a center view, a title, a subtitle
 * and one button. Either inflate overload creates the tree and calls bind. bind requires the four
 * children by id in a fixed order and throws, naming the first one missing. Otherwise it builds a
 * binding in which the private root returned by getRoot and the public rootView field hold the
 * same root.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

/**
 * <p>A view binding for the {@link R.layout#dialog_permissions} layout file.</p>
 */
@SuppressWarnings({"UnusedDeclaration", "UnnecessarilyQualifiedInnerClassAccess"})
public final class DialogPermissionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    // Declared as plain View, so callers must cast it to use anything beyond the View API.
    @NonNull
    public final View centerView;

    @NonNull
    public final Button dialogButton;

    // Gets the same cast root as the private root field, so it is the view getRoot() returns.
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    private DialogPermissionsBinding(@NonNull final FrameLayout root,
            @NonNull final View centerView, @NonNull final Button dialogButton,
            @NonNull final FrameLayout rootView, @NonNull final TextView subtitleTextView,
            @NonNull final TextView titleTextView) {
        this.root = root;
        this.centerView = centerView;
        this.dialogButton = dialogButton;
        this.rootView = rootView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return root;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static DialogPermissionsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("SameParameterValue")
    @NonNull
    public static DialogPermissionsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater uses parent only to create matching layout params. Attaching is left to the
        // explicit addView, which needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionsBinding bind(@NonNull final View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        // Lookups go centerView, dialogButton, subtitleTextView, titleTextView, and id always
        // names the lookup in progress. Example: with titleTextView absent, the other three are
        // found, the root is cast, and the error names R.id.titleTextView.
        missingId: {
            id = R.id.centerView;
            final View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.dialogButton;
            final Button dialogButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogButton == null) {
                break missingId;
            }

            // The cast is placed after two lookups, so a non-FrameLayout root throws
            // ClassCastException only once centerView and dialogButton exist.
            final FrameLayout root = (FrameLayout) rootView;

            id = R.id.subtitleTextView;
            final TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is the first and the fourth argument alike, filling both root and rootView
            // with one object.
            return new DialogPermissionsBinding((FrameLayout) rootView, centerView, dialogButton, root,
                    subtitleTextView, titleTextView);
        }
        // Only a break reaches this point. The numeric id becomes its resource name so the
        // exception says which view is missing.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
