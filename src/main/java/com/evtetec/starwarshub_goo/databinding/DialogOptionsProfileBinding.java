/*
 * Binds the profile options dialog layout, a RelativeLayout root holding cancel, logout and
 * profile buttons. Inflation creates the tree, and bind finds the three buttons by id, failing on
 * the first missing one, before it builds the binding. Here getRoot returns the private rootView
 * field, while the public profileOptionsRootView field holds the same root object.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

/**
 * <p>A view binding for the {@link R.layout#dialog_options_profile} layout file.</p>
 */
@SuppressWarnings({"UnusedDeclaration", "UnnecessarilyQualifiedInnerClassAccess"})
public final class DialogOptionsProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonLogout;

    @NonNull
    public final Button buttonProfile;

    // Assigned the same cast root as the private rootView, so it equals getRoot().
    @NonNull
    public final RelativeLayout profileOptionsRootView;

    private DialogOptionsProfileBinding(@NonNull final RelativeLayout rootView,
            @NonNull final Button buttonCancel, @NonNull final Button buttonLogout,
            @NonNull final Button buttonProfile,
            @NonNull final RelativeLayout profileOptionsRootView) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonLogout = buttonLogout;
        this.buttonProfile = buttonProfile;
        this.profileOptionsRootView = profileOptionsRootView;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static DialogOptionsProfileBinding inflate(@NonNull final LayoutInflater inflater) {
        // Without a parent the options layout is inflated detached, with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("SameParameterValue")
    @NonNull
    public static DialogOptionsProfileBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so parent serves only for layout params. The view is added
        // afterwards when attachToParent is true, which requires a non-null parent.
        final View root = inflater.inflate(R.layout.dialog_options_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOptionsProfileBinding bind(@NonNull final View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        // Buttons are checked in the order button_cancel, button_logout, button_profile. Example:
        // if only button_logout is absent, cancel was found, id holds R.id.button_logout, the
        // profile button is not searched, and the message names button_logout.
        missingId: {
            id = R.id.button_cancel;
            final Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_logout;
            final Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogout == null) {
                break missingId;
            }

            id = R.id.button_profile;
            final Button buttonProfile = ViewBindings.findChildViewById(rootView, id);
            if (buttonProfile == null) {
                break missingId;
            }

            // The cast happens only after all three buttons were found. A missing button is
            // therefore reported before a root of the wrong type could throw ClassCastException.
            final RelativeLayout profileOptionsRootView = (RelativeLayout) rootView;

            return new DialogOptionsProfileBinding((RelativeLayout) rootView, buttonCancel, buttonLogout,
                    buttonProfile, profileOptionsRootView);
        }
        // The id left by the failed lookup is resolved to its resource name, and the method throws
        // instead of returning a binding.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
