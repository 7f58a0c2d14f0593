/*
 * Binds the R.layout.soundboard_item_banner_layout layout, pairing its RelativeLayout root with
 * one Volley NetworkImageView found by ID; both inflate overloads finish in bind, which is the
 * only place an instance is created.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.evtetec.starwarshub_goo.R;

public final class SoundboardItemBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetworkImageView soundBoardBannerImageView;

  private SoundboardItemBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NetworkImageView soundBoardBannerImageView) {
    this.rootView = rootView;
    this.soundBoardBannerImageView = soundBoardBannerImageView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundboardItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundboardItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater; the parent, when given, shapes layout
    // parameters, and addView attaches only when asked.
    View root = inflater.inflate(R.layout.soundboard_item_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundboardItemBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means soundBoardBannerImageView was absent, and id
    // names it.
    missingId: {
      id = R.id.soundBoardBannerImageView;
      NetworkImageView soundBoardBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (soundBoardBannerImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new SoundboardItemBannerLayoutBinding((RelativeLayout) rootView,
          soundBoardBannerImageView);
    }
    // getResourceName turns the numeric ID into its resource name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
