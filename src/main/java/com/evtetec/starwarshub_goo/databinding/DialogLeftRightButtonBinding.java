/*
 * Binds a two-button dialog layout: a FrameLayout root with a center view, header, title and
 * separator text views, and left and right buttons. Either inflate overload creates the tree and
 * calls bind. bind requires each of the six children by id in a fixed order and aborts on the
 * first missing one with an exception naming it. Only when all are found does it build the
 * binding, whose private root and public rootView both hold the same root. The fields are final,
 * so a binding keeps pointing at the views it was bound to.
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
 * <p>A view binding for the {@link R.layout#dialog_left_right_button} layout file.</p>
 */
@SuppressWarnings({"UnusedDeclaration", "UnnecessarilyQualifiedInnerClassAccess"})
public final class DialogLeftRightButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    // Typed only as View, so a caller that needs a specific widget type must cast it.
    @NonNull
    public final View centerView;

    @NonNull
    public final TextView doubleSlash;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    // Receives the same cast root as the private root field, so it is the object getRoot()
    // returns.
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleTextView;

    private DialogLeftRightButtonBinding(@NonNull final FrameLayout root,
            @NonNull final View centerView, @NonNull final TextView doubleSlash,
            @NonNull final TextView headerText, @NonNull final Button leftButton,
            @NonNull final Button rightButton, @NonNull final FrameLayout rootView,
            @NonNull final TextView titleTextView) {
        this.root = root;
        this.centerView = centerView;
        this.doubleSlash = doubleSlash;
        this.headerText = headerText;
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
    public static DialogLeftRightButtonBinding inflate(@NonNull final LayoutInflater inflater) {
        // Without a parent the dialog content is inflated detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("SameParameterValue")
    @NonNull
    public static DialogLeftRightButtonBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false gives correct layout params without attaching.
        // The explicit addView then needs a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.dialog_left_right_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeftRightButtonBinding bind(@NonNull final View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        // Six lookups run in the order centerView, doubleSlash, headerText, leftButton,
        // rightButton, titleTextView. A break leaves id at the failing lookup. For example, a
        // missing headerText means centerView and doubleSlash were found, no later lookup ran, and
        // the message names R.id.headerText.
        missingId: {
            id = R.id.centerView;
            final View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.doubleSlash;
            final TextView doubleSlash = ViewBindings.findChildViewById(rootView, id);
            if (doubleSlash == null) {
                break missingId;
            }

            id = R.id.headerText;
            final TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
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

            // The cast comes after five lookups and before the last. A root of the wrong type
            // throws ClassCastException only once those five views were found.
            final FrameLayout root = (FrameLayout) rootView;

            id = R.id.titleTextView;
            final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is passed twice, as the first and the seventh argument, so root and
            // rootView hold the same view.
            return new DialogLeftRightButtonBinding((FrameLayout) rootView, centerView, doubleSlash,
                    headerText, leftButton, rightButton, root, titleTextView);
        }
        // Converts the id of the failed lookup into its resource name and throws, so no partially
        // filled binding is ever returned.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
