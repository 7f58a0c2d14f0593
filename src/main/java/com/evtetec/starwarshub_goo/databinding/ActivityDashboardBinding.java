/*
 * Defines the typed view holder for the dashboard layout: one final field per view with an id,
 * where included button layouts are held as their own binding objects, plus one bindable nullable
 * Integer, marginTop. The static inflate and bind factories pass R.layout.activity_dashboard to
 * ViewDataBinding, which builds the concrete subclass; that subclass supplies every field value
 * through the protected constructor. Each field is assigned once in the constructor and never
 * reassigned. Writing marginTop is left abstract here, while getMarginTop only returns the stored
 * value, so a change reaches the views only through the subclass's setter.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final WideButtonNoNewsBinding augmentedReality;

  @NonNull
  public final WideButtonBinding boseAudioAr;

  @NonNull
  public final RelativeLayout buttonArea;

  @NonNull
  public final View countDownClickArea;

  @NonNull
  public final TextureView countDownLargeView;

  @NonNull
  public final TextView countDownTextView;

  @NonNull
  public final TextureView countdownTimeDevidersView;

  @NonNull
  public final ImageView dashInfoTopView;

  @NonNull
  public final TextureView dashInfoView;

  @NonNull
  public final TextView daysTextView;

  @NonNull
  public final TextView daysTextViewLabel;

  @NonNull
  public final WideButtonBinding doGoodForTheGalaxy;

  @NonNull
  public final WideButtonNoTitleBinding exploreTheForce;

  @NonNull
  public final WideButtonNoTitleBinding forceFriday;

  @NonNull
  public final SmallButtonBinding forceTrainer;

  @NonNull
  public final SmallButtonBinding forceTrainerMaint;

  @NonNull
  public final WideButtonBinding galaxysEdgeDatapad;

  @NonNull
  public final SmallButtonBinding gifs;

  @NonNull
  public final TextureView globeView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final View historyClickArea;

  @NonNull
  public final TextView hoursTextView;

  @NonNull
  public final TextView hoursTextViewLabel;

  @NonNull
  public final FrameLayout infoArea;

  @NonNull
  public final FrameLayout leftNumbers;

  @NonNull
  public final TextView marqueetext1;

  @NonNull
  public final TextView minutesTextView;

  @NonNull
  public final TextView minutesTextViewLabel;

  @NonNull
  public final WideButtonBinding moreStarWars;

  @NonNull
  public final WideButtonBinding newsFeed;

  @NonNull
  public final FrameLayout rightNumbers;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondsTextView;

  @NonNull
  public final TextView secondsTextViewLabel;

  @NonNull
  public final SmallButtonBinding selfie;

  @NonNull
  public final SmallButtonBinding soundBoard;

  @NonNull
  public final WideButtonNoTitleBinding starDestroyer360;

  @NonNull
  public final SmallButtonBinding stickers;

  @NonNull
  public final HorizontalScrollView sw;

  @NonNull
  public final WideButtonBinding swTogether;

  @NonNull
  public final TextView temperatureTextView;

  @NonNull
  public final TextView thisDayInStarWarsTitleTextView;

  @NonNull
  public final TextView thisDayYearTextView1;

  @NonNull
  public final TextView thisDayYearTextView10;

  @NonNull
  public final TextView thisDayYearTextView100;

  @NonNull
  public final TextView thisDayYearTextView1000;

  @NonNull
  public final TextView tickertext;

  @NonNull
  public final SmallButtonBinding tickets;

  @NonNull
  public final SmallButtonBinding videos;

  @NonNull
  public final WideButtonNoNewsBinding virtualReality;

  @NonNull
  public final FrameLayout weatherClickArea;

  @NonNull
  public final TextureView weatherDecorationView0;

  @NonNull
  public final TextureView weatherDecorationView1;

  @NonNull
  public final TextureView weatherDecorationView2;

  @NonNull
  public final TextureView weatherDecorationView3;

  @NonNull
  public final TextView weatherMessageTextView;

  /**
   * Stays null until setMarginTop runs. The concrete subclass writes this protected field directly
   * and unboxes null to 0 when it applies the margin, so a null value lays out the same as 0.
   */
  @Bindable
  protected Integer mMarginTop;

  /**
   * The argument order must match the super call in the concrete subclass exactly, because several
   * neighbouring parameters share a type, and a swapped pair would still compile but point fields
   * at the wrong views.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WideButtonNoNewsBinding augmentedReality, WideButtonBinding boseAudioAr,
      RelativeLayout buttonArea, View countDownClickArea, TextureView countDownLargeView,
      TextView countDownTextView, TextureView countdownTimeDevidersView,
      ImageView dashInfoTopView, TextureView dashInfoView, TextView daysTextView,
      TextView daysTextViewLabel, WideButtonBinding doGoodForTheGalaxy,
      WideButtonNoTitleBinding exploreTheForce, WideButtonNoTitleBinding forceFriday,
      SmallButtonBinding forceTrainer, SmallButtonBinding forceTrainerMaint,
      WideButtonBinding galaxysEdgeDatapad, SmallButtonBinding gifs, TextureView globeView,
      GridLayout gridLayout, View historyClickArea, TextView hoursTextView,
      TextView hoursTextViewLabel, FrameLayout infoArea, FrameLayout leftNumbers,
      TextView marqueetext1, TextView minutesTextView, TextView minutesTextViewLabel,
      WideButtonBinding moreStarWars, WideButtonBinding newsFeed, FrameLayout rightNumbers,
      RelativeLayout rootView, ScrollView scrollView, TextView secondsTextView,
      TextView secondsTextViewLabel, SmallButtonBinding selfie, SmallButtonBinding soundBoard,
      WideButtonNoTitleBinding starDestroyer360, SmallButtonBinding stickers,
      HorizontalScrollView sw, WideButtonBinding swTogether, TextView temperatureTextView,
      TextView thisDayInStarWarsTitleTextView, TextView thisDayYearTextView1,
      TextView thisDayYearTextView10, TextView thisDayYearTextView100,
      TextView thisDayYearTextView1000, TextView tickertext, SmallButtonBinding tickets,
      SmallButtonBinding videos, WideButtonNoNewsBinding virtualReality,
      FrameLayout weatherClickArea, TextureView weatherDecorationView0,
      TextureView weatherDecorationView1, TextureView weatherDecorationView2,
      TextureView weatherDecorationView3, TextView weatherMessageTextView) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the dashboard
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.augmentedReality = augmentedReality;
    this.boseAudioAr = boseAudioAr;
    this.buttonArea = buttonArea;
    this.countDownClickArea = countDownClickArea;
    this.countDownLargeView = countDownLargeView;
    this.countDownTextView = countDownTextView;
    this.countdownTimeDevidersView = countdownTimeDevidersView;
    this.dashInfoTopView = dashInfoTopView;
    this.dashInfoView = dashInfoView;
    this.daysTextView = daysTextView;
    this.daysTextViewLabel = daysTextViewLabel;
    this.doGoodForTheGalaxy = doGoodForTheGalaxy;
    this.exploreTheForce = exploreTheForce;
    this.forceFriday = forceFriday;
    this.forceTrainer = forceTrainer;
    this.forceTrainerMaint = forceTrainerMaint;
    this.galaxysEdgeDatapad = galaxysEdgeDatapad;
    this.gifs = gifs;
    this.globeView = globeView;
    this.gridLayout = gridLayout;
    this.historyClickArea = historyClickArea;
    this.hoursTextView = hoursTextView;
    this.hoursTextViewLabel = hoursTextViewLabel;
    this.infoArea = infoArea;
    this.leftNumbers = leftNumbers;
    this.marqueetext1 = marqueetext1;
    this.minutesTextView = minutesTextView;
    this.minutesTextViewLabel = minutesTextViewLabel;
    this.moreStarWars = moreStarWars;
    this.newsFeed = newsFeed;
    this.rightNumbers = rightNumbers;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.secondsTextView = secondsTextView;
    this.secondsTextViewLabel = secondsTextViewLabel;
    this.selfie = selfie;
    this.soundBoard = soundBoard;
    this.starDestroyer360 = starDestroyer360;
    this.stickers = stickers;
    this.sw = sw;
    this.swTogether = swTogether;
    this.temperatureTextView = temperatureTextView;
    this.thisDayInStarWarsTitleTextView = thisDayInStarWarsTitleTextView;
    this.thisDayYearTextView1 = thisDayYearTextView1;
    this.thisDayYearTextView10 = thisDayYearTextView10;
    this.thisDayYearTextView100 = thisDayYearTextView100;
    this.thisDayYearTextView1000 = thisDayYearTextView1000;
    this.tickertext = tickertext;
    this.tickets = tickets;
    this.videos = videos;
    this.virtualReality = virtualReality;
    this.weatherClickArea = weatherClickArea;
    this.weatherDecorationView0 = weatherDecorationView0;
    this.weatherDecorationView1 = weatherDecorationView1;
    this.weatherDecorationView2 = weatherDecorationView2;
    this.weatherDecorationView3 = weatherDecorationView3;
    this.weatherMessageTextView = weatherMessageTextView;
  }

  /**
   * Implemented by the concrete subclass, which stores the value, marks it dirty and requests a
   * rebind, so the margin is applied on the next binding pass rather than during this call.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  @Nullable
  public Integer getMarginTop() {
    // Returns the last value handed to setMarginTop, or null if it was never set, even when the
    // view currently shows a margin of 0.
    return mMarginTop;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, so this overload and the
    // four-argument one give the same result whenever no custom component has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for compatibility with
   * custom DataBindingComponents. @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dashboard, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dashboard layout into root, attaching it only when attachToRoot is true, and
    // returns the binding that inflateInternal builds for that layout.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload below with no parent, so the returned root view is not attached
    // to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for compatibility with
   * custom DataBindingComponents. @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dashboard, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root has no parent, and the caller
    // must add binding.getRoot() to a container or activity itself.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, such as one the activity got from setContentView,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for compatibility with
   * custom DataBindingComponents. @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.activity_dashboard, because the layout id selects
    // which concrete class is built; the result is cast down to this type.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
