/*
 * Binds the dialog_white_left_right_button layout: a FrameLayout root with a center view, a left
 * and a right button and three text views. The inflate overloads build the tree and delegate to
 * bind. bind checks the six children in a fixed order and builds the instance only when all are
 * present, otherwise it throws naming the first id missing.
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
 * ViewBinding for {@code dialog_white_left_right_button.xml} layout resource.
 */
public final class DialogWhiteLeftRightButtonBinding implements ViewBinding {
  /**
   * Refers to the same view as the public rootView field; getRoot returns it.
   */
  @NonNull
  private final FrameLayout root;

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

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private constructor; bind calls it only after every child was found, so no field is ever null.
   */
  private DialogWhiteLeftRightButtonBinding(@NonNull FrameLayout root, @NonNull View centerView,
      @NonNull TextView doubleSlash, @NonNull TextView headerText, @NonNull Button leftButton,
      @NonNull Button rightButton, @NonNull FrameLayout rootView,
      @NonNull TextView titleTextView) {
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
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWhiteLeftRightButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteLeftRightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_white_left_right_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteLeftRightButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id before looking the view up, so a break carries the failing id to the
    // error code after the block.
    missingId: {
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // Looked up like every other child: if doubleSlash is absent, bind throws even though
      // centerView passed.
      id = R.id.doubleSlash;
      TextView doubleSlash = ViewBindings.findChildViewById(rootView, id);
      if (doubleSlash == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.leftButton;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The root is taken by cast, not by id lookup; a root of another type throws
      // ClassCastException here after five children were found.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is passed both as root and as rootView, so the two fields always point at one
      // view.
      return new DialogWhiteLeftRightButtonBinding((FrameLayout) rootView, centerView, doubleSlash,
          headerText, leftButton, rightButton, rootView2, titleTextView);
    }
    // getResourceName supplies the full resource name for the failed id; a layout lacking only
    // rightButton passes four checks and the message names rightButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
