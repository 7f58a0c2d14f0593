/*
 * Static bridge that lets Unity code drive the Flurry analytics agent. init builds the agent with
 * logging, uncaught-exception capture, a 10-second session continuation window and granted
 * consent, and retractConsent replaces that consent with a revoked one. The event methods log
 * plain, timed and ended events. Every method that takes parameter strings turns them into a map
 * through GetParamsMap.
 */
package com.jalveto.core;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryConsent;
import com.flurry.android.FlurryPrivacySession;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

public abstract class NativeFlurry {

    public static void init(String apiKey, String userConsentKey, String userConsentValue) {
        // The consent given here is granted and carries one key/value pair, which GetParamsMap
        // builds from the two consent strings.
        new FlurryAgent.Builder()
            .withLogEnabled(true)
            .withCaptureUncaughtExceptions(true)
            .withContinueSessionMillis(10000)
            .withConsent(new FlurryConsent(true, GetParamsMap(new String[]{userConsentKey, userConsentValue})))
            .build(UnityPlayer.currentActivity, apiKey);
    }

    public static void retractConsent(String userConsentKey, String userConsentValue) {
        FlurryAgent.updateFlurryConsent(new FlurryConsent(false, GetParamsMap(new String[]{userConsentKey, userConsentValue})));
    }

    public static void setUserId(String userId) {
        FlurryAgent.setUserId(userId);
    }

    public static void event(String eventName, String[] parameters) {
        FlurryAgent.logEvent(eventName, GetParamsMap(parameters), false);
    }

    /**
     * Passing true as the timed flag keeps the event open until eventEnd is called with the same
     * event name.
     */
    public static void eventStart(String eventName, String[] parameters) {
        FlurryAgent.logEvent(eventName, GetParamsMap(parameters), true);
    }

    public static void eventEnd(String eventName, String[] parameters) {
        FlurryAgent.endTimedEvent(eventName, GetParamsMap(parameters));
    }

    /**
     * Reads the array as alternating keys and values, e.g. {"level","3","mode","hard"} gives
     * level=3 and mode=hard; a repeated key keeps its last value and an empty array gives an empty
     * map.
     */
    private static HashMap<String, String> GetParamsMap(String[] parameters) {
        HashMap<String, String> parameterMap = new HashMap<>();
        for (int pIndex = 0; pIndex < parameters.length; pIndex += 2) {
            parameterMap.put(parameters[pIndex], parameters[pIndex + 1]);
        }
        return parameterMap;
    }

    public static void openPrivacyDashboard() {
        FlurryPrivacySession.Callback callback = new FlurryPrivacySession.Callback() {
            public void success() {
                LogInstrumentation.d("Flurry", "Privacy Dashboard opened successfully");
            }

            public void failure() {
                LogInstrumentation.d("Flurry", "Opening Privacy Dashboard failed");
            }
        };

        FlurryPrivacySession.Request privacySessionRequest = new FlurryPrivacySession.Request(
                UnityPlayer.currentActivity.getApplicationContext(),
                callback);
        FlurryAgent.openPrivacyDashboard(privacySessionRequest);
    }

}
