/*
 * Binds the dialog_selfie_scanner_warning layout, a FrameLayout root holding a close button, a
 * button container and four text views, each exposed as a final typed field. The inflate overloads
 * build the tree and hand it to bind. bind checks the six children in a fixed order and returns a
 * fully filled instance, or throws naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

/**
 * ViewBinding for {@code dialog_selfie_scanner_warning.xml} layout resource.
 */
public final class DialogSelfieScannerWarningBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same view here and in the public rootView field.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ConstraintLayout containerButton;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textViewButtonSubtitle;

  @NonNull
  public final TextView textViewButtonTitle;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so only bind creates instances, and only once all six children are known to be
   * non-null.
   */
  private DialogSelfieScannerWarningBinding(@NonNull FrameLayout root,
      @NonNull ImageButton buttonClose, @NonNull ConstraintLayout containerButton,
      @NonNull FrameLayout rootView, @NonNull TextView textViewButtonSubtitle,
      @NonNull TextView textViewButtonTitle, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.containerButton = containerButton;
    this.rootView = rootView;
    this.textViewButtonSubtitle = textViewButtonSubtitle;
    this.textViewButtonTitle = textViewButtonTitle;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelfieScannerWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfieScannerWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters matching it; addView below does
    // the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_selfie_scanner_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfieScannerWarningBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still
    // holding the view that failed, skipping the constructor.
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.containerButton;
      ConstraintLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root of another type throws ClassCastException
      // only after buttonClose and containerButton were found; the root itself is never looked up
      // by id.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.textViewButtonSubtitle;
      TextView textViewButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewButtonTitle;
      TextView textViewButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonTitle == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what lets each field carry
      // NonNull.
      return new DialogSelfieScannerWarningBinding((FrameLayout) rootView, buttonClose,
          containerButton, rootView2, textViewButtonSubtitle, textViewButtonTitle,
          textViewSubtitle, textViewTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a layout lacking only textViewTitle passes the first five checks and the exception
    // names textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
