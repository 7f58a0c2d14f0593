package com.evtetec.starwarshub_goo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.evtetec.starwarshub_goo.activities.InfoActivity;
import com.evtetec.starwarshub_goo.activities.WeatherActivty;
import com.evtetec.starwarshub_goo.feeds.WeatherDataService_Factory;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.HttpService;
import com.evtetec.starwarshub_goo.httpclient.URLConnectionFactory;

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

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Test
    public void withoutLocationPermissionTheDefaultCityWeatherIsLoadedAndKept() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        UserManager userManager = new UserManager(activity);
        PermissionManager permissionManager = new PermissionManager(new ScaleLayout(activity, new StarWarsFontProvider(activity)));
        LocationManager locationManager = new LocationManager(activity, new ScaleLayout(activity, new StarWarsFontProvider(activity)),
                WeatherDataService_Factory.newInstance(activity, new HttpService(new HttpClient(activity, new URLConnectionFactory()))),
                new QueueService(activity), userManager, permissionManager);

        final java.util.List<String> heard = new java.util.ArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).registerReceiver(
                new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(android.content.Context context, android.content.Intent intent) {
                        heard.add(intent.getAction());
                    }
                }, new android.content.IntentFilter("com.evtetec.starwars_goo.ACTION_WEATHER_STATE"));

        locationManager.onCreate(activity);
        for (int i = 0; i < 100 && locationManager.getState() != LocationManager.State.HAS_WEATHER; i++)
            Thread.sleep(50);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("San Francisco", locationManager.getMostRecent().location.localizedName);
        // the dashboard hears of the default city's weather, permission or not
        assertFalse(heard.isEmpty());
        assertTrue(ContentServer.requests().contains("GET /api/weather/summary/search?q=US,CA,San%20Francisco"));
    }

    @Test
    public void permissionsAreAskedOnlyForTheScreensThatListThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PermissionManager permissionManager = new PermissionManager(new ScaleLayout(activity, new StarWarsFontProvider(activity)));
        assertTrue(permissionManager.needsPermission(activity, WeatherActivty.class));
        // a screen missing from the table needs nothing
        assertFalse(permissionManager.needsPermission(activity, InfoActivity.class));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        assertFalse(permissionManager.needsPermission(activity, WeatherActivty.class));
    }
}
