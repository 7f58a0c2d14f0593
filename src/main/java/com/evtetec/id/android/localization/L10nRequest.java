package com.evtetec.id.android.localization;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Fetches a localization payload as JSON; the request has no body.
 */
class L10nRequest extends JsonObjectRequest {

    L10nRequest(int method, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }
}
