/*
 * Hosts a Unity module and answers its donation requests. onModuleEvent reads a "uuid" from the
 * event message. It then either posts the user's activity or fetches its status through
 * StarWarsDataService, inside a task given to queueService.dispatchAsync. Each outcome, success or
 * HTTP failure, is reported back to the module by sendDonationResponse as a small JSON message
 * sent through UnityWrapper.notify. The other overrides supply the module id, an empty settings
 * object and the list of asset bundles, and opening the module advances the analytics state.
 */
package com.evtetec.starwarshub_goo.activities.unitywrapper;

import android.util.Log;

import com.evtetec.starwars.unitywrapper.UnityWrapper;
import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.analytics.DoGoodForTheGalaxyAnalytics;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.httpclient.HttpClientException;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoGoodForTheGalaxyActivity extends BaseUnityActivity {

    /**
     * Log tag used for every message in this activity.
     */
    private final static String ME = "DoGoodForTheGalaxy";

    /**
     * Event ids received from the module. The same strings are echoed back as the "type" field of
     * the reply, so the module can match a reply to its request.
     */
    private final static String DonationDonateEvent = "ACTIVITY_DONATION";

    private final static String DonationStatusEvent = "ACTIVITY_DONATION_STATUS";

    @Inject
    DoGoodForTheGalaxyAnalytics doGoodForTheGalaxyAnalytics;

    @Inject
    StarWarsDataService starWarsDataService;

    @Override
    protected String getModuleId() {
        return "dogoodforthegalaxy";
    }

    @Override protected JSONObject getModuleSettings() { return new JSONObject(); }

    @Override
    protected JSONArray getModuleResources() {
        final JSONArray resourceArray = new JSONArray();

        // The bundles are downloaded under this module's feature, "feature_do_good_for_the_galaxy".
        resourceArray.put(resourceHelper.findFeatureFileFromURL("feature_do_good_for_the_galaxy",
                "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-dogoodforthegalaxy/1.0.7/android/scenes.unity3d"));

        resourceArray.put(resourceHelper.findFeatureFileFromURL("feature_do_good_for_the_galaxy",
                "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-dogoodforthegalaxy/1.0.7/android/data.unity3d"));

        resourceArray.put(resourceHelper.findFeatureFileFromURL("feature_do_good_for_the_galaxy",
                "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-dogoodforthegalaxy/1.0.7/android/assets.unity3d"));
        return resourceArray;
    }

    @Override
    public void onModuleOpened() {
        Log.d(ME, "onModuleOpened");
        doGoodForTheGalaxyAnalytics.stateForward(null);
    }

    @Override
    public void onModuleClosed() {
        Log.d(ME, "onModuleClosed");
    }

    @Override
    public void onModuleEvent(String eventId, String eventMessage) {
        // Ids other than the two donation events fall through the switch and are ignored.
        switch (eventId) {
            case DonationDonateEvent:
                try {
                    // A message that is not a JSON object, or that lacks "uuid", throws here, so
                    // no request is made and a failure reply is sent instead.
                    final String userId = getUserId(eventMessage);
                    postUserActivityStatus(userId);
                } catch (JSONException e) {
                    Log.e(ME, "Attempting to post user activity status but unable to get 'uuid' in message from Unity.");
                    e.printStackTrace();
                    sendDonationResponse(DonationStatusEvent, false, false);

                }
                break;
            case DonationStatusEvent:
                try {
                    final String userId = getUserId(eventMessage);
                    getUserActivityStatus(userId);
                } catch (JSONException e) {
                    Log.e(ME, "Attempting to post user activity status but unable to get 'uuid' in message from Unity.");
                    e.printStackTrace();
                    sendDonationResponse(DonationStatusEvent, false, false);

                }
                break;
        }
    }

    private void postUserActivityStatus(final String userId) {
        queueService.dispatchAsync(() -> {
            try {
                // Both requests use the activity id from the string resource GM_ACTIVITY_ID. The
                // returned flag becomes "donated", while "active" is true because the post
                // completed without an exception.
                final Boolean donated = starWarsDataService.postUserActivity(userId, getString(R.string.GM_ACTIVITY_ID));
                sendDonationResponse(DonationDonateEvent, true, donated);
            } catch (final HttpClientException e) {
                sendDonationResponse(DonationDonateEvent, false,false);
                Log.e(ME, "Attempting to postUserActivityStatus but ran into error with the request.");
                e.printStackTrace();
            }
        });
    }

    private void getUserActivityStatus(final String userId) {
        queueService.dispatchAsync(() -> {
            try {
                // A status reply carries the service's isActive flag and always reports donated as
                // false.
                sendDonationResponse(DonationStatusEvent,
                        starWarsDataService.getUserActivityStatus(userId, getString(R.string.GM_ACTIVITY_ID)).isActive, false);
            } catch (final HttpClientException e) {
                // On HTTP failure both flags are false, for example
                // {"type":"ACTIVITY_DONATION_STATUS","active":false,"donated":false}.
                sendDonationResponse(DonationStatusEvent, false,  false);
                Log.e(ME, "Attempting to getUserActivityStatus but ran into error with the request.");
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds the reply from the fields type, active and donated; a successful post that returns
     * true sends {"type":"ACTIVITY_DONATION","active":true,"donated":true}. A serialization
     * failure is only logged, so the module then gets no reply.
     */
    private void sendDonationResponse(final String type, final Boolean active, final Boolean donated) {

        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("active", active);
            json.put("donated", donated);
            UnityWrapper.notify(json.toString());
        } catch (JSONException e) {
            Log.e(ME, "Attempting to reply with donation event response, but ran into error when serializing the response.");
            e.printStackTrace();
        }
    }

    /**
     * Parses the raw message and reads its "uuid" string; getString throws JSONException when the
     * key is absent.
     */
    private String getUserId(final String eventMessage) throws JSONException {
        return new JSONObject(eventMessage).getString("uuid");
    }
}
