/*
 * Builds a Volley request that fetches site configuration and asks the server to revalidate a
 * previously stored copy. The headers of that stored response supply the validator values, and
 * getHeaders turns them into conditional request headers. Volley then passes the reply to
 * parseNetworkResponse, which wraps the headers, the decoded body and a modified flag into a
 * SiteConfigProviderResponse. That object reaches the caller's listener through deliverResponse.
 */
package com.evtetec.id.android.siteconfigandl10nprovider;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

class SiteConfigProviderRequest extends Request<SiteConfigProviderResponse> {

    private static final String TAG = SiteConfigProviderRequest.class.getSimpleName();

    private static final String IF_NONE_MATCH_HEADER_KEY = "If-None-Match";
    private static final String IF_MODIFIED_SINCE_HEADER_KEY = "If-Modified-Since";
    private static final String ETAG_KEY = "ETag";
    private static final String DATE_KEY = "Date";

    private static final int DEFAULT_MAX_RETRIES = 1;
    private static final int DEFAULT_TIMEOUT_MS = 4000;

    private Response.Listener<SiteConfigProviderResponse> listener;

    /**
     * The case-insensitive ordering lets the ETag and Date lookups match no matter how the stored
     * header names were cased.
     */
    private Map<String, String> existingHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    SiteConfigProviderRequest(int method, String url, Response.Listener<SiteConfigProviderResponse> listener, Response.ErrorListener errorListener, Map<String, String> existingHeaders) {
        super(method, url, errorListener);
        // The request times out after 4000 ms and is retried once.
        setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, 1f));
        // Copying the caller's map into this one means later changes to the caller's map do not
        // reach this request.
        this.existingHeaders.putAll(existingHeaders);
        this.listener = listener;
    }

    @Override
    protected Response<SiteConfigProviderResponse> parseNetworkResponse(NetworkResponse response) {
        String responseString = null;

        // A 304 reply carries no new body, so responseString stays null and the result is flagged
        // as unmodified.
        if (!response.notModified) {
            try {
                // The charset is read from the Content-Type header and falls back to UTF-8 when
                // none is declared.
                responseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                responseString = new String(response.data);
                Log.wtf(TAG, "Parsing the network response failed due to unsupported encoding.", e);
            } catch (NullPointerException e) {
                Log.wtf(TAG, "Parsing the network response failed due to a null pointer.", e);
            }
        }

        // A not-modified reply is still reported as a success. Passing null as the cache entry
        // keeps Volley from storing this reply in its own cache.
        return Response.success(new SiteConfigProviderResponse(response.headers, responseString, !response.notModified), null);
    }

    @Override
    protected void deliverResponse(SiteConfigProviderResponse response) {
        this.listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The stored ETag becomes If-None-Match and the stored Date becomes If-Modified-Since.
        // Each header is left out when its value is absent, so an empty stored map makes the
        // request unconditional.
        if (existingHeaders.get(ETAG_KEY) != null) {
            headers.put(IF_NONE_MATCH_HEADER_KEY, existingHeaders.get(ETAG_KEY));
        }
        if (existingHeaders.get(DATE_KEY) != null) {
            headers.put(IF_MODIFIED_SINCE_HEADER_KEY, existingHeaders.get(DATE_KEY));
        }

        return headers;
    }
}
