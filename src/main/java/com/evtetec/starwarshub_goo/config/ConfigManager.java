/*
 * Fetches the remote app configuration through a Retrofit API built with Gson and RxJava2
 * adapters, keeps the first successful result in memory, and compares dotted version strings to
 * decide on update prompts. A single lazily created instance holds the Retrofit client and the
 * cached config. getStarWarsConfig must therefore have succeeded once before getStarWarsConfigSync
 * returns anything but null. The static checks compare the config's forced and optional versions
 * with the app version. The last optional version the user was prompted for is stored in
 * SharedPreferences so the same prompt is not repeated.
 */
package com.evtetec.starwarshub_goo.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.DSWConstants;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConfigManager {

    private final String DEVICE_ID;
    private final String BASE_URL;

    private Retrofit retrofit;
    private ConfigApi configApi;
    private StarWarsConfig starWarsConfig;

    private final static String PREF_LAST_PROMPTED_OPTIONAL_VERSION = "pref-last-prompted-optional-version";

    private static ConfigManager instance;

    private ConfigManager(Context application) {

        DEVICE_ID = application.getString(R.string.device_id);
        BASE_URL = application.getString(R.string.config_base_url);

        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        configApi = retrofit.create(ConfigApi.class);

    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever they
     * pass.
     */
    public static ConfigManager getInstance(Context applicationContext) {
        if (ConfigManager.instance == null) {
            ConfigManager.instance = new ConfigManager(applicationContext);
        }

        return ConfigManager.instance;
    }

    public Single<StarWarsConfig> getStarWarsConfig() {
        if(starWarsConfig == null) {
            // Nothing is sent until subscription. The map stores the result on the io thread, and
            // a failed call leaves the cache null so the next call sends a new request.
            return configApi.getStarWarsConfig(DEVICE_ID, DSWConstants.APP_VERSION)
                    .subscribeOn(Schedulers.io())
                    .map(starWarsConfig -> {
                        ConfigManager.this.starWarsConfig = starWarsConfig;
                        return starWarsConfig;
                    });

        }else{
            return Single.just(starWarsConfig);
        }
    }

    public StarWarsConfig getStarWarsConfigSync() {
        return starWarsConfig;
    }

    public static boolean isForceUpdateRequired(StarWarsConfig starWarsConfig) {
        return isGreaterThanCurrentAppVersion(starWarsConfig.getForcedUpdateVersion());
    }

    public static boolean isOptionalUpdateRecommended(StarWarsConfig starWarsConfig) {
        return isGreaterThanCurrentAppVersion(starWarsConfig.getOptionalUpdateVersion());
    }

    /**
     * With the default "0.0.0", any higher three-part optional version gives true until
     * updateLastOptionalUpdateVersion stores that version.
     */
    public static boolean shouldRecommendOptionalUpdate(Context applicationContext, StarWarsConfig starWarsConfig) {
        SharedPreferences sPrefs = applicationContext.getSharedPreferences("SHARED_PREFERENCES_INDEX_TAGS",Context.MODE_PRIVATE);
        String lastPromptedVersion = sPrefs.getString(PREF_LAST_PROMPTED_OPTIONAL_VERSION,"0.0.0");
        return isGreaterVersion(lastPromptedVersion, starWarsConfig.getOptionalUpdateVersion());
    }

    public static void updateLastOptionalUpdateVersion(Context applicationContext, StarWarsConfig starWarsConfig) {
        SharedPreferences sPrefs = applicationContext
                .getSharedPreferences("SHARED_PREFERENCES_INDEX_TAGS",Context.MODE_PRIVATE);
        sPrefs.edit().putString(PREF_LAST_PROMPTED_OPTIONAL_VERSION, starWarsConfig.getOptionalUpdateVersion()).apply();
    }

    /**
     * Returns true when the first version is strictly lower: "1.2.3" against "1.3.0" is decided at
     * the second part because 2 < 3. Equal versions, or different part counts such as "1.2"
     * against "1.2.0", give false, and a non-numeric part throws NumberFormatException.
     */
    private static boolean isGreaterVersion(String appVersion, String minVersion) {
        String[] appVersionSplit = appVersion.split("\\.");
        String[] minVersionSplit = minVersion.split("\\.");

        if(appVersionSplit.length != minVersionSplit.length){
            return false;
        }

        for (int i = 0; i < appVersionSplit.length; i++) {
            int appPart = Integer.parseInt(appVersionSplit[i]);
            int minPart = Integer.parseInt(minVersionSplit[i]);
            if(appPart < minPart){
                return true;
            }
            if(appPart > minPart){
                return false;
            }
        }

        return false;
    }

    private static boolean isGreaterThanCurrentAppVersion(String verisonString) {
        return isGreaterVersion(DSWConstants.APP_VERSION, verisonString);
    }

}
