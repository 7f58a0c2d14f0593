/*
 * Runs the main dashboard screen. It takes its feed model from the launching intent, a cached file
 * or a bundled resource, builds the tile grid and info panels through dashboardHelper, and keeps
 * them filled from background loads and subscribed broadcasts. Downloadable features are tracked
 * through ResourceService: list requests go out on every resume, replies come back through a
 * registered receiver into processResourceRequest, and the resulting availability flags decide
 * whether a tapped tile starts its activity, shows download progress or asks before downloading.
 * Navigation is guarded by the helper's navigating-away flag, which is set before each start and
 * cleared on resume. Segment launch requests carried in the intent wait until the grid holds the
 * matching tile.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.evtetec.datg.novacorps.geo.Knowhere;
import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.DownloadProgressActivity;
import com.evtetec.starwarshub_goo.activities.InfoActivity;
import com.evtetec.starwarshub_goo.activities.PlayVideoActivity;
import com.evtetec.starwarshub_goo.activities.SplashActivity;
import com.evtetec.starwarshub_goo.activities.WeatherActivty;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.history.DaysInStarWars;
import com.evtetec.starwarshub_goo.activities.history.HistoryActivity;
import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.analytics.HubAnalytics;
import com.evtetec.starwarshub_goo.application.BroadcastListener;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.base.ApiWrapper;
import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.databinding.ActivityDashboardBinding;
import com.evtetec.starwarshub_goo.dialogs.StarWarsDialog;
import com.evtetec.starwarshub_goo.dialogs.StarWarsDiscManagementDialog;
import com.evtetec.starwarshub_goo.dialogs.StarWarsPermissionsDialog;
import com.evtetec.starwarshub_goo.httpclient.HttpClientException;
import com.evtetec.starwarshub_goo.model.CountdownFeedModel;
import com.evtetec.starwarshub_goo.model.DashboardFeedModel;
import com.evtetec.starwarshub_goo.model.TdiswItem;
import com.evtetec.starwarshub_goo.model.TickerFeedModel;
import com.evtetec.starwarshub_goo.model.TickerItem;
import com.evtetec.starwarshub_goo.model.WeatherFeedModel;
import com.evtetec.starwarshub_goo.resourcing.ResourceContent;
import com.evtetec.starwarshub_goo.resourcing.ResourceContentItem;
import com.evtetec.starwarshub_goo.resourcing.ResourceFeature;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper;
import com.evtetec.starwarshub_goo.resourcing.ResourceRequest;
import com.evtetec.starwarshub_goo.resourcing.ResourceRequestor;
import com.evtetec.starwarshub_goo.resourcing.ResourceService;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class DashboardActivity extends ActionBarActivity<ActivityDashboardBinding> implements BroadcastListener, ResourceRequestor {
    /**
     * Log tag used by every debug line in this class.
     */
    static final String ME = "DashboardActivity";

    /**
     * 2^20 bytes. checkFeatureSize divides its running byte total by this with integer division,
     * so 524,287,999 bytes counts as 499 MB.
     */
    static final long BYTES_PER_MEGABYTE = 1_048_576;
    /**
     * Megabyte threshold for the storage prompt. The total must be strictly above it, so exactly
     * 500 MB does not trigger the prompt.
     */
    static final long MAX_LIMIT_DISC_MANAGEMENT = 500L;
    /**
     * Static, so one value is shared by every instance of this activity.
     */
    static boolean isRecreating;
    /**
     * Per instance. The first resume without location permission asks for it through
     * permissionManager; later resumes only hide the location-gated tiles.
     */
    private boolean hasPromptLocationOnce = false;
    /**
     * Created in firstTimeInit in thousands, hundreds, tens, ones order; onReceive writes the year
     * strings into it by index, so that order must match the strings' order.
     */
    TextView[] thisDayYearTextViews;
    TickerItem[] tickerItems;
    DashboardFeedModel dashboardFeedModel;
    /**
     * Becomes true after the first layout of the sw view. Until then startScreenAnimations leaves
     * the side number animations alone.
     */
    boolean numbersAninmationCanStart = false;
    /**
     * Cleared by the first onResume, so firstTimeInit runs once per instance.
     */
    boolean firstTime = true;
    /**
     * The availability flags are written from RESOURCE_AVAILABLE replies in processResourceRequest
     * and read by startFeature and launchFeature. Each stays false until a reply shows every asset
     * of its feature fully loaded.
     */
    boolean boseAudioArAvailable = false;
    boolean doGoodForTheGalaxyAvailable = false;
    boolean forceTrainerAvailable = false;
    /**
     * Starts true and nothing in this class changes it, so the selfie tile launches without any
     * download check.
     */
    boolean selfieAvailable = true;
    /**
     * The downloading flags are true while a reply reports a positive byte total with fewer bytes
     * loaded than that total. launchFeature then opens the progress screen instead of the download
     * prompt.
     */
    boolean boseAudioArDownloading = false;
    boolean doGoodForTheGalaxyDownloading = false;
    boolean forceTrainerDownloading = false;
    /**
     * Set by startFeature when a tapped feature's assets are not yet known to be complete. It is
     * cleared when the matching reply arrives and on every startResourceRequests, so a pending
     * launch does not survive a pause and resume.
     */
    boolean launchFeatureRequested = false;
    /**
     * Set when the intent carries a segment launch extra. It is cleared only when
     * handleFeatureLaunchRequest finds and clicks the tile, so retries go on until the grid has
     * that tile.
     */
    boolean deepLinkHandlingRequired = false;
    /**
     * Guards unregisterReceiver in onPause, which throws IllegalArgumentException for a receiver
     * that was never registered.
     */
    boolean receiverRegistered = false;

    @Inject
    PermissionManager permissionManager;

    @Inject
    HubAnalytics hubAnalytics;

    @Inject
    CountdownsAnimationProvider countdownsAnimationProvider;

    @Inject
    DaysInStarWars daysInStarWars;

    @Inject
    DashboardHelper dashboardHelper;


    /**
     * Used here only for weather: firstTimeInit calls its onCreate, and getMostRecent supplies the
     * readings that updateWeather shows.
     */
    @Inject
    LocationManager weatherManager;


    /**
     * Replaced by each startResourceRequests call and set to null in onPause, so every resume
     * registers a fresh receiver.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Built in onCreate; startResourceRequests rebuilds it if it is absent.
     */
    private ResourceHelper resourceHelper;
    /**
     * latestNewsClick tries these in order and stops at the first that returns true. The order is
     * web links, internal news or video links, the internal stickers link, and then a catch-all
     * that accepts any remaining uri.
     */
    private final LatestNewsUriHandler[] latestNewsUriHandlers = {
            (uri) -> {
                String scheme = uri.getScheme();
                if (!("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                    return false;
                }
                if (dashboardHelper.isNavigatingAway()) {
                    return true;
                }
                dashboardHelper.setNavigatingAway();
                openWebPageActivity(uri.toString());
                return true;
            },
            (uri -> {
                String scheme = uri.getScheme();
                if (scheme != null) {
                    if (matchesInternalUrlScheme(scheme)) {
                        String id = uri.getQueryParameter("id");
                        String url = uri.getQueryParameter("url");
                        if (id != null || url != null) {
                            final String type = uri.getLastPathSegment();
                            if ("news".equalsIgnoreCase(type)) {
                                if (id != null) {
                                    queueService.dispatchAsync(() -> selectNewsItemById(id));
                                } else {
                                    if (dashboardHelper.isNavigatingAway()) {
                                        return true;
                                    }
                                    dashboardHelper.setNavigatingAway();
                                    openWebPageActivity(url);
                                }
                                return true;
                            } else if ("video".equalsIgnoreCase(type)) {
                                if (id != null) {
                                    queueService.dispatchAsync(() -> selectVideoItemById(id));
                                } else {
                                    if (dashboardHelper.isNavigatingAway()) {
                                        return true;
                                    }
                                    dashboardHelper.setNavigatingAway();
                                    openPlayVideo(url);
                                }
                                return true;
                            }
                        }
                    }
                }
                return false;
            }),
            (uri -> {
                String scheme = uri.getScheme();
                String host = uri.getLastPathSegment();
                if (scheme != null && matchesInternalUrlScheme(scheme)) {
                    if ("stickers".equalsIgnoreCase(host)) {
                        dashboardHelper.startSpecialActivity(StickersActivity.class, "STICKERS");
                        return true;
                    }
                }
                return false;
            }),
            (uri -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            })
    };

    /**
     * Feature id of the last recognised startFeature call, read back through getFeature; it stays
     * "feature_unknown" until a feature tile is tapped.
     */
    private String currentFeature = "feature_unknown";
    private String currentFeatureTitle = "";

    /**
     * The feed JSON comes from an intent extra keyed by a string resource. When the extra is
     * absent, Gson returns null and firstTimeInit falls back to the cache or the bundled feed. The
     * info and button areas stay hidden until the first onResume's delayed setup reveals them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        oneIDWrapper.onCreate(this);
        Intent intent = getIntent();
        String data = intent.getStringExtra(getString(R.string.intent_extra_newsfeedmodel));
        // Only records the request here; the tile click is attempted later, once the grid exists.
        if (intent.hasExtra("EXTRA_FEATURE_LAUNCH_FROM_SEGMENT")) {
            deepLinkHandlingRequired = true;
        }

        Gson gson = new Gson();
        dashboardFeedModel = GsonInstrumentation.fromJson(gson, data, DashboardFeedModel.class);
        LogInstrumentation.d(ME, "GOT: " + data);
        LogInstrumentation.d(ME, Thread.currentThread().getName() + " onResume");

        setTitle(null);
        LogInstrumentation.d(ME, "Content View loaded");
        LogInstrumentation.d(ME, "Current Theme " + getString(getThemeResource(R.attr.theme_name)));
        binding.infoArea.setVisibility(View.GONE);
        binding.buttonArea.setVisibility(View.GONE);
        dashboardHelper.init(this);
        resourceHelper = new ResourceHelper(this);
        LogInstrumentation.d(ME, "end onCreate");
    }


    /**
     * Tries the launch at once, because the grid may already be built on this instance. If no tile
     * is found the flag stays set, and a later onResume or onGridViewsAdded retries.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogInstrumentation.d(ME, Thread.currentThread().getName() + " onNewIntent");
        if (intent.hasExtra("EXTRA_FEATURE_LAUNCH_FROM_SEGMENT")) {
            LogInstrumentation.d(ME, Thread.currentThread().getName() + "deep link handling required");
            deepLinkHandlingRequired = true;
            handleFeatureLaunchRequest(intent);
        }
    }


    /**
     * Runs handleFeatureLaunchRequest only while a segment launch is still pending.
     */
    private void handleDeepLinkRequestIfNecessary(Intent intent) {
        LogInstrumentation.d(ME, "handleDeepLinkRequestIfNecessary");

        if (deepLinkHandlingRequired) {
            handleFeatureLaunchRequest(intent);
            LogInstrumentation.d(ME, "handleDeepLinkRequestIfNecessary true");
        }
        LogInstrumentation.d(ME, "handleDeepLinkRequestIfNecessary false");
    }


    /**
     * Maps the segment extra to an activity class through
     * SplashActivity.segmentsToActivityClasses, then maps that class to its grid tile, and clicks
     * the tile so the launch takes the same path as a user tap.
     */
    private void handleFeatureLaunchRequest(Intent intent) {
        LogInstrumentation.d(ME, "handleFeatureLaunchRequest");
        if (intent.hasExtra("EXTRA_FEATURE_LAUNCH_FROM_SEGMENT")) {

            String segment = intent.getStringExtra("EXTRA_FEATURE_LAUNCH_FROM_SEGMENT");

            Class aClass = SplashActivity.segmentsToActivityClasses.get(segment);

            View target = dashboardHelper.getViewForActivityClass(aClass);

            // A null view means the grid does not hold the tile yet or the segment maps to
            // nothing. The pending flag stays set in both cases.
            if (target != null) {
                deepLinkHandlingRequired = false;
                LogInstrumentation.d(ME, Thread.currentThread().getName() + " clicking target view");
                target.callOnClick();
            }

        }


    }

    /**
     * Runs once, from the first onResume after a delay. It sets up the panel animations and makes
     * sure a feed model exists before setupGridAnimations needs it.
     */
    private void firstTimeInit() {

        CharSequence thisDayInStarWarsText = binding.thisDayInStarWarsTitleTextView.getText();
        binding.thisDayInStarWarsTitleTextView.setText(textHelper.applyKerning(new SpannableStringBuilder(thisDayInStarWarsText), 0.2F));
        thisDayYearTextViews = new TextView[]{
                binding.thisDayYearTextView1000,
                binding.thisDayYearTextView100,
                binding.thisDayYearTextView10,
                binding.thisDayYearTextView1,
        };

        // The year digits stay blank until the this-day broadcast supplies them.
        for (TextView yearTextView : thisDayYearTextViews) {
            yearTextView.setText(null);
        }

        dashboardHelper.setupDashInfoAnimations(binding.dashInfoView, binding.dashInfoTopView);

        dashboardHelper.setupWeatherAnimations(binding.globeView, binding.weatherDecorationView0,
                binding.weatherDecorationView1, binding.weatherDecorationView2,
                binding.weatherDecorationView3);

        dashboardHelper.setupCountdownFrameAnimations(binding.countDownLargeView, binding.countdownTimeDevidersView);
        binding.countDownTextView.setText(null);
        dashboardHelper.setupCountdownAnimation(
                binding.countDownTextView,
                binding.daysTextView,
                binding.hoursTextView,
                binding.minutesTextView,
                binding.secondsTextView
        );
        // Fallback order is the cached feed file, then the bundled raw dashboard. A missing or
        // unreadable cache, or one that parses to null, selects the default.
        if (dashboardFeedModel == null) {
            LogInstrumentation.d(ME, "dashbaordFeedModel NULL");
            String data = null;
            try {
                LogInstrumentation.d(ME, "dashbaordFeedModel try opening from cache");
                // Reads the whole cache in one read, with the buffer sized by available(). A
                // missing file goes to the FileNotFoundException branch and leaves data null.
                FileInputStream stream = openFileInput("dashboardcache.json");
                try {
                    int len = stream.available();
                    byte[] buffer = new byte[len];
                    stream.read(buffer);
                    data = new String(buffer);
                } finally {
                    stream.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            if (data != null) {
                LogInstrumentation.d(ME, "dashbaordFeedModel creating from cache");
                dashboardFeedModel = GsonInstrumentation.fromJson(gson, data, DashboardFeedModel.class);
            }
            if (dashboardFeedModel == null) {
                LogInstrumentation.d(ME, "dashboardFeedModel creating from default");
                data = getStringRawResource(R.raw.dashboard);
                dashboardFeedModel = GsonInstrumentation.fromJson(gson, data, DashboardFeedModel.class);
            }

            // When no segment launch is pending, the feed is also refreshed from
            // starWarsDataService on the background queue and the grid is rebuilt on the main
            // thread. Meanwhile the call below shows the cached or bundled model.
            if (!deepLinkHandlingRequired) {
                queueService.dispatchAsync(() -> {
                    dashboardFeedModel = starWarsDataService.getDashboardFeatureList();

                    queueService.dispatchInMain(() -> {
                        LogInstrumentation.d(ME, "dashboardFeedModel async starWarsDataService getDashboardFeatureList setupGridAnimations");
                        dashboardHelper.setupGridAnimations(binding.gridLayout, dashboardFeedModel);
                    });
                });
            }
        }

        dashboardHelper.setupGridAnimations(binding.gridLayout, dashboardFeedModel);

        dashboardHelper.setupNumersAnimations(binding.leftNumbers, binding.rightNumbers);
        // The listener removes itself on the first layout pass, so the numbers start only once
        // from here. The flag then lets startScreenAnimations restart them on later resumes.
        binding.sw.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ApiWrapper.removeOnGlobalLayoutListener(binding.sw.getViewTreeObserver(), this);

                numbersAninmationCanStart = true;
                dashboardHelper.startAnimation(binding.leftNumbers, binding.rightNumbers);
            }
        });

        weatherManager.onCreate(this);
        // Attaches button sounds to the three panel click areas and to the ticker.
        soundManager.attachButtonSounds(binding.weatherClickArea);
        soundManager.attachButtonSounds(binding.historyClickArea);
        soundManager.attachButtonSounds(binding.countDownClickArea);
        soundManager.attachButtonSounds(binding.tickertext);
    }

    /**
     * Every finish, including the one from the back-button dialog, closes with exit_anim in place
     * of the default transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.exit_anim);
    }

    /**
     * Each start checks feature storage use and counts a return from a Unity-based screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        checkFeatureSize();
        checkUnityComplete();
    }

    /**
     * unityAppWasOpened is static application state. When it is set, this start counts one
     * rate-prompt page view and then clears the flag, so one visit is counted once.
     */
    private void checkUnityComplete() {

        if (StarWarsApplication.unityAppWasOpened) {
            UserManager.incrementRatePromptPageViewCount(this);
            StarWarsApplication.unityAppWasOpened = false;
        }
    }

    /**
     * Shows the storage prompt at most once per calendar month. The stored date plus one month
     * must already be past, and showing the prompt stores today as the new date. With no stored
     * date the prompt is due at once; with show false nothing happens.
     */
    void DiscManagerDialogCallback(boolean show) {

        Calendar today = Calendar.getInstance();
        today.setTime(new Date());

        Date fileLastModifiedDate = userManager.getDiscManagementDate();
        Calendar fileLastModified = Calendar.getInstance();

        boolean oneMonthSince = true;

        if (fileLastModifiedDate != null) {
            fileLastModified.setTime(fileLastModifiedDate);
            fileLastModified.add(Calendar.MONTH, 1);
            oneMonthSince = today.after(fileLastModified);
        }

        if (oneMonthSince) {
            if (show) {
                userManager.setDiscManagementDate(today.getTime());

                final StarWarsDiscManagementDialog dialog = new StarWarsDiscManagementDialog(this, scaleLayout,
                        getString(R.string.disc_management),
                        getString(R.string.disc_management_okay),
                        getString(R.string.disc_management_cancel));
                dialog.setMaxLines(6);
                // The left button closes the dialog and opens the profile screen under the
                // navigating-away guard; the right button only closes it.
                dialog.setOnClickListener(StarWarsDiscManagementDialog.ButtonType.LEFT, (v) -> {
                    dialog.cancel();

                    if (dashboardHelper.isNavigatingAway()) {
                        return;
                    }
                    dashboardHelper.setNavigatingAway();
                    startActivity(ProfileActivity.class);

                });

                dialog.setOnClickListener(StarWarsDiscManagementDialog.ButtonType.RIGHT, (v) -> dialog.cancel());

                dialog.show();
            }
        }
    }


    /**
     * Sums the on-disk size of three feature directories on the background queue. The total is
     * cumulative, so the check after each group covers every group so far. For example, 300 MB
     * then 250 MB: 300 passes, and 550 is above 500, so the prompt is posted and the loop ends.
     */
    private void checkFeatureSize() {

        List<AssetGroup> groupList = new ArrayList<>();
        groupList.add(new AssetGroup(ResourceFeature.directoryForFeature("feature_force_trainer"), false));
        groupList.add(new AssetGroup(ResourceFeature.directoryForFeature("feature_do_good_for_the_galaxy"), false));
        groupList.add(new AssetGroup(ResourceFeature.directoryForFeature("feature_selfie"), false));


        queueService.dispatchAsync(() -> {

            long totalSize = 0;
            for (AssetGroup group : groupList) {
                LogInstrumentation.d(ME, "retrieving folder size for " + group.featureDirectory);

                // Each group gets its own ResourceHelper, built on the background thread.
                ResourceHelper helper = new ResourceHelper(this);
                List<File> files = helper.getFeatureDirectories(group.featureDirectory, null, true, false);
                long usedBytes = 0;
                int i;
                for (i = 0; i < files.size(); i++) {
                    usedBytes += ResourceHelper.getFolderSize(files.get(i));
                }

                totalSize += usedBytes;
                long usedDiskMB = totalSize / BYTES_PER_MEGABYTE;

                if (usedDiskMB > MAX_LIMIT_DISC_MANAGEMENT) {

                    // the prompt is a dialog: it belongs on the main thread
                    queueService.dispatchInMain(() -> DiscManagerDialogCallback(true));
                    // Stops at the first crossing, so at most one prompt is posted per start.
                    break;
                }
            }
        });
    }

    /**
     * Back always asks for confirmation. Yes stops the star field, empties the image cache, marks
     * the splash as needed for the next launch, stops the resource service and finishes. No only
     * closes the dialog.
     */
    @Override
    public void onBackPressed() {
        final StarWarsDialog dialog = new StarWarsDialog(this, scaleLayout,
                getString(R.string.exit_star_wars),
                getString(R.string.yes),
                getString(R.string.no));
        dialog.setOnClickListener(StarWarsDialog.ButtonType.LEFT, (v) -> {
            dialog.cancel();
            starFieldProvider.stop();
            imageService.getImageCache().evictAll();
            SplashActivity.needsSplashScreen = true;

            stopActiveResourceMonitoring();
            finish();
        });

        dialog.setOnClickListener(StarWarsDialog.ButtonType.RIGHT, (v) -> dialog.cancel());
        dialog.show();
    }

    /**
     * Asks ResourceService to stop by delivering another start command carrying serviceStop=stop,
     * not by calling stopService.
     */
    private void stopActiveResourceMonitoring() {
        Intent uploadService = new Intent(this, ResourceService.class);
        uploadService.putExtra("serviceStop", "stop");
        startService(uploadService);
    }

    @Override
    public void recreate() {
        // Read by onPause and onResume to skip most teardown and setup during the recreation.
        isRecreating = true;
        super.recreate();
    }

    /**
     * Handles the three actions subscribed in startScreenAnimations. The this-day action writes
     * each year string into the year view at the same index, so at most four strings fit. The
     * ticker is fetched on the background queue, and weather uses the latest stored reading.
     */
    @Override
    public void onReceive(String action, Bundle extras) {
        LogInstrumentation.d(ME, "Broadcast " + action);
        if ("com.evtetec.starwars_goo.ACTION_THIS_DAY_IN_STARWARS".equals(action)) {
            String[] thisDayInStarWarsYearStrings = daysInStarWars.getTodaysStarWarsYearDashboardStrings();
            for (int i = 0; i < thisDayInStarWarsYearStrings.length; i++) {
                thisDayYearTextViews[i].setText(thisDayInStarWarsYearStrings[i]);
            }

            TdiswItem tdiswItem = daysInStarWars.getTodaysTdisItem();

            dashboardHelper.setupThisDayInStarWarsAnimation(binding.sw, binding.marqueetext1, tdiswItem.blurb);
        } else if ("com.evtetec.starwars_goo.ACTION_TICKER_FEED".equals(action)) {
            queueService.dispatchAsync(this::tickerItemsUpdate);
        } else if ("com.evtetec.starwars_goo.ACTION_WEATHER_UPDATE".equals(action)) {
            updateWeather(weatherManager.getMostRecent());
        }
    }

    /**
     * Called on the background queue from startScreenAnimations. An HttpClientException leaves the
     * countdowns as they were.
     */
    public void countdownItemsUpdate() {
        try {
            CountdownFeedModel countdownFeedModel = starWarsDataService.getCountdownFeed();
            dashboardHelper.setCountdownItemsFromNetwork(countdownFeedModel);
        } catch (HttpClientException e) {
        }
    }

    /**
     * Called on the background queue. A null feed leaves the ticker unchanged. An
     * HttpClientException replaces the ticker with one item whose title is the offline text.
     */
    public void tickerItemsUpdate() {
        try {
            TickerFeedModel data = starWarsDataService.getTickerFeed();
            if (data == null) {
                return;
            }
            tickerItems = data.data;
            dashboardHelper.setupTickerFeedAnimation(binding.tickertext, tickerItems);
        } catch (HttpClientException e) {
            TickerItem item = new TickerItem();
            item.title = getResources().getString(R.string.offline_latestnews_title);
            TickerItem[] offlineItems =
                    new TickerItem[]{
                            item
                    };
            dashboardHelper.setupTickerFeedAnimation(binding.tickertext, offlineItems);
        }
    }

    public void startTheDayInStarWarsHistory(View view) {
        // getTdisItems loads a feed not yet there on the calling thread, so it runs on the
        // background queue and the answer comes back to the main thread.
        queueService.dispatchAsync(() -> {
            boolean loaded = daysInStarWars.getTdisItems() != null;
            queueService.dispatchInMain(() -> {
                if (!loaded) {
                    Toast.makeText(this, "Data not available", Toast.LENGTH_LONG).show();
                    return;
                }

                if (dashboardHelper.isNavigatingAway()) {
                    return;
                }
                dashboardHelper.setNavigatingAway();
                LogInstrumentation.d(ME, "startTheDayInStarWarsHistory");
                startActivity(HistoryActivity.class);
            });
        });
    }

    /**
     * Moves the countdown panel to its next item through countdownsAnimationProvider.
     */
    public void showNextCountDown(View view) {
        countdownsAnimationProvider.jumpToNext();
        LogInstrumentation.d(ME, "showNextCountDown");
    }

    /**
     * Flushes starWarsDataService each time the screen stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        starWarsDataService.flush();
    }

    /**
     * The left icon opens the info screen and the right icon opens the profile. Each first checks
     * and then sets the navigating-away flag, so a double tap starts only one activity.
     */
    @Override
    protected ActionBarProperties getActionBarProperties() {

        return new ActionBarProperties(getThemeResource(R.attr.nav_main_left_icon), v -> {

            if (dashboardHelper.isNavigatingAway()) {
                return;
            }
            dashboardHelper.setNavigatingAway();

            startActivity(InfoActivity.class);
        }, getThemeResource(R.attr.nav_main_right_icon), v -> {

            if (dashboardHelper.isNavigatingAway()) {
                return;
            }
            dashboardHelper.setNavigatingAway();

            startActivity(ProfileActivity.class);
        });
    }

    /**
     * The navigating-away flag is cleared first, so tiles respond again after returning. Receiver
     * registration and list requests repeat on every resume, paired with the unregister in
     * onPause. The first resume defers firstTimeInit and the reveal by a 300 delay; later resumes
     * rebuild the grid statics and restart the animations.
     */
    @Override
    protected void onResume() {

        super.onResume();
        LogInstrumentation.d(ME, Thread.currentThread().getName() + " onResume");
        dashboardHelper.clearNavigatingAway();
        if (dashboardHelper != null) {
            dashboardHelper.setContext(this);
        }

        // The location check runs only when the feed has a do-good entry, since it writes that
        // entry's hidden flag.
        if (dashboardFeedModel != null && dashboardFeedModel.doGoodForTheGalaxy != null) {
            shouldShowDoGoodForGalaxy();
        }


        startResourceRequests();

        if (firstTime) {
            firstTime = false;

            queueService.dispatchDelayedInMain(() -> {
                firstTimeInit();
                startScreenAnimations();

                binding.infoArea.setVisibility(View.VISIBLE);
                binding.buttonArea.setVisibility(View.VISIBLE);
                soundManager.playDashOpen();

            }, 300);
        } else {
            binding.dashInfoTopView.setVisibility(View.VISIBLE);
            soundManager.playDashBack();
            soundManager.playBackgroundSound();

            // Right after recreate, only the header view and sounds are restored here before
            // returning.
            if (isRecreating) {
                return;
            }

            dashboardHelper.setupGridStatics(binding.gridLayout, dashboardFeedModel);

            startScreenAnimations();

            // A pending permission-change relaunch takes priority; the segment launch is tried
            // only when none was pending.
            if (!launchFeatureIfPermissionChange()) {
                handleDeepLinkRequestIfNecessary(getIntent());
            }

            binding.infoArea.setVisibility(View.VISIBLE);
            binding.buttonArea.setVisibility(View.VISIBLE);
            soundManager.playDashOpen();
        }


    }

    /**
     * Retries a pending segment launch once the grid has its tile views; with nothing pending it
     * only logs.
     */
    public void onGridViewsAdded() {
        LogInstrumentation.d(ME, "onGridViewsAdded)");
        handleDeepLinkRequestIfNecessary(getIntent());
    }

    /**
     * Returns true whenever a permission change was pending, even if the permission is still
     * missing and nothing launches, so that resume skips the segment launch. The title is SELFIE
     * for the selfie activity and empty for any other class.
     */
    private boolean launchFeatureIfPermissionChange() {

        LogInstrumentation.d(ME, "starting feature after permission check dashboard onresume");
        if (dashboardHelper.checkPermissionChange()) {
            dashboardHelper.setPermissionChange(false);

            Class lastClickedActivity = dashboardHelper.getLastClickedActivity();

            boolean needsPermission = permissionManager.needsPermission(this, lastClickedActivity);

            if (!needsPermission) {

                String title = lastClickedActivity.getSimpleName().contains("SelfieActivity") ? "SELFIE" : "";

                startFeature(dashboardHelper.getLastClickedActivity(), title);
                LogInstrumentation.d(ME, "starting feature after permission check dashboard onresume");
            }

            return true;
        }

        return false;

    }


    /**
     * Wires up the reply path for feature downloads. It creates the receiver, registers it for the
     * three feature broadcast actions, starts ResourceService, and then issues one list request
     * per downloadable feature. Each reply reaches processResourceRequest through the receiver.
     */
    private void startResourceRequests() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String operationResponse = intent.getStringExtra("operationResponse");
                // Broadcasts without an operationResponse extra are ignored.
                if (operationResponse == null) {
                    return;
                }
                LogInstrumentation.d(ME, "startResourceRequests from json" + operationResponse);
                processResourceRequest(ResourceRequest.fromJson(operationResponse));
            }
        };
        LogInstrumentation.d(ME, "startResourceRequests");

        IntentFilter filters = new IntentFilter();
        filters.addAction("com.evtetec.starwarshub.RESOURCE_BROADCAST.feature_do_good_for_the_galaxy");
        filters.addAction("com.evtetec.starwarshub.RESOURCE_BROADCAST.feature_bose_audio_ar");
        filters.addAction("com.evtetec.starwarshub.RESOURCE_BROADCAST.feature_force_trainer");


        // From API 33 the receiver is registered as not exported, so other apps cannot deliver to
        // it; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filters, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filters);
        }

        receiverRegistered = true;

        LogInstrumentation.d(ME, "startService ResourceService");
        Intent resourceService = new Intent(this, ResourceService.class);
        startService(resourceService);


        // Clearing the flag here drops any launch left over from before a pause, so replies to
        // these list requests do not start a feature.
        launchFeatureRequested = false;

        if (resourceHelper == null) {
            resourceHelper = new ResourceHelper(this);
        }

        // ask which downloadable features already have their assets
        ResourceContent contentList = new ResourceContent("feature_force_trainer_LIST",
                "feature_force_trainer");
        resourceHelper.issueRequest(contentList, "RESOURCE_LIST");

        ResourceContent contentListDoGood = new ResourceContent("feature_do_good_for_the_galaxy_LIST",
                "feature_do_good_for_the_galaxy");
        resourceHelper.issueRequest(contentListDoGood, "RESOURCE_LIST");

        ResourceContent contentListBose = new ResourceContent("feature_bose_audio_ar_LIST",
                "feature_bose_audio_ar");
        resourceHelper.issueRequest(contentListBose, "RESOURCE_LIST");

    }


    /**
     * Only RESOURCE_AVAILABLE events are used, and a null request is ignored. A feature counts as
     * available only with a successful content, a positive total, fully loaded content, every
     * asset fully loaded, and at least as many assets as filesForFeature lists. For example, three
     * listed files but two complete assets leaves it unavailable.
     */
    private void processResourceRequest(ResourceRequest request) {
        LogInstrumentation.d(ME, "processResourceRequest: " + request);

        if (request == null) {
            return;
        }
        ResourceContent content = request.contents;
        if (request.eventName.equals("RESOURCE_AVAILABLE")) {
            boolean success;
            LogInstrumentation.d(ME,
                    "success content.success " + content.success +
                            " (content.bytesTotal > 0) " + (content.bytesTotal > 0) +
                            " (content.bytesLoaded == content.bytesTotal) " + (content.bytesLoaded == content.bytesTotal));

            success = content.success && (content.bytesTotal > 0) && (content.bytesLoaded == content.bytesTotal);
            List<ResourceContentItem> assetList = content.assetList;
            LogInstrumentation.d(ME, "getFeature " + getFeature() + " content.id " + content.id);
            // Removing the _LIST suffix gives the feature name, so feature_force_trainer_LIST
            // looks up the files of feature_force_trainer.
            String[] featureFiles = ResourceFeature.filesForFeature(content.id.replace("_LIST", ""));
            for (String featureFile : featureFiles) {
                LogInstrumentation.d(ME, "featureFile " + featureFile);
            }
            int minimumCount = featureFiles.length;

            for (int i = 0; i < assetList.size(); i++) {
                ResourceContentItem asset = assetList.get(i);
                success = success && (asset.bytesTotal > 0) && (asset.bytesLoaded == asset.bytesTotal);
                LogInstrumentation.d(ME, "success (asset.bytesTotal > 0) " + (asset.bytesTotal > 0) + " (asset.bytesLoaded==asset.bytesTotal) " +
                        (asset.bytesLoaded == asset.bytesTotal) + " bytesLoaded " + asset.bytesLoaded + " bytesTotal " + asset.bytesTotal);
            }
            LogInstrumentation.d(ME, "success minimumCount<=assetList.size " + (minimumCount <= assetList.size()) + " expectedCount " + minimumCount + " assetList.size() " + assetList.size());
            // minimum count ensures ALL files are downloaded for the feature
            success = success && (minimumCount <= assetList.size());
            boolean isDownloading = content.success && (content.bytesTotal > 0) && (content.bytesLoaded < content.bytesTotal);

            // Ids other than the three list ids update no flag.
            if (content.id.equals("feature_force_trainer_LIST")) {
                forceTrainerAvailable = success;
                forceTrainerDownloading = isDownloading;
            } else if (content.id.equals("feature_do_good_for_the_galaxy_LIST")) {
                doGoodForTheGalaxyAvailable = success;
                doGoodForTheGalaxyDownloading = isDownloading;
            } else if (content.id.equals("feature_bose_audio_ar_LIST")) {
                boseAudioArAvailable = success;
                boseAudioArDownloading = isDownloading;
            }
            LogInstrumentation.d(ME, "content.id " + content.id);

            LogInstrumentation.d(ME, "launchFeatureRequested " + launchFeatureRequested);
            // Set only by startFeature when a feature was tapped before its assets were known. The
            // first RESOURCE_AVAILABLE reply for that feature triggers a single launch attempt, and
            // the flag is cleared first so later replies do not launch again.
            if (launchFeatureRequested && content.id.equals(getFeature() + "_LIST")) {
                launchFeatureRequested = false;
                LogInstrumentation.d(ME, "processResourceRequest call launchFeature");
                launchFeature(isDownloading);
            }
        }
    }

    /**
     * Starts the current feature's activity if its availability flag allows it; the selfie start
     * also forwards EXTRA_FROM_DEEP_LINK from the intent. Otherwise an ongoing download opens the
     * progress screen. With no download running, a warning dialog appears whose OK button starts
     * the download and opens progress, while Cancel only dismisses it.
     */
    private void launchFeature(boolean isDownloading) {
        LogInstrumentation.d(ME, "launchFeature called for feature " + getFeature());
        dashboardHelper.setPermissionChange(false);

        if (getFeature().equals("feature_force_trainer")) {
            if (forceTrainerAvailable) {
                startActivity(ForceTrainerActivity.class, currentFeatureTitle, userManager.getThemeId());
                LogInstrumentation.d(ME, "startedActivity");
                return;
            }
        } else if (getFeature().equals("feature_do_good_for_the_galaxy")) {
            if (doGoodForTheGalaxyAvailable) {
                startActivity(DoGoodForTheGalaxyActivity.class, currentFeatureTitle, userManager.getThemeId());
                LogInstrumentation.d(ME, "startedActivity");
                return;
            }
        } else if (getFeature().equals("feature_selfie")) {
            if (selfieAvailable) {
                startActivity(SelfieActivity.class, currentFeatureTitle, userManager.getThemeId(), getIntent().getBooleanExtra("EXTRA_FROM_DEEP_LINK", false));
                LogInstrumentation.d(ME, "startedActivity");
                return;
            }
        } else if (getFeature().equals("feature_bose_audio_ar")) {
            if (boseAudioArAvailable) {
                startActivity(BoseAudioArActivity.class, currentFeatureTitle, userManager.getThemeId());
                LogInstrumentation.d(ME, "startedActivity");
                return;
            }
        }


        LogInstrumentation.d(ME, "not started activity");

        if (isDownloading) {
            openDownloadProgressActivity();
        } else {
            LogInstrumentation.d(ME, "showing large download dialog");
            final StarWarsDialog dialog = new StarWarsDialog(this, scaleLayout,
                    getString(R.string.download_wifi_warning_body),
                    getString(R.string.cancel),
                    getString(R.string.ok),
                    true);
            dialog.setHeaderText(getString(R.string.download_wifi_warning_title));

            dialog.setOnClickListener(StarWarsDialog.ButtonType.LEFT, (v) -> dialog.dismiss());

            dialog.setOnClickListener(StarWarsDialog.ButtonType.RIGHT, (v) -> {

                dialog.dismiss();
                startDownloadFeature();
                openDownloadProgressActivity();
            });
            dialog.show();
        }
    }

    /**
     * Passes the feature id and title so the progress screen knows which download to show.
     */
    private void openDownloadProgressActivity() {
        LogInstrumentation.d(ME, "openDownloadProgressActivity");
        Intent intent = new Intent(DashboardActivity.this, DownloadProgressActivity.class);
        intent.putExtra("feature_name", getFeature());
        intent.putExtra("feature_title", currentFeatureTitle);
        startActivity(intent);
    }

    /**
     * Maps the activity class to a feature id and title. Classes outside the five known ones
     * return after only the permission flag is reset. Stickers always start, and the others start
     * when their flag allows; otherwise the launch waits for a fresh list reply.
     */
    public void startFeature(Class clazz, String title) {
        dashboardHelper.setPermissionChange(false);
        LogInstrumentation.d(ME, "startFeature activity name" + clazz.getSimpleName());
        if (clazz == ForceTrainerActivity.class) {
            setFeature("feature_force_trainer", title);
        } else if (clazz == DoGoodForTheGalaxyActivity.class) {
            setFeature("feature_do_good_for_the_galaxy", title);
        } else if (clazz == BoseAudioArActivity.class) {
            setFeature("feature_bose_audio_ar", title);
        } else if (clazz == SelfieActivity.class) {
            setFeature("feature_selfie", title);
        } else if (clazz == StickersActivity.class) {
            setFeature("feature_stickers", title);
        } else {
            return;
        }

        if (clazz == ForceTrainerActivity.class && forceTrainerAvailable) {
            startActivity(clazz, title, userManager.getThemeId());
        } else if (clazz == DoGoodForTheGalaxyActivity.class && doGoodForTheGalaxyAvailable) {
            startActivity(clazz, title, userManager.getThemeId());
        } else if (clazz == BoseAudioArActivity.class && boseAudioArAvailable) {
            startActivity(clazz, title, userManager.getThemeId());
        } else if (clazz == SelfieActivity.class && selfieAvailable) {
            startActivity(clazz, title, userManager.getThemeId());
        } else if (clazz == StickersActivity.class) {
            startActivity(clazz, title, userManager.getThemeId());
        } else {
            LogInstrumentation.d(ME, "startFeature - download necessary: " + clazz);
            // Clears the guard so the tile can be tapped again, since no activity starts on this
            // path.
            dashboardHelper.clearNavigatingAway();
            if (!StarWarsApplication.isNetworkConnected()) {

                LogInstrumentation.d(ME, "startFeature isNetworkConnected handleNoNetworkAuth");
                handleNoNetworkAuth();
                return;
            }

            // The launch decision now waits for the matching reply in processResourceRequest.
            launchFeatureRequested = true;

            ResourceContent contentList = new ResourceContent(getFeature() + "_LIST", getFeature());

            resourceHelper.issueRequest(contentList, "RESOURCE_LIST");
        }
    }

    /**
     * Builds one download request holding every file of the current feature under keys item0,
     * item1 and so on; three files give item0 to item2.
     */
    private void startDownloadFeature() {
        LogInstrumentation.d(ME, "startDownloadFeature");
        ResourceContent content = new ResourceContent(getFeature() + "_REQUEST", getFeature());

        content.aggregateProgress = true;

        String[] featureFiles = ResourceFeature.filesForFeature(getFeature());

        int i = 0;
        for (String featureFile : featureFiles) {
            String key = "item" + i++;

            content.add(key, featureFile);
            LogInstrumentation.d(ME, "startDownloadFeature url: " + featureFile);
        }


        resourceHelper.issueRequest(content, "RESOURCE_REQUEST");
    }

    /**
     * Subscribes the three actions handled by onReceive, then starts background loads: the ticker
     * and this-day items in one task, the countdown in another. The side numbers restart only
     * after the first layout. The reveals are staggered, with the year digits running from
     * thousands to ones and the countdown fields from days to seconds.
     */
    private void startScreenAnimations() {

        subscribe(
                this,
                "com.evtetec.starwars_goo.ACTION_THIS_DAY_IN_STARWARS",
                "com.evtetec.starwars_goo.ACTION_TICKER_FEED",
                "com.evtetec.starwars_goo.ACTION_WEATHER_UPDATE"
        );

        queueService.dispatchAsync(() -> {
            tickerItemsUpdate();
            daysInStarWars.loadTdisItems();
        });

        queueService.dispatchAsync(this::countdownItemsUpdate);

        if (numbersAninmationCanStart) {
            dashboardHelper.startAnimation(binding.leftNumbers, binding.rightNumbers);
        }

        dashboardHelper.startAnimations();

        flashRevealViewAfterDelay(binding.thisDayInStarWarsTitleTextView, 0);
        flashRevealViewAfterDelay(binding.marqueetext1, 100);
        flashRevealViewAfterDelay(binding.thisDayYearTextView1000, 50);
        flashRevealViewAfterDelay(binding.thisDayYearTextView100, 100);
        flashRevealViewAfterDelay(binding.thisDayYearTextView10, 150);
        flashRevealViewAfterDelay(binding.thisDayYearTextView1, 200);
        flashRevealViewAfterDelay(binding.daysTextView, 300);
        flashRevealViewAfterDelay(binding.hoursTextView, 400);
        flashRevealViewAfterDelay(binding.minutesTextView, 500);
        flashRevealViewAfterDelay(binding.secondsTextView, 600);
        flashRevealViewAfterDelay(binding.daysTextViewLabel, 350);
        flashRevealViewAfterDelay(binding.hoursTextViewLabel, 350);
        flashRevealViewAfterDelay(binding.minutesTextViewLabel, 350);
        flashRevealViewAfterDelay(binding.secondsTextViewLabel, 350);
        flashRevealViewAfterDelay(binding.countDownTextView, 300);

        updateWeather(weatherManager.getMostRecent());

        // Background sound and the delayed playNewsSound call are scheduled only when sound
        // effects are on.
        if (!userManager.isSoundEffectsTurnedOff()) {
            soundManager.playBackgroundSound();
            queueService.dispatchDelayedInMain(this::playNewsSound, 10000);
        }

    }

    /**
     * The pause right after recreate() only unsubscribes and unregisters the resource receiver,
     * skipping the rest of the teardown, and resets the flag, so only that single pause is
     * affected. Every other pause unsubscribes, stops sounds and animations, and
     * unregisters the resource receiver.
     */
    @Override
    protected void onPause() {
        LogInstrumentation.d(ME, "onPause");
        if (isRecreating) {
            isRecreating = false;
            unsubscribe();
            if (receiverRegistered) {
                unregisterReceiver(broadcastReceiver);
            }
            broadcastReceiver = null;
            super.onPause();
            return;
        }
        unsubscribe();

        soundManager.stopBackgroundSound();
        dashboardHelper.stopAnimations();
        if (receiverRegistered) {
            unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = null;
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LogInstrumentation.d(ME, "End onPause");
        super.onPause();
    }

    /**
     * Permission granted with location on fetches the precise location asynchronously and rebuilds
     * the grid with the result. Location off hides both gated tiles and asks to open the settings.
     * Without permission, the first resume requests it and later resumes hide the tiles.
     */
    private void shouldShowDoGoodForGalaxy() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (isLocationEnabled()) {
                Knowhere.getInstance(this)
                        .getPreciseLocation()
                        .doOnSuccess(address -> {
                            // Both tiles show only for the US country code, and the audio AR tile
                            // also needs API 26. The grid is rebuilt inside the callback so the
                            // change appears.
                            dashboardFeedModel.doGoodForTheGalaxy.hidden = !address.getCountryCode().equals("US");
                            dashboardFeedModel.boseAudioAr.hidden = (!address.getCountryCode().equals("US") || Build.VERSION.SDK_INT < Build.VERSION_CODES.O);
                            dashboardHelper.setupGridAnimations(binding.gridLayout, dashboardFeedModel);
                        })
                        .doOnError((error) -> {
                            // Any location error hides both gated tiles.
                            dashboardFeedModel.doGoodForTheGalaxy.hidden = true;
                            dashboardFeedModel.boseAudioAr.hidden = true;
                            dashboardHelper.setupGridAnimations(binding.gridLayout, dashboardFeedModel);
                            LogInstrumentation.e("ERROR", error.getMessage());

                        })
                        .subscribe();
            } else {
                // Here the flags change but the grid is not rebuilt in this method.
                dashboardFeedModel.doGoodForTheGalaxy.hidden = true;
                dashboardFeedModel.boseAudioAr.hidden = true;
                showEnableLocationDialog();
            }
        } else if (!hasPromptLocationOnce) {
            hasPromptLocationOnce = true;
            permissionManager.passPermissionRequests(this, DashboardActivity.class);
        } else {
            dashboardFeedModel.doGoodForTheGalaxy.hidden = true;
            dashboardFeedModel.boseAudioAr.hidden = true;
        }
    }

    private void playNewsSound() {
        queueService.dispatchDelayedInMain(() -> {
        }, 10000);
    }

    /**
     * Rounds the temperature and shifts the label left for three-character values. For example,
     * 101.6 rounds to 102 and gets a margin of -25; -5 stays "-5" with margin 0; 7 shows as "07°".
     * A null model leaves the panel unchanged.
     */
    private void updateWeather(WeatherFeedModel weatherFeedModel) {
        if (weatherFeedModel == null) {
            return;
        }
        float tempVal = Float.valueOf(weatherManager.getWeatherValue(weatherFeedModel.currentCondition.temperature).value);
        int temp = Math.round(tempVal);

        if (Integer.toString(temp).length() > 2) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                    binding.temperatureTextView.getLayoutParams();
            int leftMargin = -25;
            params.setMargins(leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                    binding.temperatureTextView.getLayoutParams();
            int leftMargin = 0;
            params.setMargins(leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        }
        binding.temperatureTextView.setText(String.format("%02d°", temp));

        // The second line is the planet name in upper case, and the whole message gets the same
        // 0.2 kerning as the title.
        String message = String.format("FEELS LIKE\n%s", weatherFeedModel.planetData.name.toUpperCase());
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(message);
        SpannableStringBuilder builder = textHelper.applyKerning(priceBuilder, 0.2f);
        binding.weatherMessageTextView.setText(builder);
    }

    /**
     * Case-insensitive match against the three internal schemes.
     */
    private boolean matchesInternalUrlScheme(final String scheme) {
        return scheme.equalsIgnoreCase("starwarsdev")
                || scheme.equalsIgnoreCase("starwarsqa")
                || scheme.equalsIgnoreCase("starwars");
    }

    /**
     * The URL comes from the clicked view's tag. Clicks while launchingStory is set, and clicks
     * with a null or empty tag, are ignored; otherwise the uri goes through latestNewsUriHandlers.
     */
    public void latestNewsClick(View view) {
        if (launchingStory) {
            return;
        }
        String url = (String) view.getTag();
        LogInstrumentation.i(ME, "Open URL: " + url);

        if (url == null || url.isEmpty()) {
            return ;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            LogInstrumentation.e(ME, "Bad URI: " + url);
            return;
        }
        for (LatestNewsUriHandler handler : latestNewsUriHandlers) {
            if (handler.handlerUri(uri)) {
                return;
            }
        }


    }

    /**
     * Opens the weather screen under the navigating-away guard.
     */
    public void startWeather(View view) {
        if (dashboardHelper.isNavigatingAway()) {
            return;
        }
        dashboardHelper.setNavigatingAway();
        startActivity(WeatherActivty.class);
    }

    /**
     * Passes every resource reply to resourceHelper.parseResponse and always returns false.
     */
    @Override
    public boolean receiveResourceResponse(JSONObject json, String responseId) {
        resourceHelper.parseResponse(json);
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dashboard;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected boolean shouldRelayoutViews() { return true; }

    /**
     * The title is read later by launchFeature and openDownloadProgressActivity.
     */
    private void setFeature(String featureName, String featureTitle) {
        this.currentFeature = featureName;
        this.currentFeatureTitle = featureTitle;
    }

    /**
     * One feature directory measured by checkFeatureSize.
     */
    private class AssetGroup {
        String featureDirectory;
        boolean featureManageable;

        private AssetGroup(String featureDirectory, boolean featureManageable) {
            this.featureDirectory = featureDirectory;
            this.featureManageable = featureManageable;
        }
    }

    @Override
    public String getFeature() {
        return currentFeature;
    }

    /**
     * Warns before the VR screen. Continue starts the given class with the title and theme id, and
     * Cancel only closes the dialog.
     */
    public void navigateToVR(Class clazz, final String title, int themedId) {
        final StarWarsDialog dialog = new StarWarsDialog(this, scaleLayout,
                getString(R.string.vr_wifi_warning_body),
                getString(R.string.cancel),
                getString(R.string.button_continue));
        dialog.setHeaderText(getResources().getString(R.string.vr_wifi_warning_title));

        dialog.setOnClickListener(StarWarsDialog.ButtonType.LEFT, (v) -> dialog.cancel());

        dialog.setOnClickListener(StarWarsDialog.ButtonType.RIGHT, (v) -> {
            dialog.cancel();
            startActivity(clazz, title, themedId);
        });

        dialog.show();
    }

    /**
     * Reads LOCATION_MODE, treating a missing setting as off and any other mode as enabled.
     */
    private Boolean isLocationEnabled() {
        int result = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF);
        return result != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Not cancelable, so it closes only through its button, which opens the system location
     * settings.
     */
    private void showEnableLocationDialog() {

        final StarWarsPermissionsDialog dialog = new StarWarsPermissionsDialog(this, scaleLayout,
                "",
                getString(R.string.permission_location_text),
                getString(R.string.permission_location_button));
        dialog.setCancelable(false);
        dialog.setOnClickListener((view) -> {
            startActivity(
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Returning true means the uri was handled and stops the loop in latestNewsClick.
     */
    @FunctionalInterface
    private interface LatestNewsUriHandler {
        boolean handlerUri(Uri uri);
    }


    /**
     * Starts the video player with only the video URL set in its extras.
     */
    private void openPlayVideo(String url) {
        startActivity(PlayVideoActivity.getStartIntent(this, PlayVideoActivity.Extras.builder().videoUrl(url).build()));
    }
}
