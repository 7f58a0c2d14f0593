/*
 * Binds a FrameLayout inflated from R.layout.stickers_item_layout to its single NetworkImageView
 * child. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. A returned binding therefore always holds a non-null root and image view.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.evtetec.starwarshub_goo.R;

public final class StickersItemLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the supplied view to FrameLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetworkImageView imageView;

  private StickersItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NetworkImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickersItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickersItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated layout root rather than the parent. A
    // non-null parent still supplies its layout parameters. Attaching, when asked for, is done by
    // hand on the next line.
    View root = inflater.inflate(R.layout.stickers_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickersItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    missingId: {
      NetworkImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      // Reached only once the lookup has found the image view. The instance built here is what
      // every inflate call returns.
      return new StickersItemLayoutBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
