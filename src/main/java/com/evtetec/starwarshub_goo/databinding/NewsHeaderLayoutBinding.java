/*
 * Binds the news_header_layout resource: a RelativeLayout root with a project CarouselView, a text
 * label and a LinearLayout used as a page indicator container. inflate builds the tree and passes
 * it to bind. bind resolves the three children in order and returns the binding, or throws
 * NullPointerException naming the first id not found.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.views.CarouselView;

/**
 * ViewBinding for {@code news_header_layout.xml} layout resource.
 */
public final class NewsHeaderLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Project view class; findChildViewById casts to it, so a view with this id of another type
   * would fail there.
   */
  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final TextView latestTextView;

  /**
   * Typed as LinearLayout, so callers can add or remove its children without casting.
   */
  @NonNull
  public final LinearLayout pageIndicator;

  private NewsHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CarouselView carouselView, @NonNull TextView latestTextView,
      @NonNull LinearLayout pageIndicator) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.latestTextView = latestTextView;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches when asked and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.news_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set, so the error code after the block names the view
    // that failed.
    missingId: {
      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.latestTextView;
      TextView latestTextView = ViewBindings.findChildViewById(rootView, id);
      if (latestTextView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      LinearLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // All three children are non-null here; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new NewsHeaderLayoutBinding((RelativeLayout) rootView, carouselView, latestTextView,
          pageIndicator);
    }
    // For example, a layout with the carousel and label but no pageIndicator passes two checks,
    // and the message gives pageIndicator's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
