/*
 * Binds the did_activity_layout resource: a FrameLayout root with two image views and a nested
 * FrameLayout. inflate builds the tree and hands it to bind, which looks up the three children in
 * order. bind returns an instance with every field set, or throws NullPointerException with the
 * name of the first id not found.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

/**
 * ViewBinding for {@code did_activity_layout.xml} layout resource.
 */
public final class DidActivityLayoutBinding implements ViewBinding {
  /**
   * The root is held privately and reached only through getRoot; no public field exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView didBackground;

  @NonNull
  public final ImageView didBackground2;

  @NonNull
  public final FrameLayout didWebviewGroup;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private DidActivityLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView didBackground,
      @NonNull ImageView didBackground2, @NonNull FrameLayout didWebviewGroup) {
    this.rootView = rootView;
    this.didBackground = didBackground;
    this.didBackground2 = didBackground2;
    this.didWebviewGroup = didWebviewGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DidActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DidActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the flag below decides it; with attachToParent true the
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.did_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DidActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view, so the constructor
    // below is skipped.
    missingId: {
      id = R.id.did_background;
      ImageView didBackground = ViewBindings.findChildViewById(rootView, id);
      if (didBackground == null) {
        break missingId;
      }

      // Checked separately from did_background; finding the first image does not cover the second.
      id = R.id.did_background2;
      ImageView didBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (didBackground2 == null) {
        break missingId;
      }

      id = R.id.did_webview_group;
      FrameLayout didWebviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (didWebviewGroup == null) {
        break missingId;
      }

      // The cast runs only after all three children were found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new DidActivityLayoutBinding((FrameLayout) rootView, didBackground, didBackground2,
          didWebviewGroup);
    }
    // The message holds the full resource name of the failing id, e.g. did_webview_group if only
    // the nested FrameLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
