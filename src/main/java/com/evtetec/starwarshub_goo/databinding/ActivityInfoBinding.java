/*
 * Declares the data-binding type for the activity_info layout: it holds one final reference to
 * each named view in that layout, plus one bindable Integer for a top margin. Every static inflate
 * and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_info. The data-binding library uses those calls to build
 * ActivityInfoBindingImpl, which finds the views and passes them to the protected constructor.
 * Callers read the view fields directly and push a margin through setMarginTop. The subclass
 * implementation of setMarginTop stores the value and schedules a rebind; getMarginTop only reads
 * back whatever was last stored.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

/**
 * Abstract because the setter and the rebind logic live in ActivityInfoBindingImpl; this type
 * fixes the public fields and the factory methods.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accuWeatherImageView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button californiaRightsButton;

  @NonNull
  public final TextView cookies;

  @NonNull
  public final TextView copyrightTextView;

  @NonNull
  public final ImageView disneyResearchImageView;

  @NonNull
  public final Button doNotSellInfoButton;

  @NonNull
  public final ImageButton facebookButton;

  @NonNull
  public final TextView followTextView;

  @NonNull
  public final ImageButton instagramButton;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final Button privacyPolicyButton;

  /**
   * Filled from binding slot 0, so this is the layout's outermost view and not just one child
   * named rootView.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView selfieCreditTextView;

  @NonNull
  public final Button starWarsHelpdeskButton;

  @NonNull
  public final Button termsOfUseButton;

  /**
   * The view whose top margin follows the bound marginTop value when bindings run.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final ImageButton tumblrButton;

  @NonNull
  public final ImageButton twitterButton;

  @NonNull
  public final TextView unityCreditTextView;

  @NonNull
  public final ImageView unityImageView;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final Button visitStarWarsButton;

  @NonNull
  public final TextView weatherProvidedByTextView;

  @NonNull
  public final ImageButton youtubeButton;

  /**
   * Stays null until setMarginTop is called; at bind time, executeBindings unboxes null to a
   * margin of 0.
   */
  @Bindable
  protected Integer mMarginTop;

  /**
   * Parameters follow the field order; the subclass casts each slot of its bindings array to the
   * matching view type before calling this.
   */
  protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accuWeatherImageView, LinearLayout buttonLayout, Button californiaRightsButton,
      TextView cookies, TextView copyrightTextView, ImageView disneyResearchImageView,
      Button doNotSellInfoButton, ImageButton facebookButton, TextView followTextView,
      ImageButton instagramButton, ImageView logoView, Button privacyPolicyButton,
      RelativeLayout rootView, TextView selfieCreditTextView, Button starWarsHelpdeskButton,
      Button termsOfUseButton, Space topSpace, ImageButton tumblrButton,
      ImageButton twitterButton, TextView unityCreditTextView, ImageView unityImageView,
      TextView versionTextView, Button visitStarWarsButton, TextView weatherProvidedByTextView,
      ImageButton youtubeButton) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // ActivityInfoBindingImpl passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.accuWeatherImageView = accuWeatherImageView;
    this.buttonLayout = buttonLayout;
    this.californiaRightsButton = californiaRightsButton;
    this.cookies = cookies;
    this.copyrightTextView = copyrightTextView;
    this.disneyResearchImageView = disneyResearchImageView;
    this.doNotSellInfoButton = doNotSellInfoButton;
    this.facebookButton = facebookButton;
    this.followTextView = followTextView;
    this.instagramButton = instagramButton;
    this.logoView = logoView;
    this.privacyPolicyButton = privacyPolicyButton;
    this.rootView = rootView;
    this.selfieCreditTextView = selfieCreditTextView;
    this.starWarsHelpdeskButton = starWarsHelpdeskButton;
    this.termsOfUseButton = termsOfUseButton;
    this.topSpace = topSpace;
    this.tumblrButton = tumblrButton;
    this.twitterButton = twitterButton;
    this.unityCreditTextView = unityCreditTextView;
    this.unityImageView = unityImageView;
    this.versionTextView = versionTextView;
    this.visitStarWarsButton = visitStarWarsButton;
    this.weatherProvidedByTextView = weatherProvidedByTextView;
    this.youtubeButton = youtubeButton;
  }

  /**
   * Implementations must store the value in mMarginTop, mark it dirty and request a rebind, or the
   * margin is never reapplied.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  @Nullable
  public Integer getMarginTop() {
    return mMarginTop;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated layout is added to
   * root, and root then must not be null.
   */
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean) }.
   */
  @NonNull
  @Deprecated
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_info and returns the binding the library creates for it, typed as
    // this class.
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and its layout params come only
   * from the layout file.
   */
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use {@link #inflate(LayoutInflater) }.
   */
  @NonNull
  @Deprecated
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_info layout, because the library looks up
   * the binding for that layout id.
   */
  @NonNull
  public static ActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   * Use {@link #bind(View) }.
   */
  @NonNull
  @Deprecated
  public static ActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library maps R.layout.activity_info to an ActivityInfoBinding
    // subclass.
    return (ActivityInfoBinding) bind(component, view, R.layout.activity_info);
  }
}
