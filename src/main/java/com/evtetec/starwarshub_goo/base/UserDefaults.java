/*
 * Keeps an in-memory HashMap copy of a SharedPreferences file that is loaded once in the
 * constructor. The typed put methods, setObject, remove and clear update the map and commit the
 * matching change at once. Objects are stored as Gson JSON strings through setObject and read back
 * with getObject.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.HashMap;
import java.util.Map;

public class UserDefaults extends HashMap<String, Object> {
    Gson gson = new Gson();
    SharedPreferences preferences;

    public UserDefaults(SharedPreferences preferences) {
        super();

        this.preferences = preferences;

        // The file is copied only here, so later writes to these preferences made elsewhere are
        // not seen by this map.
        Map<String, ?> map = preferences.getAll();
        for (String key : map.keySet()) {
            this.put(key, map.get(key));
        }
    }

    /**
     * Writes every non-null value as its toString() text, so afterwards each such key is stored as
     * a string, whatever type it had before; a key holding null is removed from the file.
     */
    public void Save() {
        SharedPreferences.Editor editor = this.preferences.edit();
        for (String key : this.keySet()) {
            editor.putString(key, this.get(key) == null ? null : this.get(key).toString());
        }
        editor.commit();
    }

    public <T> T getObject(String key, Class<T> t) {
        if (this.containsKey(key)) {
            // The cast throws ClassCastException if the key holds something other than a String,
            // such as a value stored with putBoolean.
            String jsonString = (String)this.get(key);
            // An absent key returns null without calling Gson.
            return GsonInstrumentation.fromJson(gson, jsonString, t);
        }

        return null;
    }

    public <T> void setObject(String key, T o, Class<T> t) {
        String json = GsonInstrumentation.toJson(gson, o, t);
        this.put(key, json);

        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(key, json);
        editor.commit();
    }

    public void putBoolean(String key, Boolean b) {
        this.put(key, b);

        SharedPreferences.Editor editor = this.preferences.edit();
        // b must not be null: it is unboxed for putBoolean, and by then the map has already taken
        // the value.
        editor.putBoolean(key, b);
        editor.commit();
    }

    public void putString(String key, String s) {
        this.put(key, s);

        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(key, s);
        editor.commit();
    }

    public void putInteger(String key, Integer i) {
        this.put(key, i);

        SharedPreferences.Editor editor = this.preferences.edit();
        // i must not be null, for the same unboxing reason as in putBoolean.
        editor.putInt(key, i);
        editor.commit();
    }

    /**
     * This overload runs only for String-typed arguments. A call through an Object-typed key goes
     * to HashMap.remove and leaves the preferences file untouched.
     */
    public void remove(String key) {
        super.remove(key);

        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    @Override
    public void clear() {
        super.clear();

        // This wipes every entry in the preferences file, not just the keys this map loaded.
        this.preferences.edit().clear().commit();
    }
}
