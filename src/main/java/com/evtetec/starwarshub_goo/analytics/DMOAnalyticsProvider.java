/*
 * Sends app lifecycle, page view, navigation, ad, timing, game and custom events to DMOAnalytics
 * as named events with JSON payloads, cutting each string field to a per-field length limit. Every
 * log goes through getAnalyticsInstance, and when shouldInsulateFromNetwork is set, each network
 * call first asks the library whether the network can be used. The provider tracks the last page,
 * one pending delayed navigation, the guest id attached as player_id, and whether the app was last
 * reported as backgrounded. config must run before init for its key and secret to reach the first
 * instance.
 */
package com.evtetec.starwarshub_goo.analytics;

import android.content.Context;

import com.disneymobile.analytics.DMOAnalytics;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DMOAnalyticsProvider implements AnalyticsProvider {
    // log events
    public static final String keyEventPageView = "page_view";
    public static final String keyEventNavigation = "navigation_action";
    public static final String keyEventGameAction = "game_action";
    public static final String keyEventForegroundAction = "app_to_foreground";
    public static final String keyEventBackgroundAction = "app_to_background";

    // dictionary keys
    public static final String KEY_PAGE_LOCATION = "from_location";
    public static final String KEY_BUTTON_PRESSED = "button_pressed";
    public static final String KEY_PAGE_TO_LOCATION = "to_location";
    public static final String KEY_CUSTOM_EVENT_PAGE = "current_page_location";
    public static final String KEY_AD_REQUEST = "ad";
    public static final String KEY_AD_IMPRESSION = "imp";
    public static final String KEY_AD_CLICK = "aclk";
    public static final String KEY_PAGE_URL = "page_url";
    public static final String KEY_GAME_PLAYER_ID = "player_id";
    public static final String KEY_GAME_ACTION = "action";
    public static final String KEY_GAME_CONTEXT = "context";
    public static final String KEY_GAME_TYPE = "type";
    public static final String KEY_AD_UNIT = "id";
    public static final String KEY_LOCATION = "location";
    public static final String KEY_EVENT_TIMING_STEP = "step_timing";
    public static final String KEY_TIMING_LOCATION = "location";
    public static final String KEY_TIMING_ELAPSED = "elapsed_time";

    // dictionary key max values
    public static final int MAX_CHARS_PAGE_LOCATION = 64;
    public static final int MAX_CHARS_AD_UNIT = 32;
    public static final int MAX_CHARS_PAGE_URL = 128;
    public static final int MAX_CHARS_GAME_PLAYER = 32;
    public static final int MAX_CHARS_GAME_ACTION = 32;
    public static final int MAX_CHARS_GAME_CONTEXT = 32;
    public static final int MAX_CHARS_GAME_TYPE = 32;
    public static final int MAX_CHARS_TIMING_LOCATION = 32;
    public static final int MAX_CHARS_NAVIGATION_LOCATION = 64;
    public static final int MAX_CHARS_NAVIGATION_BUTTON = 256;

    private static final boolean debugLogging = true;
    private String mToBackgroundLocation = null;
    private String mDelayedNavigationFromLocation = null;
    private String mDelayedNavigationEventSource = null;
    private String mLastPageLocation = null;
    private String mKey = "YOUR_DMO_APP_KEY";
    private String mSecret = "YOUR_DMO_APP_SECRET";
    private String mGuestId = "";
    /**
     * Set by a background log and cleared by foreground, page, ad and most custom events. While it
     * is set, game events are dropped and the next foreground log skips its extra background call.
     */
    private boolean appBackgrounded = false;

    public String getSecret() {
        return mSecret;
    }

    public void setSecret(String secret) {
        this.mSecret = secret;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    private Context mContext;
    private DMOAnalytics analyticsInstance = null;
    private boolean enableAutoEventService = true;
    private String mConfig;
    private boolean shouldInsulateFromNetwork = false;

    /**
     * Returns null unchanged and shortens only strings longer than maxChars; for example, a
     * 70-character page name with limit 64 keeps its first 64 characters.
     */
    private String chop(String in, int maxChars) {
        if (in != null && in.length() > maxChars){
            in = in.substring(0, maxChars);
        }
        return in;
    }

    /**
     * Without insulation every call proceeds; with it, the answer comes from the library's
     * getCanUseNetwork.
     */
    private boolean proceedWithNetworkCall(){
        boolean proceed = true;
        if (shouldInsulateFromNetwork) {
            proceed = getAnalyticsInstance().getCanUseNetwork();
        }
        return proceed;
    }

    /**
     * The first call builds a DMOAnalytics from the current context, key and secret, and later
     * calls fetch the library's shared manager. If either step throws, a new instance is built.
     * Each call also starts the auto event service when it is enabled and reapplies debug logging,
     * so every log call repeats that setup.
     */
    public DMOAnalytics getAnalyticsInstance() {
        try {
            if (analyticsInstance == null) {
                analyticsInstance = new DMOAnalytics(mContext, getKey(), getSecret());
            } else {
                analyticsInstance = DMOAnalytics.sharedAnalyticsManager();
            }
        } catch (Exception e) {
            analyticsInstance = new DMOAnalytics(mContext, getKey(), getSecret());
        }
        if (enableAutoEventService) {
            analyticsInstance.startAutoEventService();
        }
        analyticsInstance.setDebugLogging(debugLogging);
        return analyticsInstance;
    }

    @Override
    public void init(Context context) {
        mContext = context;
        // Builds the first instance now, so the key and secret from config must already be set.
        getAnalyticsInstance();
    }

    @Override
    public void config(String config) {
        mConfig = config;
        // The config is read as "key,secret": the first comma-separated part becomes the key and
        // the second the secret, so "abc,xyz" gives key abc and secret xyz. A null config keeps
        // the current values.
        if (config != null) {
            mKey = config.split(",")[0];
            mSecret = config.split(",")[1];
        }
    }

    @Override
    public void logApplicationInit() {
        // These lifecycle logs run only when the auto event service is off; while
        // enableAutoEventService keeps its initial true, they send nothing.
        if (!enableAutoEventService) {
            if (proceedWithNetworkCall()) {
                getAnalyticsInstance().logAppStart();
                appBackgrounded = false;
            }
        }
    }

    @Override
    public void logApplicationForeground(Long backgrounded) {
        if (!enableAutoEventService) {
            if (proceedWithNetworkCall()) {
                // When appBackgrounded is false, a background event is sent first so that this
                // foreground has a matching background.
                if (!appBackgrounded) {
                    getAnalyticsInstance().logAppBackground();
                }
                // The foreground is logged as a navigation named app_to_foreground, with the last
                // page as both its from-location and its destination.
                logNavigationEventToLocation(keyEventForegroundAction, mLastPageLocation);
                getAnalyticsInstance().logAppForeground();
                appBackgrounded = false;
            }
        }
    }

    @Override
    public void logApplicationBackground() {
        if (!enableAutoEventService) {
            // The background flag is set even when the network check fails, so game events stop
            // either way.
            mToBackgroundLocation = mLastPageLocation;
            appBackgrounded = true;
            if (proceedWithNetworkCall()) {
                logNavigationEventToLocation(keyEventBackgroundAction, mLastPageLocation);
                getAnalyticsInstance().logAppBackground();
            }
        }
    }

    @Override
    public void logApplicationStop() {
        if (!enableAutoEventService) {
            getAnalyticsInstance().stop();
        }
    }

    @Override
    public void logPageEventWithLocation(String pageLocation) {
        if (proceedWithNetworkCall()) {
            JSONObject jsonObjectPage = new JSONObject();
            try {
                // analytics dashboard PAGE UNIQUE first use
                jsonObjectPage.put(KEY_LOCATION, chop(pageLocation, MAX_CHARS_PAGE_LOCATION));
                // analytics dashboard CLIENT UNIQUE first use
                jsonObjectPage.put(KEY_GAME_PLAYER_ID, chop(mGuestId, MAX_CHARS_GAME_PLAYER));

                // attach from_location if last page was not immediate (not app
                // foreground)
                jsonObjectPage.put(KEY_PAGE_LOCATION, chop(mLastPageLocation != null ? mLastPageLocation : "", MAX_CHARS_PAGE_LOCATION));
                // A pending delayed navigation replaces from_location with the location captured
                // at delay time. It is also sent as its own navigation event ending at this page.
                if (mDelayedNavigationEventSource != null) {
                    // attach the last event's from_location if a navigation event
                    // preceded the page transition
                    jsonObjectPage.put(KEY_PAGE_LOCATION, chop(mDelayedNavigationFromLocation, MAX_CHARS_PAGE_LOCATION));

                    JSONObject jsonObjectNav = new JSONObject();
                    jsonObjectNav.put(KEY_BUTTON_PRESSED, chop(mDelayedNavigationEventSource, MAX_CHARS_NAVIGATION_BUTTON));
                    jsonObjectNav.put(KEY_PAGE_LOCATION, chop(mDelayedNavigationFromLocation, MAX_CHARS_PAGE_LOCATION));
                    jsonObjectNav.put(KEY_PAGE_TO_LOCATION, chop(pageLocation, MAX_CHARS_PAGE_LOCATION));
                    jsonObjectNav.put(KEY_GAME_PLAYER_ID, chop(mGuestId, MAX_CHARS_GAME_PLAYER));

                    getAnalyticsInstance().logAnalyticsEventWithContext(keyEventNavigation, jsonObjectNav);
                }
                appBackgrounded = false;
                getAnalyticsInstance().logEventWithContext(keyEventPageView, jsonObjectPage);

                // The pending navigation is cleared only after both events are sent. On a
                // JSONException it stays pending, while the last page still moves on below.
                mDelayedNavigationEventSource = null;
                mDelayedNavigationFromLocation = null;
            } catch (JSONException e) {
            }

            mLastPageLocation = pageLocation;
        } else {
            // With the network unavailable nothing is sent and any pending navigation is
            // discarded, but the last page is still tracked.
            mLastPageLocation = pageLocation;
            mDelayedNavigationEventSource = null;
            mDelayedNavigationFromLocation = null;
        }
    }

    @Override
    public void logAdRequest(String adUnit) {
        logAdAction(adUnit, KEY_AD_REQUEST);
    }

    @Override
    public void logAdImpression(String adUnit) {
        logAdAction(adUnit, KEY_AD_IMPRESSION);
    }

    @Override
    public void logAdClick(String adUnit) {
        logAdAction(adUnit, KEY_AD_CLICK);
    }

    private void logAdAction(String adUnit, String actionName) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put(KEY_AD_UNIT, chop(adUnit, MAX_CHARS_AD_UNIT));
            jObject.put(KEY_GAME_PLAYER_ID, chop(mGuestId, MAX_CHARS_GAME_PLAYER));

            // The payload is built before the network check, and appBackgrounded is cleared even
            // when nothing is sent.
            if (proceedWithNetworkCall()) {
                getAnalyticsInstance().logEventWithContext(actionName, jObject);
            }
            appBackgrounded = false;
        } catch (JSONException e) {
        }
    }

    /**
     * The first argument is stored as the navigation source and the last page is captured as its
     * from-location; both go out with the next page view.
     */
    @Override
    public void logDelayedNavigationEvent(String fromPageLocation) {
        mDelayedNavigationEventSource = fromPageLocation;
        mDelayedNavigationFromLocation = mLastPageLocation;
    }

    @Override
    public void logDelayedNavigationEvent(String fromPageLocation, String location) {
        mDelayedNavigationEventSource = fromPageLocation;
        mDelayedNavigationFromLocation = location;
    }

    @Override
    public void logNavigationEventToLocation(String navigationEventSource, String toPageLocation) {
        if (proceedWithNetworkCall()) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The from-location is the last page, cut to 64 characters, while the destination
                // uses the 128-character page URL limit.
                jsonObject.put(KEY_PAGE_LOCATION, chop(mLastPageLocation, MAX_CHARS_PAGE_LOCATION));
                jsonObject.put(KEY_PAGE_TO_LOCATION, chop(toPageLocation, MAX_CHARS_PAGE_URL));
                jsonObject.put(KEY_BUTTON_PRESSED, chop(navigationEventSource, MAX_CHARS_NAVIGATION_BUTTON));
                jsonObject.put(KEY_GAME_PLAYER_ID, chop(mGuestId, MAX_CHARS_GAME_PLAYER));

                getAnalyticsInstance().logEventWithContext(keyEventNavigation, jsonObject);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void logNavigationEventToLocation(String event, String fromPageLocation, String toPageLocation) {
        if (proceedWithNetworkCall()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(KEY_PAGE_LOCATION, chop(fromPageLocation, MAX_CHARS_PAGE_LOCATION));
                jsonObject.put(KEY_PAGE_TO_LOCATION, chop(toPageLocation, MAX_CHARS_PAGE_URL));
                jsonObject.put(KEY_BUTTON_PRESSED, chop(event, MAX_CHARS_NAVIGATION_BUTTON));
                jsonObject.put(KEY_GAME_PLAYER_ID, chop(mGuestId, MAX_CHARS_GAME_PLAYER));

                getAnalyticsInstance().logEventWithContext(keyEventNavigation, jsonObject);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void logTimingEventWithElapsedTimeAndPage(String eventName, float timeSinceStart, String page) {
        if (proceedWithNetworkCall()) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The page is stored under both the context and location keys, and the elapsed
                // time is sent unchanged.
                jsonObject.put(KEY_GAME_CONTEXT, chop(page, MAX_CHARS_TIMING_LOCATION));
                jsonObject.put(KEY_TIMING_LOCATION, chop(page, MAX_CHARS_TIMING_LOCATION));
                jsonObject.put(KEY_TIMING_ELAPSED, timeSinceStart);
                jsonObject.put(KEY_GAME_PLAYER_ID, chop(mGuestId, MAX_CHARS_GAME_PLAYER));

                getAnalyticsInstance().logEventWithContext(KEY_EVENT_TIMING_STEP, jsonObject);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void logGameEventActionWithContextAndType(String action,
                                                     String context, String type) {
        // Game events are dropped entirely while the app is marked backgrounded.
        if (!appBackgrounded) {
            JSONObject jsonObject = new JSONObject();
            String gameContext = context;
            // A null context falls back to the last viewed page.
            if (context == null) {
                gameContext = mLastPageLocation;
            }
            try {
                jsonObject.put(KEY_GAME_ACTION, chop(action, MAX_CHARS_GAME_ACTION));
                jsonObject.put(KEY_GAME_CONTEXT, chop(gameContext, MAX_CHARS_GAME_CONTEXT));
                jsonObject.put(KEY_GAME_TYPE, chop(type, MAX_CHARS_GAME_TYPE));
                jsonObject.put(KEY_GAME_PLAYER_ID, chop(mGuestId, MAX_CHARS_GAME_PLAYER));

                if (proceedWithNetworkCall()) {
                    getAnalyticsInstance().logEventWithContext(keyEventGameAction, jsonObject);
                }
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void logCustomEventWithContext(String key, Map context) {
        JSONObject jsonObject = new JSONObject();
        try {
            // guest action payload
            if (context.containsKey("guest_action")) {
                // A guest-action payload sets the guest id for this event and every later one.
                String guestId = (String) context.get("guest_id");
                mGuestId = guestId;

            }

            String actionValue =  (String) context.get("action");
            // A silent_login_success action only records the guest id, read from the type entry,
            // and sends no event.
            if(actionValue != null && actionValue.equals("silent_login_success")){

                mGuestId = (String) context.get("type");

            }else{

                Set<String>  dictKeys = context.keySet();
                for (String k : dictKeys) {
                    // Every map entry is copied as is, then player_id and current_page_location
                    // are added, so those two replace any same-named entries from the map.
                    jsonObject.put(k, context.get(k));
                }
                jsonObject.put(KEY_GAME_PLAYER_ID, chop(mGuestId, MAX_CHARS_GAME_PLAYER));
                jsonObject.put(KEY_CUSTOM_EVENT_PAGE, mLastPageLocation);
                if (proceedWithNetworkCall()) {
                    getAnalyticsInstance().logEventWithContext(key, jsonObject);
                }
                appBackgrounded = false;
            }


        } catch (JSONException e) {
        }
    }
}
