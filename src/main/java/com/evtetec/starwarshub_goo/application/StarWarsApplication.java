/*
 * Sets up process-wide state when the app starts. onCreate stores the application context in a
 * static field, fills the injected fields through the Dagger component, then starts the analytics
 * client and registers an activity lifecycle listener. Later the class keeps a set of feature tags
 * in private SharedPreferences and merges them with locale, version and carrier tags into one
 * logged set. It also clears the image cache under memory pressure. The static appContext is read
 * by isNetworkConnected() and updateTagsUnity(), so both rely on onCreate having run first.
 */
package com.evtetec.starwarshub_goo.application;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.multidex.MultiDexApplication;

import com.appboy.AppboyLifecycleCallbackListener;
import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.di.DaggerAppComponent;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

public class StarWarsApplication extends MultiDexApplication
        implements HasActivityInjector {

    /**
     * Assigned once in onCreate; the static helpers that read it must run after that point.
     */
    private static Context appContext;

    public static final String SHARED_PREFERENCES_INDEX_TAGS = "SHARED_PREFERENCES_INDEX_TAGS";
    public static final String TAG_VALUE_DEEP_LINK_ENABLED = "deep_link_enabled";
    public static final String CARRIER_DETECT_PREFIX = "carrier_";
    public static final String TAG_VALUE_CARRIER_DETECT = CARRIER_DETECT_PREFIX + "detect_enabled";
    public static final String TAG_VALUE_UNITY_FEATURE_INFO = "unity_feature_info";
    public static final String TAG_INDEX_UNITY_FEATURE_TAGS = "FEATURE_TAGS";
    /**
     * Set to true by updateUnityFeatureOpened on every call, whether or not the tag was new.
     */
    public static boolean unityAppWasOpened = false;
    public static final String TAG_VALUE_UNITY_FEATURE_FORCE_TRAINER_OPENED = "unity_force_trainer_opened";

    private static String ME = "StarWarsApplication";

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;

    @Inject
    ImageService imageService;

    @Inject
    UserManager userManager;

    @Inject
    OneIDWrapper oneIDWrapper;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Injection runs after appContext is set and before the analytics setup; imageService and
        // the other injected fields stay null until this line.
        DaggerAppComponent.factory().create(this).inject(this);
        enableComScore();
        initBraze();
    }

    private void initBraze () {
        registerActivityLifecycleCallbacks(new AppboyLifecycleCallbackListener(true, true));
    }

    private void updateTagsUnity() {
        String language, country, localeString, appVersion = null;

        Set<String> tags = new HashSet<String>();

        Locale locale = appContext.getResources().getConfiguration().locale;
        country = locale.getCountry();
        language = locale.getLanguage();
        localeString = locale.toString();

        try {
            PackageManager manager = appContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(appContext.getPackageName(), 0);
            // Drops the last dot-and-digits part of versionName, so "2.4.1" becomes "version_2.4";
            // any exception leaves appVersion null and no version tag is added.
            appVersion = "version_" + info.versionName.replaceFirst("\\.[0-9]*$", "");
        } catch (Exception e) {
        }

        String carrier = UserManager.getServiceCarrierName(appContext);

        tags.add(country);
        tags.add(language);
        tags.add(localeString);
        if (appVersion != null) {
            tags.add(appVersion);
        }
        // A null or empty carrier name adds no tag; otherwise the name gets the carrier_ prefix.
        if (carrier != null && carrier.length() > 0) {
            tags.add(CARRIER_DETECT_PREFIX + carrier);
        }

        // These three tags are added on every call, whatever is stored.
        tags.add(TAG_VALUE_DEEP_LINK_ENABLED);
        tags.add(TAG_VALUE_CARRIER_DETECT);
        tags.add(TAG_VALUE_UNITY_FEATURE_INFO);

        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFERENCES_INDEX_TAGS, Context.MODE_PRIVATE);
        // Stored feature tags are merged in with null entries skipped, and the HashSet drops
        // duplicates, so a stored tag equal to the locale string appears once.
        Set<String> featureTags = sharedPreferences.getStringSet(TAG_INDEX_UNITY_FEATURE_TAGS, null);

        if (featureTags != null) {
            for (String featureTag : featureTags) {
                if (featureTag != null) {
                    tags.add(featureTag);
                }
            }
        }

        // The finished set ends up in this debug log line.
        LogInstrumentation.d(ME, "TAGS: " + tags.toString());
    }

    public void updateUnityFeatureForceTrainerOpened () {
        // Records that the force trainer feature was opened, using its fixed tag.
        updateUnityFeatureOpened (TAG_VALUE_UNITY_FEATURE_FORCE_TRAINER_OPENED);
    }

    private void updateUnityFeatureOpened (String tag) {
        LogInstrumentation.d(ME, "updateUnityFeatureOpened");
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFERENCES_INDEX_TAGS, Context.MODE_PRIVATE);
        Set<String> emptySet = null;
        // With a null default, getStringSet returns null when nothing has been stored yet; the
        // next check replaces that with an empty set.
        Set<String> featureTags = sharedPreferences.getStringSet(TAG_INDEX_UNITY_FEATURE_TAGS, emptySet);


        if (featureTags == null) {
            featureTags = new HashSet<String>();
        }

        // A tag that is already stored causes no write. A new tag is added and the set is written
        // back with commit(), which writes synchronously, so the preferences already hold it when
        // updateTagsUnity() reads them.
        if (!featureTags.contains(tag)) {
            LogInstrumentation.d(ME, "updating feature: "+tag);
            featureTags.add(tag);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putStringSet(TAG_INDEX_UNITY_FEATURE_TAGS, featureTags);
            editor.commit();
            //if we update feature tags then update Unity
            updateTagsUnity();
        }
        else {
            LogInstrumentation.d(ME, "containing feature: "+tag);
        }

        unityAppWasOpened = true;
    }

    private void enableComScore() {
        // The publisher id comes from a string resource; transmission is set to secure and vce is
        // turned off.
        PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder()
                .publisherId(getResources().getString(R.string.COMSCOREC2))
                // comScore 6.x, the one served, takes no publisher secret (R.string.COMSCORESECRET)
                .secureTransmission(true)
                .vce(false)
                .build();
        // The client is added to the configuration before start() is called, so the library starts
        // with it.
        Analytics.getConfiguration().addClient(myPublisherConfig);
        Analytics.start(this.getApplicationContext());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogInstrumentation.w(ME, "onLowMemory has been called for Application");
        // Drops cached images; the same call is made for the critical and complete trim levels
        // below.
        imageService.clearCache();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL and TRIM_MEMORY_COMPLETE clear the image cache; every
        // other level, including unlisted ones, is only logged.
        switch(level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
                LogInstrumentation.w(ME, "onTrimMemory has been called: TRIM_MEMORY_RUNNING_MODERATE");
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                LogInstrumentation.w(ME, "onTrimMemory has been called: TRIM_MEMORY_RUNNING_LOW");
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                LogInstrumentation.w(ME, "onTrimMemory has been called: TRIM_MEMORY_RUNNING_CRITICAL");
                imageService.clearCache();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                LogInstrumentation.w(ME, "onTrimMemory has been called: TRIM_MEMORY_UI_HIDDEN");
                break;
            case TRIM_MEMORY_BACKGROUND:
                LogInstrumentation.w(ME, "onTrimMemory has been called: TRIM_MEMORY_BACKGROUND");
                break;
            case TRIM_MEMORY_MODERATE:
                LogInstrumentation.w(ME, "onTrimMemory has been called: TRIM_MEMORY_MODERATE");
                break;
            case TRIM_MEMORY_COMPLETE:
                LogInstrumentation.w(ME, "onTrimMemory has been called: TRIM_MEMORY_COMPLETE");
                imageService.clearCache();
                break;
            default:
                LogInstrumentation.w(ME, "onTrimMemory has been called: DEFAULT not specified");
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Returns the injector filled in during onCreate, which Dagger's Android support uses to
        // inject activities.
        return dispatchingActivityInjector;
    }

    /**
     * Any non-null active NetworkInfo counts as connected, and its connection state is not
     * examined.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null;
        return isConnected;
    }

}
