/*
 * Wraps the activity_resources layout, whose root is a LinearLayout and which exposes no other
 * views; both inflate overloads end in bind, which checks and casts the root.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.starwarshub_goo.R;

public final class ActivityResourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityResourcesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand when attachToParent is true.
    // In that case a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourcesBinding bind(@NonNull View rootView) {
    // The explicit check makes a null view fail with a NullPointerException named rootView, not
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new ActivityResourcesBinding((LinearLayout) rootView);
  }
}
