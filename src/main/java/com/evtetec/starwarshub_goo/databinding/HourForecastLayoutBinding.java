/*
 * Binds the hour_forecast_layout resource: a LinearLayout root with an hour label, an icon and a
 * temperature label. inflate builds the tree and passes it to bind. bind looks up the three
 * children in order and returns the binding, or throws NullPointerException with the first missing
 * id's name.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

/**
 * ViewBinding for {@code hour_forecast_layout.xml} layout resource.
 */
public final class HourForecastLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView temperatureText;

  /**
   * Private, so only bind builds instances, after all three lookups succeed.
   */
  private HourForecastLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hourText,
      @NonNull ImageView iconImageView, @NonNull TextView temperatureText) {
    this.rootView = rootView;
    this.hourText = hourText;
    this.iconImageView = iconImageView;
    this.temperatureText = temperatureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourForecastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourForecastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the flag below controls addView, which needs a non-null parent
    // when it is true.
    View root = inflater.inflate(R.layout.hour_forecast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourForecastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a break carries that id to the error code and skips the
    // constructor.
    missingId: {
      id = R.id.hourText;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // Checked last, so if both iconImageView and temperatureText are absent the error names only
      // iconImageView.
      id = R.id.temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout throws ClassCastException here, after all
      // children were found.
      return new HourForecastLayoutBinding((LinearLayout) rootView, hourText, iconImageView,
          temperatureText);
    }
    // getResourceName gives the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
