/*
 * Thin synchronous layer over HttpClient. It turns a URL string into a request carrying per-URL
 * headers from ServerConnection, accepts only 2xx statuses, and returns raw bytes, text or a
 * Gson-parsed object. The typed get methods call getString and parse its text. postString also
 * tries to pull a message out of a JSON error body. Bad statuses reach callers as
 * HttpClientException, whether thrown inside HttpClient or raised here.
 */
package com.evtetec.starwarshub_goo.httpclient;

import android.net.Uri;

import com.evtetec.starwarshub_goo.feeds.ServerConnection;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.net.HttpURLConnection;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HttpService {
    static final String ME = "HttpService";
    private HttpClient httpClient;

    @Inject
    public HttpService(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * downloads the raw bytes found at the given url
     */
    public byte[] getBuffer(String url) {
        Uri uri = Uri.parse(url);
        // Headers are chosen by ServerConnection from the parsed URI.
        Map<String, String> headers = ServerConnection.serverConnectionHeadersForURL(uri);
        HttpResponse response = httpClient.getResponse(uri, headers, null);
        int statusCode = response.getStatusCode();
        // Accepts 200 through 299. HttpClient stores a body only on 200, so other 2xx codes arrive
        // without data having been set.
        if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
            return response.getData();
        } else
            throw new HttpClientException("feed not available at this time");
    }

    /**
     * get data synchronously as a string
     */
    public String getString(String url, Map<String, String> parameters) {
        Uri uri = Uri.parse(url);
        Map<String, String> headers = ServerConnection.serverConnectionHeadersForURL(uri);
        HttpResponse response = httpClient.getResponse(uri, headers, parameters);
        int statusCode = response.getStatusCode();
        if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
            return response.getString();
        } else
            throw new HttpClientException("feed not available at this time");
    }

    /**
     * post data synchronously and return the result as a string
     */
    public String postString(String url, Map<String, String> parameters) {
        Uri uri = Uri.parse(url);
        Map<String, String> headers = ServerConnection.serverConnectionHeadersForURL(uri);
        // Goes through the form-encoded overload, so parameters must not be null.
        HttpResponse response = httpClient.postResponse(uri, headers, parameters);
        int statusCode = response.getStatusCode();
        if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
            return response.getString();
        } else {
            try {
                Gson gson = new Gson();
                String json = response.getString();

                // Reads a body shaped like {"message": "..."}. Its message becomes the exception
                // text, sent together with the status code.
                PostResponse pr = GsonInstrumentation.fromJson(gson, json, PostResponse.class);
                throw new HttpClientException(pr.message, statusCode);
            } catch (HttpClientException e) {
                throw e;
            } catch (Exception e) {
                // A missing or non-JSON body, or one Gson cannot map, falls back to the generic
                // message.
                LogInstrumentation.d(ME, e.getMessage());
                throw new HttpClientException("feed not available at this time");
            }
        }
    }

    /**
     * takes an existing json text file at a json endpoint and converts it into a typed object
     */
    public <T> T get(String url, Class<T> classOfT) {
        // No query parameters. A body that is not valid JSON for classOfT makes Gson throw its own
        // exception, not HttpClientException.
        String json = getString(url, null);
        LogInstrumentation.d(ME, json);
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, json, classOfT);
    }

    /**
     * takes an existing json text file at a json endpoint and converts it into a typed object
     */
    public <T> T get(String url, Map<String, String> parameters, Class<T> classOfT) {
        String json = getString(url, parameters);
        LogInstrumentation.d(ME, json);
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, json, classOfT);
    }

    /**
     * Shape of a JSON error body. Only message is read.
     */
    private class PostResponse {
        String message = null;
        int httpCode;
    }
}
