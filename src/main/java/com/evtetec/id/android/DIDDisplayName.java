package com.evtetec.id.android;

import org.json.JSONObject;

/**
 * The guest's display name, read from the displayName object of the guest JSON.
 */
public class DIDDisplayName {
    private static final String DISPLAY_NAME_KEY = "displayName";

    private final JSONObject displayName;

    public DIDDisplayName(JSONObject guest) {
        this.displayName = guest != null ? guest.optJSONObject(DISPLAY_NAME_KEY) : null;
    }
}
