/*
 * Binds the selfie scanner info dialog: a FrameLayout root with a close image button, a title text
 * and three item views, each wrapped in its own DialogSelfieScannerInfoItemBinding. bind looks up
 * each child by id in a fixed order. For the three items it first requires the container view and
 * then delegates to the item binding's bind, so that binding's own checks run on each item. Any
 * missing view found here ends the process with an exception naming its id. On success the root is
 * stored both privately for getRoot and in the public rootView field.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

/**
 * <p>A view binding for the {@link R.layout#dialog_selfie_scanner_info} layout file.</p>
 */
@SuppressWarnings({"UnusedDeclaration", "UnnecessarilyQualifiedInnerClassAccess"})
public final class DialogSelfieScannerInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageButton buttonClose;

    // Nested binding created by DialogSelfieScannerInfoItemBinding.bind from the view found under
    // R.id.itemOne.
    @NonNull
    public final DialogSelfieScannerInfoItemBinding itemOne;

    @NonNull
    public final DialogSelfieScannerInfoItemBinding itemThree;

    @NonNull
    public final DialogSelfieScannerInfoItemBinding itemTwo;

    // Filled with the same cast root as the private root field, so it is identical to getRoot().
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textViewTitle;

    private DialogSelfieScannerInfoBinding(@NonNull final FrameLayout root,
            @NonNull final ImageButton buttonClose,
            @NonNull final DialogSelfieScannerInfoItemBinding itemOne,
            @NonNull final DialogSelfieScannerInfoItemBinding itemThree,
            @NonNull final DialogSelfieScannerInfoItemBinding itemTwo,
            @NonNull final FrameLayout rootView, @NonNull final TextView textViewTitle) {
        this.root = root;
        this.buttonClose = buttonClose;
        this.itemOne = itemOne;
        this.itemThree = itemThree;
        this.itemTwo = itemTwo;
        this.rootView = rootView;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return root;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static DialogSelfieScannerInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("SameParameterValue")
    @NonNull
    public static DialogSelfieScannerInfoBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent is used only for layout params. The view is attached afterwards when
        // attachToParent is true, and parent must then be non-null.
        final View root = inflater.inflate(R.layout.dialog_selfie_scanner_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelfieScannerInfoBinding bind(@NonNull final View rootView) {
        // The id of each lookup is kept so that a missing view can be named in the error.
        int id;
        // Lookups run buttonClose, itemOne, itemThree, itemTwo, textViewTitle. Example: if
        // itemThree is missing, buttonClose and itemOne were found and itemOne was already bound,
        // id equals R.id.itemThree, and the message names that resource.
        missingId: {
            id = R.id.buttonClose;
            final ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.itemOne;
            final View itemOneView = ViewBindings.findChildViewById(rootView, id);
            if (itemOneView == null) {
                break missingId;
            }
            // Only the container's presence is checked here. Any exception thrown by the nested
            // bind propagates out of this method unchanged, without passing through the missing-id
            // handling below.
            final DialogSelfieScannerInfoItemBinding itemOne = DialogSelfieScannerInfoItemBinding.bind(itemOneView);

            id = R.id.itemThree;
            final View itemThreeView = ViewBindings.findChildViewById(rootView, id);
            if (itemThreeView == null) {
                break missingId;
            }
            // itemThree is bound before itemTwo because the lookups follow the order in which the
            // fields are declared. A failure in itemThree's nested bind therefore stops the method
            // before itemTwo is looked up.
            final DialogSelfieScannerInfoItemBinding itemThree = DialogSelfieScannerInfoItemBinding.bind(itemThreeView);

            id = R.id.itemTwo;
            final View itemTwoView = ViewBindings.findChildViewById(rootView, id);
            if (itemTwoView == null) {
                break missingId;
            }
            // The nested binding is created only after the container was found, so a null is never
            // passed to the item binding.
            final DialogSelfieScannerInfoItemBinding itemTwo = DialogSelfieScannerInfoItemBinding.bind(itemTwoView);

            // The cast follows all three item bindings, so a root of the wrong type throws
            // ClassCastException only after they were built.
            final FrameLayout root = (FrameLayout) rootView;

            id = R.id.textViewTitle;
            final TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root is passed as both the first and the sixth argument, so root and rootView
            // hold one view.
            return new DialogSelfieScannerInfoBinding((FrameLayout) rootView, buttonClose, itemOne,
                    itemThree, itemTwo, root, textViewTitle);
        }
        // Resolves the id left by the failed lookup to its resource name and throws instead of
        // returning a binding.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
