package com.evtetec.dtss.unid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * <P>The HTTP Client which posts UNID payloads to the WebService.</P>
 *
 */
class HttpClient {
    private static final String TAG = "UNID-ClientWS";

    // HTTP stuff
    private static String UNID_PROD_HOST = "prod.idservice.example";
    private static String UNID_STG_HOST = "staging.idservice.example";
    private String FIRE_TV_PATH = "/v4/hit/fire-tv";
    private String ANDROID_TV_PATH = "/v4/hit/android-tv";
    private String ANDROID_PATH = "/v4/hit/android";

    /**
     * Delegates every check to the platform default verifier, looked up on each call, so a default
     * installed later with setDefaultHostnameVerifier also applies here.
     */
    static final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session)
        {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * <P>Creates a User-Agent value from the current library parameters.</P>
     *
     * @param context A Context; the User-Agent is only built when it is not null.
     *                <b>The context is not stored so as to prevent leaking Context
     *                references from Android</b>.
     * @return A valid User-Agent string for use in a web service call, or null if the context is null.
     */
    static String getUserAgent(Context context){
        // Returns null for a null context; execute checks its context first, so the User-Agent
        // header it sets is never null.
        if (context == null) {
            return null;
        }
        DeviceDetails details = new DeviceDetails();
        // Format: UNID/<lib version>;Android/<release>-<code name>;<model>
        return "UNID/" + Util.getLibVersionName() + ";Android/" +
                details.getRelease() + "-" + details.getCodeName() + ";" +
                details.getModel();
    }

    /**
     * <P>Configures and creates an HTTP connection.</P>
     *
     * @param url A valid URL.
     * @return An HttpURLConnection ready for making the call, or null if the connection
     * could not be opened or is not an HTTP/S connection.
     */
    private HttpURLConnection createHttpConnection(URL url) {
        URLConnection urlConnection = null;

        try {
            urlConnection = url.openConnection();
            // The instrumentation wrapper replaces the opened connection, and the type checks
            // below run on the wrapped object.
            urlConnection = URLConnectionInstrumentation.openConnection(urlConnection);

        } catch (IOException e) {
            LogInstrumentation.e(TAG, "Failed to establish connection to server: " + e.toString());
            return null;
        }

        // Non-HTTP schemes yield null, so callers need only a null check before using the result.
        if (! (urlConnection instanceof HttpURLConnection)){
            LogInstrumentation.e(TAG, "Connection was not an HTTP/S connection!");
            return null;
        }

        // Increase these if needed.
        urlConnection.setConnectTimeout(300);
        // Timeouts are in milliseconds: 300 ms to connect and 3000 ms per read. When one expires,
        // post gets an IOException and reports failure.
        urlConnection.setReadTimeout(3000);

        // Add the default HostnameVerifier
        if (urlConnection instanceof HttpsURLConnection){
            ((HttpsURLConnection)urlConnection).setHostnameVerifier(HOSTNAME_VERIFIER);
        }

        try {
            return (HttpURLConnection)urlConnection;
        } catch (ClassCastException e){
            LogInstrumentation.e(TAG,
                    "Invalid URL [" + url.toString() + "] - cannot cast to HTTP/S connection");
            return null;
        }
    }

    /**
     * <P>Checks for a valid Network connection.</P>
     * @return true if the device is connected to a network device, false if no Network
     * connection is possible.
     */
    private boolean isNetworkConnected(Context context){
        // Without a context the network cannot be queried, so this reports not connected.
        if (context == null) {
            return false;
        }
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // No active network, or one that is not yet connected, counts as offline.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * <P>Executes the posting of the UNID to the mobile web service.
     *
     * This is a blocking call and should not be called from the UI thread.</P>
     *
     * @return the result of the request as a UnidResult.
     */
    public UnidResult execute(Context context, UnauthenticatedId unid, String environment) throws IOException {

        // Nothing is sent for a null context or UNID, and the result carries no identifier.
        if (context == null || unid == null) {
            return new UnidResult(false, null);
        }

        HashMap<String, String> reqHeaders;
        String payload;

        // The lock is held through the blocking post, so concurrent execute calls on one
        // HttpClient run one after another.
        synchronized (this) {
            if (!isNetworkConnected(context)) {
                LogInstrumentation.w(TAG, "Unable to submit UNID to web service - network is not connected");
                return new UnidResult(false, null);
            }

            payload = unid.toJson();
            // An empty payload is rejected here, before any headers are built or a connection is
            // opened.
            if (TextUtils.isEmpty(payload)){
                LogInstrumentation.e(TAG, "Failed to get JSON payload from UNID: " + unid);
                return new UnidResult(false, null);
            }

            reqHeaders = new HashMap<>();
            reqHeaders.put("User-Agent", HttpClient.getUserAgent(context));
            reqHeaders.put("Accept", "application/json");
            reqHeaders.put("Content-Type", "application/json; charset=UTF-8");
            reqHeaders.put("Accept-Charset", "UTF-8");
            reqHeaders.put("Accept-Language", "en-US");
            reqHeaders.put("Date", Util.getDateRFC1123());
            // Each request uses its own connection, which post disconnects in its finally block.
            reqHeaders.put("Connection", "close");

            return post(payload, reqHeaders, environment, context);
        }
    }


    /**
     * <P>Get the UNID web service URL for the given environment and device type.
     * "STG" and "QA" use the staging host, anything else the production host.</P>
     *
     * @return A valid endpoint URL.
     */
    public String getUNIDMobileURL(String environment, Context context){
        String unidHost = UNID_PROD_HOST;

        // The match is case-sensitive, so "stg", null or any other value selects production.
        if (environment != null && (environment.equals("STG") || environment.equals("QA"))){
            unidHost = UNID_STG_HOST;
        }
        // The setting unid_service_url_format gives scheme and server for the chosen host.
        final String unidBase = String.format(context.getString(R.string.unid_service_url_format), unidHost);

        // Fire TV is tested before the generic TV check, so a device that matches both gets the
        // fire-tv path.
        if(Util.isFireTV(context)) {
            LogInstrumentation.d(TAG, unidBase + FIRE_TV_PATH);
            return unidBase + FIRE_TV_PATH;
        }else if(Util.isTV(context)) {
            LogInstrumentation.d(TAG, unidBase + ANDROID_TV_PATH);
            return unidBase + ANDROID_TV_PATH;
        }

        LogInstrumentation.d(TAG, unidBase + ANDROID_PATH);
        return unidBase + ANDROID_PATH;
    }

    /**
     * <P>Creates a connection to the Mobile WS URL and sends the provided payload via HTTP Post and returns the results.</P>
     *
     * @param payload A String containing something to be sent over the connection.
     * @param extraHeaders Any key/value pairs (usually strings) that need to be added as HTTP
     *                     headers.
     * @return The result of the post.
     */
    private UnidResult post(String payload, Map<String, String> extraHeaders, String environment, Context context) {
        String unid = null;
        boolean httpSuccess = false;

        // Empty payloads fail here as well, before the endpoint is built or a connection is
        // opened.
        if (TextUtils.isEmpty(payload)) {
            LogInstrumentation.w(TAG, "Nothing to send over HTTP - payload to post is empty.");
            return new UnidResult(false, unid);
        }

        String mobileEndpoint = getUNIDMobileURL(environment, context);

        URL endpoint = null;
        try {
            endpoint = new URL(mobileEndpoint);
        } catch (MalformedURLException e) {
            // The exception is only logged. endpoint stays null, and the check below returns
            // failure.
            LogInstrumentation.e(TAG, "Malformed URL: " + mobileEndpoint);
        }

        if (endpoint == null) {
            LogInstrumentation.e(TAG, "UNID Mobile WS URL is empty - unable to send request.");
            return new UnidResult(false, unid);
        }

        HttpURLConnection connection = null;
        DataOutputStream output = null;

        try {
            connection = this.createHttpConnection(endpoint);
            if (connection == null) {
                return new UnidResult(false, unid);
            }

            // Headers must be set before connect(), because request properties cannot be changed
            // once the connection is connected.
            if (extraHeaders != null && !extraHeaders.isEmpty()) {
                for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(true);
            // Set fixed length ahead of time to suppress auto-estimated length and chunked encoding of send
            connection.setFixedLengthStreamingMode(payload.getBytes("UTF-8").length);
            connection.connect();

            // post the payload via output stream
            output = new DataOutputStream(connection.getOutputStream());
            output.write(payload.getBytes("UTF-8"));

            // Only 200 counts as success. Any other status, including other 2xx codes, leaves
            // httpSuccess false and unid null.
            switch (connection.getResponseCode()) {
                case HttpURLConnection.HTTP_OK:
                    // A 200 counts as success even if reading the body fails afterwards
                    httpSuccess = true;

                    // read json output from response
                    BufferedReader bR = new BufferedReader(
                            new InputStreamReader(connection.getInputStream())
                    );
                    Gson gson = new Gson();
                    Map<String, Object> response = GsonInstrumentation.fromJson(gson, bR, Map.class);
                    // A body without "unid" (or an empty one) leaves unid null instead of failing.
                    Object unidValue = response != null ? response.get("unid") : null;
                    unid = unidValue != null ? unidValue.toString() : null;
                    break;

                default:
                    LogInstrumentation.e(TAG, "Failed to send UNID payload to service resulted in HTTP status code " + connection.getResponseCode());
                    LogInstrumentation.d(TAG, "Endpoint: " + endpoint + " and payload " + payload);
                    break;

            }

            // Returning here still runs the finally block, which closes the stream and
            // disconnects.
            return new UnidResult(httpSuccess, unid);


        } catch (IOException e) {
            // Connect and read timeouts and other network errors land here and are only logged.
            LogInstrumentation.w(TAG, e.getMessage());
        } finally {
            if (output != null){
                try {
                    output.close();
                } catch (IOException e){
                    LogInstrumentation.e(TAG, "Failed to close HTTP Post stream: " + e.getMessage());
                }
            }

            if (connection != null) {
                connection.disconnect();
            }
        }

        // This is reached only after an IOException. httpSuccess is true only if a 200 had already
        // arrived, and unid is then still null.
        return new UnidResult(httpSuccess, unid);

    }

    /**
     * <P>Creates a cURL command to replicate a web request for debug purposes.</P>
     *
     * @param connection An active HttpURLConnection
     * @param payload The payload being posted.
     * @return a valid cURL command, or null.
     */
    private String toCurlRequest(HttpURLConnection connection, byte[] payload){
        if (connection == null){return null;}

        StringBuilder cURL = new StringBuilder();

        cURL.append("curl -v -X ");
        cURL.append(connection.getRequestMethod());
        cURL.append(" \\\n  ");

        // This must run before the connection is connected, because getRequestProperties throws
        // IllegalStateException afterwards.
        Map<String, List<String>> props = connection.getRequestProperties();
        for (Map.Entry<String, List<String>> entry : props.entrySet()){
            cURL.append("-H \"");
            cURL.append(entry.getKey());
            cURL.append(":");
            // Several values of one header are joined with spaces inside a single -H argument.
            for (String val: entry.getValue()){
                cURL.append(" ");
                cURL.append(val);
            }
            cURL.append("\" \\\n  ");
        }

        if (payload != null) {
            cURL.append("-d '");
            // The bytes are decoded with the platform default charset.
            cURL.append(new String(payload));
            cURL.append("' \\\n  ");
        }

        cURL.append("\"");
        cURL.append(connection.getURL());
        cURL.append("\"");

        return cURL.toString();
    }
}
