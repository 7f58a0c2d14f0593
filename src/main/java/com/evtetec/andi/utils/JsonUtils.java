/*
 * Shares one Gson instance that only reads and writes fields marked @Expose. It turns models into
 * JSON trees and JSON strings back into objects. A null input string gives null without reaching
 * Gson.
 */
package com.evtetec.andi.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import org.json.JSONException;

public class JsonUtils {

    private static final GsonBuilder builder= new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
    private static final Gson gson = builder.create();

    // deserialize json string to object
    public static <T> T fromJsonStr(String jsonStr, Class<T> classOfT) {
        T val;
        if(jsonStr == null) {
            Logger.logd("Unable to reconstruct from null string");
            val = null;
        } else {
            val = gson.fromJson(jsonStr, classOfT);
        }
        return val;
    }

    public static <T> JsonElement toJsonTree(T src, Class<T> classOfT) throws JSONException {
        return gson.toJsonTree(src, classOfT);
    }
}
