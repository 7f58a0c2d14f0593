/*
 * Records playback telemetry for one piece of media. Construction stores the descriptive fields,
 * takes a session id from CTOUtils.generateUUID(), and at once logs an INIT_MEDIA event carrying
 * all of them. Each later log method builds a fresh map seeded by initAttributesMap with only the
 * media id and that session id. It then adds its own values and a MediaEventType action tag, and
 * passes the map to CTOAnalytics.sharedAnalyticsManager().logAnalyticsEvent. Every event, the
 * first included, is sent as EventType.MEDIA_ACTION with Priority.MEDIUM, so later actions link to
 * the full descriptive record only through the shared session id.
 */
package com.evtetec.data.analytics;

import com.evtetec.data.analytics.Common.CTOConstants;
import com.evtetec.data.analytics.Common.EventType;
import com.evtetec.data.analytics.Common.MediaEventType;
import com.evtetec.data.analytics.Common.Priority;
import com.evtetec.data.analytics.Util.CTOUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance stands for one media session: the session id is fixed at construction, and no shown
 * method reassigns any field, so every event logged through one object shares the same media id
 * and session id.
 */
public class CTOMedia {

    /**
     * Descriptive fields from here to seriesTitle are sent only once, in the INIT_MEDIA event;
     * later events carry mediaId but none of the others, so a new descriptive value would need a
     * new instance to be reported.
     */
    private String mediaId;
    private String category;
    private String subCategory;
    private String mediaTitle;
    private String deliveryMode;
    private String pricingPlanId;
    private String bundleTitle;
    private String seriesTitle;

    /**
     * Set once per instance in the constructor and added to every event's attributes; two
     * instances built with identical arguments still get separate session ids, which keeps their
     * event streams apart.
     */
    private String mediaSessionId;

    /**
     * Protected, so instances come from this package or a subclass; the constructor has a side
     * effect and logs an event as soon as it runs, so creating an object just to hold values still
     * reports INIT_MEDIA.
     */
    protected CTOMedia(String mediaId, String category,
                       String subCategory, String mediaTitle,
                       String deliveryMode, String pricingPlanId,
                       String bundleTitle, String seriesTitle) {

        this.mediaId = mediaId;
        this.category = category;
        this.subCategory = subCategory;
        this.mediaTitle = mediaTitle;
        this.deliveryMode = deliveryMode;
        this.pricingPlanId = pricingPlanId;
        this.bundleTitle = bundleTitle;
        this.seriesTitle = seriesTitle;
        // The session id must be assigned before the map below is filled, otherwise the INIT_MEDIA
        // event would carry null under Attribute_Media_Session_Id and later events could not be
        // matched to it.
        this.mediaSessionId = CTOUtils.generateUUID();

        // A HashMap accepts null values, so any null constructor argument is kept as an entry with
        // a null value rather than being dropped or rejected here.
        Map<String, Object> attrs = new HashMap<String, Object>();
        attrs.put(CTOConstants.Attribute_Media_Id, this.mediaId);
        attrs.put(CTOConstants.Attribute_Media_Category, this.category);
        attrs.put(CTOConstants.Attribute_Media_Sub_Category, this.subCategory);
        attrs.put(CTOConstants.Attribute_Media_Title_Name, this.mediaTitle);
        attrs.put(CTOConstants.Attribute_Media_Devivery_Mode, this.deliveryMode);
        attrs.put(CTOConstants.Attribute_Media_Pricing_Plan_Id, this.pricingPlanId);
        attrs.put(CTOConstants.Attribute_Media_Bundle_Title, this.bundleTitle);
        attrs.put(CTOConstants.Attribute_Media_Series_Title, this.seriesTitle);
        attrs.put(CTOConstants.Attribute_Media_Session_Id, this.mediaSessionId);
        // The action type is the enum constant itself, not a string, which is why the map is typed
        // Map<String, Object>; every method below stores its own MediaEventType under this same
        // key.
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.INIT_MEDIA);

        // Logging happens inside the constructor, so the INIT_MEDIA event always precedes any
        // action event from the same instance, because no method can be called before construction
        // finishes.
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    private Map<String, Object> initAttributesMap() {
        // initialize the attributes map with the start media event attributes
        // since it is needed in the media actions
        Map<String, Object> attrs = new HashMap<String, Object>();
        // Only these two keys are shared by every action event; each caller then adds its own
        // keys, and since each call gets a new map, values from one event never carry into the
        // next.
        attrs.put(CTOConstants.Attribute_Media_Id, this.mediaId);
        attrs.put(CTOConstants.Attribute_Media_Session_Id, this.mediaSessionId);
        return attrs;
    }

    /**
     * Sends the new bitrate as a string alongside the position; apart from the action tag this is
     * identical to logBitratUpshift, so a change to one usually belongs in both.
     */
    public void logBitratDownshift(String bitrate, Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Bitrate, bitrate);
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.BITRATE_DOWNSHIFT);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logBitratUpshift(String bitrate, Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Bitrate, bitrate);
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.BITRATE_UPSHIFT);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * The buffer, play-control, mute, fullscreen, mini-player, scrub and bookmark methods all
     * follow the same shape, with position plus a distinct action tag, so the tag is the only
     * thing telling those events apart.
     */
    public void logBufferStart(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.BUFFER_START);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logBufferEnd(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.BUFFER_END);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * Shares the position key and seeding with logBufferStart and logBufferEnd; pairing a start
     * with its end is left to the consumer of the events, since this class keeps no buffering
     * state between calls.
     */
    public void logBufferComplete(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.BUFFER_COMPLETE);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logBufferWarningStart(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.BUFFER_WARNING_START);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logBufferWarningEnd(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.BUFFER_WARNING_END);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * Play, pause and stop are separate calls with no check on order; calling logMediaPause twice
     * sends two MEDIA_PAUSE events, because nothing here tracks whether playback is already
     * paused.
     */
    public void logMediaPlay(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.MEDIA_PLAY);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logMediaPause(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.MEDIA_PAUSE);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logMediaStop(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.MEDIA_STOP);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logMediaForward(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.MEDIA_FORWARD);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logMediaBackward(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.MEDIA_BACKWARD);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logMute(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.MUTE);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logUnmute(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.UNMUTE);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * Adds the volume under its own key next to the position; both are Integers, so null for
     * either is stored as-is in the map.
     */
    public void logChangeVolume(Integer playerPosition, Integer volume) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Volume, volume);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.CHANGE_VOLUME);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logUpdatePlayhead(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.UPDATE_PLAYHEAD);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * percentReached is passed through unchanged with no range check; for example, (90, 25) yields
     * position 90, percent 25 and PERCENT_REACHED, and a value above 100 would be sent the same
     * way.
     */
    public void logPercentReached(Integer playerPosition, Integer percentReached) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Percent_Reached, percentReached);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.PERCENT_REACHED);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * Sending PLAYER_CLOSE does not end or change the session id, so any further call on this
     * instance still logs events under the same session.
     */
    public void logPlayerClose(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.PLAYER_CLOSE);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * Scrub start and end are two independent calls; logScrubFrom(30) followed by logScrubTo(75)
     * sends two events whose positions are 30 and 75, and the distance is not computed here.
     */
    public void logScrubFrom(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.SCRUB_FROM);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logScrubTo(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.SCRUB_TO);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logDroppedFrames(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.DROPPED_FRAMES);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * The only action method that records no player position: the map holds just the media id,
     * session id, error code and MEDIA_ERROR.
     */
    public void logMediaError(Integer errorCode) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Error_Code, errorCode);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.MEDIA_ERROR);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logEnterFullscreen(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.ENTER_FULLSCREEN);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logExitFullscreen(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.EXIT_FULLSCREEN);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logEnterMiniPlayer(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.ENTER_MINI_PLAYER);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logExitMiniPlayer(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.EXIT_MINI_PLAYER);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logBookmark(Integer playerPosition) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.BOOKMARK);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * The keys "bcp" and "bnp" are literal strings rather than CTOConstants entries, so a change
     * to the key scheme in CTOConstants will not reach them.
     */
    public void logChangePage(Integer playerPosition, String bcp, String bnp) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put("bcp", bcp);
        attrs.put("bnp", bnp);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.CHANGE_PAGE);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * Likewise uses the literal keys "cfs" and "nfs" for the current and new font size; both are
     * stored as given, with no comparison between them.
     */
    public void logChangeFontSize(Integer playerPosition, Integer currentFontSize, Integer newFontSize) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put("cfs", currentFontSize);
        attrs.put("nfs", newFontSize);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.CHANGE_FONT_SIZE);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * The rollback seconds are put before the position, but a HashMap keeps no insertion order, so
     * this ordering has no effect on the event.
     */
    public void logRollback(Integer playerPosition, Integer rollbackSeconds) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Rollback_Seconds, rollbackSeconds);
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.ROLLBACK);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * onOrOff is a plain Integer flag with no validation, shared under one key by logRepeatOne,
     * logRepeatAll and logShuffle, so only the action tag tells which setting changed.
     */
    public void logRepeatOne(Integer playerPosition, Integer onOrOff) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_On_Or_Off, onOrOff);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.REPEAT_ONE);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    public void logRepeatAll(Integer playerPosition, Integer onOrOff) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_On_Or_Off, onOrOff);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.REPEAT_ALL);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }

    /**
     * Same layout as the two repeat methods; for example, logShuffle(12, 1) sends position 12,
     * Attribute_Media_On_Or_Off 1 and SHUFFLE with the usual media and session ids.
     */
    public void logShuffle(Integer playerPosition, Integer onOrOff) {
        Map<String, Object> attrs = initAttributesMap();
        attrs.put(CTOConstants.Attribute_Media_Player_Position, playerPosition);
        attrs.put(CTOConstants.Attribute_Media_On_Or_Off, onOrOff);
        attrs.put(CTOConstants.Attribute_Media_Action_Type, MediaEventType.SHUFFLE);
        CTOAnalytics.sharedAnalyticsManager()
          .logAnalyticsEvent(EventType.MEDIA_ACTION, Priority.MEDIUM, attrs);
    }
}
