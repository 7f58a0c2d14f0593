/*
 * A single Robolectric test follows a list request from the tester screen's button to
 * ResourceService and back as a broadcast. The intent the button starts is checked against
 * ResourceTest's JSON list request, then handed to a service Robolectric builds, and the main
 * looper runs while the application's broadcasts are searched for the answer.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.resourcing.ResourceService;
import com.evtetec.starwarshub_goo.resourcing.ResourceTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagementActivityTest {

    @Test
    public void theListButtonsRequestReachesTheServiceAndItsAnswerComesBack() throws Exception {
        // A screen for testers, opened by an explicit intent.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResourceManagementActivity.class);
        ResourceManagementActivity activity = Robolectric.buildActivity(ResourceManagementActivity.class, open).setup().get();
        // Drains the services started during setup, so the next one read is the button's.
        while (shadowOf(activity).getNextStartedService() != null) { }

        // the sixth button: doListRequest
        ((ViewGroup) activity.findViewById(R.id.rootView)).getChildAt(5).performClick();
        Intent request = shadowOf(activity).getNextStartedService();
        assertNotNull(request);
        assertEquals(ResourceService.class.getName(), request.getComponent().getClassName());
        // The request extra must equal the JSON list request ResourceTest builds.
        assertEquals(new ResourceTest().getJsonResourceList(), request.getStringExtra(ResourceService.EXTRA_OPERATION_REQUEST));

        // startCommand(0, 1) means no flags and start id 1.
        Robolectric.buildService(ResourceService.class, request).create().startCommand(0, 1);
        // The manager answers from its own operation thread.
        Intent answer = null;
        // At most 100 rounds of 30 ms; each round idles the looper and rescans every broadcast
        // sent so far, so the last match found is kept.
        for (int i = 0; i < 100 && answer == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                // The answer's action is the resource broadcast action with the feature name
                // appended.
                if ((ResourceService.ACTION_RESOURCE_BROADCAST + ".feature_force_trainer").equals(sent.getAction())) {
                    answer = sent;
                }
            }
        }
        assertNotNull(answer);
        // A list is answered with the feature's available files under the request's id.
        JSONObject response = new JSONObject(answer.getStringExtra(ResourceService.EXTRA_OPERATION_RESPONSE));
        assertEquals("RESOURCE_AVAILABLE", response.getString("eventName"));
        // The request's id, unity_0, comes back inside contents.
        assertEquals("unity_0", response.getJSONObject("contents").getString("id"));
    }
}
