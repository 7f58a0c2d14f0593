package com.evtetec.id.android.localdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Key/value data for local storage, given as JSON of the form {"data": {"key": "value", ...}}.
 */
public class DIDLocalData {
    private static final String DATA_KEY = "data";

    private final JSONObject data;

    public DIDLocalData(String json) throws LocalDataException {
        try {
            data = new JSONObject(json).getJSONObject(DATA_KEY);
        } catch (JSONException | NullPointerException e) {
            throw new LocalDataException(e);
        }
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(String key, String value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            // only a null key is refused, and keys come from the data itself
        }
    }

    /**
     * Thrown when the given text is not JSON with a "data" object.
     */
    public static class LocalDataException extends Exception {
        LocalDataException(Throwable cause) {
            super(cause);
        }
    }
}
