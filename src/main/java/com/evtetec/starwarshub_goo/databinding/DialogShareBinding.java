/*
 * Binds the dialog_share layout: a FrameLayout root with a center view, two buttons and two text
 * views. inflate builds the tree and passes it to bind. bind looks up the five children in order
 * and returns an instance holding all of them, or throws NullPointerException naming the first one
 * absent.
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
 * ViewBinding for {@code dialog_share.xml} layout resource.
 */
public final class DialogShareBinding implements ViewBinding {
  /**
   * Same object as rootView, because bind passes the one root view for both parameters; getRoot
   * returns this field.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Typed as plain View, so the lookup succeeds whatever widget class carries this id in the
   * layout.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button linkButton;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleTextView;

  private DialogShareBinding(@NonNull FrameLayout root, @NonNull View centerView,
      @NonNull Button dialogButton, @NonNull TextView headerText, @NonNull Button linkButton,
      @NonNull FrameLayout rootView, @NonNull TextView titleTextView) {
    this.root = root;
    this.centerView = centerView;
    this.dialogButton = dialogButton;
    this.headerText = headerText;
    this.linkButton = linkButton;
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the flag check below decides attachment; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order centerView, dialogButton, headerText, linkButton, titleTextView,
    // and the first null one decides the reported id.
    missingId: {
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.dialogButton;
      Button dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.linkButton;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      // The root is cast rather than found by id; a root of another type throws ClassCastException
      // here, after the first four children were found.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All five children are non-null at this point, and the root goes in twice, once per root
      // field.
      return new DialogShareBinding((FrameLayout) rootView, centerView, dialogButton, headerText,
          linkButton, rootView2, titleTextView);
    }
    // The message carries the full resource name of the view that failed, e.g. the linkButton
    // entry when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
