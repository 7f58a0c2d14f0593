/*
 * Holds typed references to the views of the action_bar layout so callers use fields instead of
 * repeated lookups. inflate builds the layout and hands its root to bind. bind finds each required
 * child by id, reuses the root itself as animatableView, and only then constructs the object. If
 * any child is absent, bind throws a NullPointerException naming that id, so a layout that drops
 * or renames one of these views fails at bind time.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.starwarshub_goo.R;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout animatableView;

  @NonNull
  public final ImageButton actionbarLeftIcon;

  @NonNull
  public final ImageButton actionbarRightIcon;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  private ActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animatableView, @NonNull ImageButton actionbarLeftIcon,
      @NonNull ImageButton actionbarRightIcon, @NonNull TextureView textureView,
      @NonNull ImageView titleImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.animatableView = animatableView;
    this.actionbarLeftIcon = actionbarLeftIcon;
    this.actionbarRightIcon = actionbarRightIcon;
    this.textureView = textureView;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, but passing the parent still lets the root get layout
    // parameters for it; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so the error below names the first absent one in lookup order.
    missingId: {
      id = R.id.actionbar_left_icon;
      ImageButton actionbarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftIcon == null) {
        break missingId;
      }

      id = R.id.actionbar_right_icon;
      ImageButton actionbarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightIcon == null) {
        break missingId;
      }

      // The root serves as the animated container, so it is cast rather than looked up, and a root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout animatableView = (RelativeLayout) rootView;

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActionBarBinding((RelativeLayout) rootView, animatableView, actionbarLeftIcon,
          actionbarRightIcon, textureView, titleImage, titleText);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
