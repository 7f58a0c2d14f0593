/*
 * Adds locale and coordinate parameters to API requests, and probes endpoints with signed requests
 * that do not follow redirects. The locale comes from the device default and is added only while
 * appendRegionParameter is true, either into a URL query or into a parameter map.
 * getApiRedirectUri records a 302 target through UserManager and returns that target.
 * hasCookiesPolicy decides from the status code alone whether a policy exists.
 */
package com.evtetec.starwarshub_goo.region;

import android.net.Uri;

import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.feeds.ApiConnection;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.HttpClientException;
import com.evtetec.starwarshub_goo.httpclient.HttpResponse;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import dagger.Reusable;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

@Reusable
public class RegionService
{
    static final String ME = "RegionService";
    private static final String KEY_REGION = "locale";
    private static final String KEY_LATITUDE = "la";
    private static final String KEY_LONGITUDE = "lo";

    private ApiConnection apiConnection;
    private HttpClient httpClient;
    private UserManager userManager;
    /**
     * Package-visible switch: when false, appendRegionParameter and addRegionParameters leave
     * their input unchanged.
     */
    boolean appendRegionParameter = true;

    @Inject
    public RegionService(ApiConnection apiConnection, HttpClient httpClient, UserManager userManager)
    {
        this.apiConnection = apiConnection;
        this.httpClient = httpClient;
        this.userManager = userManager;
    }

    /**
     * Builds language_country from the default locale, e.g. en_GB; a locale with no country gives
     * a trailing underscore, as in en_.
     */
    private String getUserLocaleString()
    {
        Locale locale = Locale.getDefault();
        String localeString = locale.getLanguage() + "_" + locale.getCountry();
        LogInstrumentation.d(ME, "locale: " + localeString);

        return localeString;
    }

    public String appendRegionParameter(String url)
    {
        if (appendRegionParameter) {

            // Any '?' in the string makes the new parameter join with '&', e.g. a/b?x=1 becomes
            // a/b?x=1&locale=en_GB, while a/b becomes a/b?locale=en_GB.
            int ix = url.indexOf("?");

            StringBuilder sb = new StringBuilder();
            sb.append(url);
            sb.append(ix > -1 ? "&" : "?");
            sb.append(KEY_REGION + "=" + getUserLocaleString());

            url = sb.toString();
        }

        return url;
    }

    public String appendLocationParameter(String url, String latitude, String longitude)
    {
        int ix = url.indexOf("?");

        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append(ix > -1 ? "&" : "?");
        sb.append(KEY_LATITUDE + "=" + latitude);
        sb.append("&");
        sb.append(KEY_LONGITUDE + "=" + longitude);

        return sb.toString();
    }

    /**
     * Puts the locale string under the key locale only while appendRegionParameter is true.
     */
    public void addRegionParameters(Map params)
    {
        if (appendRegionParameter) {
            params.put(KEY_REGION, getUserLocaleString());
        }
    }

    // Requests the URI without following redirects. On a 302 the redirect target is
    // stored for future requests and returned in place of the original URI.
    public Uri getApiRedirectUri(Uri uri)
    {
        Map<String,String> headers = new HashMap<>();

        // The Authorization header is sent only when ApiConnection returns a non-null signature
        // for this URI.
        String signature = apiConnection.getAuthorisationValue(uri);
        if (signature != null) {
            headers.put("Authorization", signature);
        }

        // Unlike hasCookiesPolicy, nothing here catches exceptions from getResponse, so a failed
        // request reaches the caller.
        HttpResponse response = httpClient.getResponse(uri, headers, null, false);

        if (response.getStatusCode() == HttpURLConnection.HTTP_MOVED_TEMP)
        {
            Map<String, List<String>> responseHeaders = response.getHeaders();
            // Header names are matched ignoring case, as the server may send "Location".
            List<String> locations = null;
            // The loop does not stop at the first match, so if several header names match ignoring
            // case, the last one wins.
            for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
                if (HttpClient.HEADER_REDIRECT_LOCATION.equalsIgnoreCase(header.getKey())) {
                    locations = header.getValue();
                }
            }

            // Only the first value of the matched header is used, and a missing or empty list
            // leaves the URI as it was.
            String redirectUrl = (locations == null || locations.isEmpty()) ? null : locations.get(0);

            if (redirectUrl != null) {

                LogInstrumentation.d(ME, "storing redirect from " + uri.toString() + " to " + redirectUrl);
                userManager.setRedirectUrl(uri.toString(), redirectUrl);

                // Use the string to return a new URI that we can use to avoid the redirect
                uri = Uri.parse(redirectUrl);
            }
        }

        // For any status other than 302, or for a 302 without a usable location, the original uri
        // comes back unchanged.
        return uri;
    }

    public boolean hasCookiesPolicy(Uri uri)
    {
        Map<String,String> headers = new HashMap<>();
        String signature = apiConnection.getAuthorisationValue(uri);
        if (signature != null) {
            headers.put("Authorization", signature);
        }

        try {
            HttpResponse response = httpClient.getResponse(uri, headers, null, false);
            // A 204 or 404 means no policy; any other status, including 200 or 500, counts as
            // having one.
            int status = response.getStatusCode();
            return status != HttpURLConnection.HTTP_NO_CONTENT && status != HttpURLConnection.HTTP_NOT_FOUND;
        }
        catch (HttpClientException e) {
            // A failed request is treated as having no cookies policy
        }

        return false;
    }

}
