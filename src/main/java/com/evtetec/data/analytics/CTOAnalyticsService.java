/*
 * Runs as a started Android service that uploads stored analytics events to an HTTP endpoint in
 * batches. Each start command reads two flags from its intent and calls sendData. sendData gets
 * the client and endpoint on the calling thread, then uploads on a new worker thread. The worker
 * posts up to the configured batch size of stored records per request as JSON with a common
 * header, and deletes the records the server accepted. It repeats until too few records remain or
 * a request fails, then may persist records or clear user info, and stops the service.
 */
package com.evtetec.data.analytics;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.http.AndroidHttpClient;
import android.os.IBinder;

import com.evtetec.data.analytics.Config.CTOConfig;
import com.evtetec.data.analytics.Network.CTOConnectionManager;
import com.evtetec.data.analytics.Util.CTODatabaseUtil;
import com.evtetec.data.analytics.Util.CTOUtils;
import com.newrelic.agent.android.instrumentation.ApacheInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class CTOAnalyticsService extends Service {

    /**
     * Read once when the class is initialised, so every service instance uses the same config
     * object.
     */
    private static CTOConfig caConfig = CTOAnalytics.sharedAnalyticsManager()._ctoConfig;
    /**
     * Static cache shared across service instances; once built it is reused for every request in
     * the process.
     */
    private static String authHeaderValue = null;
    private String _endPoint;
    private HttpClient _httpClient;
    /**
     * Set per start command; when true, batches smaller than the maximum are sent too, and a
     * failed flush ends in persistRecordsToDB.
     */
    private boolean flushAllRecords = false;
    private boolean clearUserInfo = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CTOUtils.logDebug("CTOAnalytics Service Started - from onStartCommand");
        // Both flags are overwritten on every start, so a later start command changes them even
        // while an earlier worker thread is still reading them.
        flushAllRecords = intent.getBooleanExtra("FLUSH_ALL_EVENTS", false);
        clearUserInfo = intent.getBooleanExtra("CLEAR_USER_INFO", false);
        sendData();
        return START_NOT_STICKY;
    }

    /**
     * Called from the worker thread once sending ends, so the client is closed only after its last
     * request.
     */
    private void stopService() {
        if (_httpClient != null && _httpClient instanceof AndroidHttpClient) {
            ((AndroidHttpClient)_httpClient).close();
        }
        this.stopSelf();
    }

    /**
     * Chooses production or development credentials from the config's in-production flag on first
     * use, giving "FD key:secret"; later calls return the cached value even if the config changes.
     */
    private String getAuthHeaderValue(){
        if (CTOAnalyticsService.authHeaderValue == null){
            String apiKey = caConfig.getProductionApiKey();
            String apiSecret = caConfig.getProductionApiSecret();
            if (!caConfig.getInProduction()) {
                apiKey = caConfig.getDevelopmentApiKey();
                apiSecret = caConfig.getDevelopmentApiSecret();
            }
            CTOAnalyticsService.authHeaderValue = "FD " + apiKey + ":" +  apiSecret;
        }
        return CTOAnalyticsService.authHeaderValue;
    }

    private String getAPIEndpoint() {
        if (_endPoint == null) {
            _endPoint = caConfig.getApiHost();
            // A configured host is kept only if it is longer than 10 characters; for example, a
            // 10-character value falls back to the connection manager's endpoint.
            if (_endPoint == null || !(_endPoint.length() > 10))
                _endPoint = CTOConnectionManager.getEndpoint(caConfig.getInProduction());
        }
        return _endPoint;
    }

    private HttpClient getHttpClient() {
        if (_httpClient == null) {
            _httpClient = CTOConnectionManager.getHttpClient(getApplicationContext(), caConfig.getInProduction());
        }
        return _httpClient;
    }

    /**
     * The network work runs on its own thread because the service callbacks run on the main
     * thread.
     */
    public void sendData() {
        
        final HttpClient httpClient = getHttpClient();
        final String endPointURL = getAPIEndpoint();

        Thread t = new Thread() {
            public void run() {

                // Stays true until a batch has been accepted by the server
                boolean flushFailed = true;

                // Locking on the class lets only one worker at a time read, send and delete stored
                // records, so two concurrent starts do not post the same records.
                synchronized(CTOAnalyticsService.class) {
                    HttpPost httpPost = new HttpPost(endPointURL);
                    HttpResponse response = null;

                    CTOUtils.logDebug("BatchSize:" + caConfig.getMaxBatchSize() + " API:" + endPointURL);

                    try {
                        // With no connection nothing is sent and flushFailed stays true.
                        if (CTOUtils.getInternetStatus(getApplicationContext()) > 0) {
                            Set<Map.Entry<Long, JSONObject>> dbEvents = CTODatabaseUtil.getAllAnalyticsRecords();
                            JSONObject jsonObject = null;

                            while(dbEvents != null && dbEvents.size() > 0) {
                                // For example, with a batch size of 50 and 30 stored records,
                                // nothing is sent unless flushAllRecords is set.
                                if (dbEvents.size() < caConfig.getMaxBatchSize() && !flushAllRecords)
                                    break;

                                flushFailed = true;

                                List<JSONObject> eventList = new ArrayList<JSONObject>();
                                List<Long> eventIds = new ArrayList<Long>();
                                int _count = 0;
                                JSONObject event = null;

                                for(Map.Entry<Long, JSONObject> dbEvent : dbEvents) {
                                    // The counter is checked before use, so with a batch size of
                                    // 10 the eleventh entry breaks out and exactly 10 events go in
                                    // the batch.
                                    if (++_count > caConfig.getMaxBatchSize())
                                        break;
                                    event = dbEvent.getValue();
                                    // Each event is stamped with the time of this send attempt.
                                    event.put("lts", System.currentTimeMillis());
                                    eventList.add(event);
                                    eventIds.add(dbEvent.getKey());
                                }
                                jsonObject = new JSONObject();
                                jsonObject.put("header", CTOAnalytics.sharedAnalyticsManager().getHeader());
                                jsonObject.put("events", new JSONArray(eventList));

                                String JSONData = null;
                                JSONData = jsonObject instanceof JSONObject ? JSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString();
                                CTOUtils.logDebug("JSON Data:" + JSONData);
                                httpPost.setHeader("Content-Type", "application/json");
                                httpPost.setHeader("Authorization", getAuthHeaderValue());

                                StringEntity entity = new StringEntity(JSONData);
                                httpPost.setEntity(entity);

                                response = httpClient instanceof HttpClient ? ApacheInstrumentation.execute(httpClient, httpPost) : httpClient.execute(httpPost);

                                // Both 200 and 202 count as accepted; only then are the sent ids
                                // deleted.
                                if (response.getStatusLine().getStatusCode() == 202 || response.getStatusLine().getStatusCode() == 200) {
                                    CTOUtils.logDebug("Response of Sending Log Events: " + response.getStatusLine().getStatusCode());
                                    CTODatabaseUtil.deleteRecords(eventIds, getApplicationContext());
                                } else {
                                    CTOUtils.logDebug("Error Sending Log Events: " + response.getStatusLine().getStatusCode() + " "  + response.getStatusLine().getReasonPhrase());
                                    // Stop here; the same records stay stored for a later run
                                    break;
                                }

                                flushFailed = false;
                                // Re-reading after deletion yields the records still waiting; an
                                // empty result ends the loop with flushFailed false.
                                dbEvents = CTODatabaseUtil.getAllAnalyticsRecords();
                            }
                        }
                    } catch(Exception ex) {
                        CTOUtils.logError("Error sending events to server: " + ex.getMessage());
                    }
                }

                // flushFailed is still true after a non-accepted response, an exception, no
                // connection, or no stored records at all.
                if (flushAllRecords && flushFailed)
                    CTODatabaseUtil.persistRecordsToDB(getApplicationContext());

                // User info is cleared only after sending, so the batches of this run were built
                // with the existing header.
                if (clearUserInfo) {
                    CTOAnalytics.sharedAnalyticsManager().clearUserInfo();
                    clearUserInfo = false;
                }

                CTOUtils.logDebug("CTOAnalytics Service Stopped.");
                stopService();
            }
        };

        t.start();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means the service cannot be bound and is used only through start
        // commands.
        return null;
    }

}
