/*
 * Binds a RelativeLayout inflated from R.layout.wide_button to thirteen required children: four
 * TextureViews, three ImageViews, three TextViews, a plain View, a FrameLayout and a nested
 * RelativeLayout. Both inflate overloads funnel into bind, which is also the entry point for a
 * view inflated elsewhere. bind searches for each child in declaration order and stops at the
 * first one absent. Among the wide-button bindings shown, only this one also requires
 * iconContainer and secondIconImageView, so its layout must carry two more IDs than the others.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

public final class WideButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to RelativeLayout. bind casts
   * whatever view it is handed to this type.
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
   * Declared as a plain View, so a view of any class carrying this ID satisfies bind.
   */
  @NonNull
  public final View bgView;

  /**
   * One of the two children this binding requires beyond the eleven shared with the other
   * wide-button bindings; a layout lacking it cannot be bound here.
   */
  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextureView iconTextureView;

  @NonNull
  public final ImageView secondIconImageView;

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
   * Private and unchecked: it simply stores what bind found. Non-null fields rely on bind having
   * rejected every missing view first.
   */
  private WideButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextureView backgroundImageTextureView, @NonNull ImageView backgroundImageView,
      @NonNull TextView badgeTextView, @NonNull View bgView, @NonNull FrameLayout iconContainer,
      @NonNull ImageView iconImageView, @NonNull TextureView iconTextureView,
      @NonNull ImageView secondIconImageView, @NonNull TextureView secondIconTextureView,
      @NonNull TextView subtitleTextView, @NonNull RelativeLayout textContainer,
      @NonNull TextureView textureView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundImageTextureView = backgroundImageTextureView;
    this.backgroundImageView = backgroundImageView;
    this.badgeTextView = badgeTextView;
    this.bgView = bgView;
    this.iconContainer = iconContainer;
    this.iconImageView = iconImageView;
    this.iconTextureView = iconTextureView;
    this.secondIconImageView = secondIconImageView;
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
  public static WideButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WideButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back; a given parent
    // still shapes the layout parameters.
    View root = inflater.inflate(R.layout.wide_button, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, and then parent must be non-null since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WideButtonBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    // The lookups run in field order, so the first absent ID wins. For example, with iconImageView
    // and titleTextView both absent, id ends up as R.id.iconImageView and the later lookups never
    // run.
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

      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, R.id.iconContainer);
      if (iconContainer == null) {
        id = R.id.iconContainer;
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

      ImageView secondIconImageView = ViewBindings.findChildViewById(rootView, R.id.secondIconImageView);
      if (secondIconImageView == null) {
        id = R.id.secondIconImageView;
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

      // Reached only after all thirteen lookups succeed. The cast to RelativeLayout comes last, so
      // a root of the wrong type fails with ClassCastException only after the searches.
      return new WideButtonBinding((RelativeLayout) rootView, backgroundImageTextureView,
          backgroundImageView, badgeTextView, bgView, iconContainer, iconImageView, iconTextureView,
          secondIconImageView, secondIconTextureView, subtitleTextView, textContainer, textureView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The message carries the resource name
    // of the first missing ID, for example one ending in id/secondIconTextureView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
