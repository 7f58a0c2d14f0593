/*
 * Gives typed access to the two ImageViews and the FrameLayout root of circle_checkbox_layout. The
 * inflate methods inflate without attaching, optionally add the result to the parent, and then
 * call bind. bind returns a binding only when both children are found, and otherwise throws with
 * the missing id's resource name.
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

public final class CircleCheckboxLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView circleView;

  @NonNull
  public final ImageView tickView;

  private CircleCheckboxLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView circleView, @NonNull ImageView tickView) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.tickView = tickView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root comes back instead of the parent, and it is then attached by hand. A null
    // parent with attachToParent set to true throws NullPointerException.
    View root = inflater.inflate(R.layout.circle_checkbox_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCheckboxLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A break leaves id holding the id that was not found, for the message below.
    missingId: {
      id = R.id.circle_view;
      ImageView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.tick_view;
      ImageView tickView = ViewBindings.findChildViewById(rootView, id);
      if (tickView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new CircleCheckboxLayoutBinding((FrameLayout) rootView, circleView, tickView);
    }
    // The message gives the resource name of the first missing id, so if circle_view is missing,
    // tick_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
