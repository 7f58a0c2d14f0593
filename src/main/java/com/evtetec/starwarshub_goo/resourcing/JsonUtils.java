/*
 * Static helpers that read one value from org.json objects and arrays, and return the caller's
 * default instead of throwing. Each wraps a single getter in a catch of Exception, so a missing
 * key, a wrong type, an out-of-range index or a null container all yield the default.
 */
package com.evtetec.starwarshub_goo.resourcing;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils
{
    // odd helpers that exist to grab variables from json without having to do a lot of error-catching the whole time...

    public static JSONObject getObjectFromJSONArray(JSONArray array, int index, JSONObject defaultValue)
    {
        JSONObject result = defaultValue;
        try {
            result = array.getJSONObject(index);
        }
        catch (Exception e) {

        }
        return result;
    }

    public static boolean getBooleanFromJSON(JSONObject json, String key, boolean defaultValue)
    {
        boolean result = defaultValue;
        try {
            // org.json's getBoolean also accepts the strings true and false in any case, so those
            // parse instead of falling back.
            result = json.getBoolean(key);
        }
        catch (Exception e) {

        }
        return result;
    }

    public static long getLongFromJSON(JSONObject json, String key, long defaultValue)
    {
        long result = defaultValue;
        try {
            // A numeric value such as 3.9 is truncated to 3 by getLong instead of producing the
            // default.
            result = json.getLong(key);
        }
        catch (Exception e) {

        }
        return result;
    }

    public static String getStringFromJSON(JSONObject json, String key, String defaultValue)
    {
        String result = defaultValue;
        try {
            result = json.getString(key);
        }
        catch (Exception e) {

        }
        return result;
    }

    public static JSONObject getHashFromJSON(JSONObject json, String key, JSONObject defaultValue)
    {
        JSONObject result = defaultValue;
        try {
            result = json.getJSONObject(key);
        }
        catch (Exception e) {

        }
        return result;
    }

    public static JSONArray getArrayFromJSON(JSONObject json, String key, JSONArray defaultValue)
    {
        JSONArray result = defaultValue;
        try {
            result = json.getJSONArray(key);
        }
        catch (Exception e) {

        }
        return result;
    }
}
