/*
 * Forwards app lifecycle, page, navigation, game and guest events to the CTOAnalytics shared
 * manager, which init must set up before any log call. It remembers the last page, so page views
 * and navigation actions carry a from-location. It also holds one pending delayed navigation,
 * which is logged when the next page view arrives. Ad, timing and stop events are accepted but
 * send nothing, and the config string is only stored.
 */
package com.evtetec.starwarshub_goo.analytics;

import android.content.Context;

import com.evtetec.data.analytics.CTOAnalytics;
import com.evtetec.data.analytics.Common.GuestInfoAction;
import com.evtetec.data.analytics.Common.Priority;

import java.util.HashMap;
import java.util.Map;

public class CTOAnalyticsProvider implements AnalyticsProvider {
    private Context mContext;
    private CTOAnalytics mCtoAnalytics;
    private String mLastPageLocation = null;
    private String mDelayedNavigationFromLocation = null;
    private String mDelayedNavigationEventSource = null;
    private String mConfig = null;

    @Override
    public void init(Context context) {
        mContext = context;
        CTOAnalytics.init(context);
        mCtoAnalytics = CTOAnalytics.sharedAnalyticsManager();
    }

    @Override
    public void config(String config) {
        mConfig = config;
    }

    @Override
    public void logApplicationInit() {
        mCtoAnalytics.logAppStart();
    }

    /**
     * The backgrounded argument is not used; only a plain foreground event is logged.
     */
    @Override
    public void logApplicationForeground(Long backgrounded) {
        mCtoAnalytics.logAppForeground();
    }

    @Override
    public void logApplicationBackground() { mCtoAnalytics.logAppBackground(); }

    @Override
    public void logApplicationStop() {
    }

    @Override
    public void logAdRequest(String adUnit) {
    }

    @Override
    public void logAdImpression(String adUnit) {
    }

    @Override
    public void logAdClick(String adUnit) {
    }

    @Override
    public void logPageEventWithLocation(String pageLocation) {
        // A pending delayed navigation is completed here with this page as its destination. For
        // example, delaying "menuButton" on page A and then viewing B logs a navigation menuButton
        // from A to B before the page view for B.
        if (mDelayedNavigationEventSource != null) {
            mCtoAnalytics.logNavigationAction(mDelayedNavigationEventSource, mDelayedNavigationFromLocation, pageLocation, null);
            mDelayedNavigationEventSource = null;
            mDelayedNavigationFromLocation = null;
        }
        // The previous page is sent as the referrer before mLastPageLocation moves on, so these
        // two lines must stay in this order.
        mCtoAnalytics.logPageViewAction(pageLocation, mLastPageLocation);
        mLastPageLocation = pageLocation;
    }

    /**
     * Only one delayed navigation is kept, so a second call before the next page view overwrites
     * the first. Its from-location is captured now, not when the page view arrives.
     */
    @Override
    public void logDelayedNavigationEvent(String navigationEventSource) {
        mDelayedNavigationEventSource = navigationEventSource;
        mDelayedNavigationFromLocation = mLastPageLocation;
    }

    @Override
    public void logDelayedNavigationEvent(String navigationEventSource, String fromPageLocation) {
        mDelayedNavigationEventSource = navigationEventSource;
        mDelayedNavigationFromLocation = fromPageLocation;
    }

    @Override
    public void logNavigationEventToLocation(String buttonPressed, String toPageLocation) {
        mCtoAnalytics.logNavigationAction(buttonPressed, mLastPageLocation, toPageLocation, null);
    }

    @Override
    public void logNavigationEventToLocation(String buttonPressed, String fromPageLocation, String toPageLocation) {
        mCtoAnalytics.logNavigationAction(buttonPressed, fromPageLocation, toPageLocation, null);
    }

    @Override
    public void logTimingEventWithElapsedTimeAndPage(String stepTimingName, float timeSec, String pageLocation) {
    }

    @Override
    public void logGameEventActionWithContextAndType(String action, String gameContext, String gameContextType) {
        String context = gameContext;
        // A null game context falls back to the last viewed page.
        if (gameContext == null) {
            context = mLastPageLocation;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The game event is sent as a generic "action" event at medium priority, with t1 holding
        // the context, t2 the action and t3 the context type.
        parameters.put("t1", context);
        parameters.put("t2", action);
        parameters.put("t3", gameContextType);
        mCtoAnalytics.logAnalyticsEvent("action", Priority.MEDIUM, parameters);
   }

    @Override
    public void logCustomEventWithContext(String action, Map data) {
        String location = mLastPageLocation;
        // Only guest-action payloads produce a log here; any other custom event is dropped. Guest
        // id and action come from guest_id and guest_action, and an unrecognized guest action logs
        // nothing.
        if (data.containsKey("guest_action")) {
            String guestId = (String)data.get("guest_id");
            String guestAction = (String)data.get("guest_action");
            if (guestAction.equals("login")) {
                mCtoAnalytics.logGuestInfo(guestId, location, GuestInfoAction.login);
            } else if (guestAction.equals("logout")) {
                mCtoAnalytics.logGuestInfo(guestId, location, GuestInfoAction.logout);
            } else if (guestAction.equals("signup")) {
                // The signup guest action is reported as a register action.
                mCtoAnalytics.logGuestInfo(guestId, location, GuestInfoAction.register);
            } else if (guestAction.equals("silent_login")) {
                mCtoAnalytics.logGuestInfo(guestId, location, GuestInfoAction.silent_login);
            }
        }
    }
}
