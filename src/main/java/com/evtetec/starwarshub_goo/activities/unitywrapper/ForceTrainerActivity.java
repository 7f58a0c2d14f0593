/*
 * Runs the force-trainer module inside the base wrapper activity: it supplies the module id,
 * builds the module's settings JSON, and lists the two feature files the module needs. The
 * settings start from a bundled JSON file, then add a theme and, if one exists, a saved progress
 * array. Both of those values come from shared preferences that onModuleEvent writes, so a theme
 * picked or progress saved in one session is sent to the module the next time it opens.
 * onModuleOpened must run before any event arrives, because it creates the helper that
 * onModuleEvent forwards every event to, even when the event data fails to parse.
 */
package com.evtetec.starwarshub_goo.activities.unitywrapper;

import android.content.SharedPreferences;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.analytics.ForceTrainerAnalytics;
import com.evtetec.starwarshub_goo.analytics.HelperForceTrainer;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.base.DSWConstants;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForceTrainerActivity extends BaseUnityActivity {
    /**
     * Tag used for the debug log line written when event data cannot be parsed.
     */
    private static final String ME = "ForceTrainerActivity";

    /**
     * Holds the last "game_data" string from a PROGRESS_SAVE event, which getModuleSettings later
     * parses as a JSON array.
     */
    private static final String SHARED_PREFERENCE_KEY_PROGRESS = "forcetrainer_progress";
    /**
     * Holds one of the theme ids below, written when a FORCE_SIDE_SELECT event arrives.
     */
    private static final String SHARED_PREFERENCE_KEY_THEME = "forcetrainer_theme";

    /**
     * Theme ids sent to the module under "theme"; DROID is the fallback whenever neither mapping
     * below matches.
     */
    private static final String THEME_JEDI = "JEDI";
    private static final String THEME_SITH = "SITH";
    private static final String THEME_DROID = "DROID";

    /**
     * Values the module sends in "theme_select", mapped to JEDI and SITH by themeSelectToThemeId.
     */
    private static final String THEME_JEDI_SELECT = "light_side";
    private static final String THEME_SITH_SELECT = "dark_side";

    /**
     * Null until onModuleOpened runs, and replaced with a new helper each time the module opens.
     */
    private HelperForceTrainer trainer;
    /**
     * Package-private, not private, so the members injector in this package can assign it
     * directly.
     */
    @Inject
    ForceTrainerAnalytics forceTrainerAnalytics;

    @Override
    protected String getModuleId() {
        return "forcetrainer";
    }

    @Override
    protected JSONObject getModuleSettings() throws Exception {
        // The file text must be a JSON object, or the JSONObject constructor throws and the
        // exception leaves this method.
        final String settingsFileName = "unitywrapper/forcetrainer.json";
        String moduleSettingsStr = getStringFromFile(settingsFileName);

        SharedPreferences sharedPreferences = getSharedPreferences();

        JSONObject settingsJSON = new JSONObject(moduleSettingsStr);
        // A saved theme wins over the app theme; with nothing saved and the dark app style active,
        // "theme" becomes "SITH".
        settingsJSON.put("theme", sharedPreferences.getString(SHARED_PREFERENCE_KEY_THEME, getAppTheme()));

        if (sharedPreferences.contains(SHARED_PREFERENCE_KEY_PROGRESS)) {// have we saved a progress override in user preferences?
            // The "" default is never used because contains was checked first; the stored text
            // must be a JSON array, or JSONArray throws.
            String progressString = sharedPreferences.getString(SHARED_PREFERENCE_KEY_PROGRESS, "");
            settingsJSON.put("progress", new JSONArray(progressString));
        }

        return settingsJSON;
    }

    @Override
    protected JSONArray getModuleResources() {
        // Both files come from the "feature_force_trainer" group and are added in a fixed order:
        // scenes first, then resources.
        JSONArray resultsJSON = new JSONArray();
        String resourceGroup = "feature_force_trainer";

        String filename_scenes = DSWConstants.RESOURCE_FEATURE_URLS_FORCE_TRAINER_SCENES;
        resultsJSON.put(resourceHelper.findFeatureFileFromURL(resourceGroup, filename_scenes));

        String filename_resources = DSWConstants.RESOURCE_FEATURE_URLS_FORCE_TRAINER_RESOURCES;
        resultsJSON.put(resourceHelper.findFeatureFileFromURL(resourceGroup, filename_resources));

        return resultsJSON;
    }

    @Override
    public void onModuleOpened() {
        // Must come before any onModuleEvent call, since that method calls trainer without a null
        // check.
        trainer = new HelperForceTrainer(forceTrainerAnalytics);
        forceTrainerAnalytics.stateForward(null);
        ((StarWarsApplication) getApplication()).updateUnityFeatureForceTrainerOpened();
    }

    @Override
    public void onModuleClosed() {
    }

    /**
     * PROGRESS_SAVE stores the "game_data" string, and FORCE_SIDE_SELECT stores the mapped theme
     * id. Other event names are only forwarded. apply() queues the preference write without
     * waiting for it to finish.
     */
    @Override
    public void onModuleEvent(String eventName, String eventDataStr) {
        try {
            SharedPreferences sharedPreferences = this.getSharedPreferences();

            JSONObject eventData = new JSONObject(eventDataStr);
            if (eventName.equals("PROGRESS_SAVE")) {
                sharedPreferences.edit().putString(SHARED_PREFERENCE_KEY_PROGRESS, eventData.getString("game_data")).apply();
            } else if (eventName.equals("FORCE_SIDE_SELECT")) {
                sharedPreferences.edit().putString(SHARED_PREFERENCE_KEY_THEME, themeSelectToThemeId(eventData.getString("theme_select"))).apply();
            }

        } catch(JSONException e) {
            // A bad payload or a missing key skips the preference write, but the event is still
            // forwarded below.
            LogInstrumentation.d(ME, "Unable to process module event data for Force Trainer.");
            e.printStackTrace();
        }

        // Passes the raw string rather than the parsed object, so the helper gets the event even
        // when parsing failed above.
        trainer.unityEventForceTrainer(eventName, eventDataStr);
    }

    /**
     * Maps "light_side" to JEDI and "dark_side" to SITH; any other text, such as "neutral", gives
     * DROID.
     */
    private String themeSelectToThemeId(String themeSelect) {
        String themeId = THEME_DROID;

        if (themeSelect.equals(THEME_JEDI_SELECT)) {
            themeId = THEME_JEDI;
        } else if (themeSelect.equals(THEME_SITH_SELECT)){
            themeId = THEME_SITH;
        }

        return themeId;
    }

    /**
     * Maps the user's style resource id to a theme id: the dark style gives SITH, the light style
     * gives JEDI, and any other style gives DROID.
     */
    private String getAppTheme() {
        String themeId = THEME_DROID;

        int appTheme = userManager.getThemeId();

        if (appTheme == R.style.AppThemeDark) {
            themeId = THEME_SITH;
        } else if (appTheme == R.style.AppThemeLight) {
            themeId = THEME_JEDI;
        }

        return themeId;
    }
}
