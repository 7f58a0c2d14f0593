/*
 * Binds the R.layout.soundboard_item_layout layout: bind resolves nine child views under the
 * RelativeLayout root, among them two nested RelativeLayouts, two plain Views, an ImageView, a
 * TextureView and three TextViews, and the private constructor stores them in public final fields.
 * inflate creates the tree and hands the root to bind, so every instance has passed all nine
 * lookups; the first missing view stops the process with a NullPointerException that names it.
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

public final class SoundboardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View highlightView;

  @NonNull
  public final RelativeLayout itemDisplayLayout;

  @NonNull
  public final RelativeLayout itemPlayingLayout;

  @NonNull
  public final ImageView playIconImageView;

  @NonNull
  public final TextView playingTitleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView titleTextView;

  private SoundboardItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull View highlightView, @NonNull RelativeLayout itemDisplayLayout,
      @NonNull RelativeLayout itemPlayingLayout, @NonNull ImageView playIconImageView,
      @NonNull TextView playingTitleTextView, @NonNull TextView subtitleTextView,
      @NonNull TextureView textureView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.highlightView = highlightView;
    this.itemDisplayLayout = itemDisplayLayout;
    this.itemPlayingLayout = itemPlayingLayout;
    this.playIconImageView = playIconImageView;
    this.playingTitleTextView = playingTitleTextView;
    this.subtitleTextView = subtitleTextView;
    this.textureView = textureView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundboardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no layout parameters derived from one; the caller must
    // attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundboardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent lets it build layout parameters for the root,
    // and the addView below attaches when attachToParent is true, which needs that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.soundboard_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundboardItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so that a break out of the block leaves it naming the missing
    // view.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.highlightView;
      View highlightView = ViewBindings.findChildViewById(rootView, id);
      if (highlightView == null) {
        break missingId;
      }

      // Both itemDisplayLayout and itemPlayingLayout must be present; each is checked separately,
      // so one being absent is reported even if the other exists.
      id = R.id.itemDisplayLayout;
      RelativeLayout itemDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDisplayLayout == null) {
        break missingId;
      }

      id = R.id.itemPlayingLayout;
      RelativeLayout itemPlayingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayingLayout == null) {
        break missingId;
      }

      id = R.id.playIconImageView;
      ImageView playIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (playIconImageView == null) {
        break missingId;
      }

      id = R.id.playingTitleTextView;
      TextView playingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (playingTitleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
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

      // Reached only after all nine checks pass; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new SoundboardItemLayoutBinding((RelativeLayout) rootView, bgView, highlightView,
          itemDisplayLayout, itemPlayingLayout, playIconImageView, playingTitleTextView,
          subtitleTextView, textureView, titleTextView);
    }
    // For example, if the first five lookups succeed and playingTitleTextView is missing, id
    // equals R.id.playingTitleTextView at the break, so only that name appears in the message even
    // if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
