/*
 * Builds a UnityCommonMainActivity in onCreate and forwards lifecycle callbacks and the
 * feature-message calls to it, in the same way as MainActivity. Unlike MainActivity it does not
 * implement ResourceRequestor, so it has no getContext, receiveResourceResponse or getFeature
 * forwards.
 */
package com.evtetec.unitywrapper;

import android.os.Bundle;

import com.evtetec.starwarshub_goo.analytics.HelperAugmentedReality;
import com.evtetec.starwarshub_goo.analytics.HelperForceTrainer;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.google.unity.GoogleUnityActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Extends GoogleUnityActivity and forwards the shared wrapper logic to its own
 * handler (UnityCommonMainActivity).
 */

public class MainGoogleUnityActivity extends GoogleUnityActivity {

    /**
     * Null until onCreate assigns it; each forwarding method below dereferences it without a
     * check.
     */
    private UnityCommonMainActivity unityActivityHandler;

    //these fields are filled in by AndroidInjection
    @Inject protected UserManager mUserManager;
    @Inject HelperAugmentedReality helperAugmentedReality;
    @Inject HelperForceTrainer helperForceTrainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and before the handler is built, because the handler
        // constructor takes the injected fields, which are null until this call.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Passes this as the context directly, as MainActivity does.
        unityActivityHandler = new UnityCommonMainActivity(this,new ScaleLayout(this,new StarWarsFontProvider(this)),mUserManager,helperForceTrainer,helperAugmentedReality);
        unityActivityHandler.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // The base class handles each lifecycle event first, and then the handler is told about
        // it.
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

    public void FeatureClosed() {
        unityActivityHandler.FeatureClosed();
            }

    public void closeActivity() {
        unityActivityHandler.closeActivity();
    }

    /**
     * CallEvent, CallClose and the other public methods pass their string or object arguments
     * straight through to the handler.
     */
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
        unityActivityHandler.featureSendAnalyticsEvent(action, data);
    }
}
