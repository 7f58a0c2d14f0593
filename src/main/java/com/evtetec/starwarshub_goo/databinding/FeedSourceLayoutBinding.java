/*
 * Binds the feed_source_layout resource: a FrameLayout root with a background view, a project
 * CircleCheckBox, an image view, a TextureView and a title. The inflate overloads build the tree
 * and delegate to bind. bind checks the five children in order and returns an instance holding all
 * of them, or throws naming the first one absent.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.CircleCheckBox;

/**
 * ViewBinding for {@code feed_source_layout.xml} layout resource.
 */
public final class FeedSourceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  /**
   * Project widget class; the cast is done inside findChildViewById, so a view with this id of
   * another type would fail there.
   */
  @NonNull
  public final CircleCheckBox checkbox;

  @NonNull
  public final ImageView imageView;

  /**
   * Kept as TextureView, so callers get that class directly without casting.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView titleText;

  private FeedSourceLayoutBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull CircleCheckBox checkbox, @NonNull ImageView imageView,
      @NonNull TextureView textureView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.checkbox = checkbox;
    this.imageView = imageView;
    this.textureView = textureView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedSourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; addView below attaches when the flag is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_source_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedSourceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order bgView, checkbox, imageView, textureView, titleText; the first null one
    // breaks out with its id kept.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CircleCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only with all five children non-null; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FeedSourceLayoutBinding((FrameLayout) rootView, bgView, checkbox, imageView,
          textureView, titleText);
    }
    // For example, a layout lacking only textureView passes three checks and the message gives
    // textureView's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
