/*
 * Binds the R.layout.stickers_group_layout layout, keeping its RelativeLayout root and six child
 * views: two LinearLayouts, two TextureViews, a HorizontalScrollView and one TextView. inflate
 * builds the tree and passes the root to bind, which looks the children up by ID in field order
 * and either constructs the binding with all of them or throws a NullPointerException naming the
 * first one not found.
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

public final class StickersGroupLayoutBinding implements ViewBinding {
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

  private StickersGroupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout horizontalLines, @NonNull TextureView leftLine,
      @NonNull TextureView rightLine, @NonNull LinearLayout shareablesListView,
      @NonNull HorizontalScrollView shareablesScrollView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.horizontalLines = horizontalLines;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.shareablesListView = shareablesListView;
    this.shareablesScrollView = shareablesScrollView;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickersGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment; the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickersGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the parent only informs layout parameters, and
    // addView attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.stickers_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickersGroupLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break it holds the ID whose lookup returned null.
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

      // All six lookups succeeded; the cast throws ClassCastException unless the inflated root is
      // a RelativeLayout.
      return new StickersGroupLayoutBinding((RelativeLayout) rootView, horizontalLines, leftLine,
          rightLine, shareablesListView, shareablesScrollView, titleText);
    }
    // For example, if horizontalLines and leftLine are found but rightLine is not, id is
    // R.id.rightLine here and its full resource name, resolved through the root's Resources, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
