/*
 * Holds the root CardView of the R.layout.selfie_take_picture_button layout; both inflate
 * overloads inflate it and hand the root to bind, the only path that builds an instance.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evtetec.starwarshub_goo.R;

public final class SelfieTakePictureButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private SelfieTakePictureButtonBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieTakePictureButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfieTakePictureButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout parameters, and
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.selfie_take_picture_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfieTakePictureButtonBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, hence the explicit null check before the CardView
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelfieTakePictureButtonBinding((CardView) rootView);
  }
}
