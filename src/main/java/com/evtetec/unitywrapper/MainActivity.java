/*
 * Unity native activity that keeps no logic of its own. onCreate builds a UnityCommonMainActivity
 * from this activity, a ScaleLayout made with a StarWarsFontProvider, and the three injected
 * objects. Every later lifecycle, ResourceRequestor and feature-message method forwards to that
 * handler with its arguments unchanged. The handler is only assigned in onCreate, so these
 * forwards rely on onCreate having run first.
 */
package com.evtetec.unitywrapper;

import android.content.Context;
import android.os.Bundle;

import com.evtetec.starwarshub_goo.analytics.HelperAugmentedReality;
import com.evtetec.starwarshub_goo.analytics.HelperForceTrainer;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.resourcing.ResourceRequestor;
import com.unity3d.player.UnityPlayerNativeActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.json.JSONObject;

public class MainActivity extends UnityPlayerNativeActivity implements ResourceRequestor
{

    private UnityCommonMainActivity unityActivityHandler;
    //these fields are filled in by AndroidInjection
    @Inject protected UserManager mUserManager;
    @Inject HelperAugmentedReality helperAugmentedReality;
    @Inject HelperForceTrainer helperForceTrainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate and before the handler is built, because the
        // handler constructor receives mUserManager, helperForceTrainer and
        // helperAugmentedReality, which stay null until AndroidInjection fills them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The constructor takes the force trainer before the augmented reality helper, the reverse
        // of the field order.
        unityActivityHandler = new UnityCommonMainActivity(this,new ScaleLayout(this,new StarWarsFontProvider(this)),mUserManager,helperForceTrainer,helperAugmentedReality);
        unityActivityHandler.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Each lifecycle override lets the Unity base class handle the event first and only then
        // notifies the handler, so the handler always runs after the base class for the same
        // event.
        super.onResume();
        unityActivityHandler.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unityActivityHandler.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        unityActivityHandler.onBackPressed();
    }


    @Override
    public Context getContext() {
        return unityActivityHandler.getContext();
    }

    @Override
    public boolean receiveResourceResponse(JSONObject message, String tag) {
        return unityActivityHandler.receiveResourceResponse(message,tag);
    }

    @Override
    public String getFeature() {
        return unityActivityHandler.getFeature();
    }

    public void FeatureClosed() {
        unityActivityHandler.FeatureClosed();
    }

    public void closeActivity() {
        unityActivityHandler.closeActivity();
    }

    public void CallEvent(String eventString) {
        unityActivityHandler.CallEvent(eventString);
    }

    public void CallClose() {
        unityActivityHandler.CallClose();
    }

    public void sendFeatureMessage(String messageJSON) {
        unityActivityHandler.sendFeatureMessage(messageJSON);
    }

    public void featureSendMessage(String message) {
        unityActivityHandler.featureSendMessage(message);
    }

    public void featureSendAnalyticsEvent(String action, Object data) {
        unityActivityHandler.featureSendAnalyticsEvent(action,data);
    }
}
