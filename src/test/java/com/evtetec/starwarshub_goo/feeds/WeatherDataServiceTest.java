/*
 * Looks up cities and current weather through the weather service, using canned answers from the
 * local content server. One search returns two cities. The same service then fetches weather by
 * city name, by latitude and longitude, and by country code plus postal code.
 */
package com.evtetec.starwarshub_goo.feeds;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.HttpService;
import com.evtetec.starwarshub_goo.httpclient.URLConnectionFactory;
import com.evtetec.starwarshub_goo.model.WeatherAutoCompleteFeedModel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherDataServiceTest {

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Test
    public void looksUpCitiesAndWeatherByNamePositionAndPostalCode() {
        Context context = RuntimeEnvironment.getApplication();
        WeatherDataService service = new WeatherDataService(context,
                new HttpService(new HttpClient(context, new URLConnectionFactory())));

        // Two cities are found for this name, and the second of them has the country code CR.
        WeatherAutoCompleteFeedModel cities = service.findCity("San Jose");
        assertEquals(2, cities.size());
        assertEquals("CR", cities.get(1).countryCode);
        assertEquals("London", service.getWeatherForCity("London").location.localizedName);
        // The coordinates are given as latitude 51.5 and longitude -0.12.
        assertEquals("Cloudy", service.getWeatherForCity(51.5, -0.12).currentCondition.weatherText);
        assertEquals("San Francisco", service.getWeatherForZipCode("US", "94103").location.localizedName);
    }
}
