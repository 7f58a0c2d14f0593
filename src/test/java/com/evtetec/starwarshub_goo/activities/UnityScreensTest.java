/*
 * Tests three Unity-hosted screens. Each screen is started with the dashboard's intent, and the
 * intent it then sends must resolve to UnityPlayerActivity, which is built from it. UnityWrapper's
 * private static callbacks are then called by name with String arguments. Messages sent toward
 * Unity's scripts are read back from the log under the UnityPlayer tag. JSON payloads are cut out
 * from between the first '(' and the final character. A class rule runs a local content server,
 * rooted at the server folder before each test.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evtetec.starwars.unitywrapper.UnityWrapper;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.resourcing.ResourceOperation;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Method;

import contentserver.ContentServer;
import contentserver.ContentServerRule;

/**
 * The Unity screens as the dashboard starts them (class, upper-case title, theme): each opens its
 * module through UnityWrapper, and the test answers as Unity's bridge does, calling the wrapper's
 * private statics by reflection.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityScreensTest {
    /**
     * The implicit action each screen uses to open its module; openModule also checks that it
     * resolves to UnityPlayerActivity.
     */
    private static final String MODULE_ACTION = "com.evtetec.starwars.unitywrapper.UnityPlayerActivity";

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Before
    public void noModuleOpen() {
        // Set before each test, because the server rule is shared by the whole class.
        ContentServer.setRoot(new File("server"));
        // Cleared before each test so none starts with another test's host as the current
        // activity.
        UnityPlayer.currentActivity = null;
    }

    /** Starts the screen with the dashboard's intent, then the Unity host it asks for. */
    private static Activity openModule(Class<? extends Activity> screen, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(ActionBarActivity.TITLE_KEY, title)
                .putExtra("EXTRA_FROM_DEEP_LINK", false)
                .putExtra(ActionBarActivity.THEME_KEY, "DROID");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The screen sends the host intent during setup, so it is already queued here.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MODULE_ACTION, open.getAction());
        assertEquals(UnityPlayerActivity.class.getName(),
                activity.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        // The host is built from the exact intent the screen sent, so it gets the same action and
        // extras.
        Robolectric.buildActivity(UnityPlayerActivity.class, open).setup();
        return activity;
    }

    private static void unity(String name, String... args) throws Exception {
        // Every argument is a String, so the parameter types are all String.class; two args, for
        // example, look up name(String, String).
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = UnityWrapper.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        // The receiver is null because the methods are static; the cast spreads args as the
        // parameter list instead of passing them as one array argument.
        method.invoke(null, (Object[]) args);
    }

    /** The last message sent to Unity's scripts. */
    private static String lastUnityMessage() {
        java.util.List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("UnityPlayer");
        // Takes the newest entry; an empty log for the tag would throw IndexOutOfBoundsException.
        return items.get(items.size() - 1).msg;
    }

    @Test
    public void forceTrainerSavesTheModulesProgressAndHandsItBackOnTheNextOpening() throws Exception {
        Activity screen = openModule(ForceTrainerActivity.class, "FORCE TRAINER");
        unity("onModuleReady");
        assertTrue(lastUnityMessage(), lastUnityMessage().startsWith("NativeIntegration.Open({\"module\":\"forcetrainer\""));
        unity("onModuleOpened");
        // game_data is a JSON string inside the JSON, so the saved progress is the inner array's
        // text.
        unity("onModuleEvent", "PROGRESS_SAVE", "{\"game_data\":\"[{\\\"level\\\":1}]\"}");

        assertEquals("[{\"level\":1}]", screen.getSharedPreferences("forcetrainer", Context.MODE_PRIVATE)
                .getString("forcetrainer_progress", null));

        // Cleared again so the second opening starts with no host current.
        UnityPlayer.currentActivity = null;
        openModule(ForceTrainerActivity.class, "FORCE TRAINER");
        unity("onModuleReady");
        String open = lastUnityMessage();
        // For NativeIntegration.Open({...}), the text after '(' and before the final ')' is the
        // JSON object; its settings carry the saved progress as an array again.
        JSONObject settings = new JSONObject(open.substring(open.indexOf('(') + 1, open.length() - 1)).getJSONObject("settings");
        assertEquals(1, settings.getJSONArray("progress").getJSONObject(0).getInt("level"));
    }

    @Test
    public void boseAudioArOpensItsModuleWithTheDownloadedBundles() throws Exception {
        String url = "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.7/android/config.unity3d";
        // Seeds the record mapping a bundle URL to a local file, the key being
        // PREFIX_URLS_TO_FILES plus the URL.
        RuntimeEnvironment.getApplication().getSharedPreferences(ResourceOperation.PREFERENCES_DATA_DOWNLOAD_GROUPS, Context.MODE_PRIVATE)
                .edit().putString(ResourceOperation.PREFIX_URLS_TO_FILES + url, "/data/feature_bose_audio_ar/config.unity3d").apply();

        openModule(BoseAudioArActivity.class, "AUDIO AR");
        unity("onModuleReady");

        String open = lastUnityMessage();
        JSONObject json = new JSONObject(open.substring(open.indexOf('(') + 1, open.length() - 1));
        assertEquals("boseaudioar", json.getString("module"));
        // Index 1 of resources is the mapped local path; index 0 is not checked.
        assertEquals("/data/feature_bose_audio_ar/config.unity3d", json.getJSONArray("resources").getString(1));
    }

    @Test
    public void doGoodForTheGalaxyAnswersAStatusRequestWithoutAUserAsInactive() throws Exception {
        openModule(DoGoodForTheGalaxyActivity.class, "DO GOOD");
        unity("onModuleOpened");
        unity("onModuleEvent", "ACTIVITY_DONATION_STATUS", "{}");
        // The reply is only logged once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();

        // With no signed-in user, both active and donated are false.
        assertEquals("NativeIntegration.OnNativeEvent({\"type\":\"ACTIVITY_DONATION_STATUS\",\"active\":false,\"donated\":false})",
                lastUnityMessage());
    }
}
