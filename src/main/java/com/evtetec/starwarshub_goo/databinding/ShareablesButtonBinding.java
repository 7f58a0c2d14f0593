/*
 * Binds the R.layout.shareables_button layout: inflate builds the view tree and passes its root to
 * bind, which looks up five child views by ID in a fixed order and stores them with the
 * RelativeLayout root in final fields. Callers reach the children through these public fields and
 * the tree through getRoot; every field is set once in the private constructor, so all five are
 * non-null on any instance that exists.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

public final class ShareablesButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView titleTextView;

  private ShareablesButtonBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull TextView subtitleTextView, @NonNull RelativeLayout textContainer,
      @NonNull TextureView textureView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bgView = bgView;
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
  public static ShareablesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns a detached root whose layout parameters were not built for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareablesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shareables_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareablesButtonBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup last tried, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ShareablesButtonBinding((RelativeLayout) rootView, bgView, subtitleTextView,
          textContainer, textureView, titleTextView);
    }
    // Reached only through a break: for example, if bgView is found but subtitleTextView is not,
    // id still equals R.id.subtitleTextView and the message carries its resource name, so only the
    // first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
