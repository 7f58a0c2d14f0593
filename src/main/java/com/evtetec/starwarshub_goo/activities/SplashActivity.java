/*
 * Runs the app's launch screen: a hyperspace video, with an optional sound, plays under a
 * stars-and-logo layer while the remote config loads, and then the screen decides where to go
 * next. Two separate completions gate the exit: the video finishing (onCompletion) and the config
 * load finishing (the observer in loadConfig). Whichever arrives second calls
 * verifyConfigAndAppVersion, which shows an update or failure dialog or calls startNextActivity.
 * The static needsSplashScreen flag is shared by every instance and lets later launches skip
 * straight to the next screen once the image cache has been filled. Deep-link URIs are turned into
 * activity back stacks by the public static openDeepLink, which accepts any Context.
 */
package com.evtetec.starwarshub_goo.activities;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;
import com.evtetec.starwarshub_goo.activities.history.DaysInStarWars;
import com.evtetec.starwarshub_goo.activities.history.HistoryActivity;
import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.unitywrapper.BackCameraDiscoveryRunnable;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.base.FillImageCacheListener;
import com.evtetec.starwarshub_goo.base.FirstTimeController;
import com.evtetec.starwarshub_goo.base.MetaDataUtils;
import com.evtetec.starwarshub_goo.config.ConfigManager;
import com.evtetec.starwarshub_goo.config.StarWarsConfig;
import com.evtetec.starwarshub_goo.config.StarWarsMessages;
import com.evtetec.starwarshub_goo.dialogs.StarWarsDialog;
import com.evtetec.starwarshub_goo.dialogs.StarWarsNetworkDialog;
import com.evtetec.starwarshub_goo.feeds.ServerConnection;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.model.DashboardFeedModel;
import com.evtetec.starwarshub_goo.model.DashboardItem;
import com.evtetec.starwarshub_goo.resourcing.NetworkUtil;
import com.google.gson.Gson;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Launch activity. It is the image-cache fill listener, the listener for the video TextureView's
 * surface, and the prepared and completion listener for both media players, so most of its flow is
 * driven by callbacks rather than direct calls.
 */
public class SplashActivity extends BaseActivity implements FillImageCacheListener, TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    private static final String ME = "SplashActivity";

    /**
     * Fixed logo size in raw pixels, not dp, so the logo's on-screen size depends on screen
     * density.
     */
    private static final int LOGO_WIDTH = 460;
    private static final int LOGO_HEIGHT = 200;
    /**
     * environmentLoaded reports true only when the image cache holds more than this many entries,
     * so 51 entries pass and 50 do not.
     */
    private static final int IMAGE_THRESHOLD = 50;
    /**
     * Static, so it outlives this activity and is shared by every instance.
     * fillingCacheIsCompleted clears it; onCreate (on an empty cache) and onBackPressed set it
     * again.
     */
    public static boolean needsSplashScreen = true;
    /**
     * Maps an exact, case-sensitive URI path segment to the activity that openDeepLink stacks for
     * it. Several aliases share one target, such as "news" and "newsFeed". A segment not in the
     * map is ignored.
     */
    public static Map<String, Class> segmentsToActivityClasses;

    static {
        // Filled once, when the class is first loaded, so the map is ready before openDeepLink can
        // run, even when that method is called statically from another context.
        segmentsToActivityClasses = new HashMap<>();
        segmentsToActivityClasses.put("weather", WeatherActivty.class);
        segmentsToActivityClasses.put("info", InfoActivity.class);
        segmentsToActivityClasses.put("gifsemojis", SharablesActivity.class);
        segmentsToActivityClasses.put("emojisgifs", SharablesActivity.class);
        segmentsToActivityClasses.put("newsFeed", NewsFeedActivity.class);
        segmentsToActivityClasses.put("news", NewsFeedActivity.class);
        segmentsToActivityClasses.put("selfie", SelfieActivity.class);
        segmentsToActivityClasses.put("boseaudioar", BoseAudioArActivity.class);
        segmentsToActivityClasses.put("forceTrainer", ForceTrainerActivity.class);
        segmentsToActivityClasses.put("dogoodforthegalaxy", DoGoodForTheGalaxyActivity.class);
        segmentsToActivityClasses.put("tdisw", HistoryActivity.class);
        segmentsToActivityClasses.put("profile", ProfileActivity.class);
        segmentsToActivityClasses.put("dashboard", DashboardActivity.class);
        segmentsToActivityClasses.put("soundBoard", SoundBoardActivity.class);
        segmentsToActivityClasses.put("videos", VideoActivity.class);
        segmentsToActivityClasses.put("video", VideoActivity.class);
        segmentsToActivityClasses.put("tickets", WebPageActivity.class);
        segmentsToActivityClasses.put("ticket", WebPageActivity.class);
        segmentsToActivityClasses.put("stickers", StickersActivity.class);
        segmentsToActivityClasses.put("celebration", WebPageActivity.class);
    }

    @Inject
    FirstTimeController firstTimeController;
    @Inject
    DaysInStarWars daysInStarWars;
    @Inject
    StarWarsDataService starWarsDataService;
    @Inject
    ImageService imageService;

    private MediaPlayer videoMediaPlayer = null;
    private MediaPlayer audioMediaPlayer = null;

    private ImageView logoImageView;
    private View starsView;

    /**
     * Set as soon as the players are being created for the first surface, so a recreated surface
     * never starts the intro a second time.
     */
    private boolean introPlayed = false;
    /**
     * True only between onResume and onPause. The media callbacks check it so that they do nothing
     * while the screen is not in the foreground.
     */
    private boolean isRunning = false;
    /**
     * Set at the start of startNextActivity, so the onPause caused by leaving for the next screen
     * does not stop the players and finish the activity a second time.
     */
    private boolean hasSplashCompleted = false;
    private boolean hasMediaCompleted = false;
    private boolean hasConfigLoadCompleted = false;
    private StarWarsConfig config;
    /**
     * Dashboard feed JSON serialized on a background thread in finishStartUp. If it is still null
     * when startNextActivity reads it, checkDashboardFeedString substitutes the cached file or the
     * bundled resource.
     */
    private String dashboardFeedExtra;

//	-----------------------------------------------------------------------------------------
//	Life cycles
//	-----------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // New Relic is started before anything else, so the rest of startup is instrumented.
        super.onCreate(savedInstanceState);
        NewRelic.withApplicationToken(getString(R.string.new_relic_app_id)).start(this.getApplication());
        oneIDWrapper.onCreate(this);
        overridePendingTransition(R.anim.launch_anim, 0);

        // An intent carrying EXIT=true closes this screen at once, without showing the splash or
        // moving on.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        } else {
            // An empty image cache means the process lost its cached data, so the full splash and
            // config load must run again even if an earlier instance had cleared the flag.
            if (imageService.getImageCache().size() == 0) {
                LogInstrumentation.w(ME, "App released its cached data. SplashScreen should run.");
                needsSplashScreen = true;
            }
            if (needsSplashScreen) {
                // The view must exist before loadConfig, because the video surface and the config
                // load are the two gates that lead on to the next screen.
                createAndSetContentView();
                loadConfig();
            } else {
                startNextActivity();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Emptying the cache and setting the flag makes the next launch start from zero and replay
        // the splash, because onCreate sees a cache of size 0.
        imageService.getImageCache().evictAll();

        needsSplashScreen = true;
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the early one for EXIT and the ones from dialogs, plays the exit
        // animation.
        overridePendingTransition(0, R.anim.exit_anim);
    }

    /**
     * Runs on the main thread once the config outcome is known, whether it loaded or failed. The
     * dispatched tasks run asynchronously, and nothing here waits for them before the next screen
     * may start.
     */
    private void finishStartUp() {
        fillAssetFilesInDirMap();
        fillImageCache(this);
        MetaDataUtils.setup(getApplicationContext());
        ServerConnection.setup(getApplicationContext());
        // Serializes the dashboard feed so startNextActivity can pass it along as a string extra,
        // then loads the history items.
        queueService.dispatchAsync(() -> {
            DashboardFeedModel dashboard = starWarsDataService.getDashboardFeatureList();
            Gson newsFeedCache = new Gson();
            dashboardFeedExtra = GsonInstrumentation.toJson(newsFeedCache, dashboard);
            daysInStarWars.loadTdisItems();
        });

        queueService.dispatchAsync(() -> {
            // check if this region has a cookie policy
            String url = getApiVersionedLocalizedLink(getResources().getString(R.string.cookiesURL));
            Boolean hasCookiesFile = regionService.hasCookiesPolicy(Uri.parse(url));
            userManager.setHasCookiesPolicy(hasCookiesFile);
        });
        // The API redirect lookup is tried only when the device is on Wi-Fi or mobile data; with
        // any other status it is skipped.
        queueService.dispatchAsync(() -> {
            NetworkUtil.CONNECTION_TYPE type = NetworkUtil.getConnectivityStatus(getApplicationContext());
            if(type == NetworkUtil.CONNECTION_TYPE.WIFI || type == NetworkUtil.CONNECTION_TYPE.MOBILE){
                String api_endpoint = getResources().getString(R.string.api_endpoint);
                regionService.getApiRedirectUri(Uri.parse(api_endpoint+"modules/vr_assets"));
            }
        });

        queueService.dispatchAsync(new BackCameraDiscoveryRunnable(getApplicationContext(), userManager));
    }

    /**
     * Handles deep links that arrive while this activity instance already exists, by building
     * their back stack with the application context.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        LogInstrumentation.d(ME, "new intent received");
        super.onNewIntent(intent);
        if (intent.getData() != null) {
            openDeepLink(intent.getData(), getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
        LogInstrumentation.d(ME, "resuming, need splash screen : " + needsSplashScreen);
        // When the splash is no longer needed, for example when the cache was filled on an earlier
        // run, resuming goes straight on to the next screen.
        if (!needsSplashScreen) {
            startNextActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
        // Leaving mid-splash stops both players and finishes the activity. needsSplashScreen stays
        // true, so the next launch replays the whole intro from the start.
        if (needsSplashScreen && !hasSplashCompleted) {
            if (audioMediaPlayer != null) {
                audioMediaPlayer.stop();
            }
            if (videoMediaPlayer != null) {
                videoMediaPlayer.stop();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players are released only here, or in onSurfaceTextureDestroyed before the intro starts,
        // so they live for the whole screen.
        if (videoMediaPlayer != null) {
            videoMediaPlayer.release();
        }
        if (audioMediaPlayer != null) {
            audioMediaPlayer.release();
        }
    }

//	-----------------------------------------------------------------------------------------
//	Creates view and inflates layout
//	-----------------------------------------------------------------------------------------

    private void createAndSetContentView() {
        // Layers from bottom to top: the video TextureView, the stars background, then the
        // centered logo. onPrepared fades out the top two layers to reveal the video.
        FrameLayout mainContainer = new FrameLayout(this);
        mainContainer.setBackgroundColor(Color.BLACK);

        // Set specified size for the base Star Wars logo height 200px , width 460 px
        logoImageView = new ImageView(this);
        logoImageView.setImageResource(R.drawable.star_wars_logo_3x);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(LOGO_WIDTH, LOGO_HEIGHT);
        logoParams.gravity = Gravity.CENTER;

        // Set star wars background image over video
        starsView = new View(this);
        starsView.setBackgroundResource(R.drawable.splash_bg_stars);
        FrameLayout.LayoutParams starParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        TextureView textureViewBackground = new TextureView(this);
        // Registering this activity means onSurfaceTextureAvailable fires once the view has a
        // surface, and that is what starts the media setup.
        textureViewBackground.setSurfaceTextureListener(this);
        ViewGroup.LayoutParams textureViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mainContainer.addView(textureViewBackground, textureViewParams);
        mainContainer.addView(starsView, starParams);
        mainContainer.addView(logoImageView, logoParams);
        setContentView(mainContainer, textureViewParams);
    }

//	-----------------------------------------------------------------------------------------
//	Startup methods
//	-----------------------------------------------------------------------------------------

    private boolean environmentLoaded() {
        return imageService.getImageCache().size() > IMAGE_THRESHOLD;
    }

//	-----------------------------------------------------------------------------------------
//	Start activities
//	-----------------------------------------------------------------------------------------

    private boolean handleDeepLinkIntent(Intent intent) {
        // A null argument means the activity's own launch intent is used.
        if (intent == null) {
            intent = this.getIntent();
        }

        // A URI in the intent is opened as a deep link instead of the normal next screen, and the
        // splash finishes. True tells the caller that navigation has already happened.
        if (intent.getData() != null) {
            LogInstrumentation.d(ME, "launchIntent getData is not null, opening deep link: " + intent.getData());
            openDeepLink(intent.getData(), this);
            finish();
            return true;
        } else {
            LogInstrumentation.d(ME, "launchIntent getData is null, proceeding");
            return false;
        }
    }

    /**
     * Starts the dashboard, takeover or first time screen, depending on the launch screen,
     * and finishes the splash screen.
     */
    private void startNextActivity() {

        // Set before any navigation, so the onPause triggered by the next screen leaves the
        // players and finish alone.
        hasSplashCompleted = true;
        Intent nextActivityIntent;

        userManager.setNeedsTakeover(checkTakeover());
        // Makes sure the extra passed on is a parseable feed, falling back to the cached or
        // bundled JSON.
        dashboardFeedExtra = checkDashboardFeedString(dashboardFeedExtra);

        if (firstTimeController.getLaunchScreen() == FirstTimeController.NextScreen.DASHBOARD) {

            LogInstrumentation.d(ME, "next screen is dash");

            // returns true if intent has deep link data, and it was handled
            // otherwise returns false & the dashboard is started
            if (handleDeepLinkIntent(null)) {
                return;
            }

            LogInstrumentation.d(ME, "next activity starting (DashboardActivity)");
            nextActivityIntent = new Intent(this, DashboardActivity.class);
            // Each branch passes the same feed extra with CLEAR_TOP, so only the target class
            // differs.
            nextActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            nextActivityIntent.putExtra(getString(R.string.intent_extra_newsfeedmodel), dashboardFeedExtra);

        } else if (firstTimeController.getLaunchScreen() == FirstTimeController.NextScreen.TAKEOVER) {

            LogInstrumentation.d(ME, "next screen is takeover");

            LogInstrumentation.d(ME, "next activity starting (TakeoverActivity)");
            nextActivityIntent = new Intent(this, TakeoverActivity.class);
            nextActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            nextActivityIntent.putExtra(getString(R.string.intent_extra_newsfeedmodel), dashboardFeedExtra);

        } else {
            LogInstrumentation.d(ME, "next activity starting (FirstTimeActivity)");
            nextActivityIntent = new Intent(this, FirstTimeActivity.class);
            nextActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            nextActivityIntent.putExtra(getString(R.string.intent_extra_newsfeedmodel), dashboardFeedExtra);
        }

        startActivity(nextActivityIntent);
        finish();
    }

    /**
     * Reads the feed extra from the launch intent, not dashboardFeedExtra, repairs it through
     * checkDashboardFeedString, and reports true if any non-null item has takeover set. For
     * example, items [null, {takeover:false}, {takeover:true}] give true. Null items are skipped.
     */
    protected boolean checkTakeover() {
        String newsFeedExtra = getIntent().getStringExtra(getString(R.string.intent_extra_newsfeedmodel));
        newsFeedExtra = checkDashboardFeedString(newsFeedExtra);

        LogInstrumentation.d(ME, "newsFeedExtra " + newsFeedExtra);
        Gson gson = new Gson();
        DashboardFeedModel newsfeedmodel = GsonInstrumentation.fromJson(gson, newsFeedExtra, DashboardFeedModel.class);
        DashboardItem[] newsfeedarray = newsfeedmodel.getDashboardItems();
        boolean takeover = false;
        for (int i = 0; i < newsfeedarray.length; i++) {
            DashboardItem newsfeedItem = newsfeedarray[i];
            if (newsfeedItem != null) {
                if (newsfeedItem.takeover)
                    takeover = true;
            }
        }
        return takeover;
    }


    /**
     * Tries three sources in order and returns the first one that parses: the given JSON, the
     * private file "dashboardcache.json", then the raw dashboard resource. If the input already
     * parses, it is returned unchanged at the end. If every source fails, the original input is
     * returned as well, possibly null.
     */
    public String checkDashboardFeedString(String newsFeedExtra) {
        String newsFeedJson = newsFeedExtra;

        DashboardFeedModel newsfeedmodel;
        Gson gson = new Gson();
        // Gson returns null for a null or empty string, which sends the method on to the cache
        // file.
        newsfeedmodel = GsonInstrumentation.fromJson(gson, newsFeedJson, DashboardFeedModel.class);

        if (newsfeedmodel == null) {
            try (FileInputStream stream = this.openFileInput("dashboardcache.json")) {


                // The whole file is read in one call into a buffer sized by available(), and
                // decoded with the platform default charset.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);

                String jsonCache = new String(buffer);
                LogInstrumentation.d(ME, "jsonCache "+jsonCache);
                newsfeedmodel = GsonInstrumentation.fromJson(gson, jsonCache, DashboardFeedModel.class);

                // The cached JSON is used only if it parses. Any I/O or parse exception is logged,
                // and the method falls through to the bundled resource.
                if (newsfeedmodel != null) {
                    return jsonCache;
                }
            } catch (Exception e) {
                LogInstrumentation.e(ME, "Exception opening dashboardFeedmodel from dashboard cache: " + e.toString());
            }
        }

        if (newsfeedmodel == null) {
            try {
                String jsonRaw = getStringRawResource(R.raw.dashboard);

                newsfeedmodel = GsonInstrumentation.fromJson(gson, jsonRaw, DashboardFeedModel.class);
                // The raw resource is read again and returned whenever the reads succeed. The
                // parse result above is not checked on this path.
                newsFeedJson = getStringRawResource(R.raw.dashboard);
                return newsFeedJson;
            } catch (Exception e) {
                LogInstrumentation.e(ME, "Exception opening dashboardFeedmodel from raw resource: " + e.toString());
            }
        }

        return newsFeedExtra;
    }

    //    ---------------------------------------------------------------------------------------------
//    Handle Deep Links
//    ---------------------------------------------------------------------------------------------
    private static Bundle parseOptions(Uri data) {
        // Never returns null: with no query, the result is an empty bundle. Each parameter with
        // one value becomes a String extra; one with several values becomes a String list. For
        // example, ?id=5&tag=a&tag=b gives id="5" and tag=["a","b"].
        Bundle options = new Bundle();
        Set<String> queryParameterNames = data.getQueryParameterNames();

        if (queryParameterNames == null || queryParameterNames.size() < 1) {
            return options;  // return the already empty bundle if there are no query parameter in the deep link
        }

        for (String name : queryParameterNames) {
            List<String> parameterValues = data.getQueryParameters(name);
            if (parameterValues.size() == 1) {
                options.putString(name, parameterValues.get(0));
            } else if (parameterValues.size() > 1) {
                options.putStringArrayList(name, new ArrayList<>(parameterValues));
            }
        }
        return options;
    }

    /**
     * Opens a deep link. Each path segment that names a feature (see segmentsToActivityClasses)
     * adds that feature's activity to a task stack on top of the dashboard. The query parameters
     * are passed as extras to the last intent of the stack.
     */
    public static boolean openDeepLink(Uri data, Context context) {
        // Builds the stack from the dashboard upward: one intent per path segment found in
        // segmentsToActivityClasses, in path order. Unknown segments are skipped. It then hands
        // off either through the dashboard or by starting the stack, and it always returns true.
        // Example: /news?id=42 stacks the dashboard and then NewsFeedActivity, which gets
        // NewsID="42", the query extras, the URI and SINGLE_TOP.
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        Class lastSegmentClass = null;
        String segmentUrl = null;

        List<String> segments = data.getPathSegments();
        if (segments != null) {
            LogInstrumentation.d(ME, "segments not null");
            Intent dashboardIntent = new Intent(context, DashboardActivity.class);
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The dashboard is always the root, so Back from a deep-linked screen returns to it
            // rather than closing the app.
            builder.addNextIntentWithParentStack(dashboardIntent);

            // A later matching segment replaces the earlier one as the last class, so only the
            // final feature segment decides the special handling below.
            for (String segment : segments) {
                Class classOfSegment = segmentsToActivityClasses.get(segment);
                if (classOfSegment != null) {
                    Intent activityIntent = new Intent(context, classOfSegment);
                    lastSegmentClass = classOfSegment;
                    segmentUrl = segment;
                    LogInstrumentation.d(ME, "lastSegmentClass " + classOfSegment);
                    builder.addNextIntentWithParentStack(activityIntent);
                }
            }
            // The news, video and sound handlers run once, after the last feature segment: they
            // add their extras to that segment's screen (a video id adds the player above it).
            if (lastSegmentClass != null) {
                LogInstrumentation.d(ME, "last segment class not null");

                if (lastSegmentClass.equals(NewsFeedActivity.class)) {
                    handleDeepLinkNews(data, builder, context);
                    LogInstrumentation.d(ME, "lastSegmentClass is NewsFeedActivity");
                }

                if (lastSegmentClass.equals(VideoActivity.class)) {
                    handleDeepLinkVideo(data, builder, context);
                    LogInstrumentation.d(ME, "lastSegmentClass is VideoActivity");
                }

                if( lastSegmentClass.equals(SoundBoardActivity.class)) {
                    handleDeepLinkSounds(data, builder, context);
                    LogInstrumentation.d(ME, "lastSegmentClass is SoundsboardActivity");
                }
            }
        }

        // With a segment list the dashboard has already been added, so a count of zero only
        // happens when there were no segments. The stack then falls back to this splash screen.
        if (builder.getIntentCount() == 0) {
            Intent wtf = new Intent(context, SplashActivity.class);
            builder.addNextIntent(wtf);
            LogInstrumentation.d(ME, "intent count is zero");
        } else {
            LogInstrumentation.d(ME, "intent count NOT zero");
            // A web page (tickets, celebration) takes its URL from its dashboard tile, so it opens
            // through the dashboard like the AR features: started bare it has no extras.
            if (lastSegmentClass != null && (lastSegmentClass.equals(ForceTrainerActivity.class)
                    || lastSegmentClass.equals(SelfieActivity.class)
                    || lastSegmentClass.equals(WebPageActivity.class))) {
                Intent internalIntent = new Intent(context, DashboardActivity.class);
                LogInstrumentation.d(ME, "last segment class is AR, FF, FT, VR, or Selfie");
                internalIntent.putExtra("EXTRA_FEATURE_LAUNCH_FROM_SEGMENT", segmentUrl);
                internalIntent.putExtra("EXTRA_FROM_DEEP_LINK", true);
                // Starting an activity from a non-Activity context, such as the application
                // context from onNewIntent, requires FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    internalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                context.startActivity(internalIntent);
                return true;
            }
        }
        // Set any options (extras) passed in through query parameters, to the last Intent
        Bundle options = parseOptions(data);
        // parseOptions never returns null, so this block always runs. It targets the last intent
        // in the stack, which is the video player when handleDeepLinkVideo added one.
        if (options != null) {
            int i = builder.getIntentCount() - 1;
            builder.editIntentAt(i).putExtras(options);
            builder.editIntentAt(i).setData(data);
            // setFlags replaces any flags already on that intent. If only the dashboard was
            // stacked, its NEW_TASK and CLEAR_TOP are swapped for SINGLE_TOP.
            builder.editIntentAt(i).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        builder.startActivities();

        return true;
    }


    /**
     * Reads the id query value from the full URI, URL-decodes it as UTF-8 and stores it as the
     * NewsID extra on the current top intent, the news screen. If id is absent nothing is added; a
     * decoding failure is only logged.
     */
    private static void handleDeepLinkNews(Uri data, TaskStackBuilder builder, Context context) {
        String newsId;
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(data.toString());
        String sanitized = sanitizer.getValue("id");
        if (sanitized != null) {
            try {
                newsId = URLDecoder.decode(sanitized, "UTF-8");

                builder.editIntentAt(builder.getIntentCount() - 1).putExtra("NewsID", newsId);
            } catch (Exception e) {
                LogInstrumentation.e(ME, e.toString() );
            }
        }
    }

    /**
     * Stacks the video player above the video list, so Back from the player lands on the list. If
     * id is missing, or creating the intent fails, the stack stays as it is and only an error is
     * logged.
     */
    private static void handleDeepLinkVideo(Uri data, TaskStackBuilder builder, Context context) {
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(data.toString());
        String sanitized = sanitizer.getValue("id");
        if (sanitized != null) {
            String videoId = sanitized;
            try {
                videoId = URLDecoder.decode(sanitized, "UTF-8");
                Intent playVideoIntent = PlayVideoActivity.getStartIntent(context, PlayVideoActivity.Extras.builder().videoId(videoId).build());
                builder.addNextIntentWithParentStack(playVideoIntent);
            } catch (Exception ex) {
                LogInstrumentation.e(ME, "Cannot create PlayVideoActivity for video item:" + videoId, ex);
            }
        }
    }

    /**
     * Puts the decoded "file" query value on the top intent, the sound board, as SoundFileName. If
     * decoding throws for any reason, including a missing parameter, it logs the error and returns
     * false, and no extra is added.
     */
    private static boolean handleDeepLinkSounds(Uri data, TaskStackBuilder builder, Context context) {
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(data.toString());
        String sanitized = sanitizer.getValue("file");
        String soundFileName;
        try {
            soundFileName = URLDecoder.decode(sanitized, "UTF-8");
        } catch (Exception e) {
            LogInstrumentation.e(ME, e.toString());
            return false;
        }
        builder.editIntentAt(builder.getIntentCount() - 1).putExtra("SoundFileName", soundFileName);
        return true;
    }

//    ---------------------------------------------------------------------------------------------
//    END Handle Deep Links
//    ---------------------------------------------------------------------------------------------

    @Override
    public void fillingCacheIsCompleted() {
        // Cache fill finished: later onCreate and onResume calls skip the splash, unless the cache
        // is emptied again.
        needsSplashScreen = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Players prepared after the screen left the foreground are left idle.
        if (!isRunning) {
            return;
        }
        if (mp == audioMediaPlayer) {
            // Audio starts on the background queue as soon as it is ready; the video waits 500 ms.
            queueService.dispatchAsync(() -> {
                audioMediaPlayer.start();
            });
        } else if (mp == videoMediaPlayer) {
            // The video starts 500 ms after preparing, on the main thread, and at the same moment
            // the stars and logo fade out over 300 ms to reveal it.
            queueService.dispatchDelayedInMain(() -> {
                videoMediaPlayer.start();
                starsView.animate().alpha(0f).setDuration(300);
                logoImageView.animate().alpha(0f).setInterpolator(new DecelerateInterpolator()).setDuration(300);
            }, 500);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        hasMediaCompleted = true;
        if (isRunning && hasConfigLoadCompleted) {
            verifyConfigAndAppVersion();
        }
    }

    /**
     * Decides the exit in priority order: missing config shows the failure dialog; a required
     * update either opens the update URL in a web page or, when that URL is not valid, shows a
     * dialog leading to the store; a recommended update may show a dialog; anything else goes to
     * the next screen.
     */
    private void verifyConfigAndAppVersion(){
        if(config == null){
            showConfigFailedToLoadDialog();
        } else if(ConfigManager.isForceUpdateRequired(config)){
            String forcedUpdateUri = config.getExternalURLs().getForcedUpdate();
            if(!URLUtil.isValidUrl(forcedUpdateUri)){
                showForcedUpdateDialog();
            } else {
                launchForceUpdate();
            }
        } else if(ConfigManager.isOptionalUpdateRecommended(config)){
            // When shouldRecommendOptionalUpdate says no, the recommendation is skipped silently.
            // After the dialog is shown, this config is recorded through
            // updateLastOptionalUpdateVersion.
            if(ConfigManager.shouldRecommendOptionalUpdate(this, config)){
                showOptionalUpdateDialog();
                ConfigManager.updateLastOptionalUpdateVersion(this, config);
            } else {
                startNextActivity();
            }
        } else {
            startNextActivity();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Both guards make sure the players are created once, and only while in the foreground.
        if (!isRunning) {
            return;
        }
        if (introPlayed) {
            return;
        }

        final Surface s = new Surface(surface);
        // The players are created off the main thread, and the sound is skipped when sound effects
        // are turned off. The video player gets both listeners; the audio player only gets the
        // prepared listener.
        queueService.dispatchAsync(() -> {

            if (!userManager.isSoundEffectsTurnedOff()) {
                audioMediaPlayer = MediaPlayer.create(this, R.raw.app_hyper_launch_01);
                if (audioMediaPlayer != null) {
                    audioMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    audioMediaPlayer.setOnPreparedListener(SplashActivity.this);
                }
            }

            videoMediaPlayer = MediaPlayer.create(SplashActivity.this, R.raw.hyperspace_h264);
            // If the video cannot be created, completion is simulated on the main thread so the
            // config gate can still lead on to the next screen.
            if (videoMediaPlayer == null) {
                queueService.dispatchInMain(() -> onCompletion(null));
                return;
            }
            videoMediaPlayer.setSurface(s);
            videoMediaPlayer.setOnPreparedListener(SplashActivity.this);
            videoMediaPlayer.setOnCompletionListener(SplashActivity.this);
        });
        // Set right after dispatching, before the players exist, so a second surface callback
        // cannot queue a second setup.
        introPlayed = true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The video player is released here only if the intro never began; otherwise onDestroy
        // releases it. Returning true lets the TextureView release the SurfaceTexture itself.
        if (!introPlayed) {
            if (videoMediaPlayer != null) {
                if (videoMediaPlayer.isPlaying()) {
                    videoMediaPlayer.stop();
                }
                videoMediaPlayer.release();
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    protected boolean shouldRelayoutViews() {
        return true;
    }

    private void loadConfig(){
        // Loads the config on the IO scheduler and delivers the result on the main thread, so the
        // callbacks can touch views and fields directly.
        ConfigManager.getInstance(this).getStarWarsConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<StarWarsConfig>() {
                    private Disposable disposable;

            @Override
            public void onSubscribe(Disposable disposable) {
                this.disposable = disposable;
            }

            @Override
            public void onSuccess(StarWarsConfig starWarsConfig) {
                // Marks the config gate done and stores the config, then runs the background
                // startup tasks. It continues to the version check here only if the video has
                // already finished.
                hasConfigLoadCompleted = true;
                disposable.dispose();
                config = starWarsConfig;
                finishStartUp();
                if(hasMediaCompleted){
                    // i.e. intro played just not enough to cover config load
                    verifyConfigAndAppVersion();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load still opens the gate and runs startup. config stays null, so the
                // version check will show the failure dialog.
                hasConfigLoadCompleted = true;
                disposable.dispose();
                LogInstrumentation.e(ME, throwable.getMessage());
                finishStartUp();
                if(hasMediaCompleted){
                    // i.e. intro played just not enough to cover config load
                    verifyConfigAndAppVersion();
                }
            }
        });
    }

    private void showConfigFailedToLoadDialog(){
        StarWarsNetworkDialog configFailDialog = new StarWarsNetworkDialog(this, scaleLayout, getString(R.string.config_load_failure_title), getString(R.string.config_load_failure_message), getString(android.R.string.ok));
        // The only button closes the app's launch screen.
        configFailDialog.setOnClickListener(view -> {
            finish();
        });
        configFailDialog.show();
    }

    private void showOptionalUpdateDialog(){
        StarWarsDialog updateAvailableDialog = new StarWarsDialog(this, scaleLayout, "We recommend updating to the latest version of the app.", "CANCEL", "OK");
        updateAvailableDialog.setHeaderText("The Force is with you!");
        // CANCEL continues normally; OK opens the store and closes this screen.
        updateAvailableDialog.setOnClickListener(StarWarsDialog.ButtonType.LEFT, view -> {
            startNextActivity();
        });
        updateAvailableDialog.setOnClickListener(StarWarsDialog.ButtonType.RIGHT, view -> {
            ForceUpdateActivity.launchPlayStore(SplashActivity.this);
            finish();
        });
        updateAvailableDialog.show();
    }

    private void showForcedUpdateDialog(){
        StarWarsMessages messages = config.getMessages();
        StarWarsNetworkDialog updateAvailableDialog = new StarWarsNetworkDialog(this, scaleLayout, messages.getForceUpdatePromptTitle(), messages.getForceUpdatePromptMessage(), messages.getForceUpdatePromptButton());
        // Not cancelable, so the only way out is the button that opens the store and finishes this
        // screen.
        updateAvailableDialog.setCancelable(false);
        updateAvailableDialog.setOnClickListener(view -> {
            ForceUpdateActivity.launchPlayStore(SplashActivity.this);
            finish();
        });
        updateAvailableDialog.show();
    }

    private void launchForceUpdate(){
        // Opens the forced-update URL in an in-app web page with sharing hidden, and finishes the
        // splash so it stays out of the back stack.
        startActivity(WebPageActivity.getStartIntent(this, WebPageActivity.Extras.builder()
                .navTitle("Update").url(config.getExternalURLs().getForcedUpdate())
                .hideShare(true).isForceUpdate(true).build()));
        finish();
    }

}
