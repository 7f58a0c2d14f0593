/*
 * Gives an autocomplete text field its city suggestions. The filter sends the typed text to the
 * weather data service, keeps the returned model as results, and shows each city as a row reading
 * "name, admin code, country code". The getCityItem overloads map a picked row, given as text or
 * as a position, back to the full item. Both read the results from the last published filter pass,
 * so they depend on filtering having run first.
 */
package com.evtetec.starwarshub_goo.adapters;

import android.content.Context;
import android.widget.Filter;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.evtetec.starwarshub_goo.di.ActivityScope;
import com.evtetec.starwarshub_goo.feeds.WeatherDataService;
import com.evtetec.starwarshub_goo.model.WeatherAutoCompleteFeedModel;
import com.evtetec.starwarshub_goo.model.WeatherAutoCompleteItem;

import javax.inject.Inject;

/**
 * Scoped to the activity, so code injected in the same activity shares one adapter and its
 * results.
 */
@ActivityScope
public class WeatherAutoCompleteAdapter extends ArrayAdapterScaled<String> {
    private WeatherDataService weatherDataService;
    /**
     * Null until the first filter pass publishes non-null values; each later pass with values
     * replaces it.
     */
    private WeatherAutoCompleteFeedModel results;

    @Inject
    WeatherAutoCompleteAdapter(@ActivityContext Context context, ScaleLayout scaleLayout, WeatherDataService weatherDataService) {
        // Each row uses search_result_layout, and the row string is put in its titleText view.
        super(context, scaleLayout, R.layout.search_result_layout, R.id.titleText);
        this.weatherDataService = weatherDataService;
    }

    /**
     * Compares only with localizedName and ignores case, so pass the city name rather than the
     * whole row text. With several items of the same name, the first in results order is returned;
     * if nothing matches, the result is null.
     */
    public WeatherAutoCompleteItem getCityItem(String cityName) {
        for (WeatherAutoCompleteItem item: this.results) {
            if (item.localizedName.equalsIgnoreCase(cityName)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Rows are added in results order, so a list position equals an index into results. A position
     * at or past the end gives null.
     */
    public WeatherAutoCompleteItem getCityItem(int itemPos) {
        if (itemPos < this.results.size()) {
            return this.results.get(itemPos);
        }
        return null;
    }

    @Override
    public Filter getFilter() {
        return weatherFilter;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread, so
     * results is only assigned on the UI thread.
     */
    Filter weatherFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null constraint leaves the result count at 0, and publishResults then invalidates
            // the list.
            if (constraint != null) {
                WeatherAutoCompleteFeedModel found = weatherDataService.findCity(constraint.toString());
                filterResults.values = found;
                filterResults.count = found.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // When no values come back, the previous results are kept, so getCityItem still refers
            // to the last list of cities.
            if (filterResults != null && filterResults.values != null) {
                results = (WeatherAutoCompleteFeedModel) filterResults.values;
            }
            // The list is cleared only when new cities arrived. On an empty result the old rows
            // stay in the adapter, and the list is told its data is invalid.
            if(filterResults != null && filterResults.count > 0 && results.size() > 0) {
                clear();
                for (WeatherAutoCompleteItem city : results) {
                    // An item named Springfield with codes IL and US shows as "Springfield, IL,
                    // US".
                    add(String.format("%s, %s, %s", city.localizedName, city.adminCode, city.countryCode));
                }
                notifyDataSetChanged();
            }
            else {
                notifyDataSetInvalidated();
            }
        }
    };

}
