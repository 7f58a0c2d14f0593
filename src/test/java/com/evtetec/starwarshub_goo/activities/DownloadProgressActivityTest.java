/*
 * Tests DownloadProgressActivity against a Robolectric-built ResourceService in both directions.
 * The report helper feeds the service a response as if from the resource loader, and the screen's
 * bar, launch button and title are checked after the main looper idles. In the other direction,
 * the screen's cancel button starts the service with a cancel request; the service then runs, and
 * the screen's description must turn to the cancelled text.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.resourcing.ResourceContent;
import com.evtetec.starwarshub_goo.resourcing.ResourceContentItem;
import com.evtetec.starwarshub_goo.resourcing.ResourceRequest;
import com.evtetec.starwarshub_goo.resourcing.ResourceService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadProgressActivityTest {

    /**
     * Builds a response for the two force trainer files, each 100 bytes, and splits loaded evenly:
     * loaded 50 gives 25 of 100 per file and 50 of 200 overall.
     */
    private static void report(ResourceService service, String event, String id, long loaded) throws Exception {
        ResourceRequest request = new ResourceRequest();
        request.eventName = event;
        request.contents = new ResourceContent(id, "feature_force_trainer");
        request.contents.success = true;
        for (String file : new String[] {"jeditrainer_scenes.unity3d", "jeditrainer_resources.unity3d"}) {
            ResourceContentItem item = new ResourceContentItem(file, file);
            item.bytesTotal = 100;
            item.bytesLoaded = loaded / 2;
            request.contents.add(item);
        }
        request.contents.bytesTotal = 200;
        request.contents.bytesLoaded = loaded;
        // The JSON goes through the same entry point a loader response would use, with the feature
        // name given again as the second argument.
        service.receiveResourceResponse(new JSONObject(request.toJson()), "feature_force_trainer");
        // Idling delivers whatever the service posted to the screen before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DownloadProgressActivity openFromTheDashboard() {
        // As the dashboard's openDownloadProgressActivity sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadProgressActivity.class)
                .putExtra("feature_name", "feature_force_trainer")
                .putExtra("feature_title", "Force Trainer");
        // setup() takes the screen through create, start and resume, so it is live and listening
        // for reports.
        return Robolectric.buildActivity(DownloadProgressActivity.class, intent).setup().get();
    }

    @Test
    public void theServiceProgressFillsTheBarThenTheFeatureLaunches() throws Exception {
        DownloadProgressActivity activity = openFromTheDashboard();
        assertEquals("Force Trainer", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());

        ResourceService service = Robolectric.buildService(ResourceService.class).create().get();
        report(service, "RESOURCE_PROGRESS", "feature_force_trainer_REQUEST", 50);
        // 50 of 200 bytes shows as 25 on the bar.
        assertEquals(25, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());

        // The full 200 bytes with RESOURCE_AVAILABLE is what makes the launch button appear.
        report(service, "RESOURCE_AVAILABLE", "feature_force_trainer_REQUEST", 200);
        View launch = activity.findViewById(R.id.launchButton);
        assertEquals(View.VISIBLE, launch.getVisibility());
        launch.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Skips any other activities the click starts until ForceTrainerActivity comes up.
        while (next != null && !ForceTrainerActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        // The dashboard's feature_title travels through to the trainer as its action-bar title.
        assertEquals("Force Trainer", next.getStringExtra(ActionBarActivity.TITLE_KEY));
    }

    @Test
    public void cancelReachesTheServiceAndItsAnswerShowsTheDownloadCancelled() throws Exception {
        DownloadProgressActivity activity = openFromTheDashboard();
        // Drains the services started when the screen opened, so the next one read is the cancel
        // request.
        while (shadowOf(activity).getNextStartedService() != null) { }

        activity.findViewById(R.id.cancelDownloadButton).performClick();
        // The cancel button hides as soon as it is tapped, before the service answers.
        assertEquals(View.GONE, activity.findViewById(R.id.cancelDownloadButton).getVisibility());
        Intent cancel = shadowOf(activity).getNextStartedService();
        // The request travels as JSON in this extra; its id is the feature name plus "_REQUEST".
        JSONObject request = new JSONObject(cancel.getStringExtra(ResourceService.EXTRA_OPERATION_REQUEST));
        assertEquals("RESOURCE_CANCEL", request.getString("eventName"));
        assertEquals("feature_force_trainer_REQUEST", request.getJSONObject("contents").getString("id"));

        // the service answers from its operation thread, broadcast to the screen
        Robolectric.buildService(ResourceService.class, cancel).create().startCommand(0, 1);
        TextView description = activity.findViewById(R.id.description);
        // shown spaced out in aurabesh style: "!   D o w n l o a d   c a n c e l l e d"
        String cancelled = activity.getString(R.string.download_cancelled).replaceAll("\\P{L}", "");
        // The answer comes from the service's thread, so the main looper is idled until the
        // description matches rather than checked only once.
        MainLooper.idleUntil(() -> description.getText().toString().replaceAll("\\P{L}", "").equals(cancelled));
        assertEquals(cancelled, description.getText().toString().replaceAll("\\P{L}", ""));
    }
}
