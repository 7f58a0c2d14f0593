package com.evtetec.id.android;

import org.json.JSONArray;

/**
 * The guest's entitlements, read from the entitlements array of the guest JSON.
 */
public class DIDEntitlements {
    private final JSONArray entitlements;

    public DIDEntitlements(JSONArray entitlements) {
        this.entitlements = entitlements;
    }
}
