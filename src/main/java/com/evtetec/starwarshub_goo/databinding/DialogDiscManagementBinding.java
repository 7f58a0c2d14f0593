/*
 * Binds a dialog layout with a FrameLayout root, a title, a separator text and left and right
 * buttons. The inflate overloads build the view tree and pass it to bind. bind fetches the four
 * children by id in a fixed order, stops at the first one missing and otherwise constructs the
 * binding. The root is stored twice, privately for getRoot and in the public rootView field, both
 * holding the same object.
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
 * <p>A view binding for the {@link R.layout#dialog_disc_management} layout file.</p>
 */
@SuppressWarnings({"UnusedDeclaration", "UnnecessarilyQualifiedInnerClassAccess"})
public final class DialogDiscManagementBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView doubleSlash;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    // Set from the same cast root as the private field, so rootView and getRoot() are the same
    // view.
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleTextView;

    private DialogDiscManagementBinding(@NonNull final FrameLayout root,
            @NonNull final TextView doubleSlash, @NonNull final Button leftButton,
            @NonNull final Button rightButton, @NonNull final FrameLayout rootView,
            @NonNull final TextView titleTextView) {
        this.root = root;
        this.doubleSlash = doubleSlash;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return root;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static DialogDiscManagementBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("SameParameterValue")
    @NonNull
    public static DialogDiscManagementBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater uses parent only for layout params. Attachment happens afterwards and only
        // when attachToParent is true, which then needs a non-null parent.
        final View root = inflater.inflate(R.layout.dialog_disc_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDiscManagementBinding bind(@NonNull final View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        // Checks run in the order doubleSlash, leftButton, rightButton, titleTextView, and id
        // always holds the lookup being tried when a break happens. Example: with only
        // titleTextView absent, the first three succeed, the root is cast, and the error names
        // R.id.titleTextView.
        missingId: {
            id = R.id.doubleSlash;
            final TextView doubleSlash = ViewBindings.findChildViewById(rootView, id);
            if (doubleSlash == null) {
                break missingId;
            }

            id = R.id.leftButton;
            final Button leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.rightButton;
            final Button rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            // The cast sits between the lookups. A root that is not a FrameLayout therefore throws
            // ClassCastException only after the three earlier views were found, and before
            // titleTextView is checked.
            final FrameLayout root = (FrameLayout) rootView;

            id = R.id.titleTextView;
            final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root goes in as both the first and the fifth argument, filling root and rootView
            // with one object.
            return new DialogDiscManagementBinding((FrameLayout) rootView, doubleSlash, leftButton,
                    rightButton, root, titleTextView);
        }
        // Only a break from the block reaches here. The numeric id is turned into its resource
        // name so the exception says which view is missing.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
