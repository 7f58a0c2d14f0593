/*
 * Wraps the dialog_selfie_scanner_info_item layout so callers reach its two text views through
 * typed fields instead of repeated id lookups. Both inflate overloads build the view tree and pass
 * it to bind, which resolves each child by id and constructs the instance; bind also accepts a
 * tree inflated elsewhere.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

/**
 * ViewBinding for {@code dialog_selfie_scanner_info_item.xml} layout resource.
 */
public final class DialogSelfieScannerInfoItemBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field, since bind passes the one root view for
   * both; getRoot returns this copy.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewNumber;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * child lookup succeeded.
   */
  private DialogSelfieScannerInfoItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull TextView textViewItem,
      @NonNull TextView textViewNumber) {
    this.root = root;
    this.rootView = rootView;
    this.textViewItem = textViewItem;
    this.textViewNumber = textViewNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelfieScannerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfieScannerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout parameters that suit that
    // parent, while attaching is left to addView below; with attachToParent true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_selfie_scanner_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfieScannerInfoItemBinding bind(@NonNull View rootView) {
    // The root is cast, not searched for by id; a root that is not a ConstraintLayout throws
    // ClassCastException here before any child is looked up.
    ConstraintLayout rootView2 = (ConstraintLayout) rootView;
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view; if
    // textViewItem is found but textViewNumber is not, id stays R.id.textViewNumber and the
    // message names that entry.
    missingId: {
      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      return new DialogSelfieScannerInfoItemBinding((ConstraintLayout) rootView, rootView2,
          textViewItem, textViewNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
