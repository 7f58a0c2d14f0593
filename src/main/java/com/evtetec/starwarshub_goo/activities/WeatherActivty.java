/*
 * The screen shows the weather held by LocationManager and reacts to that manager's broadcasts.
 * onCreate wires the search panel, the unit buttons and scroll analytics, and subscribes to two
 * actions. It then shows the cached weather and either starts location tracking or requests a
 * fixed default city. onReceive redraws through showWeather on an update and switches the busy
 * indicator on a state change. Searches go through selectCity, which clears the current-location
 * preference, records the city in the search history and requests that city's weather. The weather
 * field holds the model last shown, so cityName and planetName give "" until a model with that
 * data arrives.
 */
package com.evtetec.starwarshub_goo.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.adapters.WeatherAutoCompleteAdapter;
import com.evtetec.starwarshub_goo.analytics.WeatherAnalytics;
import com.evtetec.starwarshub_goo.analytics.WeatherAnalyticsKt;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.application.BroadcastListener;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.databinding.ActivityWeatherBinding;
import com.evtetec.starwarshub_goo.databinding.DailyForecastItemLayoutBinding;
import com.evtetec.starwarshub_goo.databinding.HourForecastLayoutBinding;
import com.evtetec.starwarshub_goo.di.HasViewInjector;
import com.evtetec.starwarshub_goo.model.WeatherAutoCompleteItem;
import com.evtetec.starwarshub_goo.model.WeatherCaption;
import com.evtetec.starwarshub_goo.model.WeatherDailyForecast;
import com.evtetec.starwarshub_goo.model.WeatherFeedModel;
import com.evtetec.starwarshub_goo.model.WeatherHourlyForecast;
import com.evtetec.starwarshub_goo.model.WeatherSearchHistory;
import com.evtetec.starwarshub_goo.model.WeatherSearchHistoryItem;
import com.evtetec.starwarshub_goo.model.WeatherValue;
import com.evtetec.starwarshub_goo.model.WeatherValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Weather screen: the weather LocationManager last fetched (the current location's, or the city
 * searched for) with the planet it feels like, the hourly and daily forecasts, and a search panel
 * with city suggestions and the recent searches. Its NetworkImageViewWithBlur background injects
 * itself through this activity's view injector.
 */
public class WeatherActivty extends ActionBarActivity<ActivityWeatherBinding>
        implements HasViewInjector, BroadcastListener {

    private static final String ME = "WeatherActivty";
    /**
     * onReceive compares against these two action names, and onCreate subscribes to both, so a
     * change here must keep the two in step.
     */
    private static final String ACTION_WEATHER_UPDATE = "com.evtetec.starwars_goo.ACTION_WEATHER_UPDATE";
    private static final String ACTION_WEATHER_STATE = "com.evtetec.starwars_goo.ACTION_WEATHER_STATE";
    /**
     * addRecentSearch drops the oldest entries once the list grows past this cap.
     */
    private static final int MAX_RECENT_SEARCHES = 5;

    @Inject
    LocationManager locationManager;
    @Inject
    FrameAnimationProvider loopAnimationFrameProvider;
    @Inject
    VolleySingleton volleySingleton;
    @Inject
    PermissionManager permissionManager;
    @Inject
    WeatherAutoCompleteAdapter weatherAutoCompleteAdapter;
    @Inject
    DispatchingAndroidInjector<View> viewInjector;
    @Inject
    WeatherAnalytics weatherAnalytics;

    /**
     * Set by every showWeather call, including a null model, so it always matches what the screen
     * was last asked to show; setCelsius redraws from it.
     */
    private WeatherFeedModel weather;

    @Override
    public AndroidInjector<View> viewInjector() {
        return viewInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.autocompleteSearch.setAdapter(weatherAutoCompleteAdapter);
        // A suggestion becomes a "name, admin code, country code" query; for example Springfield,
        // IL, US gives "Springfield, IL, US". A position with no city item is ignored.
        binding.autocompleteSearch.setOnItemClickListener((parent, view, position, id) -> {
            WeatherAutoCompleteItem item = weatherAutoCompleteAdapter.getCityItem(position);
            if (item != null) {
                String name = String.format("%s, %s, %s", item.localizedName, item.adminCode, item.countryCode);
                selectCity(name, "search");
            }
        });
        // Only the keyboard's search action with non-blank trimmed text starts a search; returning
        // false for anything else leaves the event to the default editor handling.
        binding.autocompleteSearch.setOnEditorActionListener((view, actionId, event) -> {
            String text = view.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !text.isEmpty()) {
                selectCity(text, "search");
                return true;
            }
            return false;
        });
        binding.clearSearch.setOnClickListener(view -> binding.autocompleteSearch.setText(""));
        binding.currentLocationText.setOnClickListener(view -> selectCurrentLocation());
        binding.recentSearchesList.setOnItemClickListener((parent, view, position, id) -> {
            // The cast holds because showSearch fills this list with an ArrayAdapter of
            // WeatherSearchHistoryItem; the key is the text that addRecentSearch stored.
            WeatherSearchHistoryItem item = (WeatherSearchHistoryItem) parent.getItemAtPosition(position);
            selectCity(item.key, "recents");
        });
        binding.fahrenheit.setOnClickListener(view -> setCelsius(false));
        binding.celsius.setOnClickListener(view -> setCelsius(true));
        binding.overlay.setOnClickListener(view -> hideSearch());
        binding.planetInfoLayout.setOnClickListener(view -> togglePlanetInfo());
        // An event is sent only when there is weather and the scroll leaves or reaches the top.
        // For example y 0 to 120 reports down, 120 to 0 reports up, and 120 to 300 sends nothing.
        binding.verticalPager.setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
            if (weather != null && y != oldY && (y == 0 || oldY == 0)) {
                weatherAnalytics.scroll(cityName(), planetName(),
                        y > oldY ? WeatherAnalyticsKt.SCROLLED_DOWN : WeatherAnalyticsKt.SCROLLED_UP);
            }
        });

        subscribe(this, ACTION_WEATHER_UPDATE, ACTION_WEATHER_STATE);
        hideSearch();
        // The cached model is shown at once; if it is null the title reads "not available" until
        // an update broadcast arrives.
        showWeather(locationManager.getMostRecent());
        // A guest who prefers the current location gets location tracking started. Otherwise the
        // fixed city key is requested only when nothing was cached, so a cached search result is
        // kept.
        if (userManager.getGuestPrefersCurrentLocation()) {
            locationManager.onCreate(this);
        } else if (weather == null) {
            locationManager.updateWeather(LocationManager.KEY_SAN_FRANCISCO);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location updates follow the activity's visibility; onPause stops them before the base
        // class pauses.
        locationManager.onResume();
    }

    @Override
    protected void onPause() {
        locationManager.onPause();
        super.onPause();
    }

    @Override
    public void onReceive(String action, Bundle extras) {
        // An update clears the busy state and redraws. For a state change, ERROR clears busy,
        // HAS_WEATHER changes nothing because the update action does the redraw, and any other
        // state shows busy.
        if (ACTION_WEATHER_UPDATE.equals(action)) {
            clearBusy();
            showWeather(locationManager.getMostRecent());
        } else if (ACTION_WEATHER_STATE.equals(action)) {
            LocationManager.State state = locationManager.getState();
            if (state == LocationManager.State.ERROR) {
                clearBusy();
            } else if (state != LocationManager.State.HAS_WEATHER) {
                setBusy();
            }
        }
    }

    @Override
    protected ActionBarProperties getActionBarProperties() {
        // The action bar's search button opens or closes the search panel.
        return new ActionBarProperties(getTitle(), 0, null, getThemeResource(R.attr.search_button), view -> toggleSearch());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    protected boolean shouldRelayoutViews() {
        return true;
    }

    /**
     * Analytics runs first, so it still sees the planet of the weather being replaced. The busy
     * state set here lasts until an update or ERROR broadcast clears it.
     */
    private void selectCity(String city, String searchOrRecents) {
        weatherAnalytics.searchSelect(city, planetName(), searchOrRecents);
        // With the preference cleared, a later onCreate requests weather only if nothing is
        // cached, instead of starting location tracking.
        userManager.setGuestPrefersCurrentLocation(false);
        addRecentSearch(city);
        hideSearch();
        setBusy();
        locationManager.updateWeather(city);
    }

    /**
     * The preference is saved and tracking is started with onCreate(this) before the
     * current-location weather is requested, the same setup onCreate uses for this preference.
     */
    private void selectCurrentLocation() {
        weatherAnalytics.searchCurrentLocation(cityName(), planetName());
        userManager.setGuestPrefersCurrentLocation(true);
        hideSearch();
        setBusy();
        locationManager.onCreate(this);
        locationManager.updateCurrentLocationWeather();
    }

    /**
     * The newest search comes first; a city searched again moves to the top.
     */
    private void addRecentSearch(String city) {
        // recentSearches returns a fresh list, so the stored history changes only through
        // setWeatherSearchHistory below. Removal runs from the end so that removing an entry does
        // not skip the next one. For example, [Paris, Rome, Oslo] plus "rome" gives [rome, Paris,
        // Oslo]: the match ignores case and the new spelling is kept.
        List<WeatherSearchHistoryItem> items = recentSearches();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (city.equalsIgnoreCase(items.get(i).key)) {
                items.remove(i);
            }
        }
        WeatherSearchHistoryItem item = new WeatherSearchHistoryItem();
        item.key = city;
        item.description = city;
        items.add(0, item);
        // With five stored entries and a new city, the sixth, oldest entry is dropped.
        while (items.size() > MAX_RECENT_SEARCHES) {
            items.remove(items.size() - 1);
        }
        WeatherSearchHistory history = new WeatherSearchHistory();
        history.items = items.toArray(new WeatherSearchHistoryItem[0]);
        userManager.setWeatherSearchHistory(history);
    }

    /**
     * The copy goes into an ArrayList because Arrays.asList is fixed size and callers add and
     * remove entries. A missing history or missing items gives an empty list.
     */
    private List<WeatherSearchHistoryItem> recentSearches() {
        WeatherSearchHistory history = locationManager.getSearchHistory();
        List<WeatherSearchHistoryItem> items = new ArrayList<>();
        if (history != null && history.items != null) {
            items.addAll(Arrays.asList(history.items));
        }
        return items;
    }

    /**
     * The visibility of rightMenu is the only record of whether the panel is open.
     */
    private void toggleSearch() {
        if (binding.rightMenu.getVisibility() == View.VISIBLE) {
            hideSearch();
        } else {
            showSearch();
        }
    }

    private void showSearch() {
        weatherAnalytics.searchOpen();
        // The adapter is rebuilt on every open so that searches added since the last open appear;
        // ArrayAdapter shows each item's toString.
        binding.recentSearchesList.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, recentSearches()));
        binding.overlay.setVisibility(View.VISIBLE);
        binding.rightMenu.setVisibility(View.VISIBLE);
    }

    private void hideSearch() {
        // A close is reported only when the panel was really open, so the calls from onCreate and
        // selectCity log nothing extra.
        if (binding.rightMenu.getVisibility() == View.VISIBLE) {
            weatherAnalytics.searchClose();
        }
        binding.overlay.setVisibility(View.GONE);
        binding.rightMenu.setVisibility(View.GONE);
    }

    private void togglePlanetInfo() {
        // The new state is worked out before toggling, and the analytics call receives that new
        // state.
        boolean open = binding.planetInfoText.getVisibility() != View.VISIBLE;
        binding.planetInfoText.setVisibility(open ? View.VISIBLE : View.GONE);
        weatherAnalytics.titleMore(cityName(), planetName(),
                open ? WeatherAnalyticsKt.TITLE_MORE_OPEN : WeatherAnalyticsKt.TITLE_MORE_CLOSE);
    }

    private void setCelsius(boolean celsius) {
        // The preference is saved before the redraw, because showWeather reads it both for the
        // button selection and for each value shown.
        userManager.setCelsiusPreference(celsius);
        showWeather(weather);
    }

    private String cityName() {
        // Each of these helpers returns "" rather than null, so analytics and setText calls always
        // get a string.
        return weather != null && weather.location != null ? weather.location.localizedName : "";
    }

    private String planetName() {
        return weather != null && weather.planetData != null ? weather.planetData.name : "";
    }

    private String temperature(WeatherValues values) {
        // A missing value set or value gives the "not available" text. Otherwise the text is
        // parsed as a float and rounded, for example "21.6" gives "22°"; the value text must
        // therefore be numeric.
        WeatherValue value = values != null ? locationManager.getWeatherValue(values) : null;
        if (value == null || value.value == null) {
            return getString(R.string.weather_not_available);
        }
        return String.format("%d°", Math.round(Float.parseFloat(value.value)));
    }

    private void setIcon(ImageView view, int icon) {
        // The drawable is looked up by a name built from the icon number, for example icon 7 gives
        // weather_icon_full_7. An unknown name gives 0, which leaves the view's current image.
        int resId = getResources().getIdentifier("weather_icon_full_" + icon, "drawable", getPackageName());
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    /**
     * Fills the screen from the weather model; a screen without weather shows "not available".
     */
    private void showWeather(WeatherFeedModel model) {
        // The field is set before the null check, so a null model also resets the name helpers,
        // and the unit buttons stay in sync even without weather.
        weather = model;
        binding.celsius.setSelected(userManager.getCelsiusPreference());
        binding.fahrenheit.setSelected(!userManager.getCelsiusPreference());
        // This early return changes only the title; the temperatures and forecast rows keep
        // whatever they showed before.
        if (model == null || model.currentCondition == null) {
            binding.topCityName.setText(R.string.weather_not_available);
            return;
        }
        // This runs on every full redraw, including the one a unit toggle causes.
        weatherAnalytics.weatherSelect(cityName());

        binding.topCityName.setText(cityName());
        binding.mainCityName.setText(cityName());
        binding.topForeignCityName.setText(model.location != null ? model.location.englishName : "");
        String temperature = temperature(model.currentCondition.temperature);
        binding.topTemperature.setText(temperature);
        binding.mainTemperature.setText(temperature);
        binding.realFeelTemperature.setText(temperature(model.currentCondition.realFeelTemperature));
        binding.humidity.setText(model.currentCondition.relativeHumidity + "%");
        WeatherValue precipitation = model.currentCondition.precip1h != null
                ? locationManager.getWeatherValue(model.currentCondition.precip1h) : null;
        binding.precipitation.setText(precipitation != null ? precipitation.value + " " + precipitation.unit : "");
        setIcon(binding.topWeatherImage, model.currentCondition.weatherIcon);
        setIcon(binding.mainWeatherImage, model.currentCondition.weatherIcon);

        if (model.planetData != null) {
            // A random caption is used only when the planet has images. Without one, the phrase
            // falls back to the planet name, and the background changes only when the caption has
            // a URL.
            WeatherCaption caption = model.planetData.images != null ? model.getRandomWeatherCaption() : null;
            binding.planetPhrase.setText(caption != null ? caption.caption : model.planetData.name);
            binding.planetInfoText.setText(model.planetData.description);
            if (caption != null && caption.url != null) {
                binding.backgroundImage.setImageUrl(caption.url.toString(), volleySingleton.getImageLoader());
            }
        }

        LayoutInflater inflater = getLayoutInflater();
        // Both forecast containers are emptied before rows are inflated, so repeated redraws do
        // not stack duplicate rows.
        binding.hourlyForecastListView.removeAllViews();
        if (model.hourlyForecasts != null) {
            for (WeatherHourlyForecast hour : model.hourlyForecasts) {
                HourForecastLayoutBinding item = HourForecastLayoutBinding.inflate(inflater,
                        binding.hourlyForecastListView, false);
                item.hourText.setText(hour.dateTime);
                item.temperatureText.setText(temperature(hour.temperature));
                setIcon(item.iconImageView, hour.weatherIcon);
                binding.hourlyForecastListView.addView(item.getRoot());
            }
        }
        binding.dailyForecastView.removeAllViews();
        if (model.dailyForecasts != null) {
            for (WeatherDailyForecast day : model.dailyForecasts) {
                DailyForecastItemLayoutBinding item = DailyForecastItemLayoutBinding.inflate(inflater,
                        binding.dailyForecastView, false);
                item.dayName.setText(day.date);
                item.hiTempView.setText(temperature(day.tempHigh));
                item.loTempView.setText(temperature(day.tempLow));
                // A day without dayInfo keeps the icon from the inflated layout.
                if (day.dayInfo != null) {
                    setIcon(item.iconImageView, day.dayInfo.icon);
                }
                binding.dailyForecastView.addView(item.getRoot());
            }
        }
    }
}
