/*
 * Binds the R.layout.small_button layout: bind collects seven child views from the RelativeLayout
 * root (a plain View, an ImageView, two TextureViews, two TextViews and a nested RelativeLayout)
 * and the private constructor stores them in public final fields. Both inflate overloads route
 * through bind, so any instance has passed every lookup; a failed lookup ends in a
 * NullPointerException naming the missing ID.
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

public final class SmallButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextureView iconTextureView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView titleTextView;

  private SmallButtonBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull ImageView iconImageView, @NonNull TextureView iconTextureView,
      @NonNull TextView subtitleTextView, @NonNull RelativeLayout textContainer,
      @NonNull TextureView textureView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.iconImageView = iconImageView;
    this.iconTextureView = iconTextureView;
    this.subtitleTextView = subtitleTextView;
    this.textContainer = textContainer;
    this.textureView = textureView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent still shapes the root's layout
    // parameters, and the addView call performs any attachment, so bind receives the same root
    // either way.
    View root = inflater.inflate(R.layout.small_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallButtonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, then breaks out on null; the order below is therefore the order
    // in which missing views are reported.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconTextureView;
      TextureView iconTextureView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextureView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.textContainer;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned non-null; the cast requires the root to be a
      // RelativeLayout or ClassCastException is thrown.
      return new SmallButtonBinding((RelativeLayout) rootView, bgView, iconImageView,
          iconTextureView, subtitleTextView, textContainer, textureView, titleTextView);
    }
    // For example, if only iconTextureView is missing, the first two lookups succeed, id is
    // R.id.iconTextureView at the break, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
