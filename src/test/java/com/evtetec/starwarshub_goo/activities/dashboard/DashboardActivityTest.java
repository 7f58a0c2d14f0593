/*
 * Robolectric tests drive the dashboard through its lifecycle against the class's content server,
 * passing the shipped feed JSON as an intent extra and checking its tile grid, panels, dialogs and
 * the activities its taps start. The start helpers grant permissions, can fake a GPS fix and a
 * geocoded country, and build the activity with a hook that runs right after onCreate. The idle
 * and waitFor helpers then advance the main looper while real sleeps let background threads run.
 * The static controller holds the last started dashboard so a later start, or the After method,
 * can pause it. occupy and release share one latch that keeps the dashboard's background queue
 * blocked until the test releases it or ends.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.os.UserManager;
import android.text.Html;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtetec.datg.novacorps.geo.Knowhere;
import com.evtetec.starwars.unitywrapper.UnityWrapper;
import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.DownloadProgressActivity;
import com.evtetec.starwarshub_goo.activities.NewsFeedActivity;
import com.evtetec.starwarshub_goo.activities.Touch;
import com.evtetec.starwarshub_goo.activities.WeatherActivty;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity;
import com.evtetec.starwarshub_goo.activities.history.HistoryActivity;
import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.base.DSWConstants;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.dialogs.StarWarsDialog;
import com.evtetec.starwarshub_goo.dialogs.StarWarsDiscManagementDialog;
import com.evtetec.starwarshub_goo.dialogs.StarWarsNetworkDialog;
import com.evtetec.starwarshub_goo.dialogs.StarWarsPermissionsDialog;
import com.evtetec.starwarshub_goo.resourcing.ResourceFeature;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper;
import com.evtetec.starwarshub_goo.resourcing.ResourceService;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import contentserver.ContentServer;
import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * Class rule, so one content server serves every test here; the history test reads its
     * recorded requests through ContentServer.requests().
     */
    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    /**
     * Count of one: every task queued by occupy waits on it, and a single countDown in release
     * frees them all. JUnit 4 makes a new test instance for each test, so each test starts with a
     * closed latch.
     */
    private final CountDownLatch backgroundBusy = new CountDownLatch(1);

    /** The last dashboard {@link #start} started. */
    private static ActivityController<DashboardActivity> controller;

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theGridFollowsTheFeedAndTheNewsTileOpensTheNews() throws Exception {
        // A null country fakes no location, but start still grants every listed permission.
        DashboardActivity dashboard = start(feed(), null);

        // the feed's order, without its hidden selfie item
        assertEquals(Arrays.asList("NEWS", "VIDEOS", "SOUNDS", "STICKERS", "GIFS", "TICKETS"), tiles(dashboard));
        // each lays out at a positive size inside the screen
        for (String title : tiles(dashboard)) {
            View tile = tile(dashboard, title);
            int[] at = new int[2];
            tile.getLocationOnScreen(at);
            // The message carries each tile's position and size, so a failure names the tile that
            // lies out of bounds. A tile passes when it has a positive size, fits the screen's
            // width and ends above the bottom of the 360x640dp screen.
            assertEquals(title + " at " + at[0] + "," + at[1] + " " + tile.getWidth() + "x" + tile.getHeight(), true, tile.getHeight() > 0
                    && tile.getWidth() > 0 && at[0] >= 0 && at[0] + tile.getWidth() <= dashboard.getResources().getDisplayMetrics().widthPixels
                    && at[1] + tile.getHeight() <= dashboard.getResources().getDisplayMetrics().heightPixels);
        }
        tile(dashboard, "NEWS").performClick();
        // Lets the click's posted work run before the started activity is read.
        idle();

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NewsFeedActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theUsOnlyTilesShowForAUsAddressOnly() throws Exception {
        JSONObject feed = feed();
        // Orders 8 and 9 put both tiles after the shipped items; the grid shows titles in upper
        // case, so "Do Good" is looked up as "DO GOOD".
        feed.put("gmDoGood", new JSONObject("{\"order\": 8, \"button\": {\"title\": \"Do Good\", \"aurabesh\": \"do good\"}}"));
        feed.put("boseAR", new JSONObject("{\"order\": 9, \"button\": {\"title\": \"Bose AR\", \"aurabesh\": \"bose ar\"}}"));

        // Each start pauses the previous dashboard and installs a new location singleton for its
        // country, so the two grids do not share a location.
        List<String> us = tiles(start(feed, "US"));
        List<String> gb = tiles(start(feed, "GB"));

        assertEquals(us.toString(), true, us.containsAll(Arrays.asList("DO GOOD", "BOSE AR")));
        assertEquals(gb.toString(), false, gb.contains("DO GOOD") || gb.contains("BOSE AR"));
    }

    @Test
    public void aCachedFeedThatHoldsNoFeedFallsBackToTheShippedOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // what the feed service caches when the server answers with no content
        try (OutputStream cache = context.openFileOutput("dashboardcache.json", Context.MODE_PRIVATE)) {
            // Written to the app's private files before any dashboard exists, so the dashboard
            // finds this cache when it starts.
            cache.write("null".getBytes(StandardCharsets.UTF_8));
        }
        grantPermissions();

        // Built without the feed extra that start passes, so the dashboard must find a feed itself
        // and cannot fall back on the intent.
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        idle();

        assertEquals(true, tiles(controller.get()).contains("NEWS"));
    }

    @Test
    public void overFiveHundredMegabytesOfFeatureAssetsBringUpTheDiscManagementPrompt() throws Exception {
        // Resolves the force trainer feature's asset directory through ResourceHelper; the first
        // directory returned gets the oversized file.
        File assets = new ResourceHelper(RuntimeEnvironment.getApplication()).getFeatureDirectories(
                ResourceFeature.directoryForFeature("feature_force_trainer"), null, true, true).get(0);
        try (RandomAccessFile file = new RandomAccessFile(new File(assets, "feature.bundle"), "rw")) {
            // 501 MB is one megabyte past the 500 MB limit named in the test.
            file.setLength(501 * DashboardActivity.BYTES_PER_MEGABYTE); // sparse: takes no disc space
        }

        DashboardActivity dashboard = start(feed(), null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(dialog), true, dialog instanceof StarWarsDiscManagementDialog && dialog.isShowing());
        // its okay button, tapped while the background queue is busy, closes it and opens the profile
        occupy(queueService(dashboard));
        dialog.findViewById(R.id.leftButton).performClick();
        idle();
        assertEquals(false, dialog.isShowing());
        assertEquals(ProfileActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // back on the dashboard within the month: no new prompt
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aRestrictedAccountTappingTheTickersVideoIsToldItIsUnavailable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the restriction for the process's own user, which the dashboard sees through the
        // system UserManager.
        shadowOf((UserManager) context.getSystemService(Context.USER_SERVICE))
                .setUserRestriction(Process.myUserHandle(), UserManager.DISALLOW_MODIFY_ACCOUNTS, true);
        DashboardActivity dashboard = start(feed(), null);
        TextView ticker = dashboard.findViewById(R.id.tickertext);
        // The ticker gets a tag once its items are loaded; tapping earlier would find nothing to
        // open.
        waitFor(() -> ticker.getTag() != null);

        // the shipped ticker's first item links to a video news item
        Touch.tap(ticker);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(dialog), true, dialog instanceof StarWarsNetworkDialog && dialog.isShowing());
        // The dialog stands in for navigation: no activity was started.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // its button closes it, even while the background queue is busy
        occupy(queueService(dashboard));
        dialog.findViewById(R.id.dialogButton).performClick();
        idle();
        assertEquals(false, dialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theDailyHistoryTappedBeforeItArrivedIsLoadedOffTheMainThread() throws Exception {
        // the background queue is busy from the dashboard's creation on
        DashboardActivity dashboard = start(feed(), null, created -> occupy(queueService(created)));
        // Clears earlier requests so only requests made after the tap are checked.
        ContentServer.clearRequests();

        Touch.tap(dashboard.findViewById(R.id.historyClickArea));
        // the main thread did not fetch the feed itself
        assertEquals(ContentServer.requests().toString(), false, ContentServer.requests().toString().contains("/modules/tdisw"));

        // Frees the queue; the After method counts the latch down again, which does nothing once
        // it is at zero.
        release();
        // peek leaves the intent in place, so getNextStartedActivity can still read it below.
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals(HistoryActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void thePanelsShowTheShippedTickerWeatherCountdownAndThisDay() throws Exception {
        // without location permission the dashboard hears of the default city's weather
        DashboardActivity dashboard = start(feed(), null, created -> { });
        // Picks today's entry by its "MM-dd" key, so the expected values follow the date on which
        // the test runs.
        JSONObject today = new JSONObject(read("server/api/modules/tdisw.json"))
                .getJSONObject(new SimpleDateFormat("MM-dd").format(new Date()));
        // The blurb is stripped of HTML and upper-cased so the marquee's text can be compared with
        // it.
        String blurb = Html.fromHtml(today.getString("blurb")).toString().toUpperCase();

        // Waits up to the waitFor limit for all three panels at once, because they fill in from
        // separate background work.
        waitFor(() -> text(dashboard, R.id.tickertext).startsWith("NEW VIDEO // A MESSAGE FROM THE SET")
                && text(dashboard, R.id.countDownTextView).equals("COUNTDOWN\nSeason premiere")
                && text(dashboard, R.id.marqueetext1).trim().length() > 3);

        assertEquals(true, text(dashboard, R.id.tickertext).startsWith("NEW VIDEO // A MESSAGE FROM THE SET"));
        assertEquals("64°", text(dashboard, R.id.temperatureTextView));
        assertEquals("FEELS LIKE\nTATOOINE", text(dashboard, R.id.weatherMessageTextView));
        assertEquals("COUNTDOWN\nSeason premiere", text(dashboard, R.id.countDownTextView));
        // The year appears as four one-digit views (thousands to units); joined, they must equal
        // the first four characters of the entry's date.
        assertEquals(today.getString("date").substring(0, 4), text(dashboard, R.id.thisDayYearTextView1000)
                + text(dashboard, R.id.thisDayYearTextView100) + text(dashboard, R.id.thisDayYearTextView10)
                + text(dashboard, R.id.thisDayYearTextView1));
        // the marquee spells out today's entry letter by letter
        String marquee = text(dashboard, R.id.marqueetext1).trim().toUpperCase();
        // The marquee may still be typing, so only a prefix of the blurb is required.
        assertEquals(marquee, true, blurb.startsWith(marquee));

        // a tap at the countdown shows the next one at once (each otherwise stays ten seconds)
        long tapped = System.currentTimeMillis();
        Touch.tap(dashboard.findViewById(R.id.countDownClickArea));
        waitFor(() -> text(dashboard, R.id.countDownTextView).equals("COUNTDOWN\nConcert tickets"));
        assertEquals("COUNTDOWN\nConcert tickets", text(dashboard, R.id.countDownTextView));
        // Under six seconds, well short of the ten seconds a countdown otherwise stays, proves the
        // tap skipped ahead.
        assertEquals(true, System.currentTimeMillis() - tapped < 6000);
        // the weather panel opens the weather; back on the dashboard, the bar's right icon the profile
        Touch.tap(dashboard.findViewById(R.id.weatherClickArea));
        assertEquals(WeatherActivty.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming stands for coming back from the weather screen.
        controller.pause().resume();
        View profileIcon = dashboard.findViewById(R.id.actionbar_right_icon);
        Rect shown = new Rect();
        // Fills in the part of the icon that is visible on screen; it matches the layout params
        // only if the icon is neither clipped nor covered.
        profileIcon.getGlobalVisibleRect(shown);
        // shown whole, at its size
        assertEquals(shown.toShortString(), true, shown.width() == profileIcon.getLayoutParams().width
                && shown.height() == profileIcon.getLayoutParams().height);
        Touch.tap(profileIcon);
        assertEquals(ProfileActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTileOfTheShippedFeedOpensItsScreen() throws Exception {
        DashboardActivity dashboard = start(feed(), null);

        List<String> opened = new ArrayList<>();
        for (String title : tiles(dashboard)) {
            tile(dashboard, title).performClick();
            idle();
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            // The greedy pattern strips everything up to the last dot, so
            // "com.evtetec.starwarshub_goo.activities.NewsFeedActivity" becomes
            // "NewsFeedActivity". When a tap starts nothing, the entry reads "NEWS null" and the
            // final list comparison fails for that tile.
            opened.add(title + " " + (next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "")));
            controller.pause().resume(); // back on the dashboard
        }

        assertEquals(Arrays.asList("NEWS NewsFeedActivity", "VIDEOS VideoActivity", "SOUNDS SoundBoardActivity",
                "STICKERS StickersActivity", "GIFS SharablesActivity", "TICKETS WebPageActivity"), opened);
    }

    @Test
    public void aUnityFeatureNotYetDownloadedIsDownloadedThenOpensWithItsFiles() throws Exception {
        JSONObject feed = feed();
        // Order 8 places the feature after the shipped tiles; the navigation title becomes the
        // upper-cased feature_title extra checked below.
        feed.put("forceTrainerAnd", new JSONObject("{\"order\": 8, \"navigation\": {\"title\": \"Force Trainer\"}, "
                + "\"button\": {\"title\": \"Force Trainer\", \"aurabesh\": \"force trainer\"}}"));
        grantPermissions();
        // the force trainer needs a gyroscope
        DashboardActivity dashboard = start(feed, null, created -> shadowOf((SensorManager) created.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)));

        tile(dashboard, "FORCE TRAINER").performClick();
        // the resource service answers the dashboard's asset checks: nothing is downloaded
        ResourceService service = Robolectric.buildService(ResourceService.class).create().get();
        for (Intent request; (request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service.onStartCommand(request, 0, 1);
        }
        // Waits for the download warning that appears once the service reports that no asset is
        // present.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof StarWarsDialog);
        // the download warning's OK
        ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        idle();

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DownloadProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("feature_force_trainer", next.getStringExtra("feature_name"));
        assertEquals("FORCE TRAINER", next.getStringExtra("feature_title"));

        // the download runs (the CDN's bundles come from the content server) and fills the bar
        DownloadProgressActivity progress = Robolectric.buildActivity(DownloadProgressActivity.class, next).setup().get();
        // Drains the download requests the progress screen sent, again through the same service
        // instance.
        for (Intent request; (request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service.onStartCommand(request, 0, 1);
        }
        ProgressBar bar = progress.findViewById(R.id.progressBar);
        ResourceHelper recorded = new ResourceHelper(RuntimeEnvironment.getApplication());
        // Full progress alone is not enough: the wait also requires ResourceHelper to have
        // recorded a file for one of the feature's resource URLs.
        waitFor(() -> bar.getProgress() == 100 && !recorded.findFeatureFileFromURL("feature_force_trainer",
                DSWConstants.RESOURCE_FEATURE_URLS_FORCE_TRAINER_RESOURCES).isEmpty());
        assertEquals(100, bar.getProgress());
        View launch = progress.findViewById(R.id.launchButton);
        assertEquals(View.VISIBLE, launch.getVisibility());

        // Launch opens the module in the Unity player (none left open by an earlier test), with the downloaded files
        UnityPlayer.currentActivity = null;
        launch.performClick();
        Intent trainer = shadowOf(progress).getNextStartedActivity();
        // The trainer screen in turn starts the Unity player activity, which is built from its
        // next started intent.
        Activity screen = Robolectric.buildActivity(ForceTrainerActivity.class, trainer).setup().get();
        Robolectric.buildActivity(UnityPlayerActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        // onModuleReady is private and static, hence setAccessible and invoke with a null target.
        Method ready = UnityWrapper.class.getDeclaredMethod("onModuleReady");
        ready.setAccessible(true);
        ready.invoke(null);
        // The last message logged under the UnityPlayer tag is the call that opens the module. The
        // text between its first '(' and its last character is parsed as JSON; for "x({...})" that
        // is "{...}".
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("UnityPlayer");
        String open = sent.get(sent.size() - 1).msg;
        JSONArray files = new JSONObject(open.substring(open.indexOf('(') + 1, open.length() - 1)).getJSONArray("resources");
        // Each resource URI is read from disk, proving that the files passed to Unity are the
        // downloaded bundles.
        assertEquals("placeholder bundle jeditrainer_scenes.unity3d", read(URI.create(files.getString(0)).getPath()).trim());
        assertEquals("placeholder bundle jeditrainer_resources.unity3d", read(URI.create(files.getString(1)).getPath()).trim());
    }

    @Test
    public void aTileWhoseScreenNeedsThePermissionAsksAndOnceDeniedExplainsInThePermissionsDialog() throws Exception {
        // No permission is granted, so the camera request is real.
        DashboardActivity dashboard = start(feed(), null, created -> { });

        // the stickers need the camera: the system asks for it
        tile(dashboard, "STICKERS").performClick();
        // The tile asks for the camera before starting anything.
        assertEquals(Manifest.permission.CAMERA, shadowOf(dashboard).getLastRequestedPermission().requestedPermissions[0]);
        Intent request = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());

        // denied: the system's request closes, and the next tap explains in the permissions dialog
        shadowOf(dashboard.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // The dashboard is paused while the result arrives and resumed after it, as when the
        // system's permission screen closes.
        controller.pause();
        shadowOf(dashboard).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_DENIED}));
        controller.resume();
        // A denial opens nothing.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        tile(dashboard, "STICKERS").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(dialog), true, dialog instanceof StarWarsPermissionsDialog && dialog.isShowing());

        // its OK asks again; granted, the stickers open
        dialog.findViewById(R.id.dialogButton).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(dashboard).getNextStartedActivity().getAction());
        // Granting on the application shadow and then pausing and resuming stands for the system
        // granting the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume();
        assertEquals(StickersActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pausingTheDashboardWhileACountdownTitleIsTypedStopsTheCountdown() throws Exception {
        DashboardActivity dashboard = start(feed(), null);
        // The render threads are private to DashboardHelper, so reflection reads its map of named
        // threads.
        Field threads = DashboardHelper.class.getDeclaredField("renderThreadPool");
        threads.setAccessible(true);
        Thread countdown = ((Map<String, Thread>) threads.get(dashboard.dashboardHelper)).get("Count-Thread");
        // the first pass, 3 s in, types its title a character at a time
        waitFor(() -> text(dashboard, R.id.countDownTextView).startsWith("CO")
                && !text(dashboard, R.id.countDownTextView).endsWith("Season premiere"));

        // Calls the After method directly; it clears the controller, so its run after the test
        // does nothing.
        pauseTheDashboard();
        // Waits up to three seconds for the thread to finish rather than failing at once.
        countdown.join(3000);
        // the title's typing, on the background queue, has ended too
        CountDownLatch typed = new CountDownLatch(1);
        // The test takes this task's run as the sign that typing work queued before it has
        // finished.
        queueService(dashboard).dispatchAsync(typed::countDown);
        typed.await(3, TimeUnit.SECONDS);

        // Both states are joined in one string, so a failure shows them together.
        assertEquals("ended, not running", (countdown.isAlive() ? "alive" : "ended") + ", "
                + (dashboard.countdownsAnimationProvider.isRunning() ? "running" : "not running"));
    }

    private static JSONObject feed() throws Exception {
        // The path is relative to the test's working directory, which must contain the content
        // server's files.
        return new JSONObject(read("server/api/modules/dashboard.json"));
    }

    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    /** A text view's text without the spacers of the app's letter spacing. */
    private static String text(DashboardActivity dashboard, int id) {
        // Non-breaking spaces are removed so the tests can compare plain text.
        return ((TextView) dashboard.findViewById(id)).getText().toString().replace("\u00A0", "");
    }

    /**
     * Starts the dashboard as SplashActivity does, with the permissions its features ask for
     * granted; with a country, the device has fine location and GPS, and finds itself at an
     * address in that country.
     */
    private static DashboardActivity start(JSONObject feed, String country) throws Exception {
        // Granted before the activity exists, so every permission check sees them.
        grantPermissions();
        return start(feed, country, created -> { });
    }

    private static void grantPermissions() {
        // Granted on the application shadow, so they hold for every activity in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** {@link #start} with no permission granted, and a step run right after the dashboard's onCreate. */
    private static DashboardActivity start(JSONObject feed, String country, Consumer<DashboardActivity> afterCreate) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location is faked only when a country is given; otherwise the location setup is left
        // unchanged.
        if (country != null) {
            shadowOf(locationManager).setLocationEnabled(true);
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Address address = new Address(Locale.US);
            address.setPostalCode("00000");
            address.setCountryCode(country);
            // The shadowed geocoder returns this single address, with its placeholder postal code
            // and the given country.
            Geocoder geocoder = new Geocoder(context);
            shadowOf(geocoder).setFromLocation(Arrays.asList(address));
            // Replaces the Knowhere singleton through reflection, so the dashboard's location
            // lookups use the shadowed manager and geocoder.
            Field instance = Knowhere.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, new Knowhere(locationManager, geocoder, 600000L, 10, 10000L));
        }

        Intent intent = new Intent(context, DashboardActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP and the string-valued feed extra match how the dashboard is
        // started in the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(context.getString(R.string.intent_extra_newsfeedmodel), feed.toString());
        if (controller != null) {
            // an earlier dashboard of the same test stops its animation threads, as on leaving it
            controller.pause();
        }
        // Only create runs here, so afterCreate can act on the activity before onStart.
        controller = Robolectric.buildActivity(DashboardActivity.class, intent).create();
        afterCreate.accept(controller.get());
        // The rest of the lifecycle, ending with the activity resumed as the top activity.
        DashboardActivity dashboard = controller.start().postCreate(null).resume().visible().topActivityResumed(true).get();
        if (country != null) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(37.77);
            location.setLongitude(-122.42);
            // Simulated after resume, once the dashboard can receive updates; the geocoder then
            // maps this fix to the faked address.
            shadowOf(locationManager).simulateLocation(location);
        }
        idle();
        return dashboard;
    }

    private static void idle() throws InterruptedException {
        // Five rounds advance 2 s of looper time in total, with about 100 ms of real sleep for
        // background threads between rounds.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Thread.sleep(20);
        }
    }

    /** Lets the main looper and the background threads run until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round advances 100 ms of looper time and sleeps 50 ms of real time. On timeout it
        // returns quietly, leaving the caller's next assertion to fail.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Keeps the queue's background thread busy until {@link #release}. */
    private void occupy(QueueService queueService) {
        // Occupies the queue with one task that blocks on the shared latch, so later tasks queue
        // behind it.
        queueService.dispatchAsync(() -> {
            try {
                backgroundBusy.await();
            } catch (InterruptedException e) {
                // Wrapped because the task runs as a Runnable and cannot throw the checked
                // exception.
                throw new RuntimeException(e);
            }
        });
    }

    @After
    public void release() {
        // Also runs after each test, so a task that was never released does not keep blocking the
        // queue.
        backgroundBusy.countDown();
    }

    @After
    public void pauseTheDashboard() {
        // its pause stops its animation threads, which would go on posting to the main looper
        if (controller != null) {
            // Nulling the controller prevents the next start from pausing a dashboard that is
            // already paused.
            controller.pause();
            controller = null;
        }
    }

    private static QueueService queueService(DashboardActivity dashboard) {
        try {
            // The queue is a private field declared on BaseActivity, so the field is looked up on
            // that class.
            Field queueService = BaseActivity.class.getDeclaredField("queueService");
            queueService.setAccessible(true);
            return (QueueService) queueService.get(dashboard);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test.
            throw new AssertionError(e);
        }
    }

    private static GridLayout grid(DashboardActivity dashboard) throws Exception {
        // The view binding is held privately by ThemedActivity; its gridLayout is read as a public
        // field of the binding's runtime class.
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
            // Invisible tiles are skipped, so the hidden selfie item in the shipped feed is not
            // listed.
            if (grid.getChildAt(i).getVisibility() == View.VISIBLE) {
                titles.add(title(grid.getChildAt(i)));
            }
        }
        return titles;
    }

    private static View tile(DashboardActivity dashboard, String title) throws Exception {
        GridLayout grid = grid(dashboard);
        // Searches every child, visible or not, and returns the first whose title matches.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (title.equals(title(grid.getChildAt(i)))) {
                return grid.getChildAt(i);
            }
        }
        // The failure lists the visible titles so a wrong name is easy to spot.
        throw new AssertionError("no tile " + title + " in " + tiles(dashboard));
    }

    private static String title(View tile) {
        TextView title = tile.findViewById(R.id.titleTextView);
        // Children without a title view yield null, which matches no title in tile.
        return title == null ? null : title.getText().toString().trim();
    }
}
