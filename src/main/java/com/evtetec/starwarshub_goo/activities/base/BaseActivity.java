/*
 * Provides the shared base that the app's activities extend, built on Dagger-injected services
 * that are filled when super.onCreate runs. onCreate registers a OneID listener, installs a
 * process-wide uncaught exception handler and records forward analytics state; onDestroy removes
 * the listener and clears the static additionalData. Every setContentView call passes the inflated
 * hierarchy through font decoration and, if the subclass asks, ScaleLayout rescaling. The
 * remaining helpers build styled text spans, list asset directories through a static cache, warm
 * the image cache on a background queue, toggle a busy spinner, run flash-in animations, manage
 * one local broadcast subscription and query device capabilities.
 */
package com.evtetec.starwarshub_goo.activities.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.analytics.BaseAnalytics;
import com.evtetec.starwarshub_goo.analytics.DisneyIdAnalytics;
import com.evtetec.starwarshub_goo.application.BroadcastListener;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.base.FillImageCacheListener;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.SpinnerDrawable;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.ViewFinder;
import com.evtetec.starwarshub_goo.base.VisibleCycleInterpolator;
import com.evtetec.starwarshub_goo.dialogs.StarWarsNetworkDialog;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider.StarWarsFont;
import com.evtetec.starwarshub_goo.fonts.TextHelper;
import com.evtetec.starwarshub_goo.fonts.TypefaceRange;
import com.evtetec.starwarshub_goo.fonts.TypefaceSpan;
import com.evtetec.starwarshub_goo.httpclient.HttpClientException;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.evtetec.starwarshub_goo.images.Image;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.evtetec.starwarshub_goo.resourcing.ResourceService;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import dagger.android.support.DaggerAppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Base activity for other activities
 *
 */

public abstract class BaseActivity extends DaggerAppCompatActivity {
    /**
     * Log tag used by most of the log calls in this class.
     */
    static final String ME = "BaseActivity";

    // The default uncaught exception handler from before any activity installed its own.
    private static final Thread.UncaughtExceptionHandler firstDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Kept in a field so that onDestroy can pass the same instance to removeEventListener that
     * onCreate registered.
     */
    private OneIDWrapper.OneIDWrapperEventListener oneIDEventListener;

    /**
     * Holds the receiver from the latest subscribe call; unsubscribe unregisters this one and sets
     * the field to null.
     */
    private LocalBroadcastReceiver localBroadcastReceiver;

    /**
     * Static, so it is shared by every activity: each onCreate passes it to
     * baseAnalytics.stateForward, and each onDestroy sets it to null.
     */
    public static Map<String, String> additionalData;

    /**
     * These injected fields are filled by DaggerAppCompatActivity during super.onCreate, so code
     * may use them only after that call.
     */
    @Inject
    protected QueueService queueService;
    @Inject
    protected ScaleLayout scaleLayout;
    @Inject
    protected StarWarsFontProvider fontProvider;
    @Inject
    protected OneIDWrapper oneIDWrapper;
    @Inject
    protected UserManager userManager;
    @Inject
    protected BaseAnalytics baseAnalytics;
    @Inject
    protected DisneyIdAnalytics disneyIdAnalytics;
    @Inject
    protected BitmapProcessor bitmapProcessor;
    @Inject
    protected RegionService regionService;
    @Inject
    protected ImageService imageService;
    @Inject
    protected TextHelper textHelper;


    /**
     * Looked up lazily by setBusy; clearBusy hides progressText only when some caller has set it,
     * because nothing here looks it up.
     */
    ProgressBar spinningWheelProgressBar;
    TextView progressText;

    /**
     * Created on first use by getSensorManager and reused after that.
     */
    private SensorManager sensorManager;

    /**
     * The activity's content view (android.R.id.content)
     */
    protected ViewGroup contentView = null;

    /**
     * Duration in milliseconds of each flash-reveal alpha animation.
     */
    static final int FLASH_LENGTH = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the Dagger injection that fills oneIDWrapper, queueService and
        // baseAnalytics happens inside it.
        super.onCreate(savedInstanceState);

        // The wrapper may call back from any thread, so each callback moves onto the UI thread
        // with runOnUiThread, runs the listener's inherited behavior, and then calls the matching
        // overridable handle hook.
        oneIDEventListener = new OneIDWrapper.OneIDWrapperEventListener() {
            @Override
            public void onOneIDClose(OneIDWrapper oneIDWrapper) {
                runOnUiThread(() -> {
                    super.onOneIDClose(oneIDWrapper);
                    handleOneIDEventClose();
                });

            }

            @Override
            public void onRegisterSuccess(OneIDWrapper oneIDWrapper) {
                runOnUiThread(() -> {
                    super.onRegisterSuccess(oneIDWrapper);
                    handleOneIdEventRegister();
                });

            }

            @Override
            public void onLoginSuccess(OneIDWrapper oneIDWrapper) {
                runOnUiThread(() -> {
                    super.onLoginSuccess(oneIDWrapper);
                    handleOneIDEventLogin();
                    // After a login the app-wide local broadcast lets in-process receivers, such
                    // as ones registered through subscribe, react without holding a reference to
                    // this activity.
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
                    Intent intent = new Intent("com.evtetec.starwars_goo.ACTION_LOGIN");
                    broadcastManager.sendBroadcast(intent);
                });

            }

            @Override
            public void onOneIDLogout(OneIDWrapper oneIDWrapper) {
                runOnUiThread(() -> {
                    super.onOneIDLogout(oneIDWrapper);
                    handleOneIDEventLogout();
                });

            }
        };
        // Paired with removeEventListener in onDestroy; without that removal the wrapper would
        // keep calling into destroyed activities.
        oneIDWrapper.addEventListener(oneIDEventListener);

        // Each onCreate wraps the default handler from before any activity installed one, so the
        // handlers set by earlier activities drop out and this one takes their place.
        final Thread.UncaughtExceptionHandler oldHander = firstDefaultHandler;
        // Built fresh on each onCreate. It captures this activity, so toasts for network errors
        // use the newest activity's resources and queue.
        Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, final Throwable ex) {
                // HttpClientException is turned into a toast and is not passed on, so the previous
                // default handler never sees it. Every other throwable is logged and then chained
                // to the default handler from before any activity installed one.
                if (ex instanceof HttpClientException) {

                    // Toast must be shown from a looper thread, so onUIThread runs it at once when
                    // already on main and otherwise posts it through queueService.
                    onUIThread(() -> {
                        String errorMessage = getNetworkErrorText();
                        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                    });
                } else {

                    // The runtime class name is used as the tag, so the log shows which subclass
                    // was active when the throwable escaped.
                    LogInstrumentation.e(getClass().getCanonicalName(), ex.toString());
                    ex.printStackTrace();

                    //Keep default behavior
                    if (oldHander != null) {
                        oldHander.uncaughtException(thread, ex);
                    }
                }
            }
        };

        // Process-wide setting: the last activity to run onCreate decides how uncaught throwables
        // on every thread are handled.
        Thread.setDefaultUncaughtExceptionHandler(handler);


        //Override the "shut it down" transition

        overridePendingTransition(0, 0);

        // The same handler is also handed to queueService when that service is present.
        if (queueService != null)
            queueService.setUncaughtExceptionHandler(handler);

        // additionalData may be null here, for example after another activity's onDestroy has
        // cleared it.
        baseAnalytics.stateForward(additionalData);

    }

    /**
     * Default hooks only log. Subclasses override them, and the listener from onCreate always
     * calls them on the UI thread.
     */
    protected void handleOneIDEventClose() {
        LogInstrumentation.d(ME, "base - handleOneIDEventClose");
    }

    protected void handleOneIdEventRegister() {
        LogInstrumentation.d(ME, "base - handleOneIDEventRegister");
    }

    protected void handleOneIDEventLogin() {
        LogInstrumentation.d(ME, "base - handleOneIDEventLogin");
    }

    protected void handleOneIDEventLogout() {
        LogInstrumentation.d(ME, "base - handleOneIDEventLogout");
    }

    /**
     * Records the backward analytics step before the default back handling, which may finish the
     * activity.
     */
    @Override
    public void onBackPressed() {
        baseAnalytics.stateBackward();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The transition override has to follow finish(), where it replaces the exit animation
        // with none (0, 0).
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume and pause is reported with this activity, so analytics can pair the two
        // calls per screen.
        baseAnalytics.trackActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAnalytics.trackActivityPause(this);
    }

    /**
     * Get guest ID from a OneID event response
     *
     * @param jsonEvent
     * @return
     */

    private String getGuestId(JSONObject jsonEvent){
        // Returns the "swid" string nested under "profile", or null when either key is missing or
        // of the wrong type; every exception is swallowed. Example: {"profile":{"swid":"X"}} gives
        // "X", and {} gives null.
        String guestId = null;
        try {
            guestId = jsonEvent.getJSONObject("profile").getString("swid");

        }  catch (Exception e) {}

        return guestId;
    }

    private String getGuestLoginType(JSONObject jsonEvent){
        // Returns the top-level "action" string, or null when it is absent, because the exception
        // is swallowed.
        String guestLoginType = null;
        try {
            guestLoginType =  jsonEvent.getString("action");

        }  catch (Exception e) {}

        return guestLoginType;
    }
    /**
     * Title and subtitle come from theme attributes, so each theme can word the error differently.
     */
    protected void handleNoNetworkAuth() {
        String title = getString(getThemeResource(R.attr.network_error_title));
        String secondColor = getString(getThemeResource(R.attr.network_error_subtitle));
        StarWarsNetworkDialog dialog = new StarWarsNetworkDialog(this, scaleLayout, title, secondColor, getString(R.string.ok));
        dialog.setOnClickListener(v -> dialog.dismiss());
        // Clears the spinner before the dialog opens, so a busy indicator started for the auth
        // flow is not left on screen behind it.
        clearBusy();
        dialog.show();
    }

    /**
     * Login to DisneyId
     *
     * @param view
     */

    public void doLogin(View view) {

        // Without a connection, only the network dialog appears, and the login analytics event is
        // not recorded.
        if (!StarWarsApplication.isNetworkConnected()){
            handleNoNetworkAuth();
        }
        else {
            disneyIdAnalytics.trackDisneyIdLogin();
            oneIDWrapper.openLogin();
        }
    }

    /**
     * Sign up with DisneyId
     *
     * @param view
     */

    public void doSignup(View view) {
        // Offline, this shows the same dialog as doLogin; online, registration opens first and the
        // analytics event is recorded after it.
        if (!StarWarsApplication.isNetworkConnected()){
            handleNoNetworkAuth();
        } else {
            oneIDWrapper.openRegistration();
            disneyIdAnalytics.trackDisneyIdRegistration();
        }
    }


    /**
     * Track the account options in analytics and show them
     *
     * @param view
     */

    public void doAccountOptions(View view) {
        // Analytics is recorded before the overlay is inflated.
        disneyIdAnalytics.trackDisneyId();
        showAccountOptions();
    }

    /**
     * Display account options window
     */

    private void showAccountOptions() {
        // Inflates the options layout and attaches it to the view with id rootView, so that view
        // must exist in the current layout.
        getLayoutInflater().inflate(R.layout.dialog_options_profile, (ViewGroup) findViewById(R.id.rootView));
    }

    /**
     * Indicates whether the account options view is overlaid on top of the existing view
     *
     * @return
     */

    protected boolean isAccountOptionsVisible() {
        // Visibility is judged only by whether a view with the overlay's root id is in the
        // hierarchy.
        return findViewById(R.id.profileOptionsRootView) != null;
    }

    /**
     * Remove account options window
     */

    public void removeAccountOptions() {

        // Does nothing when either the root view or the overlay is missing, so it can run when no
        // overlay is shown.
        ViewGroup rootView = (ViewGroup) findViewById(R.id.rootView);
        if (rootView != null) {
            View profileOptionsRootView = findViewById(R.id.profileOptionsRootView);
            if (profileOptionsRootView != null)
                rootView.removeView(profileOptionsRootView);
        }

    }

    /**
     * Perform log out
     *
     * @param view
     */

    public void doAccountLogout(View view) {
        // The overlay is removed before logout starts, so it is gone before the wrapper's logout
        // callback reaches handleOneIDEventLogout.
        removeAccountOptions();
        oneIDWrapper.logout();
    }

    /**
     * Cancel the account options window
     *
     * @param view
     */

    public void doAccountCancel(View view) {
        removeAccountOptions();
    }

    /**
     * Go to the profile page
     *
     * @param view
     */

    public void doAccountProfile(View view) {
        // Closes the overlay before the profile screen opens.
        removeAccountOptions();
        oneIDWrapper.openProfile();
    }

    /**
     * Indicates whether the user is logged in (not a guest)
     *
     * @return
     */


    public boolean isLoggedIn() {
        // Delegates entirely to the wrapper's login state.
        return oneIDWrapper.isLoggedIn();
    }

    /**
     * Get text describing a network error
     *
     * @return
     */

    private String getNetworkErrorText() {
        // Joins the themed title and subtitle as "title - subtitle"; this text is what the
        // uncaught handler shows for network errors.
        return getResources().getString(getThemeResource(R.attr.network_error_title)) + " - " + getResources().getString(getThemeResource(R.attr.network_error_subtitle));
    }


    @Override
    public void setContentView(int layoutResId) {
        // Both overrides run setUpContentView after the framework has inflated and attached the
        // layout, so decoration sees the whole hierarchy.
        super.setContentView(layoutResId);
        setUpContentView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setUpContentView();
    }

    /**
     * Set up the content view
     */

    private void setUpContentView() {
        // android.R.id.content is the frame that holds the layout set by setContentView, so
        // decoration and scaling cover every view the subclass supplied.
        contentView = ViewFinder.findViewGroupById(this, android.R.id.content);

        // Fonts are applied before any relayout, so scaling works on text views that already have
        // their final typefaces.
        decorateChildViews(contentView);

        // Subclasses choose through shouldRelayoutViews whether ScaleLayout rescales the whole
        // content tree.
        if (shouldRelayoutViews())
            scaleLayout.reLayout(contentView);
    }

    /**
     * Child classes override this to indicate whether the view should be scaled
     *
     * @return
     */

    protected abstract boolean shouldRelayoutViews();

    /**
     * Re-layout a view
     *
     * @param view
     */

    protected void reLayout(View view) {
        // Lets subclasses rescale views that they add after setContentView, which setUpContentView
        // does not reach.
        scaleLayout.reLayout(view);
    }

    /**
     * Decorate text views with a specific Star Wars font
     *
     * @param f
     * @param ids
     */

    public void decorate(StarWarsFont f, Integer... ids) {
        // Ids whose view is missing or is not a TextView are skipped silently; the typeface is
        // fetched once for each id.
        for (Integer id : ids) {
            View v = findViewById(id);
            Typeface t = fontProvider.getTypeface(f);
            if (v instanceof TextView) {
                ((TextView) v).setTypeface(t);
            }
        }
    }

    /**
     * Get a pixel size given a dp
     *
     * @param context
     * @param value
     * @return
     */

    public static int getPixel(Context context, float value) {
        // Converts dp to px with the display density and truncates toward zero. Example: 10 dp at
        // density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Get sp given an px size
     *
     * @param context
     * @param pixel
     * @return
     */

    public static float getSp(Context context, float pixel) {
        // Divides pixels by the display density and rounds to the nearest whole number. Example:
        // 55 px at density 2.75 gives 20.0.
        return Math.round(pixel / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Decorate a text view with a specific font
     *
     * @param f
     * @param views
     */

    public void decorate(StarWarsFont f, TextView... views) {
        // Fetches the typeface once and applies it to each view in the array.
        Typeface t = fontProvider.getTypeface(f);
        for (TextView v : views)
            v.setTypeface(t);
    }

    /**
     * Walk down a view objects children decorating
     *
     * @param vg
     */

    public void decorateChildViews(ViewGroup vg) {
        // Depth-first walk: child groups are recursed into, and any TextView subclass, such as
        // Button or EditText, is decorated by its tag.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            if (v instanceof ViewGroup)
                decorateChildViews((ViewGroup) v);
            else if (v instanceof TextView)
                decorate((TextView) v);
        }
    }

    /**
     * Decorate passed in text views
     *
     * @param views
     */

    public void decorate(TextView... views) {
        // Each view goes through the tag-based decorate(TextView) below.
        for (TextView v : views)
            decorate(v);

    }

    /**
     * Decorate a specific text view
     *
     * @param v
     */

    public void decorate(TextView v) {

        // Read before any change, so the bold fallback reflects the style the view was inflated
        // with.
        Typeface t = v.getTypeface();

        // The tag must be a String or null; any other tag object makes this cast throw
        // ClassCastException.
        String tag = (String) v.getTag();

        // Order matters because matching uses contains: "mediumcondensed" is tested before
        // "medium" and "condensed", and "light" wins over all others. Example: tag
        // "title_mediumcondensed" gets MEDIUM_CONDENSED, and "lightbold" gets LIGHT. With no
        // matching tag, a bold typeface maps to BOLD and everything else to REGULAR.
        if (tag != null && tag.contains("light"))
            v.setTypeface(fontProvider.getTypeface(StarWarsFont.LIGHT));
        else if (tag != null && tag.contains("aurabesh"))
            v.setTypeface(fontProvider.getTypeface(StarWarsFont.AURABESH));
        else if (tag != null && tag.contains("mediumcondensed"))
            v.setTypeface(fontProvider.getTypeface(StarWarsFont.MEDIUM_CONDENSED));
        else if (tag != null && tag.contains("medium"))
            v.setTypeface(fontProvider.getTypeface(StarWarsFont.MEDIUM));
        else if (tag != null && tag.contains("bold"))
            v.setTypeface(fontProvider.getTypeface(StarWarsFont.BOLD));
        else if (tag != null && tag.contains("condensed"))
            v.setTypeface(fontProvider.getTypeface(StarWarsFont.CONDENSED));
        else if (t != null && t.isBold())
            v.setTypeface(fontProvider.getTypeface(StarWarsFont.BOLD));
        else
            v.setTypeface(fontProvider.getTypeface(StarWarsFont.REGULAR));
    }

    /**
     * Set the size of a view
     *
     * @param v
     * @param width
     * @param height
     */

    public void setSize(View v, int width, int height) {
        // Needs existing layout params, so the view must already be inflated into a parent or have
        // had params set.
        ViewGroup.LayoutParams p = v.getLayoutParams();
        p.width = width;
        p.height = height;
        v.setLayoutParams(p);
    }

    /**
     * Get pixel size given a resource id
     *
     * @param id
     * @return
     */

    public int getPixel(int id) {
        // Returns the dimension resource rounded to whole pixels, with a minimum of 1 px for
        // non-zero values.
        return getResources().getDimensionPixelSize(id);
    }

    /**
     * Get the theme name
     *
     * @param activity
     * @return
     */

    public static String getThemeName(Activity activity) {
        // Resolves the theme_name attribute to a string resource of the activity's current theme
        // and reads it.
        return activity.getString(BaseActivity.getThemeResource(activity, R.attr.theme_name));
    }


    /**
     * Get theme name/value for a given attribute in the given context
     *
     * @return
     */

    public static int getThemeResource(Activity activity, int resId) {
        Resources.Theme theme = activity.getTheme();

        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed to the final resource. If the attribute
        // is not defined in the theme, resourceId stays 0, and passing 0 to getString throws
        // Resources.NotFoundException.
        theme.resolveAttribute(resId, value, true);

        return value.resourceId;
    }

    /**
     * Get theme name/value for a given attribute
     *
     * @param resId
     * @return
     */

    public int getThemeResource(int resId) {
        // Instance shortcut that resolves against this activity's own theme.
        return getThemeResource(this, resId);
    }

    /**
     * Get an array of resources
     *
     * @param resId
     * @return
     */

    public int[] getResourceIds(int resId) {
        // Entries in the typed array that are not resource references come back as -1.
        TypedArray arr = null;

        arr = getResources().obtainTypedArray(resId);

        final int[] ids = new int[arr.length()];
        for (int i = 0; i < ids.length; i++)
            ids[i] = arr.getResourceId(i, -1);
        // The TypedArray is recycled once all ids are copied out, so it is not read after this
        // point.
        arr.recycle();

        return ids;
    }

    /**
     * Static cache shared by all activities, keyed by asset directory path; it is a concurrent map
     * because listAssetFiles also runs from the background image-cache task.
     */
    static final ConcurrentMap<String, String[]> assetFilesInDir = new ConcurrentHashMap<>();

    /**
     * Preloads the directory cache from a bundled JSON resource of the form {"dir": ["file", ...]}
     * so that listAssetFiles can skip AssetManager.list for those directories.
     */
    public void fillAssetFilesInDirMap() {
        final Type type = new TypeToken<Map<String, String[]>>() {
        }.getType();
        final Gson gson = new Gson();
        int numberOfFilesToCache = 0;
        try {
            String series = getStringRawResource(R.raw.animation_file_list);
            // Any failure, including a null result when the raw resource could not be read, is
            // caught below; entries stored before the failure stay in the cache.
            Map<String, String[]> filesInDir = gson.fromJson(series, type);
            for (Map.Entry<String, String[]> item : filesInDir.entrySet()) {
                assetFilesInDir.put(item.getKey(), item.getValue());
                // Counts files across all directories. Example: {"a":["x","y"],"b":["z"]} gives 3.
                numberOfFilesToCache += item.getValue().length;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogInstrumentation.d(ME, "Number of files to cache " + numberOfFilesToCache);
    }


    /**
     * Get a list of asset files by path
     *
     * @param path
     * @return
     */

    public String[] listAssetFiles(String path) {
        // Returns null when the directory is not cached and is empty or missing, or when listing
        // throws IOException.
        String[] files = null;

        try {

            // Check the cache if exists return cached items
            String[] cachedFiles = assetFilesInDir.get(path);
            if (cachedFiles == null) {
                // AssetManager.list returns bare entry names, so they are prefixed with the path
                // below.
                String[] assetList = getAssets().list(path);
                if (assetList != null && assetList.length > 0) {
                    files = new String[assetList.length];
                    int i = 0;
                    for (String fullPath : assetList) {
                        // Example: path "anim/dash" and entry "f0.png" give "anim/dash/f0.png";
                        // values preloaded from JSON are returned exactly as stored.
                        files[i++] = new StringBuffer(path).append(File.separatorChar).append(fullPath).toString();
                    }
                    // Only non-empty listings are cached, so an empty or missing directory is
                    // listed again on every call.
                    assetFilesInDir.put(path, files);
                }
            } else {
                // We already have list. Don't need to recalculate it
                files = cachedFiles;
            }
        } catch (IOException e) {
            LogInstrumentation.e(ME, e.toString());
        }

        return files;
    }

    /**
     * Shortcut function for starting an activity via a new intent
     *
     * @param clazz
     */

    public void startActivity(Class<?> clazz) {

        // Builds an explicit intent for the given activity class with no extras.
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * Clean up onDestroy
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the shared analytics data for every activity, including any that is still
        // running.
        additionalData = null;
        // Stops the wrapper from calling into this destroyed activity and keeps it from holding
        // the activity in memory.
        oneIDWrapper.removeEventListener(oneIDEventListener);

        // Only a request to the runtime; collection is not guaranteed to happen.
        System.gc();
    }

    /**
     * Get a raw resource string
     *
     * @param resId
     * @return
     */

    public String getStringRawResource(int resId) {
        // Try-with-resources closes the reader and the stream; the content is decoded as UTF-8,
        // and null is returned when the resource is missing or reading fails.
        try (InputStream inputStream = getResources().openRawResource(resId);
             Reader in = new InputStreamReader(inputStream, "UTF-8")) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[1024];
            int len = 0;
            // Reads in chunks of 1024 chars until read returns -1 at end of stream.
            while ((len = in.read(buf)) != -1) {
                sb.append(buf, 0, len);
            }
            return sb.toString();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Run a runnable on the UI thread
     *
     * @param runnable
     */

    public void onUIThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before this returns; from any other
        // thread it is queued and runs later, after this method has returned.
        if (Looper.getMainLooper().equals(Looper.myLooper()))
            runnable.run();
        else
            queueService.dispatchInMain(runnable);
    }

    /**
     * Decorate the ranges of text with fonts
     *
     * @param view
     * @param position
     * @param headerFont
     * @param bodyFont
     */


    protected void decorateTextView(TextView view, int position, StarWarsFontProvider.StarWarsFont headerFont, StarWarsFontProvider.StarWarsFont bodyFont) {

        // position splits the text into a header and a body; it must lie between 0 and the text
        // length.
        Typeface headerTypeface = fontProvider.getTypeface(headerFont);
        int headerLength = position;
        Typeface bodyTypeface = fontProvider.getTypeface(bodyFont);
        // Example: text length 20 and position 5 give a header range of [0,5) and a body of length
        // 15 starting at 5, covering [5,20).
        int bodyLength = view.getText().length() - position;

        TypefaceRange[] ranges = {new TypefaceRange(headerTypeface, 0, headerLength), new TypefaceRange(bodyTypeface, headerLength, bodyLength)};

        // Replaces the text with a spanned copy, so spans already in the view's text are kept.
        view.setText(getSpannableStringBuilder(view.getText(), ranges));
    }

    /**
     * Decorate text between start and length
     *
     * @param input
     * @param ranges
     * @return
     */

    public static SpannableStringBuilder getSpannableStringBuilder(CharSequence input, TypefaceRange[] ranges) {
        // Each range is start plus length, so a span's end is start + length.
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the end of a range take that range's
        // typeface.
        SpannableStringBuilder tmp = new SpannableStringBuilder(input);
        for (TypefaceRange r : ranges)
            tmp.setSpan(new TypefaceSpan(r.getTypeface()), r.getStart(), r.getStart() + r.getLength(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return tmp;
    }

    /**
     * Fill the image cache
     *
     * @param listener
     */

    protected void fillImageCache(FillImageCacheListener listener) {
        // The theme name is read here only for logging and is read again inside the task.
        LogInstrumentation.d(ME, "Fill image cache for theme " + getString(getThemeResource(R.attr.theme_name)));

        // The loading runs off the main thread through dispatchAsync, so this method returns at
        // once.
        queueService.dispatchAsync(() -> {
            String colorThemeName = getString(getThemeResource(R.attr.theme_name));

            // Paths given colorThemeName load from a per-theme subfolder; the two weather globe
            // animations pass null and load from the base path.
            fillImageCache(getString(R.string.dash_info_lines_animation_path), colorThemeName);
            fillImageCache(getString(R.string.weather_globe_start_animation_path), null);
            fillImageCache(getString(R.string.weather_globe_loop_animation_path), null);
            fillImageCache(getString(R.string.weather_decoration_icon_0_animation_path), colorThemeName);
            fillImageCache(getString(R.string.weather_decoration_icon_1_animation_path), colorThemeName);
            fillImageCache(getString(R.string.weather_decoration_icon_2_animation_path), colorThemeName);
            fillImageCache(getString(R.string.weather_decoration_icon_3_animation_path), colorThemeName);
            fillImageCache(getString(R.string.aurabesh_animation_path), colorThemeName);
            fillImageCache(getString(R.string.countdown_large_animation_path), colorThemeName);
            fillImageCache(getString(R.string.countdown_timedeviders_animation_path), colorThemeName);
            fillImageCache(getString(R.string.wide_box_bg_animation_path), colorThemeName);
            fillImageCache(getString(R.string.wide_box_bg_animation_path), colorThemeName);

            // Empty entries in the array are skipped, so blank slots in the resource array load
            // nothing.
            String[] animations = getResources().getStringArray(R.array.dashboard_box_icon_animation_path);
            for (String anim : animations) {
                if (anim.length() != 0) {
                    fillImageCache(anim, colorThemeName);
                }
            }

            LogInstrumentation.i(ME, bitmapProcessor.getStatistics());

            // The listener is told on the main thread, and only after every directory above has
            // been processed.
            if (listener != null)
                queueService.dispatchInMain(listener::fillingCacheIsCompleted);

        });

    }

    /**
     * Fill the image cache
     *
     * @param path
     * @param colorThemeName
     */

    private void fillImageCache(String path, String colorThemeName) {
        // Example: path "a/b" with theme "t" becomes "a/b/t".
        if (colorThemeName != null)
            path = path + "/" + colorThemeName;

        String[] files = listAssetFiles(path);

        LogInstrumentation.d(ME, "Fill cache with images from " + path);

        // Missing or empty asset directories yield no list
        if (files == null)
            return;

        // The return value of getRawImage is not used; each file is passed to it only for what the
        // image service does while loading.
        for (String file : files) {
            Image image = new Image(file);
            imageService.getRawImage(image);
        }
    }

    /**
     * Set up the busy wheel
     */

    public void setBusy() {
        // Runs on the UI thread because it touches views; the progress bar is found by id on first
        // call and kept after that.
        onUIThread(() -> {
            if (spinningWheelProgressBar == null) {
                spinningWheelProgressBar = (ProgressBar) findViewById(R.id.spinningWheelProgressBar);
            }

            // A new SpinnerDrawable is built only when the bar is not yet visible, so repeated
            // calls do not restart it. It takes the bar's current size, which is 0 before layout.
            if (spinningWheelProgressBar != null && spinningWheelProgressBar.getVisibility() != View.VISIBLE) {
                spinningWheelProgressBar.setIndeterminateDrawable(new SpinnerDrawable(spinningWheelProgressBar.getWidth(), spinningWheelProgressBar.getHeight()));
                spinningWheelProgressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Clear the progress bar
     */

    public void clearBusy() {
        // The spinner becomes INVISIBLE, so it keeps its layout space, while progressText becomes
        // GONE.
        onUIThread(() -> {
            if (spinningWheelProgressBar != null) {
                spinningWheelProgressBar.setVisibility(View.INVISIBLE);
            }
            if (progressText != null)
                progressText.setVisibility(View.GONE);
        });
    }

    /**
     * Display version info
     *
     * @param versionInfoTextView
     */

    protected void showVersionInfo(TextView versionInfoTextView) {
        // Both values stay "n/a" when the package cannot be found.
        String versionDisplay = "n/a";
        String versionRaw = "n/a";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionRaw = pInfo.versionName;
            String[] parts = versionRaw.split("\\.");
            // Shows only the first two dotted parts. Example: versionName "1.2.3" shows "version
            // 1.2, build 1.2.3".
            versionDisplay = parts[0] + "." + parts[1];
        } catch (PackageManager.NameNotFoundException e) {
        }
        versionInfoTextView.setText(String.format("version %s, build %s", versionDisplay, versionRaw));
    }

    /**
     * Instance shortcut for the static version, using this activity's theme color.
     */
    protected void addColorQuotes(TextView textView) {
        addColorQuotes(this, textView);
    }

    public static void addColorQuotes(Activity activity, TextView textView) {
        String text = textView.getText().toString();
        // Wraps the current text in double quotes and colors only the two quote characters.
        // Example: "Hi" becomes "\"Hi\"", length 4, with color spans at [0,1) and [3,4).
        SpannableString spannableString = new SpannableString("\"" + text + "\"");
        int color = activity.getResources().getColor(BaseActivity.getThemeResource(activity, R.attr.active_color));
        spannableString.setSpan(new ForegroundColorSpan(color), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Static entry point that delegates to the instance method of the given activity.
     */
    public static void addAurabeshText(BaseActivity activity, TextView textView, String text, float kerning) {
        activity.addAurabeshText(textView, text, kerning);
    }

    /**
     * Highlighted aurabesh prefix with no trailing body text.
     */
    public void addAurabeshText(TextView textView, String text, float kerning) {
        addAurabeshText(textView, text, true, null, false, false, kerning);
    }

    /**
     * Same as addAurabeshText without the active-color span, so the prefix keeps the view's own
     * text color.
     */
    protected void addWhiteAurabeshText(TextView textView, String text, float kerning) {
        addAurabeshText(textView, text, false, null, false, false, kerning);
    }


    /**
     * Highlighted prefix plus a trailing aurabesh body, with no size reduction of the prefix.
     */
    protected void addAurabeshText(TextView widget, String text, String body, boolean shouldEscapeBody, float kerning) {
        addAurabeshText(widget, text, true, body, shouldEscapeBody, false, kerning);
    }

    protected void addAurabeshText(TextView widget, String auraText, boolean highlightAuraText, String text, boolean shouldEscapeText, boolean decreaseFontSize, float kerning) {
        // The widget's current text becomes the middle part of the combined string.
        SpannableStringBuilder builder = addAurabeshText(auraText, highlightAuraText, widget.getText().toString(), text, shouldEscapeText, decreaseFontSize, kerning);
        // Antialiasing, subpixel and kerning paint flags are added to the existing flags before
        // the spanned text is set.
        widget.setPaintFlags(widget.getPaintFlags() | Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        widget.setText(builder);
    }

    protected SpannableStringBuilder addAurabeshText(String auraText, boolean highlightAuraText, CharSequence originText, String text, boolean shouldEscapeText, boolean decreaseFontSize, float kerning) {

        // Built as auraText + " " + originText, then text with no separator. auraText must be
        // non-null. Example: "ab", "Hello", "xy" give "ab Helloxy", length 10.
        CharSequence combinedText = auraText + " " + originText;
        if (text != null) {
            combinedText = combinedText + text;
        }
        SpannableString spannableString = new SpannableString(combinedText);
        int color = getResources().getColor(getThemeResource(R.attr.active_color));
        Typeface aurabeshTypeface = fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.AURABESH);

        // The prefix spans cover [0, auraText.length()); in the example above that is [0,2).
        // decreaseFontSize shrinks the prefix to 0.7 of the text size.
        if (auraText.length() > 0) {
            if (highlightAuraText)
                spannableString.setSpan(new ForegroundColorSpan(color), 0, auraText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TypefaceSpan(aurabeshTypeface), 0, auraText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (decreaseFontSize)
                spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, auraText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (text != null && text.length() > 0) {
            // The trailing spans cover the last text.length() characters, [8,10) in the example.
            // shouldEscapeText widens this by one to [7,10), so the character just before the
            // text, such as a closing quote, is styled as well.
            int quoteEscape = text.length();
            if (shouldEscapeText)
                quoteEscape += 1;
            spannableString.setSpan(new TypefaceSpan(aurabeshTypeface), combinedText.length() - quoteEscape, combinedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.7f), combinedText.length() - quoteEscape, combinedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Copies into a builder, which is the type textHelper.applyKerning takes and returns.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
        // A non-zero kerning enables a fixed kerning
        if (kerning != 0) {
            spannableStringBuilder = textHelper.applyKerning(spannableStringBuilder, 0.37f);
        }

        return spannableStringBuilder;
    }


    /**
     * Subscribe to local broadcasts for the given actions
     *
     * @param broadcastListener
     * @param actions
     */

    protected void subscribe(BroadcastListener broadcastListener, String... actions) {
        // The receiver registers itself in its constructor, so the subscription is live as soon as
        // this returns; the field then points to the new receiver.
        localBroadcastReceiver = new LocalBroadcastReceiver(this, broadcastListener, actions);
    }

    /**
     * Stop receiving the subscribed broadcasts
     */
    protected void unsubscribe() {
        // With no subscription this only clears the field.
        if (localBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiver);
        localBroadcastReceiver = null;
    }


    /**
     * Flashing opaque view after delay
     *
     * @param v
     * @param delay
     */

    public void flashRevealOpaqueViewAfterDelay(View v, int delay) {
        // The view is hidden immediately, so it stays invisible during the delay and then flashes
        // in.
        v.setAlpha(0f);
        queueService.dispatchDelayedInMain(() -> flashRevealOpaqueView(v), delay);
    }

    /**
     * @param v
     * @param delay
     */

    public void flashOpaqueViewAfterDelay(final View v, int delay) {
        // Unlike the method above, the view keeps its current alpha until the delay elapses, and
        // is hidden only when the flash starts.
        queueService.dispatchDelayedInMain(() -> flashRevealOpaqueView(v), delay);
    }

    /**
     * @param v
     */

    public void flashRevealOpaqueView(View v) {
        // Sets alpha to 0 and starts the flash with no delay.
        v.setAlpha(0f);
        flashRevealViewAfterDelay(v, 0);
    }

    /**
     * Flash reveal a view
     *
     * @param v
     */

    public void flashRevealView(final View v) {
        // Flash with no delay and no follow-up action.
        flashRevealViewAfterDelay(v, 0);

    }

    public void flashRevealViewAfterDelay(final View v, int delay) {
        // Flash after the delay, with no follow-up action.
        flashRevealViewAfterDelay(v, delay, null);
    }

    /**
     * Reveal view
     *
     * @param v
     * @param delay
     */

    public void flashRevealViewAfterDelay(final View v, int delay, final Runnable postRunnable) {
        // Hidden at once, then animated to alpha 1 over FLASH_LENGTH ms after the delay using
        // VisibleCycleInterpolator(2f).
        v.setAlpha(0f);
        // The end action pins alpha at 1 and then runs postRunnable. ViewPropertyAnimator runs it
        // only when the animation ends normally, not when it is cancelled.
        v.animate().setStartDelay(delay).setInterpolator(new VisibleCycleInterpolator(2f)).setDuration(FLASH_LENGTH).alpha(1f).withEndAction(() -> {
            v.setAlpha(1f);
            if (postRunnable != null) postRunnable.run();
        });

    }


    /**
     * @param v
     * @param delay
     */

    public void revealViewAfterDelay(final View v, int delay) {
        // Makes the view fully opaque after the delay at once, with no animation.
        queueService.dispatchDelayedInMain(() -> v.setAlpha(1f), delay);
    }

    public void updateTextViewHeight(TextView textView, String text) {

        int paddinghorizontal = 40;
        // Before layout the view's width is 0, so the fallback width is the display width minus 40
        // px. Example: a 1080 px display gives 1040.
        int resizeTextViewWidth = textView.getWidth();
        if(resizeTextViewWidth <= 0){
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            resizeTextViewWidth = (size.x) - paddinghorizontal;
        }
        // If no positive width can be found, the height is left unchanged.
        if(resizeTextViewWidth <= 0){
            return;
        }
        // Lays out the text with the view's paint and line spacing, including font padding, and
        // sets the view's height to the result.
        StaticLayout staticLayout = new StaticLayout(text, textView.getPaint(), resizeTextViewWidth, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), true);
        textView.setHeight(staticLayout.getHeight());
    }

    /**
     * Same measurement for spanned text, so spans that change glyph size or spacing are counted in
     * the height.
     */
    public void updateTextViewHeight(TextView textView, SpannableStringBuilder spannedText) {

        int paddinghorizontal = 40;
        int resizeTextViewWidth = textView.getWidth();
        if(resizeTextViewWidth <= 0){
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            resizeTextViewWidth = (size.x) - paddinghorizontal;
        }
        if(resizeTextViewWidth <= 0){
            return;
        }
        StaticLayout staticLayout = new StaticLayout(spannedText, textView.getPaint(), resizeTextViewWidth, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), true);
        textView.setHeight(staticLayout.getHeight());
    }

    protected void setTextViewKerning(TextView innerText, float kerning) {
        CharSequence text = innerText.getText();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Unlike the aurabesh helper, this passes the caller's kerning value through to
        // textHelper.
        spannableStringBuilder = textHelper.applyKerning(spannableStringBuilder, kerning);
        innerText.setText(spannableStringBuilder);
        // The kerning-related paint flags are added after the kerned text is set.
        innerText.setPaintFlags(innerText.getPaintFlags() | Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG);
    }

    protected boolean isRestrictedAccount() {
        // Returns true only when DISALLOW_MODIFY_ACCOUNTS is set for the current user; an absent
        // key counts as false.
        android.os.UserManager um = (android.os.UserManager) getSystemService(Context.USER_SERVICE);
        Bundle restrictions = um.getUserRestrictions();
        if (restrictions.getBoolean(android.os.UserManager.DISALLOW_MODIFY_ACCOUNTS, false)) {
            return true;
        }
        return false;
    }

    /**
     * The system service is fetched once and cached in the field.
     */
    protected SensorManager getSensorManager() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        }
        return sensorManager;
    }

    public boolean hasGyroscope() {
        // Reports only whether a default gyroscope sensor exists, not whether it is in use.
        Sensor gyroscopeSensor = getSensorManager().getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscopeSensor != null) {
            return true;
        }
        return false;
    }

    public int getOpenGlVersion() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo cnf = am.getDeviceConfigurationInfo();
        // reqGlEsVersion packs the major version in the upper 16 bits and the minor in the lower
        // 16. Example: 0x30000 means OpenGL ES 3.0.
        int version = cnf.reqGlEsVersion;
        return version;
    }

    public boolean hasOpenGL2() {
        int version = getOpenGlVersion();
        // 0x20000 is ES 2.0, so any 2.x or later device passes.
        if (version >= 0x20000) {
            return true;
        }
        return false;
    }

    public String getApiVersionedLocalizedLink(String string) {
        // Concatenated with no separators: api_endpoint + string + versionName. Example: endpoint
        // "E", string "/s/" and version "1.2" give "E/s/1.2", before the region parameter is
        // appended.
        String link = getResources().getString(R.string.api_endpoint) + string + getVersionName(this);

        return regionService.appendRegionParameter(link);
    }

    private String getVersionName(Context context) {

        // Stays empty when the package is not found, so the link then ends right after string.
        String versionName = "";

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogInstrumentation.w(ME, "version name not found, omitting");
        }
        return versionName;
    }

    /**
     * Starts ResourceService with the operation and feature under the extra keys
     * "operationRequest" and "operationFeature".
     */
    protected void issueResourceServiceRequest(String operation, String operationFeature) {
        Intent intent = new Intent(this, ResourceService.class);

        intent.putExtra("operationRequest", operation);
        intent.putExtra("operationFeature", operationFeature);
        startService(intent);
    }

    protected int getStatusBarHeight() {
        int result = 0;
        // Looks up the framework's status_bar_height dimension by name; 0 is returned when it does
        // not exist.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Registers itself with LocalBroadcastManager when constructed, so it receives only in-process
     * broadcasts sent through that manager, such as the login action above.
     */
    private class LocalBroadcastReceiver extends BroadcastReceiver {
        private final Context context;
        private final BroadcastListener broadcastListener;

        public LocalBroadcastReceiver(Context context, BroadcastListener broadcastListener, String... actions) {
            this.context = context;
            this.broadcastListener = broadcastListener;
            IntentFilter intentFilter = new IntentFilter();
            for (String action : actions)
                intentFilter.addAction(action);


            LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards only the action and extras; extras may be null when the broadcast carries
            // none.
            broadcastListener.onReceive(intent.getAction(), intent.getExtras());
        }
    }

}
