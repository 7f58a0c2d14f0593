/*
 * Builds a LocationManager whose weather service fetches over HTTP from the content server started
 * by the class rule, and records the three local broadcast actions it sends. Without location
 * permission it loads and keeps the default city's weather. With fine location granted, a
 * simulated fix in London produces state, location and weather broadcasts, while a nearby fix
 * produces none. awaitWeather polls the background download and then drains the main looper so
 * posted broadcasts are delivered. The last test checks that PermissionManager asks only for
 * screens in its table.
 */
package com.evtetec.starwarshub_goo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetec.starwarshub_goo.activities.InfoActivity;
import com.evtetec.starwarshub_goo.activities.WeatherActivty;
import com.evtetec.starwarshub_goo.feeds.WeatherDataService_Factory;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.HttpService;
import com.evtetec.starwarshub_goo.httpclient.URLConnectionFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import contentserver.ContentServer;
import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationManagerTest {

    /**
     * One server serves every test in the class, and its request log is read after loading.
     */
    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    /**
     * These actions must match what LocationManager sends, or the receiver would hear nothing.
     */
    private static final String STATE = "com.evtetec.starwars_goo.ACTION_WEATHER_STATE";
    private static final String WEATHER = "com.evtetec.starwars_goo.ACTION_WEATHER_UPDATE";
    private static final String LOCATION = "com.evtetec.starwars_goo.ACTION_LOCATION_UPDATE";

    private static LocationManager newLocationManager(Activity activity, List<String> heard) {
        LocationManager locationManager = new LocationManager(activity, new ScaleLayout(activity, new StarWarsFontProvider(activity)),
                WeatherDataService_Factory.newInstance(activity, new HttpService(new HttpClient(activity, new URLConnectionFactory()))),
                new QueueService(activity), new UserManager(activity),
                new PermissionManager(new ScaleLayout(activity, new StarWarsFontProvider(activity))));
        IntentFilter filter = new IntentFilter(STATE);
        filter.addAction(WEATHER);
        filter.addAction(LOCATION);
        // The receiver appends each action in delivery order, which the list comparisons depend
        // on.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, filter);
        return locationManager;
    }

    private static void awaitWeather(LocationManager locationManager) throws InterruptedException {
        // The test waits up to 100 times 50 ms, about 5 seconds, for the off-thread weather
        // download.
        for (int i = 0; i < 100 && locationManager.getState() != LocationManager.State.HAS_WEATHER; i++)
            Thread.sleep(50);
        // Broadcasts are posted to the main looper, so draining it delivers them to the receiver.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutLocationPermissionTheDefaultCityWeatherIsLoadedAndKept() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<String> heard = new ArrayList<>();
        LocationManager locationManager = newLocationManager(activity, heard);

        locationManager.onCreate(activity);
        awaitWeather(locationManager);
        // With no permission the default city is used.
        assertEquals("San Francisco", locationManager.getMostRecent().location.localizedName);
        // the dashboard hears of the default city's weather, permission or not; no location is announced
        assertEquals(Arrays.asList(STATE, WEATHER), heard);
        // The server log shows the search request for the default city, with the space
        // URL-encoded.
        assertTrue(ContentServer.requests().contains("GET /api/weather/summary/search?q=US,CA,San%20Francisco"));
    }

    @Test
    public void withPermissionTheFirstFixIsAnnouncedWithItsWeather() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Permission is granted before the manager is built, so onCreate starts a location
        // request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> heard = new ArrayList<>();
        LocationManager locationManager = newLocationManager(activity, heard);

        locationManager.onCreate(activity);
        // Draining the looper lets onCreate's steps run, leaving the manager waiting for a fix.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LocationManager.State.FINDING_LOCATION, locationManager.getState());
        Location london = new Location(android.location.LocationManager.NETWORK_PROVIDER);
        london.setLatitude(51.5012);
        london.setLongitude(-0.1246);
        // The shadowed system service delivers the fix to the registered listener.
        shadowOf((android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(london);
        shadowOf(Looper.getMainLooper()).idle();
        awaitWeather(locationManager);

        assertEquals("London", locationManager.getMostRecent().location.localizedName);
        assertEquals(51.5012, locationManager.getLastLocation().getLatitude(), 0);
        // connecting, finding, updating, the location, then the weather
        assertEquals(Arrays.asList(STATE, STATE, STATE, LOCATION, STATE, WEATHER), heard);

        // a fix 200 m on starts no new download and announces nothing
        Location nearby = new Location(london);
        // Moving 0.0018 degrees of latitude at about 111 km a degree gives roughly 200 m.
        nearby.setLatitude(51.5030);
        shadowOf((android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(nearby);
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at 6, so the nearby fix added no broadcast.
        assertEquals(6, heard.size());
    }

    @Test
    public void permissionsAreAskedOnlyForTheScreensThatListThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PermissionManager permissionManager = new PermissionManager(new ScaleLayout(activity, new StarWarsFontProvider(activity)));
        // WeatherActivty is in the table and nothing is granted yet, so a permission is needed.
        assertTrue(permissionManager.needsPermission(activity, WeatherActivty.class));
        // a screen missing from the table needs nothing
        assertFalse(permissionManager.needsPermission(activity, InfoActivity.class));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // With both location permissions granted, the listed screen needs nothing more.
        assertFalse(permissionManager.needsPermission(activity, WeatherActivty.class));
    }
}
