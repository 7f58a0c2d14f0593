/*
 * Supplies a Context and feature name to resource code and receives its JSON responses.
 */
package com.evtetec.starwarshub_goo.resourcing;

import android.content.Context;

import org.json.JSONObject;

public interface ResourceRequestor {

    Context getContext();
    String getFeature();
    boolean receiveResourceResponse(JSONObject resultsToJsonObject, final String actionType);
}
