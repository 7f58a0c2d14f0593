package com.evtetec.interactive.analytics2;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageGenericAction extends MessageBase {

    private final static String ME = "MessageGenericAction";

    public static final String KEY_MESSAGE = "event_prop.m";
    public static final String KEY_TIER_1 = "event_prop.t1";
    public static final String KEY_TIER_2 = "event_prop.t2";
    public static final String KEY_TIER_3 = "event_prop.t3";
    public static final String KEY_TIER_4 = "event_prop.t4";
    public static final String KEY_TIER_5 = "event_prop.t5";
    public static final String KEY_TIER_6 = "event_prop.t6";

    public static final String KEY_1_TARGET_URL = "target_url";
    public static final String KEY_1_METHOD = "method";
    public static final String KEY_1_PLAYER_ID = "player_id";
    public static final String KEY_1_CONTEXT = "context";
    public static final String KEY_1_TYPE = "type";
    public static final String KEY_1_LEVEL = "level";
    public static final String KEY_1_MESSAGE = "message";
    public static final String KEY_1_ACTION = "action";

    public String message;
    public String tier1;
    public String tier2;
    public String tier3;
    public String tier4;
    public String tier5;
    public String tier6;

    public final String key = "game_action";


    public MessageGenericAction(String t1, String t2, String t3, String t4, String t5, String t6, String m) {
        // Passes null for millis, so MessageBase stores null rather than the current time.
        this(null, t1, t2, t3, t4, t5, t6, m);
    }

    public MessageGenericAction(Long millis, String t1, String t2, String t3, String t4, String t5, String t6, String m) {
        super(millis);

        this.tier1 = t1;
        this.tier2 = t2;
        this.tier3 = t3;
        this.tier4 = t4;
        this.tier5 = t5;
        this.tier6 = t6;
        this.message = m;
    }


    @Override
    public String getKey() {
        return "game_action";
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();

        try {

            // Clamp these values to the max length allowed
            putKeyValue(object, KEY_TIER_1, truncOrBlank(tier1, 128));
            putKeyValue(object, KEY_TIER_2, truncOrBlank(tier2, 128));
            putKeyValue(object, KEY_TIER_3, truncOrBlank(tier3, 128));
            putKeyValue(object, KEY_TIER_4, truncOrBlank(tier4, 128));
            putKeyValue(object, KEY_TIER_5, truncOrBlank(tier5, 128));
            putKeyValue(object, KEY_TIER_6, truncOrBlank(tier6, 128));
            // Tiers are cut at 128 characters and the message at 512. Under the three
            // NULL_TREATMENT settings a null field becomes "", JSONObject.NULL or no key at all.
            putKeyValue(object, KEY_MESSAGE, truncOrBlank(message, 512));

        } catch (JSONException je) {
            // The stack trace is printed and the object is returned with whatever keys were added
            // before the error.
            je.printStackTrace();
        }

        return object;

    }

    @Override
    public String getDowngradeKey() {
        return "game_action";
    }

    @Override
    public JSONObject toDowngradedObject(String playerId) {
        JSONObject v2Object = toJSONObject();
        return toDowngradedObject(v2Object, playerId);
    }

    /**
     * Mutates and returns the given object itself, or null on JSONException; it reads event_prop
     * keys, so it expects input shaped like toJSONObject's output.
     */
    public static JSONObject toDowngradedObject(JSONObject v2Object, String playerId) {
        try {
            v2Object.put(MessageGenericAction.KEY_1_METHOD, "game_action");
            // opt returns null for a missing key, which truncOrBlank then handles per
            // NULL_TREATMENT. These five fields are each cut to 32 characters, so a 128-character
            // tier 1 keeps only its first 32 here.
            putKeyValue(v2Object, KEY_1_CONTEXT, truncOrBlank(v2Object.opt(KEY_TIER_1), DMOAnalyticsConstants1.MAX_CHARS_GAME_CONTEXT));
            putKeyValue(v2Object, KEY_1_ACTION, truncOrBlank(v2Object.opt(KEY_TIER_2), DMOAnalyticsConstants1.MAX_CHARS_GAME_CONTEXT));
            putKeyValue(v2Object, KEY_1_TYPE, truncOrBlank(v2Object.opt(KEY_TIER_3), DMOAnalyticsConstants1.MAX_CHARS_GAME_CONTEXT));
            putKeyValue(v2Object, KEY_1_LEVEL, truncOrBlank(v2Object.opt(KEY_TIER_4), DMOAnalyticsConstants1.MAX_CHARS_GAME_CONTEXT));
            putKeyValue(v2Object, KEY_1_MESSAGE, truncOrBlank(v2Object.opt(KEY_MESSAGE), DMOAnalyticsConstants1.MAX_CHARS_GAME_CONTEXT));
            putKeyValue(v2Object, KEY_1_PLAYER_ID, truncOrBlank(playerId, DMOAnalyticsConstants1.MAX_CHARS_GAME_PLAYER));
            // Tier 1 is read a second time with the 128 limit, so target_url can keep up to 128
            // characters while context holds 32. This read must come before tier 1 is removed
            // below.
            putKeyValue(v2Object, KEY_1_TARGET_URL, truncOrBlank(v2Object.opt(KEY_TIER_1), DMOAnalyticsConstants1.MAX_CHARS_PAGE_URL));
            // Removal follows every read; done earlier, opt would return null for the removed
            // keys. Tiers 5 and 6 are dropped without being copied.
            v2Object.remove(KEY_TIER_1);
            v2Object.remove(KEY_TIER_2);
            v2Object.remove(KEY_TIER_3);
            v2Object.remove(KEY_TIER_4);
            v2Object.remove(KEY_TIER_5);
            v2Object.remove(KEY_TIER_6);
            v2Object.remove(KEY_MESSAGE);
        } catch(JSONException je) {

            // The error is printed and null is returned, so callers must check the result before
            // use.
            System.out.println("object could not be downgraded, " + je.getMessage());
            v2Object = null;
        }
        return v2Object;
    }

}
