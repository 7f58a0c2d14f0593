/*
 * Tests WeatherActivty fed by a local content server rooted at the server folder, with fine
 * location granted before each test. Each test starts the screen with a plain intent and settles
 * it with ten rounds of idling the main looper and sleeping 50 ms, so server replies reach the
 * views. Taps go through Touch, which needs a view on screen, so the right action bar icon is
 * tapped first to open the panel holding the unit and current-location rows. Requests are checked
 * through ContentServer.requests(), and the full list is printed as the assertion message.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import contentserver.ContentServer;
import contentserver.ContentServerRule;

/**
 * The weather screen as the dashboard starts it (a plain intent), with location permission
 * granted, fed by the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivtyTest {

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Before
    public void grantLocation() {
        // Set per test because the server rule is held for the whole class.
        ContentServer.setRoot(new File("server"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static WeatherActivty start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherActivty.class);
        WeatherActivty activity = Robolectric.buildActivity(WeatherActivty.class, intent).setup().get();
        settle();
        return activity;
    }

    private static void settle() throws InterruptedException {
        // Each round runs posted work, then waits 50 ms for more replies; 500 ms in all.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static String text(WeatherActivty activity, int id) {
        // Casts to TextView, so the id must name a text view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutASavedCityTheScreenShowsSanFranciscoWithItsForecasts() throws Exception {
        WeatherActivty activity = start();

        assertEquals("San Francisco", text(activity, R.id.topCityName));
        assertEquals("64°", text(activity, R.id.mainTemperature));
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.hourlyForecastListView)).getChildCount());
        // getChildCount counts views already attached, so these checks rely on the settle in
        // start() having filled both lists.
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.dailyForecastView)).getChildCount());
    }

    @Test
    public void celsiusShowsTheMetricTemperature() throws Exception {
        WeatherActivty activity = start();

        Touch.tap(activity.findViewById(R.id.actionbar_right_icon));
        Touch.tap(activity.findViewById(R.id.celsius));

        // With celsius chosen, the same reading shows as 18° instead of the 64° checked in the
        // first test.
        assertEquals("18°", text(activity, R.id.mainTemperature));
        // a tap outside the search panel closes it
        Touch.tap(activity.findViewById(R.id.overlay));
        // isShown is false once the view or any ancestor is not visible.
        assertFalse(activity.findViewById(R.id.celsius).isShown());
    }

    @Test
    public void aSearchedCityIsShownAndRemembered() throws Exception {
        WeatherActivty activity = start();

        TextView search = activity.findViewById(R.id.autocomplete_search);
        search.setText("London");
        // Fires the keyboard's search action directly, with no keyboard involved.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();

        assertEquals("London", text(activity, R.id.topCityName));
        assertTrue(ContentServer.requests().toString(),
                ContentServer.requests().contains("GET /api/weather/summary/search?q=London"));
        // A fresh UserManager reads the history back, so the search must have been stored; with
        // one search made, it is item 0.
        assertEquals("London", new com.evtetec.starwarshub_goo.base.UserManager(activity)
                .getWeatherSearchHistory().items[0].key);
    }

    @Test
    public void currentLocationShowsTheWeatherWhereTheDeviceIs() throws Exception {
        WeatherActivty activity = start();

        Touch.tap(activity.findViewById(R.id.actionbar_right_icon));
        Touch.tap(activity.findViewById(R.id.current_location_text));
        // Settled first so the location request is in place before simulateLocation delivers the
        // fix.
        settle();
        Location london = new Location(android.location.LocationManager.NETWORK_PROVIDER);
        london.setLatitude(51.5012);
        london.setLongitude(-0.1246);
        shadowOf((android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(london);
        settle();

        assertTrue(ContentServer.requests().toString(),
                ContentServer.requests().contains("GET /api/weather/summary/geopositions/51.5/-0.12"));
        assertEquals("London", text(activity, R.id.topCityName));
        assertEquals("52°", text(activity, R.id.mainTemperature));
    }

    @Test
    public void aSuggestedCityIsShownWhenPicked() throws Exception {
        WeatherActivty activity = start();

        Touch.tap(activity.findViewById(R.id.actionbar_right_icon));
        AutoCompleteTextView search = activity.findViewById(R.id.autocomplete_search);
        search.setText("San Jose");
        settle();

        assertEquals(2, search.getAdapter().getCount());
        // Two suggestions come back; item 1 is checked, while the tap below picks item 0.
        assertEquals("San Jose, SJ, CR", search.getAdapter().getItem(1));
        // a tap on the first row of the suggestion list
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        settle();

        assertTrue(ContentServer.requests().toString(),
                ContentServer.requests().contains("GET /api/weather/summary/search?q=San%20Jose,%20CA,%20US"));
        assertEquals("San Jose", text(activity, R.id.topCityName));
    }
}
