/*
 * Binds the emoji_item_layout resource: a SquareLinearLayout root holding one Volley
 * NetworkImageView. inflate builds the tree and hands it to bind. bind resolves the image view and
 * returns the binding, or throws NullPointerException naming it when absent.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.views.SquareLinearLayout;

/**
 * ViewBinding for {@code emoji_item_layout.xml} layout resource.
 */
public final class EmojiItemLayoutBinding implements ViewBinding {
  /**
   * Typed as the project's SquareLinearLayout, so getRoot gives callers that class directly
   * without a cast.
   */
  @NonNull
  private final SquareLinearLayout rootView;

  /**
   * A Volley NetworkImageView, the image view of this item.
   */
  @NonNull
  public final NetworkImageView emojiItemImageView;

  private EmojiItemLayoutBinding(@NonNull SquareLinearLayout rootView,
      @NonNull NetworkImageView emojiItemImageView) {
    this.rootView = rootView;
    this.emojiItemImageView = emojiItemImageView;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the flag below does the attaching and requires a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.emoji_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The one lookup sets id first, so on failure the error code reports R.id.emojiItemImageView.
    missingId: {
      id = R.id.emojiItemImageView;
      NetworkImageView emojiItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (emojiItemImageView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here, after the image view was found.
      return new EmojiItemLayoutBinding((SquareLinearLayout) rootView, emojiItemImageView);
    }
    // The exception text is the image view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
