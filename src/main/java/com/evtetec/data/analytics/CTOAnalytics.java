/*
 * Collects analytics events, stores them through a database helper and hands them to a background
 * service for upload. init builds the single instance, reading settings from a parsed config map
 * and restoring the stored session id and refresh time; sharedAnalyticsManager then returns that
 * instance. Each typed log method builds a property map, logAnalyticsEvent wraps it in an event
 * from createEvent, and addEventForTracking stores it and starts the service once the stored row
 * count reaches the batch size. Session ids, per-session sequence numbers, user info and flex
 * fields are instance state stamped onto events or onto the header from getHeader.
 */
package com.evtetec.data.analytics;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;

import com.evtetec.data.analytics.Common.EventType;
import com.evtetec.data.analytics.Common.GuestInfoAction;
import com.evtetec.data.analytics.Common.Priority;
import com.evtetec.data.analytics.Config.CTOConfig;
import com.evtetec.data.analytics.Util.CTODatabaseUtil;
import com.evtetec.data.analytics.Util.CTOUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class CTOAnalytics {

    public static final String CTO_LIB_VERSION = "1.4.4";
    /**
     * Set by the first init call and never cleared, so later init calls only swap the context;
     * every instance method reads the config built in the constructor.
     */
    private static CTOAnalytics _instance = null;
    private Context _context = null;
    private CTOAnalyticsDelegate _delegate = null;

    /**
     * Static and filled in by init, then reported by getAppInfo; updateDate stays 0 when the
     * database returned no install date.
     */
    private static long installDate, updateDate;
    /**
     * Time the current session started, in milliseconds. getSessionId compares it with the
     * configured expiry, and logAppBackground writes it to the database as the refresh time.
     */
    private long _lastSessionUpdateTime = 0;
    private String _sessionId = null;
    /**
     * When true, getSessionId generates ids and the atomic counter numbers events; when false, the
     * app-supplied id and sequence are used unchanged.
     */
    private boolean _ctoManagedSession = true;
    private long _manualSessionSeq = 0;
    private boolean _canUseNetwork = true;
    private boolean _restrictedTracking = false;

    CTOConfig _ctoConfig;

    /**
     * Managed-mode sequence, replaced with a new counter at 0 after a session_end event is queued,
     * so the next incrementAndGet yields 1.
     */
    private AtomicLong eventSeqForSession = new AtomicLong(0);

    /**
     * Written by logGlobalFlexData and copied into each header; null values are kept here but
     * skipped when the header is built.
     */
    private Map<String, Object> flexFields = new HashMap<String, Object>();

    /**
     * Private, so instances are created only through init.
     */
    private CTOAnalytics(Context context) {
        _context = context;

        // Create Conf Object
        _ctoConfig = new CTOConfig();
        // Any failure here ends construction with a RuntimeException: a missing dataDebug entry
        // throws on toString, and a missing maxBatchSize or sessionExpireInMilliseconds makes
        // Integer.valueOf throw NumberFormatException. A missing inProduction only yields false
        // from Boolean.valueOf.
        try {
            // get properties from config.plist
            Map<String, String> configMap = CTOUtils.parseConfigPlistFile(context);
            // check for dataDebug
            boolean isDebugOn = Boolean.valueOf(configMap.get("dataDebug").toString());
            if (isDebugOn) {
                CTOUtils.enableDebugging();
            }
            // Set AppName
            _ctoConfig.setCtoAppName(configMap.get("appName"));
            // set ApiHost
            _ctoConfig.setApiHost(configMap.get("apiHost"));

            // set inProduction flag
            _ctoConfig.setInProduction(Boolean.valueOf(configMap.get("inProduction")));
            // Set api keys
            _ctoConfig.setProductionApiKey(configMap.get("productionApiKey"));
            _ctoConfig.setProductionApiSecret(configMap.get("productionApiSecret"));

            _ctoConfig.setMaxBatchSize(Integer.valueOf(configMap.get("maxBatchSize")));

            _ctoConfig.setSessionExpirationTimeInMilliSecs(Integer.valueOf(configMap.get("sessionExpireInMilliseconds")));

            // The device id is read once here and reused in every header built by getDeviceInfo.
            _ctoConfig.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

            _ctoConfig.setDevelopmentApiKey(configMap.get("developmentApiKey"));
            _ctoConfig.setDevelopmentApiSecret(configMap.get("developmentApiSecret"));

            _ctoConfig.setUserAgent(CTOUtils.getUserAgentString(_context));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Only the first call builds the instance and the database helper; later calls keep all state
     * and just replace the context used for database access and for starting the service.
     */
    public static void init(final Context context) {
        if (_instance == null) {
            _instance = new CTOAnalytics(context);

            // Init the Util class.
            CTODatabaseUtil.init(context);

            // When the database returns 0, the package's first install date becomes installDate
            // and updateDate stays 0; otherwise installDate keeps the stored value and that
            // first-install value goes into updateDate.
            installDate = CTODatabaseUtil.getInstallDate(context);
            if (installDate == 0) {
                installDate = CTOUtils.getFirstInstallDate(context);
            } else {
                updateDate = CTOUtils.getFirstInstallDate(context);
            }

            // The session id and refresh time are restored before init returns, so events logged
            // afterwards continue the stored session.
            Thread panel = new Thread(new Runnable() {
                public void run() {
                    // Load the current session id.
                    CTOAnalytics._instance._sessionId = CTODatabaseUtil.getEventMetaPropValue(context,
                            "current_session_id");
                    String strLastSessionUpdateTime = CTODatabaseUtil.getEventMetaPropValue(context,
                            "session_refresh_time");
                    // With no stored refresh time the field stays 0, so the first getSessionId
                    // call finds the span expired and starts a new session, first logging
                    // session_end if a stored id was restored.
                    if (strLastSessionUpdateTime != null) {
                        CTOAnalytics._instance._lastSessionUpdateTime = Long.valueOf(strLastSessionUpdateTime);
                    }
                }
            });
            panel.run();

        } else {
            // update the context with latest
            _instance._context = context;
        }

    }

    public void setDelegate(CTOAnalyticsDelegate delegate) {
        _delegate = delegate;
    }

    public void setUserInfo(String userId, String subId, String domain) {
        _ctoConfig.setUserId(userId);
        _ctoConfig.setUserSubId(subId);
        _ctoConfig.setUserDomain(domain);
    }

    public void setCanUseNetwork(boolean canUseNetwork) {
        _canUseNetwork = canUseNetwork;
    }

    public void setRestrictedTracking(boolean restrictedTracking) {
        _restrictedTracking = restrictedTracking;
    }

    // App can set this to false & set the sessionId. If set to false CTO lib will not manage the session id.
    // Therefore, it is applications responsibility to
    // 1. Manage the session id when making all the setSessionId calls before logging the events.
    // 2. Manage the session lifetime.
    // 3. Manage the sequence for each event for the session.
    public void setCtoManagedSession(boolean managed) {
        _ctoManagedSession = managed;
    }

    /**
     * Has no effect unless setCtoManagedSession(false) was called first; the sequence given here
     * is stamped unchanged on every event until it is set again.
     */
    public void setSessionIdAndSessionSequence(String _sessionId, long _manualSessionSeq) {
        if (!_ctoManagedSession) {
            this._sessionId = _sessionId;
            this._manualSessionSeq = _manualSessionSeq;
        }
    }

    /**
     * Managed sessions report the highest stored sequence, unmanaged ones the next sequence, both
     * taken from the database helper.
     */
    public long getAppSequenceNumber() {
        long seqNum;
        if (_ctoManagedSession) {
            seqNum = CTODatabaseUtil.getMaxSeqNumber();
        } else {
            seqNum = CTODatabaseUtil.getNextSeqNumber();
        }

        return seqNum;
    }

    /**
     * Nulls the three user fields; getGuestInfo then drops those keys, because putting a null into
     * a JSONObject removes the name.
     */
    public void clearUserInfo() {
        _ctoConfig.setUserId(null);
        _ctoConfig.setUserSubId(null);
        _ctoConfig.setUserDomain(null);
    }

    /**
     * Starts the upload service asking for all queued events, not only a full batch; passing true
     * also sets the flag that requests the user info be cleared.
     */
    public void flushQueue(boolean shouldClearUserInfo) {
        startServiceToSendData(true, shouldClearUserInfo);
    }

    /*
     * will be invoked during the life time of application runtime.
     */
    public static CTOAnalytics sharedAnalyticsManager() {
        // Throws instead of returning null, so any call before init fails at once with a
        // RuntimeException.
        if (_instance == null) {
            LogInstrumentation.e("CTOAnalytics", "CTOAnalytics.init(context) has to be called at least once");
            throw new RuntimeException("CTOAnalytics.init(\"context\") has to be called at least once ");
        }
        return _instance;
    }

    public void logAppStart() {
        logStandardEvent("start");
    }

    public void logAppQuit() {
        logStandardEvent("end");
        flushQueue(false);
    }

    public void logAppForeground() {
        logStandardEvent("foreground");
    }

    /**
     * The session start time is saved as the refresh time before flushing; logSessionEndEvent
     * later reads it back as the end timestamp of that session.
     */
    public void logAppBackground() {
        logStandardEvent("background");
        CTODatabaseUtil.updateEventMetaProp(_context, "session_refresh_time",
                String.valueOf(_lastSessionUpdateTime));
        flushQueue(false);
    }

    public void logAnalyticsEvent(String event, Priority priority, Map<String, Object> eventProperties) {
        // Restricted tracking drops the event before createEvent runs, so no sequence number is
        // consumed and no session is started or ended.
        if (_restrictedTracking) {
            CTOUtils.logDebug("Event " + event + " Ignored. Restricted Trackfing Flag Set to " + _restrictedTracking);
            return;
        }
        CTOUtils.logDebug("Log Event Type:" + event);

        // A JSONException, for example from putting a NaN double such as a review score, abandons
        // the whole event, so nothing is stored for it.
        try {
            JSONObject eventJsonObject = createEvent(event, priority);

            // Entries with null values are skipped, so a map whose values are all null still adds
            // an empty event_prop object, while an empty or null map adds none.
            if (eventProperties != null && eventProperties.size() > 0) {
                // Set All Event Property
                JSONObject eventPropertiesObject = new JSONObject();
                Set<String> props = eventProperties.keySet();
                for (String prop : props) {
                    if (eventProperties.get(prop) != null) {
                        eventPropertiesObject.put(prop, eventProperties.get(prop));
                    }
                }
                eventJsonObject.put("event_prop", eventPropertiesObject);
            }

            addEventForTracking(eventJsonObject);
        } catch (JSONException jse) {
            // We are only here because jsonObj.put could have thrown some
            // exception and be ignored
        }

    }

    public void logPageViewAction(String l, String pl) {
        EventType eventType = EventType.PAGE_VIEW;
        Priority priority = Priority.MEDIUM;
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("l", l);
        eventProperties.put("pl", pl);

        logAnalyticsEvent(eventType, priority, eventProperties);

    }

    public void logNavigationAction(String nbp, String nfl, String ntl, String nlt) {
        EventType eventType = EventType.NAVIGATION_ACTION;
        Priority priority = Priority.MEDIUM;
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("nbp", nbp);
        eventProperties.put("nfl", nfl);
        eventProperties.put("ntl", ntl);
        eventProperties.put("nlt", nlt);

        logAnalyticsEvent(eventType, priority, eventProperties);

    }

    /**
     * Uses HIGH priority, as does logFunnelAction; any null argument is dropped by
     * logAnalyticsEvent instead of being sent as a null.
     */
    public void logPaymentAction(String c, String l, BigDecimal a, String i, Integer ic, String t, String st, String ctx) {
        EventType eventType = EventType.PAYMENT_ACTION;
        Priority priority = Priority.HIGH;
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("c", c);
        eventProperties.put("l", l);
        eventProperties.put("a", a);
        eventProperties.put("i", i);
        eventProperties.put("ic", ic);
        eventProperties.put("t", t);
        eventProperties.put("st", st);
        eventProperties.put("ctx", ctx);

        logAnalyticsEvent(eventType, priority, eventProperties);

    }

    public void logReviewAction(String id, String retype, double resco, double regr, String rede) {
        EventType eventType = EventType.REVIEW_ACTION;
        Priority priority = Priority.MEDIUM;
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("id", id);
        eventProperties.put("rety", retype);
        eventProperties.put("resc", resco);
        eventProperties.put("regr", regr);
        eventProperties.put("rede", rede);

        logAnalyticsEvent(eventType, priority, eventProperties);

    }

    public void logFunnelAction(String fid, String fty, String fti, String fm, String fl) {
        EventType eventType = EventType.FUNNEL_ACTION;
        Priority priority = Priority.HIGH;
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("fid", fid);
        eventProperties.put("fty", fty);
        eventProperties.put("fti", fti);
        eventProperties.put("fm", fm);
        eventProperties.put("fl", fl);

        logAnalyticsEvent(eventType, priority, eventProperties);

    }

    public void logSearchAction(String id, String st, String skt, String sks) {
        EventType eventType = EventType.INTERNAL_SEARCH_ACTION;
        Priority priority = Priority.MEDIUM;
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("id", id);
        eventProperties.put("st", st);
        eventProperties.put("skt", skt);
        eventProperties.put("sks", sks);

        logAnalyticsEvent(eventType, priority, eventProperties);

    }

    public void logTimingAction(String c, String l, int etms, String pn, int r) {
        EventType eventType = EventType.TIMING;
        Priority priority = Priority.MEDIUM;
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("c", c);
        eventProperties.put("l", l);
        eventProperties.put("etms", etms);
        eventProperties.put("pn", pn);
        eventProperties.put("r", r);

        logAnalyticsEvent(eventType, priority, eventProperties);

    }

    public void logAdAction(String c, String p, String o, String cntxt, String a, String t, String or, String rsv, String m, String du) {
        EventType eventType = EventType.AD_ACTION;
        Priority priority = Priority.MEDIUM;
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("c", c);
        eventProperties.put("p", p);
        eventProperties.put("o", o);
        eventProperties.put("cntxt", cntxt);
        eventProperties.put("a", a);
        eventProperties.put("t", t);
        eventProperties.put("or", or);
        eventProperties.put("rsv", rsv);
        eventProperties.put("m", m);
        eventProperties.put("du", du);

        logAnalyticsEvent(eventType, priority, eventProperties);

    }

    /**
     * For login and silent_login the flush is requested before setUserInfo runs, and the guest
     * event itself is logged after the new user is set. For logout the event is logged first and
     * then flushed with the clear-user flag. A null action throws on name().
     */
    public void logGuestInfo(String id, String sid, String d, GuestInfoAction action) {
        EventType eventType = EventType.GUEST_INFO;
        Priority priority = Priority.MEDIUM;
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("id", id);
        eventProperties.put("sid", sid);
        eventProperties.put("d", d);
        eventProperties.put("a", action.name());

        if (GuestInfoAction.login.equals(action) || GuestInfoAction.silent_login.equals(action)) {
            flushQueue(false); // flush previous stored events.
            setUserInfo(id, sid, d);// Update User Info
        }

        logAnalyticsEvent(eventType, priority, eventProperties);

        if (GuestInfoAction.logout.equals(action)) {
            flushQueue(true);// flush the events will clear the user
            // info
        }
    }

    public void logGuestInfo(String swid, String d, GuestInfoAction action) {
        logGuestInfo(swid, null, d, action);
    }

    /**
     * Replaces every earlier flex value: logGlobalFlexData("home", "a", "b") leaves m=home, t1=a,
     * t2=b, and a t3 from a previous call is gone.
     */
    public void logGlobalFlexData(String m, String... t) {
        flexFields.clear();
        flexFields.put("m", m);
        int i = 0;
        for (String nextT : t) {
            flexFields.put("t" + String.valueOf(++i), nextT);
        }
    }

    /**
     * x and y are the raw event coordinates, while width, height and orientation are read from the
     * current context at the time of the touch.
     */
    public void logTouchAction(String scnm, MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        String sco = CTOUtils.getScreenOrientation(_context);
        int w = CTOUtils.getScreenWidth(_context);
        int h = CTOUtils.getScreenHeight(_context);
        EventType eventType = EventType.TOUCH_ACTION;
        Priority priority = Priority.MEDIUM;
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("scnm", scnm);
        eventProperties.put("sco", sco);
        eventProperties.put("w", w);
        eventProperties.put("h", h);
        eventProperties.put("x", x);
        eventProperties.put("y", y);

        logAnalyticsEvent(eventType, priority, eventProperties);

    }

    public void logAppErrorAction(String r, String m, String c, String a) {
        EventType eventType = EventType.APP_ERROR;
        Priority priority = Priority.MEDIUM;
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("r", r);
        eventProperties.put("m", m);
        eventProperties.put("c", c);
        eventProperties.put("a", a);

        logAnalyticsEvent(eventType, priority, eventProperties);

    }

    public void logAppPerformanceAction(String m, String v) {
        EventType eventType = EventType.APP_PERF;
        Priority priority = Priority.MEDIUM;
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("m", m);
        eventProperties.put("v", v);

        logAnalyticsEvent(eventType, priority, eventProperties);

    }

    public CTOMedia initMedia(String id, String t, String sid, String st, String stp, String f, String mq, String ge) {
        return new CTOMedia(id, t, sid, st, stp, f, mq, ge);
    }

    /**
     * Package-private overload; the event name is the enum's string form in lower case, which then
     * follows the same path as string-named events.
     */
    void logAnalyticsEvent(EventType eventType, Priority priority, Map<String, Object> eventProperties) {
        logAnalyticsEvent(eventType.toString().toLowerCase(), priority, eventProperties);
    }

    private void logSessionEndEvent(final String sessionId) {
        CTOUtils.logDebug("Checking previous session information to send SESSION_END Event for it.");
        // Nothing is sent when there is no previous session. The event is built from the stored
        // start time and refresh time before the new session's values are written, and both must
        // be present.
        if (_sessionId != null) {
            Thread sessionThread = new Thread(new Runnable() {
                public void run() {
                    try {
                        String sessionStartTime = CTODatabaseUtil.getEventMetaPropValue(_context,
                                "session_curr_start_ts");
                        String sessionEndTime = CTODatabaseUtil.getEventMetaPropValue(_context,
                                "session_refresh_time");
                        if (sessionStartTime != null && sessionEndTime != null) {
                            // createEvent calls getSessionId again; because getSessionId already
                            // updated the start time, that nested call sees no expiry and returns
                            // the previous id, so session_end is stamped with the ending session.
                            JSONObject eventObj = createEvent("session_end", Priority.HIGH);

                            JSONObject eventProperties = new JSONObject();
                            // Long.valueOf throws NumberFormatException on a malformed stored
                            // value; the catch below then skips only the session_end event.
                            eventProperties.put("stts", Long.valueOf(sessionStartTime));
                            eventProperties.put("edts", Long.valueOf(sessionEndTime));

                            eventObj.put("event_prop", eventProperties);
                            JSONObject session = new JSONObject();
                            session.put("id", getSessionId());
                            session.put("lo", CTOUtils.getLocale(_context));

                            eventObj.put("session", session);
                            addEventForTracking(eventObj);

                            if (_ctoManagedSession) {
                                eventSeqForSession = new AtomicLong(0); // reset the Sequence Number.
                            }
                        }
                    } catch (Exception e) {
                        CTOUtils.logError("Error while logging SessionEnd event. " + e.getMessage());
                    }
                }
            });
            // run() is invoked directly, so the session_end event is built and stored on the
            // calling thread inside getSessionId, before the new session id is generated.
            sessionThread.run();
        }
    }

    /**
     * Lifecycle events use HIGH priority and do not pass through the restricted-tracking check in
     * logAnalyticsEvent.
     */
    private void logStandardEvent(String type) {
        CTOUtils.logDebug("Log Event Type:" + type);
        try {
            JSONObject eventObj = createEvent(type.toLowerCase(), Priority.HIGH);
            addEventForTracking(eventObj);
        } catch (JSONException jse) {
            CTOUtils.logError("Error while logging standard event : " + jse.getMessage());
        }

    }

    /*
     * Creates JSON structure based on passed parameters & other configuration settings
     */
    private JSONObject createEvent(String eventType, Priority priority) throws JSONException {

        JSONObject eventObj = new JSONObject();
        eventObj.put("event", eventType);
        eventObj.put("ep", priority.getValue());
        eventObj.put("ts", System.currentTimeMillis());
        eventObj.put("id", CTOUtils.generateUUID());
        eventObj.put("of", CTOUtils.getInternetStatus(_context));
        eventObj.put("s", "mc");
        // sn is drawn before getSessionId runs, so when that call starts a new session the
        // triggering event keeps a number from the old counter. Example: old events took 1 to 5;
        // the triggering event takes 6, session_end takes 7, the counter resets, and the next
        // event gets 1.
        eventObj.put("sn", getEventSequenceForSession());

        JSONObject session = new JSONObject();
        session.put("id", getSessionId());
        session.put("lo", CTOUtils.getLocale(_context));

        eventObj.put("session", session);

        return eventObj;

    }

    /**
     * Built fresh on each call, so it reflects the user info, flex fields and context current at
     * that moment.
     */
    JSONObject getHeader() throws JSONException {
        JSONObject header = new JSONObject();

        header.put("guest", getGuestInfo(_ctoConfig));
        header.put("app", getAppInfo());
        header.put("device", getDeviceInfo());
        header.put("flex", getGlobalFlexFields());
        return header;
    }

    private JSONObject getGlobalFlexFields() throws JSONException {
        JSONObject globalFlexFields = new JSONObject();
        Set<String> keys = flexFields.keySet();
        for (String key : keys) {
            if (flexFields.get(key) != null) {
                globalFlexFields.put(key, flexFields.get(key));
            }
        }
        return globalFlexFields;
    }

    private JSONObject getDeviceInfo() throws JSONException {
        JSONObject deviceInfo = new JSONObject();

        // id2 and idt2 are always sent as empty strings.
        deviceInfo.put("id", _ctoConfig.getDeviceId());
        deviceInfo.put("idt", "d");
        deviceInfo.put("id2", "");
        deviceInfo.put("idt2", "");
        deviceInfo.put("mo", CTOUtils.getDeviceModel());
        deviceInfo.put("m", CTOUtils.getDeviceMachine());
        deviceInfo.put("ua", _ctoConfig.getUserAgent());
        deviceInfo.put("o", "Android");
        deviceInfo.put("ov", CTOUtils.getOSVersion());
        deviceInfo.put("mf", CTOUtils.getManufacture());
        deviceInfo.put("p", "Android");

        deviceInfo.put("ca", CTOUtils.getCarrierName(_context));

        deviceInfo.put("jb", CTOUtils.isRooted());
        return deviceInfo;
    }

    private JSONObject getAppInfo() throws JSONException {
        JSONObject appInfo = new JSONObject();

        appInfo.put("id", CTOUtils.getApplicationPackageName(_context));
        appInfo.put("n", _ctoConfig.getCtoAppName());
        appInfo.put("p", "Android");
        appInfo.put("in", installDate);
        appInfo.put("up", updateDate);
        appInfo.put("lbv", CTO_LIB_VERSION);

        appInfo.put("v", CTOUtils.getAppVersion(_context));

        return appInfo;
    }

    private JSONObject getGuestInfo(CTOConfig content) throws JSONException {
        JSONObject guestData = new JSONObject();

        guestData.put("id", content.getUserId());
        guestData.put("sid", content.getUserSubId());
        guestData.put("d", content.getUserDomain());

        return guestData;
    }

    private JSONObject getSessionInfo() throws JSONException {
        JSONObject session = new JSONObject();

        session.put("id", getSessionId());
        session.put("lo", CTOUtils.getLocale(_context));

        return session;
    }

    /**
     * Managed mode returns 1, 2, 3 and so on per session; unmanaged mode returns the app-supplied
     * value without changing it.
     */
    private Long getEventSequenceForSession() {

        if (_ctoManagedSession) {
            return eventSeqForSession.incrementAndGet();
        } else {// App should set this using setSessionId & sequence api.
            return _manualSessionSeq;
        }
    }

    // create new sessionId if session expired
    private String getSessionId() {

        // A session is replaced when no id exists or the time since _lastSessionUpdateTime reaches
        // the expiry. That time is set only when a session starts or in init, so a session lasts a
        // fixed span from its start, not from the last event: with an expiry of 1800000 ms, the
        // first event 1800000 ms after the start opens a new session.
        if (_sessionId == null
                || ((System.currentTimeMillis() - _lastSessionUpdateTime) >= _ctoConfig.getSessionExpirationTimeInMilliSecs())) {
            // Updating the time before logSessionEndEvent matters: its event goes through
            // createEvent back into getSessionId, and with the fresh time that nested call returns
            // the old id instead of starting another session.
            _lastSessionUpdateTime = System.currentTimeMillis();
            // New Session needs to be started. First send session_end event
            // for previous session.
            logSessionEndEvent(_sessionId);
            // Start the new session.
            if (_ctoManagedSession) {
                // In unmanaged mode the id stays as the app set it, possibly null, yet the start
                // time is still stored.
                _sessionId = CTOUtils.generateCustomUUID();
                CTOUtils.logDebug("Created New Session with Id: " + _sessionId);
            }
            // Update the DB so that next time we can calculate the session_end duration correctly.
            CTODatabaseUtil.updateEventMetaProp(_context, "current_session_id", _sessionId);
            CTODatabaseUtil.updateEventMetaProp(_context, "session_curr_start_ts",
                    String.valueOf(System.currentTimeMillis()));
        }
        return _sessionId;
    }

    /*
     * Adds the event for tracking in the DB & if the number of events reaches maxBatchSize then starts the Service to send the data.
     */
    private void addEventForTracking(JSONObject eventObj) {
        try {
            // The priority and timestamp are read back from the event and parsed so the database
            // row gets them as numbers, along with the managed-session flag.
            Object priority = eventObj.get("ep");
            Object timestamp = eventObj.get("ts");
            int noOfRows = CTODatabaseUtil.addAnalyticsRecord(_context, eventObj, Integer.valueOf(priority.toString()),
                    Long.valueOf(timestamp.toString()), _ctoManagedSession);

            // A delegate, when set, overrides the setCanUseNetwork flag entirely.
            boolean canUseNetwork;
            if (_delegate != null) {
                canUseNetwork = _delegate.analyticsCanUseNetwork();
            } else {
                canUseNetwork = _canUseNetwork;
            }

            // Reaching the batch size starts a send that does not flush everything; while the
            // network is disallowed, events keep accumulating and this check repeats on every
            // later event.
            if (noOfRows >= _ctoConfig.getMaxBatchSize() && canUseNetwork) {
                startServiceToSendData(false, false);
            }

        } catch (JSONException e) {

        }
    }

    /*
     * Represents a delegate in our implementation should only use to determine if CTOAnalytics can access the network.
     */
    public interface CTOAnalyticsDelegate {
        boolean analyticsCanUseNetwork();
    }

    /*
     * Starts the CTOAnalyticsService to send data to remote server.
     */
    private void startServiceToSendData(boolean flushAllEvents, boolean shouldClearUserInfo) {
        CTOUtils.logDebug("Starting Analytics Service");
        // Each call starts the service with a new intent carrying both flags, through the latest
        // context passed to init.
        Intent intent = new Intent(_context, CTOAnalyticsService.class);
        intent.putExtra("FLUSH_ALL_EVENTS", flushAllEvents);
        intent.putExtra("CLEAR_USER_INFO", shouldClearUserInfo);
        _context.startService(intent);

    }

}
