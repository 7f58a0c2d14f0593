/*
 * Requests weather summaries and city suggestions from the API endpoint in string resources and
 * returns them as typed models through HttpService. Each method reads the endpoint resource on
 * every call, then either encodes path segments or query text itself or leaves query encoding to a
 * params map; no region information is added. The zip-code lookup without a country takes it from
 * the device's default locale.
 */
package com.evtetec.starwarshub_goo.feeds;

import android.content.Context;
import android.net.Uri;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.di.AppContext;
import com.evtetec.starwarshub_goo.httpclient.HttpService;
import com.evtetec.starwarshub_goo.model.WeatherAutoCompleteFeedModel;
import com.evtetec.starwarshub_goo.model.WeatherFeedModel;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WeatherDataService {

    private static final String ME = WeatherDataService.class.getSimpleName();

    private Context context;
    private HttpService httpService;


    @Inject
    WeatherDataService(@AppContext Context ctx, HttpService http) {
        this.context = ctx;
        this.httpService = http;
    }

    /**
     * Unlike StarWarsDataService, this reads the endpoint from resources on each call instead of
     * caching it.
     */
    private String getServerPrefixURL() {
        return context.getResources().getString(R.string.api_endpoint);
    }

    /**
     * s must not be null. It goes into the params map as typed; HttpClient encodes the query.
     */
    public WeatherAutoCompleteFeedModel findCity(String s){
        String urlPath = getServerPrefixURL() + "weather/locations/cities/autocomplete";
        Map<String,String> params = new HashMap<>();

        params.put("city", s);

        return httpService
                .get(urlPath, params, WeatherAutoCompleteFeedModel.class);
    }

    /**
     * The city name is percent-encoded into the query, commas kept, e.g. "San José, CA" →
     * "San%20Jos%C3%A9,%20CA".
     */
    public WeatherFeedModel getWeatherForCity(String cityName){
        String urlPath = getServerPrefixURL()+"weather/summary/search";
        // Stays empty, because the search text is carried only by the q parameter written into
        // urlPath.
        HashMap<String, String> params = new HashMap<>();

        urlPath +="?q="+Uri.encode(cityName, ",");
        return httpService
                .get(urlPath, params, WeatherFeedModel.class);
    }

    public WeatherFeedModel getWeatherForCity(double lat, double lng){
        // Coordinates use Double.toString: for example, 51.5 and -0.12 give
        // ".../geopositions/51.5/-0.12", while a very small value such as 0.0001 prints as 1.0E-4.
        String urlPath = getServerPrefixURL()+
                "weather/summary/geopositions/"+
                Double.toString(lat) + "/" +
                Double.toString(lng);

        return httpService
                .get(urlPath, WeatherFeedModel.class);

    }

    public WeatherFeedModel getWeatherForZipCode(String zipCode){
        // Country is the region code of the default locale, for example "US" for en_US; it is
        // empty when the locale has no country.
        String countryCode = Locale.getDefault().getCountry();

       return getWeatherForZipCode(countryCode,zipCode);
    }

    public WeatherFeedModel getWeatherForZipCode(String countryCode, String zipCode) {
        try {
            // URLEncoder does form encoding, which turns spaces into "+", so each "+" is replaced
            // with "%20" for a path segment; for example, "SW1A 1AA" becomes "SW1A%201AA".
            String urlPath = getServerPrefixURL() + "weather/summary/postalcodes/" +
                    URLEncoder.encode(countryCode, "UTF-8").replace("+", "%20") +
                    "/" +
                    URLEncoder.encode(zipCode, "UTF-8").replace("+", "%20");

            LogInstrumentation.d("WeatherDataService",urlPath);
            return httpService.get(urlPath, WeatherFeedModel.class);
        } catch (UnsupportedEncodingException ex) {
            // log error
            LogInstrumentation.e(ME, "", ex);
            // Returns null instead of throwing when the UTF-8 charset lookup fails.
            return null;
        }
    }
}
