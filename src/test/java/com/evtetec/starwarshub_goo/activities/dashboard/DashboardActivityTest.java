package com.evtetec.starwarshub_goo.activities.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.evtetec.datg.novacorps.geo.Knowhere;
import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.NewsFeedActivity;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Test
    public void theGridFollowsTheFeedAndTheNewsTileOpensTheNews() throws Exception {
        DashboardActivity dashboard = start(feed(), null);

        // the feed's order, without its hidden selfie item
        assertEquals(Arrays.asList("NEWS", "VIDEOS", "SOUNDS", "STICKERS", "GIFS", "TICKETS"), tiles(dashboard));
        tile(dashboard, "NEWS").performClick();
        idle();

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NewsFeedActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theUsOnlyTilesShowForAUsAddressOnly() throws Exception {
        JSONObject feed = feed();
        feed.put("gmDoGood", new JSONObject("{\"order\": 8, \"button\": {\"title\": \"Do Good\", \"aurabesh\": \"do good\"}}"));
        feed.put("boseAR", new JSONObject("{\"order\": 9, \"button\": {\"title\": \"Bose AR\", \"aurabesh\": \"bose ar\"}}"));

        List<String> us = tiles(start(feed, "US"));
        List<String> gb = tiles(start(feed, "GB"));

        assertEquals(us.toString(), true, us.containsAll(Arrays.asList("DO GOOD", "BOSE AR")));
        assertEquals(gb.toString(), false, gb.contains("DO GOOD") || gb.contains("BOSE AR"));
    }

    private static JSONObject feed() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("server/api/modules/dashboard.json")), StandardCharsets.UTF_8));
    }

    /**
     * Starts the dashboard as SplashActivity does; with a country, the device has fine location
     * and GPS, and finds itself at an address in that country.
     */
    private static DashboardActivity start(JSONObject feed, String country) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (country != null) {
            shadowOf(locationManager).setLocationEnabled(true);
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Address address = new Address(Locale.US);
            address.setPostalCode("00000");
            address.setCountryCode(country);
            Geocoder geocoder = new Geocoder(context);
            shadowOf(geocoder).setFromLocation(Arrays.asList(address));
            Field instance = Knowhere.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, new Knowhere(locationManager, geocoder, 600000L, 10, 10000L));
        }

        Intent intent = new Intent(context, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(context.getString(R.string.intent_extra_newsfeedmodel), feed.toString());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        if (country != null) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(37.77);
            location.setLongitude(-122.42);
            shadowOf(locationManager).simulateLocation(location);
        }
        idle();
        return dashboard;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Thread.sleep(20);
        }
    }

    private static GridLayout grid(DashboardActivity dashboard) throws Exception {
        Field binding = ThemedActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        Object b = binding.get(dashboard);
        return (GridLayout) b.getClass().getField("gridLayout").get(b);
    }

    /** The titles of the grid's visible tiles, in grid order. */
    private static List<String> tiles(DashboardActivity dashboard) throws Exception {
        List<String> titles = new ArrayList<>();
        GridLayout grid = grid(dashboard);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).getVisibility() == View.VISIBLE) {
                titles.add(title(grid.getChildAt(i)));
            }
        }
        return titles;
    }

    private static View tile(DashboardActivity dashboard, String title) throws Exception {
        GridLayout grid = grid(dashboard);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (title.equals(title(grid.getChildAt(i)))) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no tile " + title + " in " + tiles(dashboard));
    }

    private static String title(View tile) {
        TextView title = tile.findViewById(R.id.titleTextView);
        return title == null ? null : title.getText().toString().trim();
    }
}
