/*
 * Base class for analytics messages: each instance records a timestamp and a sequence index from
 * Messages.nextIndex. Subclasses supply a key and two JSON forms, the second downgraded with a
 * player id. The static helpers clamp values and apply Messages.NULL_TREATMENT before putKeyValue
 * writes them.
 */
package com.evtetec.interactive.analytics2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageBase {

    public static String blank = "";

    public Long millis;
    public int index;

    MessageBase() {

        millis = System.currentTimeMillis();

        index = Messages.nextIndex();

    }

    /**
     * millis may be null, which MessageGenericAction's shorter constructor passes; the no-argument
     * form uses the current time instead.
     */
    MessageBase(Long m) {
        millis = m;
        index = Messages.nextIndex();
    }


    public abstract String getKey();

    public String getDowngradeKey() {
        return getKey();
    }

    public abstract JSONObject toJSONObject();

    public abstract JSONObject toDowngradedObject(String playerId);

    public static String trunc(String s, int len) {
        if (s.length() <= len) {
            return s;
        }
        return s.substring(0, len);
    }

    protected static String v2String(JSONObject msg, String key) {
        Object value = msg.opt(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * Null follows NULL_TREATMENT: it becomes "" for empty-string, JSONObject.NULL for keyword and
     * null for suppress. Other values are cast to String and cut, e.g. ("abcdef", 4) gives "abcd".
     */
    public static Object truncOrBlank(Object s, int len) {

        if (s == null) {
            if(Messages.NULL_TREATMENT == Messages.NULL_TREATMENT_EMPTY_STRING) {
                return blank;
            } else if(Messages.NULL_TREATMENT == Messages.NULL_TREATMENT_KEYWORD) {
                return JSONObject.NULL;
            } else if(Messages.NULL_TREATMENT == Messages.NULL_TREATMENT_SUPPRESS) {
                return null;
            }
        }

        if (s.equals(JSONObject.NULL)) {
            if(Messages.NULL_TREATMENT == Messages.NULL_TREATMENT_KEYWORD) {
                return s;
            }
        }

        String str = (String) s;
        if (str.length() <= len) {
            return str;
        }
        return str.substring(0, len);
    }

    protected static void putKeyValue(JSONObject object, String key, Object value) throws JSONException {

        // Skipping null is what makes the suppress treatment leave a key out entirely.
        if (value != null) {
            object.put(key, value);
        }
    }

}
