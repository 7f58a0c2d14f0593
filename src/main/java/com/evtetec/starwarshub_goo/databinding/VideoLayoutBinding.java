/*
 * Binds the FrameLayout from R.layout.video_layout to five required children: two TextViews, a
 * FadeInNetworkImageView, an ImageView and a ProgressBar. Callers either inflate through one of
 * the two overloads, which pass the new root to bind, or call bind on a view they already hold.
 * bind resolves each child by ID in field order and builds the binding only when all five are
 * found. The first absent child ends the process with a NullPointerException naming its ID.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.views.FadeInNetworkImageView;

public final class VideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final FadeInNetworkImageView imageView;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final ProgressBar spinningWheelProgressBar;

  @NonNull
  public final TextView titleText;

  private VideoLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView extraText,
      @NonNull FadeInNetworkImageView imageView, @NonNull ImageView playImageView,
      @NonNull ProgressBar spinningWheelProgressBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.extraText = extraText;
    this.imageView = imageView;
    this.playImageView = playImageView;
    this.spinningWheelProgressBar = spinningWheelProgressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from one and is never attached;
    // attachToParent is fixed to false so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value; the parent, when given, only
    // provides layout parameters until it is added below.
    View root = inflater.inflate(R.layout.video_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    // The block ends in a return, so it can only be left through a break; that is why id counts as
    // assigned when the lookup after the block runs. The label and the later String local share a
    // name without clashing because labels live in their own namespace.
    missingId: {
      TextView extraText = ViewBindings.findChildViewById(rootView, R.id.extraText);
      if (extraText == null) {
        id = R.id.extraText;
        break missingId;
      }

      FadeInNetworkImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      ImageView playImageView = ViewBindings.findChildViewById(rootView, R.id.playImageView);
      if (playImageView == null) {
        id = R.id.playImageView;
        break missingId;
      }

      ProgressBar spinningWheelProgressBar = ViewBindings.findChildViewById(rootView,
          R.id.spinningWheelProgressBar);
      if (spinningWheelProgressBar == null) {
        id = R.id.spinningWheelProgressBar;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      // All five lookups have succeeded at this point; the cast to FrameLayout happens only now,
      // after the searches.
      return new VideoLayoutBinding((FrameLayout) rootView, extraText, imageView, playImageView,
          spinningWheelProgressBar, titleText);
    }
    // getResourceName gives a name of the form package:id/entry, so an absent playImageView yields
    // a message ending in id/playImageView. An ID unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
