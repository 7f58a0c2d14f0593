/*
 * Shared compile-time constants: key strings for stored settings, intents and notifications,
 * relative server paths, numeric limits and request codes, and download URLs for feature asset
 * bundles. Nothing here holds state or behaviour. The String, int and boolean fields are constant
 * expressions, so Java copies their values into each class that reads them, and a change takes
 * effect only after those classes are recompiled; the String[] arrays are ordinary fields read at
 * run time. Where a constant names a key, lookups match the string value, not the field name, so
 * renaming a field is harmless but editing a value splits it from any data already written under
 * the old one.
 */
package com.evtetec.starwarshub_goo.base;

public class DSWConstants {
    /**
     * Held as a literal, so it changes only when edited here.
     */
    public static final String APP_VERSION = "3.14.0";
    public static final String AVATAR_ID = "AVATAR_ID";
    public static final String CookiesPolicyExists = "CookiesPolicyExists";
    /**
     * The five data-request values are all distinct, and any code that tells requests apart by
     * these strings relies on that.
     */
    public static final String DATA_REQUEST_CANCEL = "DataRequestCancel";
    public static final String DATA_REQUEST_DELETE = "DataRequestDelete";
    public static final String DATA_REQUEST_GET = "DataRequestGet";
    public static final String DATA_REQUEST_LIST = "DataRequestList";
    public static final String DATA_REQUEST_PROGRESS = "DataRequestProgress";
    /**
     * Four weather keys with plain values and no prefix; they do not follow the naming scheme of
     * the DSW-prefixed settings keys below.
     */
    public static final String WeatherLastLocation = "WeatherLastLocation";
    public static final String WeatherCurrentLocation = "WeatherCurrentLocation";
    public static final String WeatherMostRecent = "WeatherMostRecent";
    public static final String WeatherSearchHistory = "WeatherSearchHistory";
    public static final String WearFirstAccessTime = "WearFirstAccessTime";
    /**
     * Field and value differ: the value is WeatherVO, without the Wear prefix that the field name
     * carries.
     */
    public static final String WearKeyWeatherVO = "WeatherVO";
    public static final String WearSharedPrefsName = "WEAR";
    public static final String THEME_ID = "THEME_ID";
    /**
     * Module paths are relative and carry no leading or trailing slash.
     */
    public static final String VideoConfigQuery = "modules/config";
    public static final String DashboardFeatureListQuery = "modules/dashboard";
    public static final String TDISWListQuery = "modules/tdisw";
    public static final String LatestNewsListQuery = "modules/ticker";
    /**
     * Despite the Url in its name, this holds a relative module path like its neighbours.
     */
    public static final String ServerJsonUrlVirtualReality = "modules/vr_assets";
    public static final String EmojisListQuery = "modules/emojis";
    public static final String GifsListQuery = "modules/gifs";
    public static final String StickersListQuery = "modules/overlays";
    /**
     * A bare file name with no directory part.
     */
    public static final String JSON_CACHE_DASHBOARD_FILE = "dashboardcache.json";
    public static final String DSWUnityInitializationDidFinishNotification = "DSWUnityInitializationDidFinishNotification";
    public static final String SoundBoardFavoritesUpdated = "SoundBoardFavoritesUpdated";
    /**
     * A separate key from the one above; its value ends in 2, so anything matching one value does
     * not match the other.
     */
    public static final String SoundBoardFavoritesUpdated2 = "SoundBoardFavoritesUpdated2";
    //Settings
    public static final String UserDefaultsUserAllowNotifications = "DSWUserAllowNotifications";
    public static final String UserDefaultsUserAgreedTerms = "DSWUserAgreedTerms";
    public static final String UserDefaultsUserAgreedShareTerms = "DSWUserAgreedShareTerms";
    public static final String UserDefaultsBirthDateInterval = "DSWBirthDateInterval";
    public static final String UserDefaultsBirthday = "DSWBirthday";
    public static final String UserDefaultsHaveBirthDate = "DSWHaveBirthDate";
    public static final String UserDefaultsAgeGateAge = "DSWAgeGateAge";
    public static final String UserDefaultsUserIsUnderGateAge = "DSWUserDefaultsUserIsUnderGateAge";
    public static final String UserDefaultsDateVRVideo = "DSWDateVRVideo";
    public static final String UserDefaultsSelfieInfoDialog = "DSWUserDefaultsSelfieInfoDialog";
    //User Default
    public static final String UserDefaultsHasUnlockedExclusiveSelfie = "DSWUserDefaultsHasUnlockedExclusiveSelfie";
    public static final String UserDefaultsNeedsTakeover = "DSWNeedsTakeover";
    public static final String UserDefaultsFavoriteSounds = "DSWUserDefaultsFavoriteSounds";
    /**
     * Unlike most of its neighbours, this value and several below it lack the DSW prefix, so a key
     * cannot be derived by adding a prefix to a field name.
     */
    public static final String UserDefaultsFavoriteSoundBoardIndexes = "UserDefaultsFavoriteSoundBoardIndexes";
    public static final String UserDefaultsAudioMuted = "DSWUserDefaultsAudioMuted";
    public static final String UserDefaultsUserPrefersCelsius = "UserDefaultsUserPrefersCelsius";
    public static final String UserDefaultsInstallAddress = "DSWInstallAddress";
    public static final String UserDefaultsInstallRegion = "DSWInstallRegion";
    public static final String InstallRegionFound = "InstallRegionFound";
    public static final String ActiveRegionConfig = "ActiveRegionConfig";
    public static final String UrlRedirect = "UrlRedirect";
    public static final String CookiesDialogShown = "CookiesDialogShown";
    public static final String UserDefaultsShownStickerInfo = "DSWShownStickerInfo";
    public static final String UserDefaultsForceTrainerLevelProgress = "DSWUserDefaultsForceTrainerLevelProgress";
    public static final String UserDefaultsFeedTypesEnabled = "DSWFeedTypesEnabled";
    public static final String UserDefaultsDiscManagementDate = "DSWUserDefaultsDiscManagementDate";
    public static final String UserDefaultsRatePromptViewCount = "UserDefaultsRatePromptViewCount";
    public static final String UserDefaultsRatePromptOptedOutOfRatePrompt = "UserDefaultsRatePromptOptedOutOfRatePrompt";
    /**
     * An int limit rather than a key, placed beside the rate-prompt view-count key.
     */
    public static final int UserDefaultsRatePromptMaxViewCount = 5;
    public static final String METADATA_DOMAIN = "domain";
    public static final String METADATA_PROTOCOL = "protocol";
    /**
     * Environment is capitalised while the other metadata keys are lowercase; string key lookups
     * are case-sensitive, so the exact spelling matters.
     */
    public static final String METADATA_ENVIRONMENT = "Environment";
    public static final String METADATA_AUTHORIZATIONHASH = "authorizationHash";
    public static final String ServerWeatherAutocompleteQuery = "weather/locations/cities/autocomplete";
    public static final String ServerWeatherCityQuery = "weather/summary/search";
    /**
     * The geoposition, location-key and postal-code paths end with a slash while the autocomplete
     * and city-search paths do not, so the first three are shaped to take a further path segment
     * directly after them.
     */
    public static final String ServerWeatherGeoQuery = "weather/summary/geopositions/";
    public static final String ServerWeatherLocationKeyQuery = "weather/summary/";
    public static final String ServerWeatherZipQuery = "weather/summary/postalcodes/";
    public static final String SoundboardMetadataQuery = "modules/soundboardMetadata";
    /**
     * Feed and module suffixes are relative paths, like the module queries above.
     */
    public static final String FeaturedItemsURLSuffix = "feeds/starwars/featured";
    public static final String CountdownItemsURLSuffix = "modules/countdown";
    public static final String NewsFeedURLSuffix = "feeds/starwars/items";
    public static final String FeaturedVideosURLSuffix = "feeds/swvideo/featured";
    public static final String VideoFeedURLSuffix = "feeds/swvideo/items";
    /**
     * Two separate age values, 16 here and 13 below. Neither is derived from the other, so
     * changing one leaves the other untouched.
     */
    public static final int FALLBACK_AGE_GATE_AGE = 16;
    public static final int AgeGateAge = 13;
    public static final String BackCameraRotation = "BackCameraRotation";
    public static final String ErrorDomain = "ErrorDomain";
    /**
     * An error code of 1, meaningful only together with ErrorDomain.
     */
    public static final int ErrorCodeEmptyAvatarList = 1;
    public static final String EXTRA_FROM_DEEP_LINK = "EXTRA_FROM_DEEP_LINK";
    public static final String CURSOR = "❚";
    /**
     * Field name and value differ; lookups match the value EXTRA_FEATURE_LAUNCH_FROM_SEGMENT.
     */
    public static final String DeepLinkLaunchActivityFromSegment = "EXTRA_FEATURE_LAUNCH_FROM_SEGMENT";
    public static final String SOUND_EFFETS_TURNED_OFF = "SOUND_EFFETS_TURNED_OFF";
    public static final String LatitudeFuzzed = "LatitudeFuzzed";
    public static final String LongitudeFuzzed = "LongitudeFuzzed";
    public static final String LOCATION_DATA_EXTRA = "LocationDataExtra";
    /**
     * Its value is LOCATION_PACKAGE plus .RECEIVER but is written out in full, so the two
     * constants must be kept in step by hand.
     */
    public static final String LOCATION_RECEIVER = "com.evtetec.starwarshub_goo.region.RECEIVER";
    public static final String LOCATION_PACKAGE = "com.evtetec.starwarshub_goo.region";
    public static final String LOCATION_RECEIVER_EXTRA = "LocationReceiverExtra";
    /**
     * Android hands these request codes back with each permission result, so they stay distinct
     * (1, 2, 3) to tell camera, location and external-storage replies apart.
     */
    public static final int PERMISSIONS_REQUEST_CAMERA = 1;
    public static final int PERMISSIONS_REQUEST_LOCATION = 2;
    public static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL = 3;
    public static final int LOCATION_SUCCESS_RESULT = 1;
    public static final int LOCATION_FAILURE_RESULT = 0;
    public static final String LOCATION_DATA_PARCELABLE_KEY = "LocationDataParcelableKey";
    public static final String LOCATION_DATA_STRING_KEY = "LocationDataStringKey";
    public static final String UserDefaultsApprovedLocationServices = "DSWApprovedLocationServices";
    public static final String URLSchemeProduction = "starwars";
    public static final String URLSchemeQA = "starwarsqa";
    public static final String URLSchemeDevelopment = "starwarsdev";
    /**
     * A compile-time false, so code guarded by if (DETERMINE_REGION_FROM_LOCATION) compiles but
     * never runs, and Java may drop such blocks entirely.
     */
    public static final boolean DETERMINE_REGION_FROM_LOCATION = false;
    /**
     * Unanchored pattern: one letter, then one or more word characters, then .com. For example
     * ab.com matches while a.com does not, because after the first letter at least one more word
     * character is needed before the dot. Nothing in the pattern limits where in a longer string
     * the match starts.
     */
    public static final String Regex_Lonley_Website = "([A-Za-z])\\w+\\.com";

    /**
     * Same two URLs as the FORCE_TRAINER_SCENES and FORCE_TRAINER_RESOURCES constants below, in
     * that order. The array repeats the text instead of referring to those constants, so an edit
     * must be made in both places.
     */
    public static final String[] RESOURCE_FEATURE_URLS_FORCE_TRAINER = {
            "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-forcetrainer/1.0.1/android/jeditrainer_scenes.unity3d",
            "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-forcetrainer/1.0.1/android/jeditrainer_resources.unity3d"};

    /**
     * Seven bundle URLs, each repeated as a single constant below. The config entry sits under a
     * different version folder from the other six, so each URL has to be updated on its own rather
     * than by changing one shared segment.
     */
    public static final String[] RESOURCE_FEATURE_URLS_BOSE_AUDIO_AR = {
            "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/scenes.unity3d",
            "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.7/android/config.unity3d",
            "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets.unity3d",
            "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets-starkiller.unity3d",
            "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets-mustafar.unity3d",
            "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets-falcon.unity3d",
            "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets-bespin.unity3d"
    };



    public static final String RESOURCE_FEATURE_URLS_BOSE_AUDIO_AR_SCENES = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/scenes.unity3d";
    public static final String RESOURCE_FEATURE_URLS_BOSE_AUDIO_AR_CONFIG = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.7/android/config.unity3d";
    public static final String RESOURCE_FEATURE_URLS_BOSE_AUDIO_AR_ASSETS = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets.unity3d";
    public static final String RESOURCE_FEATURE_URLS_BOSE_AUDIO_AR_ASSETS_STARKILLER = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets-starkiller.unity3d";
    public static final String RESOURCE_FEATURE_URLS_BOSE_AUDIO_AR_ASSETS_MUSTAFAR = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets-mustafar.unity3d";
    public static final String RESOURCE_FEATURE_URLS_BOSE_AUDIO_AR_ASSETS_FALCON = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets-falcon.unity3d";
    public static final String RESOURCE_FEATURE_URLS_BOSE_AUDIO_AR_ASSETS_BESPIN = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets-bespin.unity3d";
    public static final String RESOURCE_FEATURE_URLS_FORCE_TRAINER_SCENES = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-forcetrainer/1.0.1/android/jeditrainer_scenes.unity3d";
    public static final String RESOURCE_FEATURE_URLS_FORCE_TRAINER_RESOURCES = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-forcetrainer/1.0.1/android/jeditrainer_resources.unity3d";
    /**
     * These three single constants and the array below hold identical text, in the order scenes,
     * data, assets.
     */
    public static final String RESOURCE_FEATURE_URLS_DO_GOOD_FOR_THE_GALAXY_SCENES = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-dogoodforthegalaxy/1.0.7/android/scenes.unity3d";
    public static final String RESOURCE_FEATURE_URLS_DO_GOOD_FOR_THE_GALAXY_DATA = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-dogoodforthegalaxy/1.0.7/android/data.unity3d";
    public static final String RESOURCE_FEATURE_URLS_DO_GOOD_FOR_THE_GALAXY_ASSETS = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-dogoodforthegalaxy/1.0.7/android/assets.unity3d";
    public static final String[] RESOURCE_FEATURE_URLS_DO_GOOD_FOR_THE_GALAXY = {
            "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-dogoodforthegalaxy/1.0.7/android/scenes.unity3d",
            "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-dogoodforthegalaxy/1.0.7/android/data.unity3d",
            "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-dogoodforthegalaxy/1.0.7/android/assets.unity3d"
    };

}
