/*
 * Stores user and app settings as key/value pairs in one private shared-preferences file, and runs
 * a rate-the-app prompt. Instance getters and setters go through a UserDefaults wrapper that is
 * created on first use, while the static helpers build a new wrapper from a Context each time.
 * Booleans, dates (as formatted strings) and string lists (as Gson JSON) pass through private
 * helpers, and model objects pass through getObject/setObject together with their class. The rate
 * prompt counts page views and shows a dialog from the fifth view on. It records the user's
 * choice, which suppresses the prompt for the rest of the process or, after an opt-out, for good.
 * Age gating stores a gate age, a flag derived from an age, and a birthday computed from that age.
 */
package com.evtetec.starwarshub_goo.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.InfoActivity;
import com.evtetec.starwarshub_goo.di.AppContext;
import com.evtetec.starwarshub_goo.model.RegionConfig;
import com.evtetec.starwarshub_goo.model.SoundBoardItem;
import com.evtetec.starwarshub_goo.model.WeatherFeedModel;
import com.evtetec.starwarshub_goo.model.WeatherSearchHistory;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Dagger keeps one instance per component that holds this scope, so the cached wrapper and token
 * below are shared by every injection site.
 */
@Singleton
public class UserManager {

    /**
     * Shared by getDate and setDate so that stored strings round-trip. The English locale and
     * 24-hour pattern keep the text independent of device locale settings.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Used only to open the preferences file lazily.
     */
    private Context context;
    /**
     * Created by the instance getUserDefaults on first use and reused afterwards; the static
     * helpers never touch this field.
     */
    private UserDefaults userDefaults;
    /**
     * Kept only in memory and never written to preferences, so it is lost when this object goes
     * away.
     */
    private String authToken;

    // Configuration Settings
    public static boolean AGE_GATED_CAN_ACCESS_CURRENT_LOCATION = true;

    // Private data and keys
    static final String TAG = "UserManager";

    /**
     * Process-wide and not persisted. Once any rate-prompt button is handled, it keeps
     * shouldShowRatePrompt false until the process restarts.
     */
    public static Boolean hasPromptedRatePromptThisLoad = false;

    /**
     * Only keeps the injected application context; preferences are not opened until a getter or
     * setter first needs them.
     */
    @Inject
    public UserManager(@AppContext Context context) {
        this.context = context;
    }

    /**
     * Reads the network operator's display name from the telephony service; the two carrier checks
     * below search this name.
     */
    public static String getServiceCarrierName(Context context)
    {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String serviceCarrierName = manager.getNetworkOperatorName();
        return serviceCarrierName;
    }

    /**
     * True when the pattern occurs anywhere in the operator name, ignoring case. find() looks for
     * a substring, so a name that adds other words still matches. A null name gives false.
     */
    public static boolean isServiceCarrierSprint(Context context)
    {
        String serviceCarrierName = UserManager.getServiceCarrierName(context);

        if (serviceCarrierName != null)
        {
            return Pattern.compile("sprint", Pattern.CASE_INSENSITIVE)
                    .matcher(serviceCarrierName)
                    .find();
        }

        return false;
    }

    /**
     * Same substring test as the previous check, using a different pattern.
     */
    public static boolean isServiceCarrierVerizon(Context context)
    {
        String serviceCarrierName = UserManager.getServiceCarrierName(context);

        if (serviceCarrierName != null)
        {
            return Pattern.compile("verizon", Pattern.CASE_INSENSITIVE)
                    .matcher(serviceCarrierName)
                    .find();
        }

        return false;
    }
    // *
    // *  Rate Prompt
    // *

    private static UserDefaults getUserDefaults(Context context) {
        // Opens the same private file as the instance helper, so static and instance callers read
        // and write the same keys.
        return new UserDefaults(context.getSharedPreferences("StarWars", Context.MODE_PRIVATE));
    }

    /**
     * The target URL comes from InfoActivity for this activity and opens through gotoWebsite.
     */
    public static void openRatePromptPage(final Activity activity) {
        gotoWebsite(activity, InfoActivity.rateURL(activity));
    }

    /**
     * Counts one view toward the prompt and does nothing once the user has opted out or has chosen
     * this load. For example, a stored count of 4 becomes 5 and reaches the threshold, so the
     * dialog shows and 5 is saved. Every later view then shows it again until a button resets the
     * count or opts out.
     */
    public static void incrementRatePromptPageViewCount(final Activity activity) {

        if (!shouldShowRatePrompt(activity))
            return;

        Object val = getUserDefaults(activity).get("UserDefaultsRatePromptViewCount");
        int newCount = 0;
        if (val != null) {
            // The cast assumes the value was written by putInteger under this key.
            newCount = (Integer) val;
        }

        newCount += 1;

        if (newCount >= 5) { // Ask the user to rate the app.
            showRatePrompt(activity);
            // Capped so the stored count stays at the threshold instead of growing without bound.
            newCount = 5;
        }

        getUserDefaults(activity).putInteger("UserDefaultsRatePromptViewCount", newCount);
    }

    /**
     * Maps button indices to outcomes: 0 opts out and opens the rating page, 1 only opts out, and
     * 2 resets the count so five more views are needed. The per-load flag is set first for every
     * selection.
     */
    private static void handleRatePromptSelection(Activity activity, int promptSelection) {

        hasPromptedRatePromptThisLoad = true;
        if (promptSelection == 0) // Rate the app
        {
            UserManager.setUserShouldNotSeeRatePrompt(activity);
            UserManager.openRatePromptPage(activity);
        } else if (promptSelection == 1) // No thanks
        {
            UserManager.setUserShouldNotSeeRatePrompt(activity);
        } else if (promptSelection == 2) // Later
        {
            UserManager.resetRatePromptPageViewCount(activity);
        }
    }

    public static void showRatePrompt(final Activity activity) {

        // The dialog is built non-cancelable, so it can close only through one of the three
        // buttons. Each button routes its index through handleRatePromptSelection before
        // dismissing.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        dialogBuilder.setCancelable(false);
        View dialogView = inflater.inflate(R.layout.rate_prompt, null);

        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();

        alertDialog.setInverseBackgroundForced(true);
        Window window = alertDialog.getWindow();
        // The window exists only after create(), so the translucent background is applied between
        // create and show.
        window.setBackgroundDrawableResource(R.drawable.translucentbackground);

        Button yesButton = (Button) dialogView.findViewById(R.id.buttonYes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handleRatePromptSelection(activity, 0);
                alertDialog.dismiss();
            }
        });

        Button noButton = (Button) dialogView.findViewById(R.id.buttonNo);
        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handleRatePromptSelection(activity, 1);
                alertDialog.dismiss();
            }
        });

        Button laterButton = (Button) dialogView.findViewById(R.id.buttonLater);
        laterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handleRatePromptSelection(activity, 2);
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public static void setUserShouldNotSeeRatePrompt(Activity activity) {
        // Permanent opt-out flag, read back by shouldShowRatePrompt.
        getUserDefaults(activity).putBoolean("UserDefaultsRatePromptOptedOutOfRatePrompt", true);
    }


    public static void resetRatePromptPageViewCount(Activity activity) {
        // Used by the Later choice to restart the five-view countdown.
        getUserDefaults(activity).putInteger("UserDefaultsRatePromptViewCount", 0);
    }


    /**
     * True only when no choice has been made this load and the stored opt-out flag is missing or
     * false.
     */
    public static boolean shouldShowRatePrompt(Activity activity) {

        Boolean userOptedOutOfRatePrompt = false;

        Object val = getUserDefaults(activity).get("UserDefaultsRatePromptOptedOutOfRatePrompt");
        if (val != null) {
            userOptedOutOfRatePrompt = (Boolean) val;
        }

        boolean shouldShowRatePrompt = (!hasPromptedRatePromptThisLoad && !userOptedOutOfRatePrompt);

        return shouldShowRatePrompt;
    }

    // External Page Navigation
    public static void gotoWebsite(Activity activity, String urlString) {
        // Opens the URL with an ACTION_VIEW intent started from the given activity, leaving the
        // choice of handling app to the system.
        Log.i(TAG, "Open " + urlString);
        Uri uri = Uri.parse(urlString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);

        return;
    }



    /**
     * Lazily wraps the preferences file once and caches the wrapper for all instance accessors.
     */
    private UserDefaults getUserDefaults() {
        if (userDefaults == null) {
            userDefaults = new UserDefaults(context.getSharedPreferences("StarWars", Context.MODE_PRIVATE));
        }

        return userDefaults;
    }

    // *
    // *  Strongly-typed values (and getters/setters)
    // *

    // If the user or app set the audio to mute.
    public boolean getAudioMuted() {
        // Reads false until a value has been stored.
        return getBoolean("DSWUserDefaultsAudioMuted");
    }

    public void setAudioMuted(boolean audioMuted) {
        setBoolean("DSWUserDefaultsAudioMuted", audioMuted);
    }

    // Authorization token.
    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    // User's most recent weather report for staying up-to-date with weather.
    public WeatherFeedModel getWeatherMostRecent() {
        // Whole objects are stored and read back by class through the wrapper's
        // getObject/setObject.
        return getUserDefaults().getObject("WeatherMostRecent", WeatherFeedModel.class);
    }

    public void setWeatherMostRecent(WeatherFeedModel weatherMostRecent) {
        getUserDefaults().setObject("WeatherMostRecent", weatherMostRecent, WeatherFeedModel.class);
    }

    /**
     * Both coordinates are stored as strings under two separate keys.
     */
    public void setLocationFuzzed(String latitude, String longitude) {
        getUserDefaults().putString("LatitudeFuzzed", latitude);
        getUserDefaults().putString("LongitudeFuzzed", longitude);
    }

    // Determines whether the user prefers temperatures in Celsius.
    public boolean getCelsiusPreference() {
        return getBoolean("UserDefaultsUserPrefersCelsius");
    }

    public void setCelsiusPreference(boolean preference) {
        setBoolean("UserDefaultsUserPrefersCelsius", preference);
    }

    public boolean getGuestPrefersCurrentLocation() {
        return getBoolean("WeatherCurrentLocation");
    }

    public void setGuestPrefersCurrentLocation(boolean pref) {
        setBoolean("WeatherCurrentLocation", pref);
    }

    public Integer getBackCameraRotationAngle() {
        // Returns 0 when no rotation has been saved.
        if (getUserDefaults().containsKey("BackCameraRotation")) {
            return (Integer) getUserDefaults().get("BackCameraRotation");
        }

        return 0;
    }

    public void setBackCameraRotationAngle(int angle) {
        getUserDefaults().putInteger("BackCameraRotation", angle);
    }

    public WeatherSearchHistory getWeatherSearchHistory() {
        return getUserDefaults().getObject("WeatherSearchHistory", WeatherSearchHistory.class);
    }

    public void setWeatherSearchHistory(WeatherSearchHistory weatherSearchHistory) {
        getUserDefaults().setObject("WeatherSearchHistory", weatherSearchHistory, WeatherSearchHistory.class);
    }

    public android.location.Location getLastLocation() {

        // Saved as a location object instead of latitude and longitude values.

        return getUserDefaults().getObject("WeatherLastLocation", android.location.Location.class);
    }

    public void setLastLocation(android.location.Location lastLocation) {
        getUserDefaults().setObject("WeatherLastLocation", lastLocation, android.location.Location.class);
    }

    //Sound Board
    public SoundBoardItem[] getFavoriteSoundsOld() {
        // Stores favorites as whole items under one key, while the index methods below store plain
        // strings under another.
        return getUserDefaults().getObject("DSWUserDefaultsFavoriteSounds", SoundBoardItem[].class);
    }

    public void setFavoriteSoundsOld(SoundBoardItem[] favoriteSounds) {
        getUserDefaults().setObject("DSWUserDefaultsFavoriteSounds", favoriteSounds, SoundBoardItem[].class);
    }

    // Stores indices for any sound that has been favorited.
    public String[] getFavoriteSoundBoardIndexes() {
        return getUserDefaults().getObject("UserDefaultsFavoriteSoundBoardIndexes", String[].class);
    }

    public void setFavoriteSoundBoardIndexes(String[] favoriteSoundIndexes) {
        getUserDefaults().setObject("UserDefaultsFavoriteSoundBoardIndexes", favoriteSoundIndexes, String[].class);
    }

    /**
     * Two independent flags with separate keys; each reads false until it is set.
     */
    public boolean favoriteSoundsAlreadyUpdated1() {
        return getBoolean("SoundBoardFavoritesUpdated");
    }

    public void setFavoriteSoundsAlreadyUpdated1(boolean updated) {
        setBoolean("SoundBoardFavoritesUpdated", updated);
    }

    public boolean favoriteSoundsAlreadyUpdated2() {
        return getBoolean("SoundBoardFavoritesUpdated2");
    }

    public void setFavoriteSoundsAlreadyUpdated2(boolean updated) {
        setBoolean("SoundBoardFavoritesUpdated2", updated);
    }

    /**
     * Within this class, only setInstallRegion sets this flag to true.
     */
    public boolean installRegionFound() {
        return getBoolean("InstallRegionFound");
    }

    public boolean hasCookiesPolicy() {
        return getBoolean("CookiesPolicyExists");
    }

    public void setHasCookiesPolicy(boolean hasCookiesPolicy) {
        setBoolean("CookiesPolicyExists", hasCookiesPolicy);
    }

    public boolean cookiesDialogShown() {
        return getBoolean("CookiesDialogShown");
    }

    public void setCookiesDialogShown(boolean cookiesDialogShown) {
        setBoolean("CookiesDialogShown", cookiesDialogShown);
    }

    public void setAgeGateAge(int ageGateAge)
    {
        getUserDefaults().putInteger("DSWAgeGateAge", ageGateAge);
    }

    public boolean getNeedsTakeover() {
        // Read through getBoolean but written directly with putBoolean; both use the same key.
        return getBoolean("DSWNeedsTakeover");
    }

    public void setNeedsTakeover(boolean needsTakeover) {
        getUserDefaults().putBoolean("DSWNeedsTakeover", needsTakeover);
    }

    public void setRedirectUrl(String originalUrl, String redirectedUrl)
    {
        // Each original URL gets its own key. For example, original "a" is stored under
        // "UrlRedirect.a", which keeps redirects apart from other settings.
        getUserDefaults().putString("UrlRedirect." + originalUrl, redirectedUrl);
    }

    public String getRedirectUrl(String originalUrl) {
        return (String) getUserDefaults().get("UrlRedirect." + originalUrl);
    }

    public void setUserHasSeenSelfieInfo(Boolean dswUserDefaultsSelfieInfoDialog) {
        getUserDefaults().putBoolean("DSWUserDefaultsSelfieInfoDialog", dswUserDefaultsSelfieInfoDialog);
    }

    /**
     * Checks whether or not the user has seen the most recent selfie info dialog or not.
     *
     * @return DSWUserDefaultsSelfieInfoDialog
     */
    public Boolean getHasSeenSelfieInfoBefore() {
        // A value that was never set is treated as false.
        Boolean dswUserDefaultsSelfieInfoDialog = (Boolean) getUserDefaults().get("DSWUserDefaultsSelfieInfoDialog");

        return dswUserDefaultsSelfieInfoDialog == null ? false : dswUserDefaultsSelfieInfoDialog;
    }

    public RegionConfig getRegionConfig() {
        return getUserDefaults().getObject("ActiveRegionConfig", RegionConfig.class);
    }

    public void setRegionConfig(RegionConfig regionConfig) {
        getUserDefaults().setObject("ActiveRegionConfig", regionConfig, RegionConfig.class);
    }

    public void setFeedTypesEnabled(String enabledFeedTypes) {
        getUserDefaults().putString("DSWFeedTypesEnabled", enabledFeedTypes);
    }

    public String getInstallRegion() {
        return (String) getUserDefaults().get("DSWInstallRegion");
    }

    public void setInstallRegion(String region) {
        // The found flag is written alongside the region, so installRegionFound turns true once a
        // region is stored.
        setBoolean("InstallRegionFound", true);
        getUserDefaults().putString("DSWInstallRegion", region);
    }

    // *
    // *  Private data helpers
    // *

    private boolean getBoolean(String key) {
        // A missing key reads false. A present key is cast to Boolean, so it must have been stored
        // as one.
        if (getUserDefaults().containsKey(key)) {
            return (Boolean) getUserDefaults().get(key);
        }
        return false;
    }

    /**
     * Like the version above but with a caller-supplied default; getFeedSource passes true so that
     * feeds are on until turned off.
     */
    private boolean getBoolean(String key, boolean defaultValue) {
        if (getUserDefaults().containsKey(key)) {
            return (Boolean) getUserDefaults().get(key);
        }
        return defaultValue;
    }

    /**
     * Passes through whatever get returns, including null, so callers can tell an unset value
     * apart from false.
     */
    private Boolean getBooleanOrNull(String key) {
        return (Boolean) getUserDefaults().get(key);
    }

    public void setBoolean(String key, Boolean value) {
        getUserDefaults().putBoolean(key, value);
    }

    /**
     * Parses a string written by setDate. Returns null when the key is missing or parsing fails,
     * in which case the stack trace is printed.
     */
    public Date getDate(String key) {
        if (getUserDefaults().containsKey(key)) {
            String dateString = (String) getUserDefaults().get(key);
            try {
                return dateFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void setDate(String key, Date date) {
        String dateString = dateFormat.format(date);
        getUserDefaults().putString(key, dateString);
    }

    /**
     * Reads a JSON array written by setList and returns null when the key is missing.
     */
    public List<String> getList(String key) {
        if (getUserDefaults().containsKey(key)) {
            String json = (String) getUserDefaults().get(key);
            Gson gson = new Gson();
            Type type = new ArrayList<String>().getClass();
            List<String> list = gson.fromJson(json, type);
            return list;
        }
        return null;
    }

    public void setList(String key, List<String> list) {
        Gson gson = new Gson();
        // For example, a list of "a" and "b" is stored as the string ["a","b"].
        String json = gson.toJson(list);
        getUserDefaults().putString(key, json);
    }

    // *
    // *  Application settings
    // *

    public boolean hasPickedTheme() {
        // A theme counts as picked as soon as the key exists, whatever its value.
        return getUserDefaults().containsKey("THEME_ID");
    }

    public int getThemeId() {
        // Returns 0 when no theme has been picked.
        return hasPickedTheme() ? (Integer) getUserDefaults().get("THEME_ID") : 0;
    }

    public void setThemeId(int themeId) {
        getUserDefaults().putInteger("THEME_ID", themeId);
    }

    public String getAvatarId() {
        return (String) getUserDefaults().get("AVATAR_ID");
    }

    public void setAvatarId(String avatarId) {
        getUserDefaults().putString("AVATAR_ID", avatarId);
    }

    public boolean isSoundEffectsTurnedOff() {
        // Reads false when the key is absent.
        return getUserDefaults().containsKey("SOUND_EFFETS_TURNED_OFF") ? (Boolean) getUserDefaults().get("SOUND_EFFETS_TURNED_OFF") : false;
    }

    public void setSoundEffectsTurnedOff(boolean soundEffectsTurnedOff) {
        getUserDefaults().putBoolean("SOUND_EFFETS_TURNED_OFF", soundEffectsTurnedOff);
    }

    public void setFeedSource(String feedName, boolean flag) {
        // Each feed has its own key, for example "NEWS" is stored under "FEED_NEWS".
        setBoolean("FEED_" + feedName, flag);
    }

    public boolean getFeedSource(String feedName) {
        // "GPLUS" always reports false whatever is stored. Any other feed reports true until it is
        // explicitly set false.
        return !feedName.equals("GPLUS") && getBoolean("FEED_" + feedName, true);
    }

    public boolean getAgreedTerms() {
        return getBoolean("DSWUserAgreedTerms");
    }

    public void setAgreedTerms(boolean hasAgreed) {
        setBoolean("DSWUserAgreedTerms", hasAgreed);
    }

    public boolean getAgreedShareTerms() {
        return getBoolean("DSWUserAgreedShareTerms");
    }

    public void setAgreedShareTerms(boolean hasAgreed) {
        setBoolean("DSWUserAgreedShareTerms", hasAgreed);
    }

    public boolean getAllowedNotifications() {
        return getBoolean("DSWUserAllowNotifications");
    }

    public void setAllowedNotifications(boolean allowed) {
        setBoolean("DSWUserAllowNotifications", allowed);
    }

    public Date getDiscManagementDate() {
        return getDate("DSWUserDefaultsDiscManagementDate");
    }

    public void setDiscManagementDate(Date discManagementDate) {
        setDate("DSWUserDefaultsDiscManagementDate", discManagementDate);
    }

    /**
     * True once any value is stored for the notifications key, even false, so it tells whether the
     * choice has been made.
     */
    public boolean hasSetNotifications() {
        return getUserDefaults().containsKey("DSWUserAllowNotifications");
    }

    public Boolean getApprovedLocationServices() {
        // Null means the question has never been answered.
        return getBooleanOrNull("DSWApprovedLocationServices");
    }

    public void setApprovedLocationServices(boolean approved) {
        setBoolean("DSWApprovedLocationServices", approved);
    }

    public static boolean getHasUnlockedExclusiveSelfie(Context context) {
        // Uses a fresh static wrapper; null is treated as false.
        Boolean hasUnlocked = (Boolean) getUserDefaults(context).get("DSWUserDefaultsHasUnlockedExclusiveSelfie");

        return hasUnlocked == null ? false : hasUnlocked;
    }

    public static void setHasUnlockedExclusiveSelfie(Context context, boolean hasUnlockedExclusiveSelfie) {
        getUserDefaults(context).putBoolean("DSWUserDefaultsHasUnlockedExclusiveSelfie", hasUnlockedExclusiveSelfie);
    }

    public Boolean getShownStickerInfo() {
        return getBooleanOrNull("DSWShownStickerInfo");
    }

    /**
     * Can only set the flag to true.
     */
    public void setShownStickerInfo() {
        setBoolean("DSWShownStickerInfo", true);
    }

    public Date getDateVRVideo() {
        return getDate("DSWDateVRVideo");
    }

    public void setDateVRVideo(Date dateVRVideo) {
        setDate("DSWDateVRVideo", dateVRVideo);
    }

    //Age gate

    /**
     * getIsPastAgeGate returns TRUE if the user is over or equal to the required gate age.
     */
    public boolean getIsPastAgeGate() {
        // Returns the same stored flag as getIsAgeGated; saveAge sets that flag true when the age
        // is at least the gate age.
        return getIsAgeGated();
    }

    public boolean getIsBehindAgeGate() {
        // Always the negation of the stored gated flag.
        return !getIsAgeGated();
    }

    public boolean getIsAgeGated() {
        return getBoolean("DSWUserDefaultsUserIsUnderGateAge");
    }

    public void setIsAgeGated(boolean val) {
        setBoolean("DSWUserDefaultsUserIsUnderGateAge", val);
    }

    public Date getBirthday() {
        return getDate("DSWBirthday");
    }

    public void setBirthday(Date val) {
        setDate("DSWBirthday", val);
    }

    private int getGateAge() {
        // Returns 0 when the stored value is missing or not an Integer, for example when
        // setAgeGateAge was never called.
        if (getUserDefaults() != null) {
            Object val = getUserDefaults().get("DSWAgeGateAge");
            if (val instanceof Integer) {
                return (int) val;
            }
        }
        return 0;
    }

    /**
     * Saving age whether go below or upper the age gate
     *
     * @param age
     */
    public void saveAge(int age) {
        int gateAge = getGateAge();
        // With a gate age of 13, an age of 12 stores false and ages of 13 or more store true. With
        // no gate age (0), every age from 0 up stores true.
        setIsAgeGated(age < gateAge ? false : true);
        Calendar c = Calendar.getInstance();
        // The birthday is today moved back by age years, which lets getAge recover the age later.
        c.add(Calendar.YEAR, -age);
        setBirthday(c.getTime());
    }

    /**
     * Returns -1 when no birthday is stored. For a birthday written by saveAge(20), subtracting
     * the birth year, month and one less than the birth day lands on the first day of year 20.
     */
    public int getAge() {
        Date birthday = getBirthday();
        if (birthday == null) {
            return -1;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // Creates a new calendar instance
        Calendar now = Calendar.getInstance();
        // Each add is normalised by Calendar, borrowing from higher fields when a month or day
        // goes below its minimum.
        now.add(Calendar.YEAR, -birth.get(Calendar.YEAR));
        now.add(Calendar.MONTH, -birth.get(Calendar.MONTH));
        now.add(Calendar.DAY_OF_MONTH, -birth.get(Calendar.DAY_OF_MONTH) + 1);

        int age = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        return age;
    }

    public void updateAgeGateStatus() {
        // Sets the stored interval to 0 and re-runs saveAge with age 0. The birthday becomes now,
        // and the gated flag becomes true only when the gate age is 0 or less.
        getUserDefaults().putInteger("DSWBirthDateInterval", 0);
        saveAge(0);
    }
}
