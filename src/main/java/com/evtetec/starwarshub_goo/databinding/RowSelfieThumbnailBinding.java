/*
 * Ties row_selfie_thumbnail to typed fields for one pager page. inflate creates the tree, and bind
 * finds the frame, plus-sign and thumbnail views by id and wraps them with the root FrameLayout.
 * Callers then read the three views through the public fields and the page through getRoot.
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
 * Holds one page of the selfie thumbnail pager: the round frame, the plus sign and the thumbnail.
 */
public final class RowSelfieThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout circularImagesContainer;

  @NonNull
  public final ImageView imageViewPlus;

  @NonNull
  public final ImageView imageViewThumbnail;

  private RowSelfieThumbnailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout circularImagesContainer, @NonNull ImageView imageViewPlus, @NonNull ImageView imageViewThumbnail) {
    this.rootView = rootView;
    this.circularImagesContainer = circularImagesContainer;
    this.imageViewPlus = imageViewPlus;
    this.imageViewThumbnail = imageViewThumbnail;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelfieThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelfieThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root the parent's layout
    // params. addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_selfie_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelfieThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order, and the first one that returns null breaks here with
    // id left on that view, so the error names it. For example, a layout without imageViewPlus
    // reports that id even if the thumbnail is also missing.
    missingId: {
      id = R.id.circularImagesContainer;
      FrameLayout circularImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (circularImagesContainer == null) {
        break missingId;
      }

      id = R.id.imageViewPlus;
      ImageView imageViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlus == null) {
        break missingId;
      }

      id = R.id.imageViewThumbnail;
      ImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new RowSelfieThumbnailBinding((FrameLayout) rootView, circularImagesContainer, imageViewPlus, imageViewThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
