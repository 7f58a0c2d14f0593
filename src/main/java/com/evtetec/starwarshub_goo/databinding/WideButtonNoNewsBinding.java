/*
 * Binds a RelativeLayout inflated from R.layout.wide_button_no_news to eleven required children:
 * four TextureViews, two ImageViews, three TextViews, a plain View and a nested RelativeLayout.
 * Compared with WideButtonBinding it has no iconContainer or secondIconImageView field, so a
 * layout without those IDs still binds here. Both inflate overloads pass their new root to bind.
 * bind resolves every child by ID and returns a binding only if all are present.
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

public final class WideButtonNoNewsBinding implements ViewBinding {
  /**
   * Reached through getRoot, typed as RelativeLayout because bind casts the supplied root to that
   * class.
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
   * Any view class carrying this ID is accepted, since the field is a plain View.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextureView iconTextureView;

  /**
   * Still required even though this binding has no secondIconImageView field; bind fails if the
   * layout lacks this ID.
   */
  @NonNull
  public final TextureView secondIconTextureView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after every lookup has returned a view, so the fields never hold null.
   */
  private WideButtonNoNewsBinding(@NonNull RelativeLayout rootView,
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
  public static WideButtonNoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WideButtonNoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root itself is returned; a non-null parent only
    // supplies layout parameters until the manual add below.
    View root = inflater.inflate(R.layout.wide_button_no_news, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WideButtonNoNewsBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    // Leaving the block is possible only through a break, because it ends in a return; this is
    // what lets the compiler treat id as assigned afterwards.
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

      // Last of the eleven lookups; if it succeeds, the constructor below receives only non-null
      // views.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        id = R.id.titleTextView;
        break missingId;
      }

      return new WideButtonNoNewsBinding((RelativeLayout) rootView, backgroundImageTextureView,
          backgroundImageView, badgeTextView, bgView, iconImageView, iconTextureView,
          secondIconTextureView, subtitleTextView, textContainer, textureView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the first absent ID, for example one ending in id/badgeTextView. An
    // ID the resources do not know raises Resources.NotFoundException from getResourceName
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
