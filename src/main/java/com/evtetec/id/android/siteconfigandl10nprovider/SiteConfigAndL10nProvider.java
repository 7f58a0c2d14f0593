package com.evtetec.id.android.siteconfigandl10nprovider;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.evtetec.id.android.R;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retrieves Site Config, L10n, and other DMC data for OneID.
 * <p>
 * Most people should use the shared instance, which can be obtained via
 * SiteConfigAndL10nProvider.getInstance(). One instance is kept per combination of parameters.
 * Once loaded, the data is only requested from the server again after the reload threshold has
 * passed or the request URL has changed; the previously received response headers are sent
 * along with the request.
 * </p>
 * <p>
 * However, if necessary, a new instance of this class can be created. Each instance keeps its
 * own cached copy of the data, so a new instance always loads it from the server on its first
 * request.
 * </p>
 */
public class SiteConfigAndL10nProvider {
    private static final String TAG = "SiteConfigAndL10nProvider";
    private SharedPreferences preferences;
    /**
     * This key also names the SharedPreferences file, so each parameter combination gets its own
     * file. It is set in the constructor.
     */
    String finalSiteConfigAndL10nKey;
    private String finalHeaderKey;
    private String finalMobileConfigKey;
    private static final String EXISTING_SITE_CONFIG_AND_L10N_KEY = "EXISTING_SITE_CONFIG_AND_L10N";
    private static final String EXISTING_HEADER_KEY = "SITE_CONFIG_L10N_EXISTING_HEADER";
    private final String SHARED_PREF_ONEID_VERSION_FILE_NAME = "oneid_unid";
    private final String SHARED_PREF_ONEID_VERSION_FIELD_NAME = "oneIdSdkVersion";
    private String oneIdSdkVersion;
    /**
     * A single thread means getConfig tasks check freshness and enqueue one at a time, in call
     * order. Volley callbacks run outside this executor.
     */
    private ExecutorService serialExecutor = Executors.newFixedThreadPool(1);
    private static final String SITE_CONFIG_KEY = "siteConfig";
    private static final String L10N_KEY = "l10n";
    private static final String MOBILE_CONFIG_KEY = "mobileConfig";

    // Volley queue for making any and all HTTP calls
    private RequestQueue queue;

    // The last loaded mobile config accessible through this provider
    private volatile JSONObject lastCachedMobileConfig;

    // The last fully-formed URL requested for loading
    volatile String loadedURL = null;

    // The time that SiteConfig and L10N were last updated from the server. This is used to determine
    // if they should be reloaded based on THRESHOLD below.
    volatile Long dateMobileConfigLastLoaded;

    // If the site config and l10n were loaded within this amount of time (ms), we will not
    // reload them
    private static final long MOBILE_CONFIG_RELOAD_TIME_THRESHOLD = TimeUnit.MINUTES.toMillis(15);

    // Whether the old per-item site config and l10n keys have already been removed
    boolean isOldSharedPrefsRemoved = false;

    // The version of the site config/L10n data bundler service. You should use the latest whenever
    // possible within your application.
    static final BundlerVersion LATEST_VERSION = BundlerVersion.V4;

    public enum BundlerVersion { V2, V4 }

    // Key is a String of all the parameters (LATEST by default)
    private static Map<String, SiteConfigAndL10nProvider> mobileConfigProviders = new HashMap<>();

    private String clientId;
    private String countryCode;
    private String environment;
    private String languageCode;
    private String ageBand;
    private String forceVersion;
    private BundlerVersion bundlerVersion;
    // The setting did_config_registry_url_format: scheme and server for the host picked below
    private String hostUrlFormat;

    public interface Listener {
        void onConfigLoadSuccess(JSONObject mobileConfig);
        void onConfigLoadFailure(VolleyError error);
    }

    /**
     * Creates an instance of the class.
     * @param clientId          Required. Your OneID client ID.
     * @param environment       Required. The development environment (dev, qa, staging, or production).
     * @param ageBand           Required. The user's age band (child/adult).
     * @param languageCode      Required. The user's language code.
     * @param context           Required. The current app context.
     */
    public SiteConfigAndL10nProvider(final BundlerVersion bundlerVersion, final String clientId, final String environment,
                                     final String ageBand, final String languageCode, final Context context) {
        // This constructor takes ageBand before languageCode; the call reorders them to match the
        // full constructor.
        this(bundlerVersion, clientId, environment, languageCode, ageBand, null, null, context);
    }

    /**
     * Creates an instance of the class.
     * @param bundlerVersion    Required. The version of the site config/L10N bundler to use.
     * @param clientId          Required. Your OneID client ID.
     * @param environment       Required. The development environment (dev, qa, staging, or production).
     * @param languageCode      Required. The user's language code.
     * @param ageBand           Required. The user's age band (child/adult).
     * @param countryCode       Optional.The user's country code.
     * @param forceVersion      Optional. The version of config to load.
     * @param context           Required. The current app context.
     */
    public SiteConfigAndL10nProvider(final BundlerVersion bundlerVersion, final String clientId, final String environment,
                                               final String languageCode, final String ageBand, final String countryCode,
                                     final String forceVersion, final Context context) {
        this.bundlerVersion = bundlerVersion;
        this.clientId = clientId;
        this.environment = environment;
        this.languageCode = languageCode;
        this.ageBand = ageBand;
        this.countryCode = countryCode;
        this.forceVersion = forceVersion;
        // The version is read once here, so a version stored later never reaches this instance's
        // URLs.
        oneIdSdkVersion = getOneIdSdkVersion(context);
        hostUrlFormat = context.getString(R.string.did_config_registry_url_format);
        // The file is named by the full key, e.g.
        // "V4:abc:prod:en:adult:EXISTING_SITE_CONFIG_AND_L10N". The header and mobile config keys
        // below are entries inside this file.
        preferences = context.getSharedPreferences(finalSiteConfigAndL10nKey = getStorageKey(bundlerVersion,
                clientId, environment, languageCode, ageBand, countryCode, forceVersion, EXISTING_SITE_CONFIG_AND_L10N_KEY),
                Context.MODE_PRIVATE);
        finalHeaderKey = getStorageKey(bundlerVersion, clientId, environment, languageCode, ageBand,
                countryCode, forceVersion, EXISTING_HEADER_KEY);
        finalMobileConfigKey = getStorageKey(bundlerVersion, clientId, environment, languageCode, ageBand,
                countryCode, forceVersion, MOBILE_CONFIG_KEY);
        // Each instance creates its own Volley queue.
        queue = Volley.newRequestQueue(context);
    }

    /**
     * Gets a configured instance. The configuration properties will not be available until
     * getConfig() is called and the listener has provided an onConfigLoadSuccess() callback.
     * @param clientId          Required. Your OneID client ID.
     * @param environment       Required. The development environment (dev, qa, staging, or production)
     * @param languageCode      Required. The user's language code
     * @param ageBand           Required. The user's age band (child/adult)
     * @param context           Required. The current app context
     */
    public static SiteConfigAndL10nProvider getInstance(final String clientId, final String environment,
                                                              final String languageCode, final String ageBand, final Context context) {
        return getInstance(clientId, environment, languageCode, ageBand, null, null, context);
    }

    /**
     * Gets a configured instance. The configuration properties will not be available until
     * getConfig() is called and the listener has provided an onConfigLoadSuccess() callback.
     * @param clientId          Required. Your OneID client ID.
     * @param environment       Required. The development environment (dev, qa, staging, or production)
     * @param languageCode      Required. The user's language code
     * @param ageBand           Required. The user's age band (child/adult)
     * @param countryCode       Optional.The user's country code
     * @param context           Required. The current app context
     */
    public static SiteConfigAndL10nProvider getInstance(final String clientId, final String environment,
                                                              final String languageCode, final String ageBand, final String countryCode,
                                           final String forceVersion, final Context context) {
        return getInstance(LATEST_VERSION, clientId, environment, languageCode, ageBand,
                countryCode, forceVersion, context);
    }

    /**
     * Gets a configured instance. The configuration properties will not be available until
     * getConfig() is called and the listener has provided an onConfigLoadSuccess() callback.
     * @param bundlerVersion    Required. The version of the site config/L10n bundler to use.
     * @param clientId          Required. Your OneID client ID.
     * @param environment       Required. The development environment (dev, qa, staging, or production)
     * @param languageCode      Required. The user's language code
     * @param ageBand           Required. The user's age band (child/adult)
     * @param context           Required. The current app context
     */public static SiteConfigAndL10nProvider getInstance(final BundlerVersion bundlerVersion,
                                                          final String clientId, final String environment,
                                                          final String languageCode, final String ageBand, final Context context) {
        return getInstance(bundlerVersion, clientId, environment, languageCode, ageBand, null, null, context);
    }

    /**
     * Gets a configured instance. The configuration properties will not be available until
     * getConfig() is called and the listener has provided an onConfigLoadSuccess() callback.
     * @param bundlerVersion    Required. The version of the site config/L10n bundler to use.
     * @param clientId          Required. Your OneID client ID.
     * @param environment       Required. The development environment (dev, qa, staging, or production)
     * @param languageCode      Required. The user's language code
     * @param ageBand           Required. The user's age band (child/adult)
     * @param countryCode       Optional.The user's country code
     * @param context           Required. The current app context
     */
    public static SiteConfigAndL10nProvider getInstance(final BundlerVersion bundlerVersion,
                                                              final String clientId, final String environment,
                                                              final String languageCode, final String ageBand, final String countryCode,
                                                              final String forceVersion, final Context context) {
        // The cache key is the storage key with an empty suffix, e.g. "V4:abc:prod:en:adult:" with
        // a trailing colon.
        String storageKey = getStorageKey(bundlerVersion, clientId, environment, languageCode, ageBand,
                countryCode, forceVersion, "");
        // The first caller's context builds the instance. Later calls with the same parameters get
        // that instance back, and their context is ignored. Entries are never removed.
        if (!mobileConfigProviders.containsKey(storageKey)) {
            mobileConfigProviders.put(storageKey, new SiteConfigAndL10nProvider(bundlerVersion, clientId,
                    environment, languageCode, ageBand, countryCode, forceVersion, context));
        }
        return mobileConfigProviders.get(storageKey);
    }

    /**
     * Generates a formatted key for storing data in SharedPreferences. The final key looks like this:
     * bundlerVersion:clientId:environment:languageCode:ageBand:countryCode:forceVersion:key
     * @param bundlerVersion    The version of the site config/L10N bundler to use.
     * @param clientId          Your OneID client ID
     * @param environment       The development environment (dev, qa, staging, or production)
     * @param languageCode      The user's language code
     * @param ageBand           The user's age band (child/adult)
     * @param countryCode       The user's country code
     * @param key               The key to append to the output
     * @param forceVersion      The version of config to load
     */
    static String getStorageKey(final BundlerVersion bundlerVersion, final String clientId,
                                final String environment, final String languageCode,
                                final String ageBand, final String countryCode, final String forceVersion,
                                final String key) {
        // A null optional part is dropped together with its colon. clientId, environment and
        // languageCode are concatenated as they are, so a null one becomes the text "null".
        String ageBandKey = (ageBand != null) ? (ageBand+":") : "";
        String countryCodeKey = (countryCode != null) ? (countryCode+":") : "";
        String forceVersionKey = (forceVersion != null) ? (forceVersion+":") : "";
        String bundlerVersionKey = (bundlerVersion != null) ? (bundlerVersion.name()+":") : "";
        // Example: V4, "abc", "prod", "en", "adult", null, null, "mobileConfig" gives
        // "V4:abc:prod:en:adult:mobileConfig".
        return bundlerVersionKey + clientId + ":" + environment + ":" + languageCode + ":" + ageBandKey +
                countryCodeKey + forceVersionKey + key;
    }

    /**
     * Loads the configuration options that have been configured. Also checks the date on which they
     * were loaded to determine if a fresh, unmodified copy is needed.
     * @param listener Listener for response
     */
    public void getConfig(final Listener listener) {
        // Only the freshness check and the enqueue run on the executor; the HTTP call itself runs
        // on the Volley queue.
        serialExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String siteConfigURL = getSiteConfigURL(bundlerVersion, languageCode, ageBand, countryCode, forceVersion);

                // Reload unless a config is cached for the same URL and is still fresh
                if ((loadedURL == null) || !loadedURL.equals(siteConfigURL) ||
                        (lastCachedMobileConfig == null) ||
                        isSiteConfigReloadRequired()) {
                    // The request carries the headers saved from the last modified response, or an
                    // empty map if none were saved.
                    SiteConfigProviderRequest request = new SiteConfigProviderRequest(
                            Request.Method.GET,
                            siteConfigURL,
                            new Response.Listener<SiteConfigProviderResponse>() {
                                @Override
                                public void onResponse(SiteConfigProviderResponse response) {
                                    LogInstrumentation.d(TAG, "onResponse() called");
                                    // This is set only on success. After an error the reload
                                    // conditions are unchanged, so the next call requests again.
                                    loadedURL = siteConfigURL;
                                    //Set the current date as the last loaded date since we just loaded from the server.
                                    dateMobileConfigLastLoaded = System.currentTimeMillis();

                                    // The load time above is reset even for an unmodified
                                    // response, so the 15-minute window restarts either way. When
                                    // nothing was modified, nothing is written, and the copy saved
                                    // earlier is read back below.
                                    if (response.isModified()) {
                                        final JSONObject responseContent = response.getResponse();
                                        // The headers are stored only when the body is present.
                                        if (responseContent != null) {
                                            // responseContent is a non-null JSONObject here, so
                                            // the instrumented toString branch is the one that
                                            // runs.
                                            saveMobileConfigToSharedPrefs(
                                                    !(responseContent instanceof JSONObject)?responseContent.toString():JSONObjectInstrumentation.toString(responseContent)
                                            );
                                            // Save headers together with the body
                                            saveExistingHeader(response.getResponseHeaders());
                                        } else {
                                            // Again, something went wrong...
                                            LogInstrumentation.e(TAG, "Response from server was malformed or missing");
                                        }
                                    }

                                    // The listener always gets the copy read back from
                                    // preferences. If that copy is missing or cannot be parsed,
                                    // lastCachedMobileConfig is cleared and onConfigLoadFailure
                                    // fires instead.
                                    loadMobileConfigFromSharedPrefs();
                                    final JSONObject mobileConfig = lastCachedMobileConfig;
                                    if (listener != null) {
                                        if (mobileConfig != null)
                                            listener.onConfigLoadSuccess(mobileConfig);
                                        else
                                            listener.onConfigLoadFailure(new VolleyError("Mobile config is missing or malformed"));
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    LogInstrumentation.d(TAG, "onErrorResponse() called");
                                    // On failure no cached config is passed on, even if one is
                                    // held.
                                    if (listener != null)
                                        listener.onConfigLoadFailure(error);
                                }
                            },
                            getExistingHeaders());

                    // add() returns at once; the listener is called later from Volley's response
                    // delivery.
                    queue.add(request);
                } else {
                    // On a cache hit the listener is called on the executor thread, unlike the
                    // network path.
                    if (listener != null)
                        listener.onConfigLoadSuccess(lastCachedMobileConfig);
                }
            }
        });
    }

    /**
     * apply() writes to disk in the background, but the in-memory copy is updated at once, so the
     * read that follows in onResponse sees the new value.
     */
    private void saveMobileConfigToSharedPrefs(final String responseString) {
        SharedPreferences.Editor editor = preferences.edit();
        // Remove the old separate site config and l10n entries once
        if (!isOldSharedPrefsRemoved) {
            // The old keys had no bundler version prefix, hence the null, e.g.
            // "abc:prod:en:adult:siteConfig". Removal is attempted once per instance, not once per
            // file.
            final String oldSiteConfigKey = getStorageKey(null, clientId, environment, languageCode, ageBand,
                    countryCode, forceVersion, SITE_CONFIG_KEY);
            final String oldL10nKey = getStorageKey(null, clientId, environment, languageCode, ageBand,
                    countryCode, forceVersion, L10N_KEY);
            editor.remove(oldSiteConfigKey);
            editor.remove(oldL10nKey);
            isOldSharedPrefsRemoved = true;
        }
        editor.putString(finalMobileConfigKey, responseString);
        editor.apply();
    }

    private void loadMobileConfigFromSharedPrefs() {
        // Note that if the final site config and L10n keys don't exist in the preferences,
        // this will return null and produce a NullPointerException when attempting to convert
        // to a JSONObject. To avoid any user impact, just swallow the exception and move on.
        final String mobileConfigString = preferences.getString(finalMobileConfigKey, null);
        try {
            // On either exception lastCachedMobileConfig is cleared.
            lastCachedMobileConfig = new JSONObject(mobileConfigString);
        } catch (NullPointerException | JSONException ex) {
            lastCachedMobileConfig = null;
            LogInstrumentation.e(TAG, "Error converting the mobile config string into a JSONObject.", ex);
        }
    }

    private String getHeadersStorageKey() {
        return finalHeaderKey;
    }

    String getSiteConfigURL(final BundlerVersion bundlerVersion, final String languageCode,
                            final String ageBand) {
        return getSiteConfigURL(bundlerVersion, languageCode, ageBand, null, null);
    }

    // Support for both v2 and v4 URLs
    String getSiteConfigURL(final BundlerVersion bundlerVersion, final String languageCode,
                            final String ageBand, final String countryCode, final String forceVersion) {
        String url = null;
        // bundlerVersion must be non-null, because a switch on null throws NullPointerException.
        // Both enum values are handled, so url is never null for a non-null argument.
        switch (bundlerVersion) {
            case V2:
                url = getSiteConfigURLV2(languageCode, ageBand, countryCode, forceVersion);
                break;
            case V4:
                url = getSiteConfigURLV4(languageCode, ageBand, countryCode, forceVersion);
                break;
        }
        return url;
    }

    String getSiteConfigURLV2(final String languageCode, final String ageBand,
                              final String countryCode, final String forceVersion) {

        final StringBuilder sb = new StringBuilder();

        // environment must be non-null. "stg" adds a host prefix and becomes STAGE in the path.
        // Every other environment is upper-cased, e.g. "prod" gives "abc-PROD".
        if(environment.equalsIgnoreCase("stg")) {
            sb.append("stg.");
        }
        // dev uses the QA host too, but unlike qa it gets no content=qa or config=qa parameters.
        if(environment.equalsIgnoreCase("qa") || environment.equalsIgnoreCase("dev")) {
            sb.append("ui-qa.config-registry.example");
        } else {
            sb.append("cdn.config-registry.example");
        }
        sb.replace(0, sb.length(), String.format(hostUrlFormat, sb)).append("/v2/");
        sb.append(clientId);
        sb.append('-');

        if (environment.equalsIgnoreCase("stg")) {
            sb.append("STAGE");
        } else {
            sb.append(environment.toUpperCase());
        }
        sb.append('/');

        sb.append(languageCode);
        sb.append("?include=l10n,config&collection=mobile,legal,epc&jsonFormat=compact");

        //append QA data if we are in QA mode.
        if(environment.equalsIgnoreCase("qa")) {
            sb.append("&content=qa");
            sb.append("&config=qa");
        }

        // Optional values are appended as given, with no URL encoding.
        if (ageBand!=null) {
            sb.append("&ageBand=");
            sb.append(ageBand);
        }

        if (countryCode!=null) {
            sb.append("&countryCode=");
            sb.append(countryCode);
        }

        if (forceVersion!=null) {
            sb.append("&forceVersion=");
            sb.append(forceVersion);
        }

        if (oneIdSdkVersion != null) {
            sb.append("&version=");
            sb.append(oneIdSdkVersion);
        }
        return sb.toString();
    }

    String getSiteConfigURLV4(final String languageCode, final String ageBand,
                              final String countryCode, final String forceVersion) {
        // If dev or qa, use the uiv4-qa host, otherwise the cdn host
        // e.g. https://uiv4-qa.<host>/v4/config/mobile/<client ID>-<environment>/<language code>
        final StringBuilder baseURL = new StringBuilder();
        if (environment.equalsIgnoreCase("stg")) {
            baseURL.append("stg.");
        }
        if (environment.equalsIgnoreCase("qa") || environment.equalsIgnoreCase("dev")) {
            baseURL.append("uiv4-qa");
        } else {
            baseURL.append("cdn");
        }
        baseURL.append(".config-registry.example");
        baseURL.replace(0, baseURL.length(), String.format(hostUrlFormat, baseURL)).append("/v4/config/mobile/");
        // Append the client ID
        baseURL.append(clientId);
        baseURL.append('-');
        // Append the environment
        if (environment.equalsIgnoreCase("stg")) {
            baseURL.append("STAGE");
        } else {
            baseURL.append(environment.toUpperCase());
        }
        // Append the language code
        baseURL.append('/');
        baseURL.append(languageCode);
        // Add query parameters as needed
        Map<String, String> queryParams = new HashMap<>(2);
        // Parameter order follows HashMap iteration, not the order of these puts. Values are not
        // URL encoded.
        if (ageBand != null) {
            queryParams.put("ageBand", ageBand);
        }
        if (countryCode != null) {
            queryParams.put("countryCode", countryCode);
        }
        if (forceVersion != null) {
            queryParams.put("forceVersion", forceVersion);
        }
        if (oneIdSdkVersion != null) {
            queryParams.put("version", oneIdSdkVersion);
        }
        // With no parameters no '?' is added. Otherwise the loop leaves a trailing '&', which is
        // removed.
        if (queryParams.size() > 0) {
            baseURL.append('?');
            for (final Map.Entry<String, String> entry : queryParams.entrySet()) {
                baseURL.append(entry.getKey());
                baseURL.append('=');
                baseURL.append(entry.getValue());
                baseURL.append('&');
            }
            baseURL.deleteCharAt(baseURL.length() - 1);
        }
        return baseURL.toString();
    }

    private Map<String, String> getExistingHeaders() {
        // If no headers are stored yet, an empty map is returned, so the request then carries no
        // saved headers.
        String headers = preferences.getString(getHeadersStorageKey(), null);
        if (headers != null) {
            Gson gson = new Gson();
            // The JSON is parsed as a raw Map. new Gson() is always a Gson, so the instrumented
            // call is the branch that runs.
            return !(gson instanceof Gson) ? gson.fromJson(headers, Map.class) : GsonInstrumentation.fromJson(gson, headers, Map.class);
        } else {
            return new HashMap<>();
        }
    }

    /**
     * The stored headers are replaced as a whole. A null map is written as the JSON text "null".
     */
    private void saveExistingHeader(Map<String, String> headers) {
        Gson gson = new Gson();
        String json = !(gson instanceof Gson) ? gson.toJson(headers) : GsonInstrumentation.toJson(gson, headers);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getHeadersStorageKey(), json);
        editor.apply();
    }

    /**
     * Compare the load time of MobileConfig interval threshold to see if a reload is required.
     * @return true if the mobile config should be reloaded from the server
     */
    private boolean isSiteConfigReloadRequired() {
        // If we don't have a last date, or we've exceeded the threshold,
        // this method will return true for reload required
        if (dateMobileConfigLastLoaded == null)
            return true;
        else {
            // The threshold is 900,000 ms. At 899,999 ms the cache is used, and at 900,000 ms it
            // reloads. If the clock is set backwards, elapsed is negative and the cache counts as
            // fresh.
            long elapsedTime = getTimeElapsedSinceLastLoad(); // in milliseconds
            if (elapsedTime >= MOBILE_CONFIG_RELOAD_TIME_THRESHOLD)
                return true;
            else {
                // Time since last Mobile Config Load is still within acceptable limits
                LogInstrumentation.d(TAG, "isSiteConfigReloadRequired() detected reload not required.");
                return false;
            }
        }
    }

    private long getTimeElapsedSinceLastLoad() {
        // dateMobileConfigLastLoaded must be non-null here, since unboxing null throws
        // NullPointerException. This uses wall-clock time.
        long elapsed = System.currentTimeMillis() - dateMobileConfigLastLoaded;
        LogInstrumentation.d(TAG, "Time since last load: " + (elapsed / 1000) + " seconds");
        return elapsed;
    }

    /**
     * Returns null when no version is stored in the "oneid_unid" file. Both URL forms then leave
     * out the version parameter.
     */
    public String getOneIdSdkVersion(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_ONEID_VERSION_FILE_NAME, Context.MODE_PRIVATE);
        String version = null;
        if (prefs != null) {
            version = prefs.getString(SHARED_PREF_ONEID_VERSION_FIELD_NAME, null);
        }
        return version;

    }
}
