/*
 * Binds the cookies policy dialog layout, whose ScrollView root holds a single text view for the
 * policy text. The inflate overloads create the tree. bind checks that the text view exists before
 * it casts the root and builds the binding that getRoot and the public field expose.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

/**
 * <p>A view binding for the {@link R.layout#dialog_cookies_policy} layout file.</p>
 */
@SuppressWarnings({"UnusedDeclaration", "UnnecessarilyQualifiedInnerClassAccess"})
public final class DialogCookiesPolicyBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView cookiesPolicyText;

    private DialogCookiesPolicyBinding(@NonNull final ScrollView rootView,
            @NonNull final TextView cookiesPolicyText) {
        this.rootView = rootView;
        this.cookiesPolicyText = cookiesPolicyText;
    }

    @Override
    @NonNull
    public final ScrollView getRoot() {
        return rootView;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static DialogCookiesPolicyBinding inflate(@NonNull final LayoutInflater inflater) {
        // Without a parent the dialog content is inflated detached, with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("SameParameterValue")
    @NonNull
    public static DialogCookiesPolicyBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so parent serves only for layout params. The view is added
        // afterwards when attachToParent is true, which requires a non-null parent.
        final View root = inflater.inflate(R.layout.dialog_cookies_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCookiesPolicyBinding bind(@NonNull final View rootView) {
        // The text view is looked up before the root is cast. A missing child is therefore
        // reported as a NullPointerException naming the id, even if the root type is also wrong.
        final TextView cookiesPolicyText = ViewBindings.findChildViewById(rootView, R.id.cookies_policy_text);
        if (cookiesPolicyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cookies_policy_text)));
        }
        // The cast throws ClassCastException if the root is not a ScrollView.
        return new DialogCookiesPolicyBinding((ScrollView) rootView, cookiesPolicyText);
    }
}
