/*
 * Binds a RelativeLayout inflated from R.layout.wide_button_no_title to eleven required children:
 * four TextureViews, two ImageViews, three TextViews, a plain View and a nested RelativeLayout.
 * Its fields, lookups and constructor match WideButtonNoNewsBinding exactly; only the inflated
 * layout resource differs. titleTextView is looked up and required like every other child, so the
 * layout must carry that ID for bind to succeed. Both inflate overloads end in bind, which is also
 * usable on a view inflated elsewhere.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

public final class WideButtonNoTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind's cast is what guarantees that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextureView backgroundImageTextureView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView badgeTextView;

  /**
   * A plain View field, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextureView iconTextureView;

  @NonNull
  public final TextureView secondIconTextureView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final TextureView textureView;

  /**
   * Required by bind like every other field here; a layout without this ID makes bind throw.
   */
  @NonNull
  public final TextView titleTextView;

  /**
   * Private, leaving bind as the sole creator; it stores its arguments unchecked, relying on
   * bind's null tests.
   */
  private WideButtonNoTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextureView backgroundImageTextureView, @NonNull ImageView backgroundImageView,
      @NonNull TextView badgeTextView, @NonNull View bgView, @NonNull ImageView iconImageView,
      @NonNull TextureView iconTextureView, @NonNull TextureView secondIconTextureView,
      @NonNull TextView subtitleTextView, @NonNull RelativeLayout textContainer,
      @NonNull TextureView textureView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundImageTextureView = backgroundImageTextureView;
    this.backgroundImageView = backgroundImageView;
    this.badgeTextView = badgeTextView;
    this.bgView = bgView;
    this.iconImageView = iconImageView;
    this.iconTextureView = iconTextureView;
    this.secondIconTextureView = secondIconTextureView;
    this.subtitleTextView = subtitleTextView;
    this.textContainer = textContainer;
    this.textureView = textureView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WideButtonNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WideButtonNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; the parent, when given,
    // contributes only layout parameters.
    View root = inflater.inflate(R.layout.wide_button_no_title, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and then needs a non-null parent because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WideButtonNoTitleBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    // Each failed lookup stores its ID and breaks out; since the block ends in a return, a break
    // is the only way out, so id is always set when the error is built.
    missingId: {
      TextureView backgroundImageTextureView = ViewBindings.findChildViewById(rootView,
          R.id.backgroundImageTextureView);
      if (backgroundImageTextureView == null) {
        id = R.id.backgroundImageTextureView;
        break missingId;
      }

      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, R.id.backgroundImageView);
      if (backgroundImageView == null) {
        id = R.id.backgroundImageView;
        break missingId;
      }

      TextView badgeTextView = ViewBindings.findChildViewById(rootView, R.id.badgeTextView);
      if (badgeTextView == null) {
        id = R.id.badgeTextView;
        break missingId;
      }

      View bgView = ViewBindings.findChildViewById(rootView, R.id.bgView);
      if (bgView == null) {
        id = R.id.bgView;
        break missingId;
      }

      ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
      if (iconImageView == null) {
        id = R.id.iconImageView;
        break missingId;
      }

      TextureView iconTextureView = ViewBindings.findChildViewById(rootView, R.id.iconTextureView);
      if (iconTextureView == null) {
        id = R.id.iconTextureView;
        break missingId;
      }

      TextureView secondIconTextureView = ViewBindings.findChildViewById(rootView,
          R.id.secondIconTextureView);
      if (secondIconTextureView == null) {
        id = R.id.secondIconTextureView;
        break missingId;
      }

      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, R.id.subtitleTextView);
      if (subtitleTextView == null) {
        id = R.id.subtitleTextView;
        break missingId;
      }

      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, R.id.textContainer);
      if (textContainer == null) {
        id = R.id.textContainer;
        break missingId;
      }

      TextureView textureView = ViewBindings.findChildViewById(rootView, R.id.textureView);
      if (textureView == null) {
        id = R.id.textureView;
        break missingId;
      }

      TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        id = R.id.titleTextView;
        break missingId;
      }

      // Built only after all eleven views are found; the RelativeLayout cast happens here, after
      // the searches.
      return new WideButtonNoTitleBinding((RelativeLayout) rootView, backgroundImageTextureView,
          backgroundImageView, badgeTextView, bgView, iconImageView, iconTextureView,
          secondIconTextureView, subtitleTextView, textContainer, textureView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking titleTextView produces a message ending in id/titleTextView;
    // the unchecked exception propagates straight out of bind and any inflate call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
