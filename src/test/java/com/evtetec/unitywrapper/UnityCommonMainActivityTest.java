/*
 * Starts MainActivity as a launcher would, with a scene name and a logged-in flag in the intent,
 * and checks how calls from Unity are routed. App replaces the Dagger graph: its injector fills
 * the activity's fields with helpers built on a stub AnalyticsProvider. That provider appends each
 * tracked action name to the static actions list, which launch clears before each start. The tests
 * read that list, the "UnityPlayer" log tag or the application's registered receivers. The @After
 * method pauses the last launched controller, which takes the activity out of the front before the
 * next test.
 */
package com.evtetec.unitywrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;

import com.evtetec.starwarshub_goo.analytics.AnalyticsProvider;
import com.evtetec.starwarshub_goo.analytics.AugmentedRealityAnalytics;
import com.evtetec.starwarshub_goo.analytics.ForceTrainerAnalytics;
import com.evtetec.starwarshub_goo.analytics.HelperAugmentedReality;
import com.evtetec.starwarshub_goo.analytics.HelperForceTrainer;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.StarDestroyer360Analytics;
import com.evtetec.starwarshub_goo.base.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * The player activity as a launcher starts it; the app's Dagger graph is replaced by an application
 * that fills MainActivity's injected fields through its own MembersInjector.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UnityCommonMainActivityTest.App.class)
public class UnityCommonMainActivityTest {
    /**
     * Static so that the provider inside App, which the runner instantiates, and the test methods
     * share one list.
     */
    public static final List<String> actions = new ArrayList<>();

    public static class App extends Application implements HasActivityInjector {
        @Override
        public AndroidInjector<Activity> activityInjector() {
            // Only trackAction records anything; state and lifecycle tracking are ignored, so
            // actions holds action names alone.
            AnalyticsProvider provider = new AnalyticsProvider() {
                public void trackAction(String type, String name, Map<String, ?> data) { actions.add(name); }
                public void trackState(String previous, String current, Map<String, String> data) { }
                public void trackActivityResume(Activity activity) { }
                public void trackActivityPause(Activity activity) { }
            };
            // One NavigationStack is shared by the augmented reality and force trainer analytics
            // built by this injector.
            NavigationStack stack = new NavigationStack();
            // Each provider lambda builds a new object when called. The cast means this injector
            // serves MainActivity only.
            return activity -> MainActivity_MembersInjector.create(
                    () -> new UserManager(this),
                    () -> new HelperAugmentedReality(new AugmentedRealityAnalytics(stack, provider), new StarDestroyer360Analytics(provider)),
                    () -> new HelperForceTrainer(new ForceTrainerAnalytics(stack, provider)))
                    .injectMembers((MainActivity) activity);
        }
    }

    private ActivityController<MainActivity> controller;

    private ActivityController<MainActivity> launch(String scene) {
        actions.clear();
        // "scene_name" becomes the activity's feature. "isLoggedInDISID" set to true is what
        // PhotoBoothManager.isUserLoggedIn reports in the photo booth test.
        Intent intent = new Intent().putExtra("scene_name", scene).putExtra("isLoggedInDISID", true);
        // setup() takes the activity through create, start and resume. The controller is kept in
        // the field so that leave() can pause it.
        return controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    // the download receiver sits in the shared ResourceManager until the player leaves the front
    @After
    public void leave() {
        controller.pause();
    }

    @Test
    public void theLaunchersSceneIsTheFeatureAndPhotoBoothEventsReachTheArAnalytics() {
        MainActivity activity = launch("photobooth").get();

        assertEquals("photobooth", activity.getFeature());
        assertTrue(PhotoBoothManager.isUserLoggedIn());
        // Unity's JSON event: the type "Photo_Taken" must appear in lower case inside the single
        // recorded action name.
        PhotoBoothManager.callEvent("{\"eventType\":\"Photo_Taken\",\"eventData\":{\"character\":2}}");
        assertEquals(1, actions.size());
        assertTrue(actions.get(0), actions.get(0).contains("photo_taken"));
    }

    @Test
    public void forceTrainerAnalyticsEventsGoToTheForceTrainerHelper() {
        MainActivity activity = launch("jeditrainer").get();

        // Only membership is checked, because a game start may track more than one action.
        activity.featureSendAnalyticsEvent("GAME_START",
                "{\"phase_current\":2,\"level_current\":3,\"stars_current\":0,\"theme_select\":\"dark_side\"}");
        assertTrue(actions.toString(), actions.contains("force_trainer:game_start"));
    }

    @Test
    public void aHotspotsViewingTimeIsLoggedAsAHotspotTimeNotAsAFoundTarget() {
        MainActivity activity = launch("starDestroyer360").get();

        activity.featureSendAnalyticsEvent("AR_Hotspot_View_Time", "{\"Hotspot\":\"bridge\",\"Time\":\"12\"}");
        // The whole list is compared, so exactly one action must be tracked, with the hotspot name
        // and the seconds in that order.
        assertEquals("[star_destroyer_360:hotspot_time:bridge:12]", actions.toString());
    }

    @Test
    public void aFeatureMessageIsAnsweredToUnity() throws Exception {
        MainActivity activity = launch("jeditrainer").get();
        // Clearing the log first means any UnityPlayer line seen afterwards is the answer to this
        // message.
        ShadowLog.clear();

        activity.sendFeatureMessage("{\"eventName\":\"RESOURCE_LIST\",\"contents\":{\"id\":\"unity_0\"}}");
        String answer = null;
        // Polls up to 100 times at 50 ms, about 5 s, because the answer is logged asynchronously;
        // each pass keeps the last UnityPlayer line.
        for (int i = 0; i < 100 && answer == null; i++) {
            Thread.sleep(50);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
                answer = item.msg;
            }
        }
        assertTrue(answer, answer.startsWith("NativeIntegration.OnNativeEvent(") && answer.contains("unity_0"));
    }

    @Test
    public void downloadResponsesAreWatchedOnlyWhileInFront() {
        ActivityController<MainActivity> controller = launch("jeditrainer");
        ShadowApplication app = shadowOf((Application) controller.get().getApplicationContext());
        // While the activity is resumed, exactly one receiver listens for
        // ACTION_DOWNLOAD_COMPLETE; after the pause in leave() there is none.
        assertEquals(1, app.getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).size());

        leave();
        assertEquals(0, app.getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).size());
    }

    @Test
    public void unitysCloseFinishesThePlayer() {
        MainActivity activity = launch("forceFriday").get();

        // CallClose is the entry Unity's script calls to close the player; the activity must be
        // finishing afterwards.
        activity.CallClose();
        assertTrue(activity.isFinishing());
    }
}
