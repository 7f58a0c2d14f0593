/*
 * Binds the avatar chooser dialog layout: a RelativeLayout root containing a ViewPager. Inflation
 * produces the tree. bind then casts the root, requires the ViewPager child by id and stores both
 * in a binding. The same root object is reachable through getRoot and through the public rootView
 * field.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.starwarshub_goo.R;

/**
 * <p>A view binding for the {@link R.layout#dialog_choose_avatar} layout file.</p>
 */
@SuppressWarnings({"UnusedDeclaration", "UnnecessarilyQualifiedInnerClassAccess"})
public final class DialogChooseAvatarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    // bind passes one cast view for both this field and the private root, so rootView and
    // getRoot() return the same object.
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ViewPager viewPager;

    private DialogChooseAvatarBinding(@NonNull final RelativeLayout root,
            @NonNull final RelativeLayout rootView, @NonNull final ViewPager viewPager) {
        this.root = root;
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return root;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static DialogChooseAvatarBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("SameParameterValue")
    @NonNull
    public static DialogChooseAvatarBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater uses parent only for layout params. The view is attached afterwards when
        // attachToParent is true, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.dialog_choose_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseAvatarBinding bind(@NonNull final View rootView) {
        // The cast runs before the lookup, so a root of another type throws ClassCastException
        // even if the ViewPager exists.
        final RelativeLayout root = (RelativeLayout) rootView;

        // The ViewPager is searched among the root's descendants. If no view has this id, the
        // error names the id's resource and no binding is returned.
        final ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewPager)));
        }
        return new DialogChooseAvatarBinding(root, root, viewPager);
    }
}
