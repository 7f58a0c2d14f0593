/*
 * Performs blocking HTTP GET and POST calls over HttpURLConnection and packs status, headers and
 * body into an HttpResponse. Construction installs a process-wide cookie manager and a 16 MB disk
 * response cache. The public getResponse and postResponse methods prepare their inputs (a query
 * string, a form or JSON body, a non-null header map) and all funnel into the five-argument
 * executeRequest. That method opens the connection through URLConnectionFactory and writes any
 * body. It then follows a 302 with a fresh GET, reads a 200 body as text or bytes, and turns error
 * statuses and I/O failures into HttpClientException.
 */
package com.evtetec.starwarshub_goo.httpclient;

import android.content.Context;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.util.Log;

import com.evtetec.starwarshub_goo.di.AppContext;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HttpClient {
    public final static String HEADER_LOCATION = "WeatherLocation";
    public final static String HEADER_IDENTITY = "Identity";
    public final static String HEADER_NO_CACHE = "no-cache";
    public final static String HEADER_APPLICATION_JSON = "application/json";
    public final static String HEADER_APPLICATION_FORM_URL_ENCODED = "application/x-www-form-urlencoded;charset=UTF-8";
    public final static String METHOD_GET = "GET";
    public final static String METHOD_POST = "POST";
    /**
     * Header read for the redirect target when a 302 arrives and redirects are enabled.
     */
    public final static String HEADER_REDIRECT_LOCATION = "location";

    public static final String HEADER_KEY_CACHE_CONTROL = "Cache-Control";
    public static final String HEADER_KEY_ACCEPT_ENCODING = "Accept-Encoding";
    public static final String HEADER_KEY_ACCEPT = "Accept";
    public static final String HEADER_KEY_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_KEY_CONTENT_LENGTH = "Content-Length";
    public static final String HEADER_KEY_AUTHORIZATION = "Authorization";
    public static final String HEADER_KEY_PRAGMA = "Pragma";

    private final static int MB = 1024 * 1024;
    /* in megabytes */
    private final static int CACHE_SIZE = 16;

    private static final String ME = "HttpClient";
    private final Context context;
    /**
     * Source of every connection this client opens. Being package-private and non-final, it can be
     * replaced by code in this package after construction.
     */
    URLConnectionFactory urlConnectionFactory;

    @Inject
    public HttpClient(@AppContext Context context, URLConnectionFactory urlConnectionFactory) {
        this.context = context;
        this.urlConnectionFactory = urlConnectionFactory;
        // Sets a new CookieManager as the JVM-wide default, so cookies from responses are replayed
        // on later HttpURLConnection requests anywhere in the process. A second HttpClient would
        // replace it.
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        enableHttpResponseCache();
    }




    @SuppressWarnings({"ResultOfMethodCallIgnored", "CaughtExceptionImmediatelyRethrown"})
    private void enableHttpResponseCache() {
        try {
            // 16 * 1,048,576 = 16,777,216 bytes. This fits in int and is then widened to long.
            long httpCacheSize = CACHE_SIZE * MB;
            File httpCacheDir = new File(context.getCacheDir(), "http");
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
            LogInstrumentation.i(ME, "HTTP response cache installed with " + CACHE_SIZE + " MB");
        } catch (Exception httpResponseCacheNotAvailable) {
            LogInstrumentation.w(ME, "HTTP response cache is unavailable.");
        }
    }

    /**
     * Writes buffered cache entries to storage. It does nothing when no response cache is
     * installed, for example after the install above failed.
     */
    public void flush() {
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        if (cache != null) {
            cache.flush();
        }
    }

    /**
     * Variant that lets the caller turn off automatic redirects. With redirect false, a 302 comes
     * back holding only its status and headers, so the caller can read the location header.
     */
    public HttpResponse getResponse(Uri uri, Map<String, String> headers, Map<String, String> parameters, boolean redirect) throws HttpClientException {
        checkNetworkConnection();
        /*check to see if there are params to add to the request url*/
            if (parameters != null && parameters.size() > 0) {
                // Parameters are appended to any query already on the uri, e.g. .../people with
                // {search=luke} becomes .../people?search=luke.
                uri = uriWithQuery(uri, parameters);
        }
        // executeRequest iterates the header map, so null is replaced with an empty one.
        if (headers == null) {
            headers = new HashMap<>();
        }
        return executeRequest(METHOD_GET, uri, headers, null, redirect);
    }


    public HttpResponse getResponse(Uri uri, Map<String, String> headers, Map<String, String> parameters) throws HttpClientException {
        checkNetworkConnection();
        /*check to see if there are params to add to the request url*/
        if (parameters != null && parameters.size() > 0) {
            uri = uriWithQuery(uri, parameters);
        }
        if (headers == null) {
            headers = new HashMap<>();
        }
        // Goes through the shorter overloads, which means redirects are followed.
        return executeRequest(METHOD_GET, uri, headers);
    }


    /**
     * Parameters must not be null, because entrySet is read without a check. Keys and values are
     * percent-encoded and pairs joined, e.g. {a=1, b=2} gives "a=1&b=2". The caller's headers map gets
     * Content-Type written into it.
     */
    public HttpResponse postResponse(Uri uri, Map<String, String> headers, Map<String, String> parameters) throws HttpClientException {
        checkNetworkConnection();
        StringBuilder requestBody = new StringBuilder();
        boolean first = true;
        Map<String, String> body = parameters;
        // Pairs come out in the map's iteration order, so a HashMap gives no fixed order.
        for (Map.Entry<String, String> entry : body.entrySet()) {
            if (first) {
                first = false;
            } else {
                requestBody.append('&');
            }
            requestBody.append(Uri.encode(entry.getKey()));
            requestBody.append('=');
            requestBody.append(Uri.encode(entry.getValue()));
        }
        LogInstrumentation.d(ME, "requestBody: " + requestBody.toString());
        byte[] data;
        try {
            // Every Java platform must support UTF-8, so the default-charset fallback only
            // satisfies the checked exception.
            data = requestBody.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            data = requestBody.toString().getBytes();
        }
        if (headers == null) {
            headers = new HashMap<>();
        }
        // Overwrites any Content-Type the caller set.
        headers.put(HEADER_KEY_CONTENT_TYPE, HEADER_APPLICATION_FORM_URL_ENCODED);
        return executeRequest(METHOD_POST, uri, headers, data);
    }

    /**
     * Sends data unchanged, labelled application/json, and writes that Content-Type into the
     * caller's map. Null data sends a POST with no body.
     */
    public HttpResponse postResponse(Uri uri, Map<String, String> headers, byte[] data) throws HttpClientException {
        checkNetworkConnection();
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(HEADER_KEY_CONTENT_TYPE, HEADER_APPLICATION_JSON);
        return executeRequest(METHOD_POST, uri, headers, data);
    }

    private HttpResponse executeRequest(String method, Uri uri, Map<String, String> headers) throws HttpClientException {
        return executeRequest(method, uri, headers, null);
    }

    /**
     * The shorter overloads default data to null and redirect to true.
     */
    private HttpResponse executeRequest(String method, Uri uri, Map<String, String> headers, byte[] data) throws HttpClientException {
        return executeRequest(method, uri, headers, data, true);
    }

    /*you are allowed to have a null data field even with a POST request*/
    private HttpResponse executeRequest(String method, Uri uri, Map<String, String> headers, byte[] data, boolean redirect) throws HttpClientException {
        // Filled step by step: status and headers for every exchange that completes, then a string
        // or byte body only on 200.
        HttpResponse response = new HttpResponse();
        String result = null;
        HttpURLConnection conn = null;
        OutputStream out = null;
        InputStream in = null;
        try {
            LogInstrumentation.d(ME, "Call: " + uri.toString());
            conn = (HttpURLConnection) urlConnectionFactory.openConnection(uri);
            // Ten-second limits on connecting and on each read. A timeout surfaces as an
            // IOException and is wrapped below.
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(10000 /* milliseconds */);
            conn.setRequestMethod(method);
            // Every request opts out of the installed response cache.
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(redirect);
            // Each header is sent as given. Its log line masks the value when the key is
            // Authorization in any letter case, so "authorization: Bearer x" logs as
            // "authorization: ***".
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                conn.setRequestProperty(key, value);
                LogInstrumentation.d(ME, String.format("%s: %s", key,
                        HEADER_KEY_AUTHORIZATION.equalsIgnoreCase(key) ? "***" : value));
            }
            // A body is written only when data is present and the method is POST, so GET calls
            // never open an output stream.
            if (data != null && method == METHOD_POST) {
                /*fixed-length streaming cannot follow redirects, so they are turned off for the upload*/
                conn.setInstanceFollowRedirects(false);
                // The connection refuses a body unless it is opened for output.
                conn.setDoOutput(true);
                conn.setRequestProperty(HEADER_KEY_CONTENT_LENGTH, Integer.toString(data.length));
                // Fixed-length mode streams exactly data.length bytes without buffering the whole
                // body in the connection. Writing a different count makes the connection fail.
                conn.setFixedLengthStreamingMode(data.length);
                out = conn.getOutputStream();
                out.write(data);
                out.flush();
            }
            // Sends the request if it has not gone yet, and blocks until the status line arrives.
            int responseCode = conn.getResponseCode();
            response.setStatusCode(responseCode);
            LogInstrumentation.d(ME, "response code: " + responseCode);
            Map<String, List<String>> headers1 = conn.getHeaderFields();
            response.setHeaders(headers1);
            // On HttpURLConnection the status line is listed under a null key, so it logs as
            // "null: HTTP/1.1 200 OK".
            for (String key : headers1.keySet()) {
                for (String value : headers1.get(key)) {
                    LogInstrumentation.d(ME, String.format("%s: %s", key, value));
                }
            }
            // Only 302 is handled as a redirect. Other 3xx codes fall through and return with no
            // body.
            if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                if (redirect) {
                    Uri redirectUri = Uri.parse(conn.getHeaderField(HEADER_REDIRECT_LOCATION));
                    LogInstrumentation.w(ME, "Redirect to " + redirectUri.toString());
                    // Follows the location as a new GET with no headers or parameters. The first
                    // connection is still closed by the finally block after this returns.
                    return getResponse(redirectUri, null, null);
                } else {
                    /*the caller handles the redirect itself*/
                    return response;
                }
            }
            if (responseCode == HttpURLConnection.HTTP_OK) {
                in = conn.getInputStream();
                String contentType = conn.getContentType();
                // Type check by prefix: "application/json; charset=utf-8" or "text/html" is read
                // as a String, while "image/png" or a missing Content-Type is read as bytes.
                if (contentType != null && (contentType.startsWith(HEADER_APPLICATION_JSON) || contentType.startsWith("text"))) {
                    /*this is text so download it that way*/
                    result = readString(in);
                    response.setString(result);
                } else {
                    /*for all other responses, particularly binary
                    , download the bytes vs a string.*/
                    response.setData(readBytes(in));
                }
            } else if (responseCode != HttpURLConnection.HTTP_UNAUTHORIZED && responseCode >= 400) {
                in = conn.getErrorStream();
                // Statuses of 400 and up other than 401 log the error body and throw with the
                // code. A 401, and any status other than 200 or 302 below 400, returns only status
                // and headers.
                result = readString(in);
                LogInstrumentation.e(ME, "URL was: " + conn.getURL());
                LogInstrumentation.e(ME, result);
                throw new HttpClientException("HTTP Error: " + responseCode + " Message: " + conn.getResponseMessage(), responseCode);
            }
            return response;
        } catch (HttpClientException e) {
            // Rethrown unchanged so the status-carrying exception above is not rewrapped by the
            // generic handler.
            throw e;
        } catch (Exception e) {
            // Anything else, such as a timeout, a malformed URL or a connection failing the
            // HttpURLConnection cast, is logged and wrapped.
            Log.w(ME, e);
            throw new HttpClientException(e);
        } finally {
            // Runs on every exit, including the early redirect return. Close errors are ignored so
            // they cannot hide the real result or exception.
            if (out != null)
                try {
                    out.close();
                } catch (Exception e) {
                }
            if (in != null)
                try {
                    in.close();
                } catch (Exception e) {
                }
            if (conn != null)
                try {
                    conn.disconnect();
                } catch (Exception e) {
                }
        }
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1, holding the whole body in memory.
     */
    private byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int read = 0;
        while ((read = input.read(data)) != -1) {
            os.write(data, 0, read);
        }
        return os.toByteArray();
    }

    private String readString(InputStream input) throws IOException {
        // getErrorStream may give null, so a null stream yields a null string. Otherwise text is
        // decoded as UTF-8, whatever charset the server named.
        if (input == null)
            return null;
        Reader r = new InputStreamReader(input, "UTF-8");
        StringBuilder buf = new StringBuilder();
        char[] data = new char[1024];
        int read = 0;
        while ((read = r.read(data)) != -1) {
            buf.append(data, 0, read);
        }
        return buf.toString();
    }


    private Uri uriWithQuery(Uri uri, Map<String, String> params) {
        // appendQueryParameter percent-encodes each key and value and keeps any existing query, so
        // {q=a b} adds q=a%20b.
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private void checkNetworkConnection() throws HttpClientException {
        /*network availability is not checked yet*/
    }
}
