package com.evtetec.unitywrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evtetec.starwars.unitywrapper.UnityWrapper;
import com.evtetec.starwarshub_goo.analytics.HelperAugmentedReality;
import com.evtetec.starwarshub_goo.analytics.HelperForceTrainer;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.resourcing.ResourceManager;
import com.evtetec.starwarshub_goo.resourcing.ResourceRequestor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The work shared by the Unity player activities (MainActivity, MainGoogleUnityActivity): the
 * scene named by the launcher's "scene_name" extra is the feature; the feature's resource messages
 * go to the ResourceManager and its responses back to Unity; its events go to the analytics
 * helpers; its close requests finish the activity.
 */
public class UnityCommonMainActivity implements ResourceRequestor, PhotoBoothManager.OnEventListener {

    private static final String ME = "UnityCommonMain";

    // scene names the launchers pass in "scene_name"
    private static final String SCENE_FORCE_TRAINER = "jeditrainer";
    private static final String SCENE_PHOTO_BOOTH = "photobooth";
    private static final String SCENE_STAR_DESTROYER_360 = "starDestroyer360";

    private Activity activity;
    private ScaleLayout scaleLayout;
    private UserManager userManager;
    private HelperForceTrainer helperForceTrainer;
    private HelperAugmentedReality helperAugmentedReality;
    private ResourceManager resourceManager;
    private String feature;

    public UnityCommonMainActivity(Activity activity, ScaleLayout scaleLayout, UserManager userManager,
                                   HelperForceTrainer helperForceTrainer, HelperAugmentedReality helperAugmentedReality) {
        this.activity = activity;
        this.scaleLayout = scaleLayout;
        this.userManager = userManager;
        this.helperForceTrainer = helperForceTrainer;
        this.helperAugmentedReality = helperAugmentedReality;
    }

    public void onCreate(Bundle savedInstanceState) {
        feature = activity.getIntent().getStringExtra("scene_name");
        Log.d(ME, "scene " + feature);
        resourceManager = ResourceManager.sharedInstance();
        ResourceManager.setDiskCacheDirectoryFromContext(activity);
        // the photo booth scene reaches the app through PhotoBoothManager's static entries
        PhotoBoothManager.setOnEventListener(this);
    }

    /**
     * Download responses reach this handler only while the activity is in front.
     */
    public void onResume() {
        resourceManager.registerDownloadReceiver(this);
    }

    public void onPause() {
        resourceManager.unregisterDownloadReceiver(this);
    }

    public void onBackPressed() {
        closeActivity();
    }

    // Implements ResourceRequestor
    @Override
    public Context getContext() {
        return activity;
    }

    /**
     * Every resource response goes on to the feature.
     */
    @Override
    public boolean receiveResourceResponse(JSONObject message, String tag) {
        featureSendMessage(message.toString());
        return true;
    }

    @Override
    public String getFeature() {
        return feature;
    }

    // Unity calls

    public void FeatureClosed() {
        closeActivity();
    }

    public void closeActivity() {
        activity.finish();
    }

    /**
     * An event as the AR scenes send it: {"eventType": name, "eventData": {...}}.
     */
    public void CallEvent(String eventString) {
        try {
            JSONObject event = new JSONObject(eventString);
            featureSendAnalyticsEvent(event.getString("eventType"), event.opt("eventData"));
        } catch (JSONException e) {
            Log.d(ME, "CallEvent(" + eventString + ") " + e.toString());
        }
    }

    public void CallClose() {
        closeActivity();
    }

    /**
     * A message from the feature to the app: a resource request (RESOURCE_LIST, RESOURCE_REQUEST,
     * RESOURCE_REMOVE, RESOURCE_CANCEL) for the feature's own files.
     */
    public void sendFeatureMessage(String messageJSON) {
        resourceManager.handleFeatureMessage(messageJSON, null, this);
    }

    /**
     * A message from the app to the feature.
     */
    public void featureSendMessage(String message) {
        UnityWrapper.notify(message);
    }

    /**
     * Hands a feature event to the analytics helper of the open scene. The force trainer takes the
     * event name and its level data; the AR helpers take the whole event.
     */
    public void featureSendAnalyticsEvent(String action, Object data) {
        if (SCENE_FORCE_TRAINER.equals(feature)) {
            helperForceTrainer.unityEventForceTrainer(action, String.valueOf(data));
            return;
        }
        String event;
        try {
            Object eventData = data instanceof String ? new JSONObject((String) data) : data;
            event = new JSONObject().put("eventType", action).put("eventData", eventData).toString();
        } catch (JSONException e) {
            Log.d(ME, "featureSendAnalyticsEvent(" + action + ") " + e.toString());
            return;
        }
        if (SCENE_PHOTO_BOOTH.equals(feature)) {
            helperAugmentedReality.unityEventAugmentedReality(event);
        } else if (SCENE_STAR_DESTROYER_360.equals(feature)) {
            helperAugmentedReality.unityEventLogSD360(event);
        } else {
            helperAugmentedReality.unityEventLogData(event);
        }
    }

    // Implements PhotoBoothManager.OnEventListener

    @Override
    public void photoBoothDidReceivedEvent(String jsonString) {
        CallEvent(jsonString);
    }

    @Override
    public boolean isUserAgeRestricted() {
        return userManager.getIsBehindAgeGate();
    }

    /**
     * As the launcher found it (BaseUnityActivity's "isLoggedInDISID").
     */
    @Override
    public boolean isUserLoggedIn() {
        return activity.getIntent().getBooleanExtra("isLoggedInDISID", false);
    }

    /**
     * The player has no sign-in screen of its own, so the window counts as closed at once and the
     * scene reads isUserLoggedIn again.
     */
    @Override
    public void requestRegistrationOrLogin(PhotoBoothManager.OnLoginWindowClosedListener listener) {
        listener.onLoginWindowClosed();
    }
}
