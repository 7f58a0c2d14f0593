/*
 * Turns Force Trainer game events, given as an event name and a JSON string, into calls on
 * ForceTrainerAnalytics. unityEventForceTrainer parses the level fields and maps the phase number
 * and theme to a rank title through getPhaseTitle. It converts PROGRESS_SAVE into SUCCESS or
 * FAILURE by star count, then picks the analytics call for that event. The level helpers build
 * compact strings of the form l<level>_p<phase>_s<stars>, and the passed and failed methods report
 * those strings instead of a title. JSON errors are logged under the ME tag rather than thrown,
 * except in the two string builders that declare JSONException.
 */
package com.evtetec.starwarshub_goo.analytics;

import com.evtetec.starwarshub_goo.di.ActivityScope;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class HelperForceTrainer
{
    public static final String EVENT_NAME_FT_APPLICATION_START = "APPLICATION_START";
    public static final String EVENT_NAME_FT_APPLICATION_QUIT = "APPLICATION_QUIT";
    public static final String EVENT_NAME_FT_LEVEL_MENU = "LEVEL_MENU";
    public static final String EVENT_NAME_FT_LEVEL_SELECT = "LEVEL_SELECT";
    public static final String EVENT_NAME_FT_LEVEL_SELECT_DATA = "LEVEL_SELECT_DATA";
    public static final String EVENT_NAME_FT_LEVEL_SELECT_ACCESS = "LEVEL_SELECT_ACCESS";
    public static final String EVENT_NAME_FT_LEVEL_RESTART_DATA = "LEVEL_RESTART_DATA";
    public static final String EVENT_NAME_FT_FORCE_SIDE_SELECT = "FORCE_SIDE_SELECT";
    public static final String EVENT_NAME_FT_TUTORIAL_END = "TUTORIAL_END";
    public static final String EVENT_NAME_FT_GAME_START = "GAME_START";
    public static final String EVENT_NAME_FT_GAME_RESTART = "GAME_RESTART";
    public static final String EVENT_NAME_FT_GAME_UNPAUSE = "GAME_UNPAUSE";
    public static final String EVENT_NAME_FT_GAME_PAUSE = "GAME_PAUSE";
    public static final String EVENT_NAME_FT_GAME_PLAY_SELECT = "GAME_PLAY_SELECT";
    public static final String EVENT_NAME_FT_CONTINUE = "GAME_CONTINUE";
    public static final String EVENT_NAME_FT_QUIT = "QUIT";
    public static final String EVENT_NAME_FT_SUCCESS = "SUCCESS";
    public static final String EVENT_NAME_FT_FAILURE = "FAILURE";
    public static final String EVENT_NAME_FT_PROGRESS_SAVE = "PROGRESS_SAVE";

    /**
     * Log tag used by every LogInstrumentation call in this class.
     */
    static final String ME = "HelperFT";

    /**
     * Indexed by phase number, with index 0 the tutorial title; the dark array has the same five
     * slots and is picked for any theme other than light_side.
     */
    private static final String[] PHASES_LIGHT =
        {"Tutorial", "Youngling", "Padawan", "Jedi Knight", "Jedi Master"};

    private static final String[] PHASES_DARK =
        {"Tutorial", "Dark Side Adept", "Sith Acolyte", "Sith Apprentice", "Sith Master"};

    /**
     * A PROGRESS_SAVE with stars_current of 3 or more is reported as a success, and 2 or fewer as
     * a failure.
     */
    public static final int MIN_PASSING_STAR_SCORE = 3;

    private ForceTrainerAnalytics forceTrainerAnalytics;

    @Inject
    public HelperForceTrainer(ForceTrainerAnalytics forceTrainerAnalytics)
    {
        // Field initializers run before the constructor body, so the set declared further down
        // already exists when this add runs.
        forceTrainerUnityEventsToParseEventData.add(EVENT_NAME_FT_PROGRESS_SAVE);
        this.forceTrainerAnalytics = forceTrainerAnalytics;
    }

    private Set forceTrainerUnityEventsToParseEventData = new HashSet();

    /**
     * Shared by the GAME_PLAY_SELECT and LEVEL_MENU cases and never reset here, so only the first
     * of those events on this instance is swallowed; if GAME_PLAY_SELECT comes first, even the
     * first LEVEL_MENU is reported.
     */
    private boolean initialMenuSelectionMade = false;


    /**
     * Appends to details, or to a new builder if details is null, and returns it. For level 2,
     * phase 1 and 3 stars the text is l2_p1_s3. A missing or non-integer key throws JSONException,
     * and whatever was already appended stays in the builder.
     */
    public StringBuilder forceTrainerBuildOneLevelString(final JSONObject oneLevelObject, StringBuilder details) throws JSONException
    {
        if (details == null)
        {
            details = new StringBuilder();
        }
        details.append("l").append(oneLevelObject.getInt("level_current"));
        details.append("_p").append(oneLevelObject.getInt("phase_current"));
        details.append("_s").append(oneLevelObject.getInt("stars_current"));

        return details;
    }


    /**
     * Returns the raw tracking details from the ForceTrainer leveDataStringJsonArray
     * @param levelDataStringJsonArray
     */
    public String forceTrainerGetAllLevelsString(final JSONArray levelDataStringJsonArray)
    {
        JSONObject oneLevelObject;
        StringBuilder details = new StringBuilder();
        // Entries are joined with commas, so two levels give l1_p0_s2,l2_p1_s3, and an empty array
        // gives an empty string. The comma is added before an entry is built, so an object missing
        // a key can leave a comma and partial text; an element that is not an object is logged and
        // skipped.
        for (int i=0; i< levelDataStringJsonArray.length(); i++)
        {
            try
            {
                oneLevelObject = levelDataStringJsonArray.getJSONObject(i);

                if (details.length() > 0)
                {
                    details.append(",");
                }

                forceTrainerBuildOneLevelString(oneLevelObject, details);
            }
            catch (JSONException e)
            {
                LogInstrumentation.d(ME, "forceTrainerGetAllLevelsString "+e.toString());
            }
        }

        return details.toString();
    }


    /**
     * Returns the raw tracking details from the last ForceTrainer levelDataStringJsonArray entry
     * @param levelDataStringJsonArray
     * @return like "l0_p0_s0"
     */
    public String forceTrainerGetLastLevelString(final JSONArray levelDataStringJsonArray)
    {
        JSONObject oneLevelObject;
        String lastLevelString = null;
        try
        {
            // An empty array asks for index -1, which throws JSONException, so the method logs and
            // returns null. Otherwise the last object is put in a one-element array so the shared
            // join produces its text with no comma.
            oneLevelObject = levelDataStringJsonArray.getJSONObject(levelDataStringJsonArray.length()-1);
            JSONArray tempArray = new JSONArray();
            tempArray.put(oneLevelObject);
            lastLevelString = forceTrainerGetAllLevelsString(tempArray);
        }
        catch (JSONException e)
        {
            LogInstrumentation.d(ME, "forceTrainerGetLastLevelString "+e.toString());
        }

        return lastLevelString;
    }


    public String getLevelPackNumber(final JSONObject levelData)
            throws JSONException
    {
        // Returns the same l<level>_p<phase>_s<stars> text as the builder above and propagates its
        // JSONException.
        return  forceTrainerBuildOneLevelString(levelData, null).toString();
    }


    /**
     * Always returns the literal text NULL.
     */
    public String getNullOrRetry()
            {
        String nullOrRetry = "NULL";

        return nullOrRetry;
    }


    public String getFailureReason(final JSONObject levelData)
    {
        // The level data is ignored; every failure gets the same reason.
        return "insufficient_stars";
    }


    public void unityEventForceTrainerLevelPassed(final JSONObject levelData)
    {
        try
        {
            // Needs the three level keys plus level and starScore; if any is missing, the
            // exception is logged and nothing is reported.
            String levelPackNumber = getLevelPackNumber(levelData);

            String levelId = "" + levelData.getInt("level");

            forceTrainerAnalytics.success(levelPackNumber, levelData.getInt("starScore"), levelId);
        }
        catch (JSONException e)
        {
            LogInstrumentation.d(ME, e.getMessage());
        }

    }


    public void unityEventForceTrainerLevelFailed(final JSONObject levelData)
    {
        try
        {
            // Needs the three level keys plus level; a missing key means no failure is reported.
            String levelPackNumber = getLevelPackNumber(levelData);

            String failureReason = getFailureReason(levelData);
            String levelId = "" + levelData.getInt("level");

            forceTrainerAnalytics.fail(levelPackNumber, failureReason, levelId);
        }
        catch (JSONException e)
        {
            LogInstrumentation.d(ME, e.getMessage());
        }
    }



    /**
     * Parses the event data of a Force Trainer Unity event and reports it to the analytics.
     * @param eventName the name of the event that was triggered by Unity
     * @param eventData the json object string with the level details of the event
     */
    public void unityEventForceTrainer(final String eventName, final String eventData) {
        try {

            // All four keys must be present. If one is missing, nothing is reported. A null
            // eventName fails at the equals check below, and that error is caught and logged in
            // the same way.
            final JSONObject levelJsonObject = new JSONObject(eventData);
            int phaseCurrent = levelJsonObject.getInt("phase_current");
            String levelCurrent = String.valueOf(levelJsonObject.getInt("level_current"));
            int trackStars = levelJsonObject.getInt("stars_current");
            String phaseTitle = getPhaseTitle(phaseCurrent, levelCurrent, levelJsonObject.getString("theme_select"));

            String translatedEventName;
            // Example: PROGRESS_SAVE with 3 stars becomes SUCCESS, and with 2 stars becomes
            // FAILURE. Other names pass through unchanged, so a SUCCESS or FAILURE sent directly
            // is dispatched the same way.
            if (eventName.equals(EVENT_NAME_FT_PROGRESS_SAVE)) {
                if (trackStars >= MIN_PASSING_STAR_SCORE) {
                    translatedEventName = EVENT_NAME_FT_SUCCESS;
                } else {
                    translatedEventName = EVENT_NAME_FT_FAILURE;
                }
            } else {
                translatedEventName = eventName;
            }

            // Names without a case, such as GAME_PAUSE or TUTORIAL_END, fall to default and report
            // nothing.
            switch (translatedEventName) {

                case EVENT_NAME_FT_SUCCESS:
                    // Unlike unityEventForceTrainerLevelPassed, this reports the rank title rather
                    // than the l_p_s string.
                    forceTrainerAnalytics.success(phaseTitle, trackStars, levelCurrent);
                    break;

                case EVENT_NAME_FT_FAILURE:
                    forceTrainerAnalytics.fail(phaseTitle, getFailureReason(levelJsonObject), levelCurrent);
                    break;

                case EVENT_NAME_FT_APPLICATION_QUIT:
                    // The quit is reported before stateBackward is called on the same analytics
                    // object.
                    forceTrainerAnalytics.gameQuit(phaseTitle, levelCurrent);
                    forceTrainerAnalytics.stateBackward();
                    break;


                case EVENT_NAME_FT_GAME_START:
                    forceTrainerAnalytics.gameStart(phaseTitle, levelCurrent);
                    break;

                // This case only sets the shared flag and never reports anything.
                case EVENT_NAME_FT_GAME_PLAY_SELECT:
                    // The first menu selection is only marked as made, since the Unity app can
                    // trigger the play button oddly at startup
                    if (!initialMenuSelectionMade) {
                        initialMenuSelectionMade = true;
                    }
                    break;

                case EVENT_NAME_FT_LEVEL_MENU:
                    // the first menu selection is ignored, later ones are recorded
                    if (!initialMenuSelectionMade) {
                        initialMenuSelectionMade = true;
                    }
                    else {
                        forceTrainerAnalytics.levelSelectOpen(phaseTitle, levelCurrent);
                    }
                    break;

                case EVENT_NAME_FT_CONTINUE:
                    forceTrainerAnalytics.gameContinue(phaseTitle, levelCurrent);
                    break;

                case EVENT_NAME_FT_GAME_RESTART:
                    forceTrainerAnalytics.gameRetry(phaseTitle, levelCurrent);

                    break;
                default: break;

            }


        } catch (final Exception e) {

            LogInstrumentation.d(ME, "exception logging force trainer unity event: " + e.getMessage());
            // A JSON error is logged a second time, this time with the event name.
            if (e instanceof JSONException)
            {
                LogInstrumentation.d(ME, "unityEventForceTrainer("+eventName+") "+((JSONException)e).toString());
            }
        }
    }


    /**
     * Get the text title of the force trainer level
     * @param phase
     * @param level
     * @param theme
     */
    private String getPhaseTitle(int phase, String level, String theme)
    {
        // A null theme or light_side selects the light titles; any other theme selects the dark
        // ones.
        final String[] phaseTypeArray = (theme == null || theme.equals("light_side"))?PHASES_LIGHT:PHASES_DARK;

        // Examples with the light theme: phase -1 gives Tutorial, phase 1 at level 1 gives
        // Tutorial, phase 1 at level 2 gives Youngling, and phase 7 is clamped to the last entry,
        // Jedi Master.
        if (phase < 0
                || ( phase == 1 && level != null && (level.equals("1"))  )
            )
        {
             return phaseTypeArray[0];
        }
        else if (phase < phaseTypeArray.length)
        {
           return phaseTypeArray[phase];
        }
        else
        {
            return phaseTypeArray[phaseTypeArray.length-1];
        }
    }


}
