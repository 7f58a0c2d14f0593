/*
 * Builds a page-view analytics event from seven page properties and converts it to the v1 shape in
 * the same way as the navigation message. toJSONObject writes event_prop.* keys. The static
 * converter reads the two location keys, writes five v1 keys and deletes all seven v2 keys.
 */
package com.evtetec.interactive.analytics2;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePageView extends MessageBase {

  public static final String KEY_PAGE_VIEW_LOCATION = "event_prop.l";
  public static final String KEY_PAGE_PREVIOUS_LOCATION = "event_prop.pl";
  public static final String KEY_PAGE_ID = "event_prop.pid";
  public static final String KEY_PAGE_ID_SOURCE = "event_prop.pids";
  public static final String KEY_PAGE_Z_AXIS = "event_prop.z";
  public static final String KEY_PAGE_CONTENT_TYPE = "event_prop.ct";
  public static final String KEY_PAGE_CONTEXT = "event_prop.cst";

  public static final String KEY_1_METHOD = "method";
  public static final String KEY_1_LOCATION = "location";
  public static final String KEY_1_MESSAGE = "message";
  public static final String KEY_1_PLAYER_ID = "player_id";
  public static final String KEY_1_PAGE_URL = "page_url";

  private static final String ME = "MessagePageView";

  public final String key = "page_view";

  public String pageViewLocation;
  public String pageViewPreviousLocation;
  public String pageId;
  public String pageIdSource;
  /**
   * The constructor assigns this field, so a null argument replaces the default of 0.
   */
  public Integer pageZAxis = 0;
  public String pageContentType;
  public String pageContext;

  public MessagePageView(String pageViewLocation, String pageViewPreviousLocation, String pageId, String pageIdSource, Integer pageZAxis, String pageContentType, String pageContext) {
    this(null, pageViewLocation, pageViewPreviousLocation, pageId, pageIdSource, pageZAxis, pageContentType, pageContext);
  }

  public MessagePageView(Long index, String pageViewLocation, String pageViewPreviousLocation, String pageId, String pageIdSource, Integer pageZAxis, String pageContentType, String pageContext) {
    super(index);
    this.pageViewLocation = pageViewLocation;
    this.pageViewPreviousLocation = pageViewPreviousLocation;
    this.pageId = pageId;
    this.pageIdSource = pageIdSource;
    this.pageZAxis = pageZAxis;
    this.pageContentType = pageContentType;
    this.pageContext = pageContext;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public JSONObject toJSONObject() {
    JSONObject msg = new JSONObject();

    try {
      msg.put(KEY_PAGE_VIEW_LOCATION, truncOrBlank(pageViewLocation, 128));
      msg.put(KEY_PAGE_PREVIOUS_LOCATION, truncOrBlank(pageViewPreviousLocation, 128));
      msg.put(KEY_PAGE_ID, truncOrBlank(pageId, 128));
      msg.put(KEY_PAGE_ID_SOURCE, truncOrBlank(pageIdSource, 128));
      // Stored as a number without truncOrBlank; org.json removes the key when the value is null.
      msg.put(KEY_PAGE_Z_AXIS, pageZAxis);
      msg.put(KEY_PAGE_CONTENT_TYPE, truncOrBlank(pageContentType, 128));
      msg.put(KEY_PAGE_CONTEXT, truncOrBlank(pageContext, 128));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return msg;
  }

  @Override
  public String getDowngradeKey() {
    // Delegates unchanged, so this class keeps MessageBase's downgrade key.
    return super.getDowngradeKey();
  }

  @Override
  public JSONObject toDowngradedObject(String playerId) {
    return toDowngradedObject(toJSONObject(), playerId);
  }

  /**
   * Rewrites msg in place. A v2 location key that is missing or does not hold a String is read as
   * null; a JSONException yields null with msg already partly changed.
   */
  public static JSONObject toDowngradedObject(JSONObject msg, String playerId) {
    try {

      msg.put(KEY_1_METHOD, "page_view");
      msg.put(KEY_1_LOCATION, truncOrBlank(v2String(msg, KEY_PAGE_VIEW_LOCATION), 64));
      // The previous location, not any message text, goes under the message key.
      msg.put(KEY_1_MESSAGE, truncOrBlank(v2String(msg, KEY_PAGE_PREVIOUS_LOCATION),64));
      msg.put(KEY_1_PLAYER_ID, truncOrBlank(playerId, 32));
      // getUrlForLocation returns the location itself, so page_url repeats the current location
      // with a limit of 128 rather than 64. It is read before the removals below, which would
      // otherwise make it null.
      msg.put(KEY_1_PAGE_URL, truncOrBlank(Messages.getUrlForLocation(v2String(msg, KEY_PAGE_VIEW_LOCATION)), 128));

      msg.remove(KEY_PAGE_VIEW_LOCATION);
      msg.remove(KEY_PAGE_PREVIOUS_LOCATION);
      // Page id, id source, z axis, content type and context have no v1 counterpart and are
      // discarded.
      msg.remove(KEY_PAGE_ID);
      msg.remove(KEY_PAGE_ID_SOURCE);
      msg.remove(KEY_PAGE_Z_AXIS);
      msg.remove(KEY_PAGE_CONTENT_TYPE);
      msg.remove(KEY_PAGE_CONTEXT);
      return msg;
    } catch (JSONException e) {
      // The exception is printed, not rethrown, and the caller receives null.
      System.out.println("object could not be downgraded, " + e.getMessage());
    }
    return null;

  }
}
