/*
 * Holds typed references to the views of the activity_weather layout and one bindable Integer,
 * marginTop. The static factories either inflate that layout or attach to a view that is already
 * inflated. Both paths go through ViewDataBinding, which builds the concrete subclass, and that
 * subclass fills every field through the protected constructor. Callers then set marginTop through
 * setMarginTop, whose implementation is left to the subclass, and read it back with getMarginTop.
 * Factories that take no component argument pass DataBindingUtil's default component.
 */
package com.evtetec.starwarshub_goo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.views.NetworkImageViewWithBlur;
import com.evtetec.starwarshub_goo.views.VerticalPagingScrollView;

/**
 * Abstract so that the concrete subclass can supply setMarginTop and decide which views the margin
 * value reaches.
 */
public abstract class ActivityWeatherBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autocompleteSearch;

  @NonNull
  public final NetworkImageViewWithBlur backgroundImage;

  @NonNull
  public final TextView celsius;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final TextView currentLocationText;

  @NonNull
  public final LinearLayout dailyForecastView;

  @NonNull
  public final LinearLayout extraWeatherLayout;

  @NonNull
  public final TextView fahrenheit;

  @NonNull
  public final HorizontalScrollView hourlyForecastHorizontalScrollView;

  @NonNull
  public final LinearLayout hourlyForecastListView;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView mainCityName;

  @NonNull
  public final TextView mainTemperature;

  @NonNull
  public final LinearLayout mainTemperatureGrid;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final ImageView mainWeatherImage;

  @NonNull
  public final View overlay;

  @NonNull
  public final RelativeLayout planetInfoLayout;

  @NonNull
  public final TextView planetInfoText;

  @NonNull
  public final TextView planetPhrase;

  @NonNull
  public final TextView precipitation;

  @NonNull
  public final TextView realFeelTemperature;

  @NonNull
  public final ListView recentSearchesList;

  @NonNull
  public final TextView recentSearchesTitle;

  @NonNull
  public final RelativeLayout rightMenu;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final ProgressBar spinningWheelProgressBar;

  @NonNull
  public final TextView topCityName;

  @NonNull
  public final TextView topForeignCityName;

  @NonNull
  public final TextView topTemperature;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final ImageView topWeatherImage;

  @NonNull
  public final RelativeLayout topWeatherLayout;

  @NonNull
  public final VerticalPagingScrollView verticalPager;

  @NonNull
  public final TextureView weatherGlobeView;

  @NonNull
  public final ImageView weatherRingsView;

  /**
   * Last value given to setMarginTop, read by getMarginTop and by the subclass when it applies
   * bindings. It stays null until a value is set.
   */
  @Bindable
  protected Integer mMarginTop;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. Each view argument is stored in the public
   * field of the same name, so the caller must pass the views in this exact order.
   */
  protected ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autocompleteSearch, NetworkImageViewWithBlur backgroundImage,
      TextView celsius, ImageView clearSearch, TextView currentLocationText,
      LinearLayout dailyForecastView, LinearLayout extraWeatherLayout, TextView fahrenheit,
      HorizontalScrollView hourlyForecastHorizontalScrollView, LinearLayout hourlyForecastListView,
      TextView humidity, ImageView imageView2, TextView mainCityName, TextView mainTemperature,
      LinearLayout mainTemperatureGrid, RelativeLayout mainView, ImageView mainWeatherImage,
      View overlay, RelativeLayout planetInfoLayout, TextView planetInfoText,
      TextView planetPhrase, TextView precipitation, TextView realFeelTemperature,
      ListView recentSearchesList, TextView recentSearchesTitle, RelativeLayout rightMenu,
      FrameLayout rootView, LinearLayout searchLayout, TextView searchTitle,
      ProgressBar spinningWheelProgressBar, TextView topCityName, TextView topForeignCityName,
      TextView topTemperature, RelativeLayout topView, ImageView topWeatherImage,
      RelativeLayout topWeatherLayout, VerticalPagingScrollView verticalPager,
      TextureView weatherGlobeView, ImageView weatherRingsView) {
    // The base class must be set up with the component and root before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteSearch = autocompleteSearch;
    this.backgroundImage = backgroundImage;
    this.celsius = celsius;
    this.clearSearch = clearSearch;
    this.currentLocationText = currentLocationText;
    this.dailyForecastView = dailyForecastView;
    this.extraWeatherLayout = extraWeatherLayout;
    this.fahrenheit = fahrenheit;
    this.hourlyForecastHorizontalScrollView = hourlyForecastHorizontalScrollView;
    this.hourlyForecastListView = hourlyForecastListView;
    this.humidity = humidity;
    this.imageView2 = imageView2;
    this.mainCityName = mainCityName;
    this.mainTemperature = mainTemperature;
    this.mainTemperatureGrid = mainTemperatureGrid;
    this.mainView = mainView;
    this.mainWeatherImage = mainWeatherImage;
    this.overlay = overlay;
    this.planetInfoLayout = planetInfoLayout;
    this.planetInfoText = planetInfoText;
    this.planetPhrase = planetPhrase;
    this.precipitation = precipitation;
    this.realFeelTemperature = realFeelTemperature;
    this.recentSearchesList = recentSearchesList;
    this.recentSearchesTitle = recentSearchesTitle;
    this.rightMenu = rightMenu;
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchTitle = searchTitle;
    this.spinningWheelProgressBar = spinningWheelProgressBar;
    this.topCityName = topCityName;
    this.topForeignCityName = topForeignCityName;
    this.topTemperature = topTemperature;
    this.topView = topView;
    this.topWeatherImage = topWeatherImage;
    this.topWeatherLayout = topWeatherLayout;
    this.verticalPager = verticalPager;
    this.weatherGlobeView = weatherGlobeView;
    this.weatherRingsView = weatherRingsView;
  }

  /**
   * The implementation stores the value and schedules a rebind, so the views change only when
   * bindings next run and not during this call.
   */
  public abstract void setMarginTop(@Nullable Integer marginTop);

  @Nullable
  public Integer getMarginTop() {
    return mMarginTop;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component. root and
   * attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_weather through ViewDataBinding.inflateInternal, which returns the
   * binding for the new view tree.
   */
  @NonNull
  @Deprecated
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather, root, attachToRoot, component);
  }

  /**
   * For inflation with no parent: it passes null and false on through the two-argument form below,
   * so the new tree is attached nowhere.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add the returned binding's root to
    // a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated, using DataBindingUtil's default
   * component.
   */
  public static ActivityWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the base bind resolves the view against
    // R.layout.activity_weather. The view passed in must therefore come from that layout.
    return (ActivityWeatherBinding)bind(component, view, R.layout.activity_weather);
  }
}
