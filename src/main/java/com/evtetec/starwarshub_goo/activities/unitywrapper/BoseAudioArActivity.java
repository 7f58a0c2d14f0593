/*
 * Connects a Unity-hosted module to the app: the activity names the module, lists the asset
 * bundles it needs, and turns the module's lifecycle callbacks and events into analytics calls.
 * The overrides supply the module id, an empty settings object and a resource list. onModuleOpened
 * and onModuleClosed move the analytics state forward and back. onModuleEvent parses each event's
 * JSON message into a string map and routes it to trackState or trackAction by event id. The only
 * state kept is the injected analytics object and a reusable Gson type token.
 */
package com.evtetec.starwarshub_goo.activities.unitywrapper;

import com.evtetec.starwarshub_goo.analytics.BoseAudioArAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoseAudioArActivity extends BaseUnityActivity {

    /**
     * Event ids sent by the module; onModuleEvent matches eventId against them exactly, and any
     * other id is ignored.
     */
    private static final String TRACK_STATE = "trackState";
    private static final String TRACK_ACTION = "trackAction";

    @Inject
    BoseAudioArAnalytics boseAudioArAnalytics;

    /**
     * Captures Map<String, String> as a runtime Type through an anonymous TypeToken subclass,
     * because a plain class literal would lose the generic arguments Gson needs to build the map.
     */
    private Type eventMessageType = new TypeToken<Map<String, String>>(){}.getType();

    @Override
    protected String getModuleId() {
        return "boseaudioar";
    }

    @Override protected JSONObject getModuleSettings() { return new JSONObject(); }

    @Override
    protected JSONArray getModuleResources() {
        final JSONArray resourceArray = new JSONArray();

        // Every bundle is looked up under the same feature key, and the array keeps the order of
        // the put calls.
        resourceArray.put(resourceHelper.findFeatureFileFromURL("feature_bose_audio_ar",
                "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/scenes.unity3d"));
        resourceArray.put(resourceHelper.findFeatureFileFromURL("feature_bose_audio_ar",
                "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.7/android/config.unity3d"));
        resourceArray.put(resourceHelper.findFeatureFileFromURL("feature_bose_audio_ar",
                "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets.unity3d"));

        resourceArray.put(resourceHelper.findFeatureFileFromURL("feature_bose_audio_ar",
                "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets-starkiller.unity3d"));
        resourceArray.put(resourceHelper.findFeatureFileFromURL("feature_bose_audio_ar",
                "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets-mustafar.unity3d"));
        resourceArray.put(resourceHelper.findFeatureFileFromURL("feature_bose_audio_ar",
                "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets-falcon.unity3d"));
        resourceArray.put(resourceHelper.findFeatureFileFromURL("feature_bose_audio_ar",
                "https://cdn.example/tml/apps/starwars/assets/assets-unity-starwars-boseaudioar/1.0.5/android/assets-bespin.unity3d"));

        return resourceArray;
    }

    @Override
    public void onModuleOpened() {
        boseAudioArAnalytics.stateForward(null);
    }

    @Override
    public void onModuleClosed() {
        boseAudioArAnalytics.stateBackward();
    }

    @Override
    public void onModuleEvent(String eventId, String eventMessage) {

        // The message must be a JSON object whose values Gson can read as strings; the whole map
        // is passed on, so extra keys reach the analytics call as well.
        Map<String, String> messageMap = new Gson().fromJson(eventMessage, eventMessageType);
        switch (eventId) {
            case TRACK_STATE:
                //Page state
                String prevPageState = messageMap.get("PreviousPage");
                String pageId = messageMap.get("PageName");

                // Both keys are required: for {"PreviousPage":"home","PageName":"map"}, trackState
                // gets ("home", "map", map), while a message missing either key sends nothing.
                if (prevPageState != null && pageId != null){
                    boseAudioArAnalytics.trackState(prevPageState, pageId, messageMap);
                }

                break;
            case TRACK_ACTION:

                String action = messageMap.get("Action");
                // Events without an Action key are dropped without any call or log.
                if (action != null) {
                    boseAudioArAnalytics.trackAction(action, messageMap);
                }
                break;
        }
    }
}
