/*
 * Persists key/value session data in a private SharedPreferences file, storing each key under the
 * did.session. prefix. Callers pass a DIDLocalData whose JSON keys name the entries: setData
 * copies values in, getData fills the same object with stored strings, and clearData deletes the
 * named entries. One key, built from the client id, holds guest JSON. It is kept in step with the
 * DIDGuest singleton when written or cleared. clearSessionData wipes every prefixed entry and
 * resets the guest.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.annotation.DIDTrace;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler to abstract interaction with SharedPreferences object.
 */
public class DIDLocalDataHandler {

    private static final String TAG = DIDLocalDataHandler.class.getSimpleName();

    /**
     * Every stored key gets this prefix, which is what lets clearSessionData find and remove only
     * this handler's entries.
     */
    static final String PREF_PREFIX = "did.session.";
    static final String DID_LOCAL_DATA_PREF = "did_local_data";
    private final SharedPreferences mSharedPreferences;

    public DIDLocalDataHandler(Context context) {
        // Handlers built with any context read and write the same named preferences file, so
        // separate instances see each other's writes.
        mSharedPreferences = context.getSharedPreferences(DID_LOCAL_DATA_PREF, Context.MODE_PRIVATE);
    }

    @DIDTrace
    public void setData(DIDLocalData data) {
        Log.d(DIDLogger.tag(TAG), "setData() called.");

        JSONObject localData = data.getData();

        // A null or empty payload writes nothing and no editor is opened.
        if (!DIDUtils.isNullOrEmpty(localData)) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();

            Iterator<?> keys = localData.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                try {
                    // The guest key depends on the current client id, so guest data sent under
                    // another client id's key is stored as a plain string.
                    if (key.equals(GUEST_DATA_KEY())) {
                        try {
                            // The guest value goes through DIDGuest first, and the guest's own
                            // serialized JSON is what gets saved; if update throws GuestException,
                            // nothing is written for that key.
                            DIDGuest.getInstance().update(new JSONObject(localData.getString(key)));
                            editor.putString(PREF_PREFIX + key, DIDGuest.getInstance().getGuestJSON().toString());
                        } catch (DIDGuest.GuestException e) {
                            //bad guest config ignore
                        }
                    } else {
                        // A JSON null in the payload deletes the stored entry rather than storing
                        // the text null.
                        if (!localData.isNull(key)) {
                            editor.putString(PREF_PREFIX + key, localData.getString(key));
                        } else {
                            editor.remove(PREF_PREFIX + key);
                        }
                    }
                } catch (JSONException e) {
                    // skip keys whose value can't be read
                }
            }

            // apply() commits all the puts and removes together and writes them to disk
            // asynchronously.
            editor.apply();
        }
    }

    public DIDLocalData getData(DIDLocalData data) {
        Log.d(DIDLogger.tag(TAG), "getData() called.");

        JSONObject localData = data.getData();
        String retrievedValue;

        if (!DIDUtils.isNullOrEmpty(localData)) {
            Iterator<?> keys = localData.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // A key with no stored value comes back as an empty string, not null, and
                // overwrites whatever the caller had in that key.
                retrievedValue = mSharedPreferences.getString(PREF_PREFIX + key, "");

                // The caller's object is filled in place and is also the returned value.
                data.setData(key, retrievedValue);
            }
        }

        return data;
    }

    public void clearData(DIDLocalData data) {
        Log.d(DIDLogger.tag(TAG), "clearData() called.");

        JSONObject localData = data.getData();
        if (!DIDUtils.isNullOrEmpty(localData)) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            Iterator<?> keys = localData.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();

                editor.remove(PREF_PREFIX + key);
                // Clearing the guest key also resets the in-memory guest through update(null), so
                // the stored and live guest stay consistent.
                if (key.equals(GUEST_DATA_KEY())) {
                    try {
                        DIDGuest.getInstance().update(null);
                    } catch (DIDGuest.GuestException e) {
                        //silent catch
                    }
                }
            }

            editor.apply();
        }
    }

    /**
     * Used to get the key name for the guest JSON.
     *
     * @return Key for the guest JSON.
     */
    private String GUEST_DATA_KEY() {
        // Uses the client id at call time; for example, a client id of abc gives abc.guest, stored
        // as did.session.abc.guest.
        return DIDSessionConfig.getClientId() + ".guest";
    }

    @DIDTrace
    public void setGuestData(String guest) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // A null or empty string removes the stored guest instead of saving it; unlike setData,
        // this path does not update DIDGuest.
        if (!DIDUtils.isNullOrEmpty(guest)) {
            editor.putString(PREF_PREFIX + GUEST_DATA_KEY(), guest);
        } else {
            editor.remove(PREF_PREFIX + GUEST_DATA_KEY());
        }
        editor.apply();
    }

    public JSONObject getGuestData() {
        // Returns null when nothing is stored, when the string is empty, or when it is not valid
        // JSON.
        String guestJSON = mSharedPreferences.getString(PREF_PREFIX + GUEST_DATA_KEY(), null);
        if (!DIDUtils.isNullOrEmpty(guestJSON)) {
            try {
                return new JSONObject(guestJSON);
            } catch (JSONException e) {
                //silent catch
            }
        }
        return null;
    }

    public void clearSessionData() {
        final Map<String, ?> keys = mSharedPreferences.getAll();
        // When the file holds no entries at all, nothing is removed and the guest is not reset.
        if (!keys.isEmpty()) {
            final SharedPreferences.Editor editor = mSharedPreferences.edit();
            for (String key : keys.keySet()) {
                // Entries without the prefix are left untouched.
                if (key.startsWith(PREF_PREFIX)) {
                    editor.remove(key);
                }
            }

            editor.apply();

            try {
                DIDGuest.getInstance().update(null);
            } catch (DIDGuest.GuestException e) {
                //silent catch
            }
        }
    }
}
