/*
 * Binds the R.layout.shareables_group_layout layout, holding its RelativeLayout root and seven
 * child views looked up by ID: two LinearLayouts, two TextureViews, a HorizontalScrollView and two
 * TextViews. inflate creates the tree and always finishes in bind; bind runs the lookups in field
 * order, and either all succeed and the private constructor stores them once in final fields, or
 * the first miss aborts with an exception.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

public final class ShareablesGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout horizontalLines;

  @NonNull
  public final TextureView leftLine;

  @NonNull
  public final TextureView rightLine;

  @NonNull
  public final LinearLayout shareablesListView;

  @NonNull
  public final HorizontalScrollView shareablesScrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleText2;

  private ShareablesGroupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout horizontalLines, @NonNull TextureView leftLine,
      @NonNull TextureView rightLine, @NonNull LinearLayout shareablesListView,
      @NonNull HorizontalScrollView shareablesScrollView, @NonNull TextView titleText,
      @NonNull TextView titleText2) {
    this.rootView = rootView;
    this.horizontalLines = horizontalLines;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.shareablesListView = shareablesListView;
    this.shareablesScrollView = shareablesScrollView;
    this.titleText = titleText;
    this.titleText2 = titleText2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareablesGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareablesGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent still lets it build layout
    // parameters of the parent's type, and addView below does the attaching, after which bind runs
    // on the already-attached root.
    View root = inflater.inflate(R.layout.shareables_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareablesGroupLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when the labeled block is left by break, it identifies
    // the lookup that returned null.
    int id;
    missingId: {
      id = R.id.horizontalLines;
      LinearLayout horizontalLines = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLines == null) {
        break missingId;
      }

      id = R.id.leftLine;
      TextureView leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      TextureView rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.shareablesListView;
      LinearLayout shareablesListView = ViewBindings.findChildViewById(rootView, id);
      if (shareablesListView == null) {
        break missingId;
      }

      id = R.id.shareablesScrollView;
      HorizontalScrollView shareablesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (shareablesScrollView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleText2;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ShareablesGroupLayoutBinding((RelativeLayout) rootView, horizontalLines, leftLine,
          rightLine, shareablesListView, shareablesScrollView, titleText, titleText2);
    }
    // For example, with titleText present but titleText2 absent, id is R.id.titleText2 here and
    // getResourceName turns it into the full resource name for the message; the exception is a
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
