/*
 * Holds the result of one site-configuration fetch: the response headers, the raw body text, and
 * whether the server sent new content. getResponse parses the body into a fresh JSONObject on
 * every call.
 */
package com.evtetec.id.android.siteconfigandl10nprovider;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Map;

import org.json.JSONObject;

public class SiteConfigProviderResponse {

    private static final String TAG = SiteConfigProviderResponse.class.getSimpleName();

    private Map<String, String> responseHeaders;
    private String response;
    private boolean modified;

    SiteConfigProviderResponse(Map<String, String> responseHeaders, String response, boolean modified) {
        this.responseHeaders = responseHeaders;
        this.response = response;
        this.modified = modified;
    }

    protected Map<String, String> getResponseHeaders() {
        return this.responseHeaders;
    }

    protected JSONObject getResponse() {

        try {
            // If the body cannot be parsed, including when it is null after a not-modified reply,
            // the error is logged and null is returned.
            return new JSONObject(this.response);
        } catch (Exception e) {
            LogInstrumentation.e(TAG, "Error converting the response into a JSONObject.", e);
            return null;
        }
    }

    protected boolean isModified() {
        return this.modified;
    }
}
