package com.evtetec.interactive.analytics2;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageNavigation extends MessageBase {

  /**
   * Each dotted name is one literal flat key, not a nested path.
   */
  public static final String KEY_NAVIGATION_ACTION_BUTTON_PRESSED = "event_prop.nbp";
  public static final String KEY_NAVIGATION_ACTION_FROM_LOCATION = "event_prop.nfl";
  public static final String KEY_NAVIGATION_ACTION_TO_LOCATION = "event_prop.ntl";
  public static final String KEY_NAVIGATION_MODULE = "event_prop.nm";
  public static final String KEY_NAVIGATION_MODULE_TYPE = "event_prop.nmt";
  public static final String KEY_NAVIGATION_MODULE_TYPE_DETAIL = "event_prop.nmtd";
  public static final String KEY_NAVIGATION_TYPE = "event_prop.nt";

  /**
   * No v1 key equals a v2 key, so v1 keys can be written before the v2 keys they are read from are
   * removed.
   */
  public static final String KEY_1_METHOD = "method";
  public static final String KEY_1_BUTTON_PRESSED = "button_pressed";
  public static final String KEY_1_FROM_LOCATION = "from_location";
  public static final String KEY_1_TO_LOCATION = "to_location";
  public static final String KEY_1_PLAYER_ID = "player_id";
  public static final String KEY_1_TARGET_URL = "target_url";

  private static final String ME = "MessageNavigation";

  public final String key = "navigation_action";

  public String navigationActionButtonPressed;
  public String navigationActionFromLocation;
  public String navigationActionToLocation;
  public String navigationModule;
  public String navigationModuleType;
  public String navigationModuleTypeDetail;
  public String navigationType;

  public MessageNavigation(String navigationActionButtonPressed, String navigationActionFromLocation, String navigationActionToLocation, String navigationModule, String navigationModuleType, String navigationModuleTypeDetail, String navigationType) {
    // Passes a null index straight to the MessageBase constructor.
    this(null, navigationActionButtonPressed, navigationActionFromLocation, navigationActionToLocation, navigationModule, navigationModuleType, navigationModuleTypeDetail, navigationType);
  }

  public MessageNavigation(Long index, String navigationActionButtonPressed, String navigationActionFromLocation, String navigationActionToLocation, String navigationModule, String navigationModuleType, String navigationModuleTypeDetail, String navigationType) {
    super(index);
    this.navigationActionButtonPressed = navigationActionButtonPressed;
    this.navigationActionFromLocation = navigationActionFromLocation;
    this.navigationActionToLocation = navigationActionToLocation;
    this.navigationModule = navigationModule;
    this.navigationModuleType = navigationModuleType;
    this.navigationModuleTypeDetail = navigationModuleTypeDetail;
    this.navigationType = navigationType;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public JSONObject toJSONObject() {
    JSONObject msg = new JSONObject();

    try {
      // Each field goes through truncOrBlank with its own limit: 1024 for the button and
      // from-location fields, 128 for the other five.
      msg.put(KEY_NAVIGATION_ACTION_BUTTON_PRESSED, truncOrBlank(navigationActionButtonPressed, 1024));
      msg.put(KEY_NAVIGATION_ACTION_FROM_LOCATION, truncOrBlank(navigationActionFromLocation, 1024));
      msg.put(KEY_NAVIGATION_ACTION_TO_LOCATION, truncOrBlank(navigationActionToLocation, 128));
      msg.put(KEY_NAVIGATION_MODULE, truncOrBlank(navigationModule, 128));
      msg.put(KEY_NAVIGATION_MODULE_TYPE, truncOrBlank(navigationModuleType, 128));
      msg.put(KEY_NAVIGATION_MODULE_TYPE_DETAIL, truncOrBlank(navigationModuleTypeDetail, 128));
      msg.put(KEY_NAVIGATION_TYPE, truncOrBlank(navigationType, 128));
    } catch (JSONException e) {
      // A failed put is only printed, and the object comes back with whatever keys were written
      // before the failure.
      e.printStackTrace();
    }

    return msg;
  }

  @Override
  public JSONObject toDowngradedObject(String playerId) {

    // Builds a new object on every call, so the fields never change and repeated calls give
    // separate results.
    return toDowngradedObject(toJSONObject(), playerId);
  }


  /**
   * Rewrites msg in place and returns it. A v2 key read below that is missing or does not hold a
   * String is read as null; a JSONException yields null with msg already partly rewritten.
   */
  public static JSONObject toDowngradedObject(JSONObject msg, String playerId) {
    try {

      // Every v1 value is read from a v2 key, so all the writes come before the removals; removing
      // first would make each read return null. The limits tighten here: a 100-character
      // to-location passes toJSONObject's limit of 128 and is then given a limit of 64 for
      // to_location.
      msg.put(KEY_1_METHOD, "navigation_action");
      msg.put(KEY_1_FROM_LOCATION, truncOrBlank(v2String(msg, KEY_NAVIGATION_ACTION_FROM_LOCATION),64));
      msg.put(KEY_1_TO_LOCATION, truncOrBlank(v2String(msg, KEY_NAVIGATION_ACTION_TO_LOCATION),64));
      msg.put(KEY_1_BUTTON_PRESSED, truncOrBlank(v2String(msg, KEY_NAVIGATION_ACTION_BUTTON_PRESSED),256));
      msg.put(KEY_1_PLAYER_ID, truncOrBlank(playerId, 32));

      // getUrlForLocation returns its argument unchanged, so target_url holds the same to-location
      // text as to_location, but with a limit of 128 instead of 64.
      String targetUrl = Messages.getUrlForLocation(v2String(msg, KEY_NAVIGATION_ACTION_TO_LOCATION));
      msg.put(KEY_1_TARGET_URL, truncOrBlank(targetUrl, 128));

      msg.remove(KEY_NAVIGATION_ACTION_FROM_LOCATION);
      msg.remove(KEY_NAVIGATION_ACTION_TO_LOCATION);
      msg.remove(KEY_NAVIGATION_ACTION_BUTTON_PRESSED);
      // Module, module type, detail and type have no v1 counterpart and are dropped. Any unrelated
      // keys already in the input stay.
      msg.remove(KEY_NAVIGATION_MODULE);
      msg.remove(KEY_NAVIGATION_MODULE_TYPE);
      msg.remove(KEY_NAVIGATION_MODULE_TYPE_DETAIL);
      msg.remove(KEY_NAVIGATION_TYPE);
      return msg;
    } catch (JSONException e) {
      System.out.println("object could not be downgraded, " + e.getMessage());
    }
    return null;
  }

}
