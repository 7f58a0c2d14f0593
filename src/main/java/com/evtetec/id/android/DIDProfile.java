package com.evtetec.id.android;

import org.json.JSONObject;

/**
 * The guest's profile, read from the profile object of the guest JSON.
 */
public class DIDProfile {
    private static final String AGE_BAND_KEY = "ageBand";

    private final JSONObject profile;

    public DIDProfile(JSONObject profile) {
        this.profile = profile;
    }

    public boolean hasAgeBand() {
        return DIDUtils.hasKey(profile, AGE_BAND_KEY);
    }

    public String getAgeBand() {
        return DIDUtils.getString(profile, AGE_BAND_KEY);
    }
}
