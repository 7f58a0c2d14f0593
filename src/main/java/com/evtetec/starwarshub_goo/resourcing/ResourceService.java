package com.evtetec.starwarshub_goo.resourcing;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started service that forwards operation requests to the shared ResourceManager and broadcasts
 * each response. It stops itself on request, on an operation count of zero, or when no operations
 * remain active.
 */
public class ResourceService extends Service implements ResourceRequestor {

    public static final String ACTION_RESOURCE_BROADCAST = "com.evtetec.starwarshub.RESOURCE_BROADCAST";
    public static final String EXTRA_OPERATION_COUNT = "operationCount";
    public static final String EXTRA_OPERATION_FEATURE = "operationFeature";
    public static final String EXTRA_OPERATION_REQUEST = "operationRequest";
    public static final String EXTRA_OPERATION_RESPONSE = "operationResponse";
    public static final String EXTRA_SERVICE_COMMAND = "serviceStop";
    public static final String EXTRA_SERVICE_COMMAND_STOP = "stop";
    public static final String RESOURCES_SUBDIRECTORY = "com.dsw.prm";
    static final String ME = "ResourceService";
    private Context applicationContext;
    /**
     * Persisted GET operations are replayed at most once per service instance.
     */
    private boolean operationsRelaunched = false;
    ResourceManager resourceManager;

    @Override
    public void onCreate() {

        super.onCreate();

        applicationContext = getApplicationContext();
        resourceManager = ResourceManager.sharedInstance();
        // The download receiver is registered once per service instance, in onCreate.
        resourceManager.registerDownloadReceiver(this);
        resourceManager.setResourceService(this);
    }

    /**
     * Lets client code stop the service once it has finished sending operations to it.
     *
     * @param shouldStop Can this service safely run to termination.
     */
    public void canStop(boolean shouldStop) {

        if (shouldStop) {
            LogInstrumentation.d(ME, Thread.currentThread().getName() + " resource service can stop, unregistering " +
                    "receiver and stopping self");
            resourceManager.unregisterDownloadReceiver(this);
            stopSelf();
        }
    }

    /**
     * Method provides to the ability to restart all GET downloads upon restart.
     */
    private void loadAndRelaunchGetOperations() {
        // Every stored value must be a JSON string containing "feature", or the cast throws. It
        // holds the contents of a RESOURCE_REQUEST, as ResourceOperation saved them, and is
        // replayed inside that envelope. Entries that fail to parse are logged and skipped.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("PendingResourceOperations", 0);
        Map<String, ?> map = sharedPreferences.getAll();
        List<String> operationsToRemove = new ArrayList<>();
        for (String prefKey : map.keySet()) {
            String jsonGet = (String) map.get(prefKey);
            LogInstrumentation.d(ME, Thread.currentThread().getName() + " relaunching get operation for " +
                    prefKey);
            JSONObject json;
            try {
                json = new JSONObject(jsonGet);
                String feature = json.getString("feature");
                JSONObject envelope = new JSONObject();
                envelope.put("eventName", "RESOURCE_REQUEST");
                envelope.put("contents", json);
                // Removed before the replay, which stores the request again under its own id.
                sharedPreferences.edit().remove(prefKey).apply();
                resourceManager.handleFeatureMessage(envelope.toString(), feature, this);
                operationsToRemove.add(prefKey);
            } catch (JSONException ex) {
                LogInstrumentation.d(ME, Thread.currentThread().getName() + " error marshalling json to object");
            }
        }

        LogInstrumentation.d(ME, Thread.currentThread().getName() + " " + sharedPreferences.getAll().size() + " " +
                "pending operations stored (post-removal)");
    }

    /**
     * Method controls the overall intent processing, relaunching persisted GET operations ahead of processing the
     * request in the intent.
     *
     * @param intent Intent to process.
     * @param flags  Provided flags.
     * @param startId The start ID.
     * @return Corresponding value depending on accepting path/action or error handling.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);
        applicationContext = getApplicationContext();
        LogInstrumentation.d(ME, Thread.currentThread().getName() + "  start command received");

        // The stop command is checked before the relaunch, so a stop request never replays
        // persisted operations.
        String serviceStop = intent.getStringExtra(EXTRA_SERVICE_COMMAND);
        if (serviceStop != null && serviceStop.equals(EXTRA_SERVICE_COMMAND_STOP)) {
            LogInstrumentation.d(ME, Thread.currentThread().getName() + " resource service stop requested");
            if (resourceManager != null) {
                resourceManager.unregisterDownloadReceiver(this);
            }
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        // Restart persisted get operations once
        if (!operationsRelaunched) {
            loadAndRelaunchGetOperations();
            operationsRelaunched = true;
        }

        // An operation count of zero stops this service
        int requestCount = intent.getIntExtra(EXTRA_OPERATION_COUNT, -1);
        if (requestCount == 0) {
            resourceManager.unregisterDownloadReceiver(this);
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        // Other processing command like get, cancel, put...
        String jsonHandleMessage = intent.getStringExtra(ResourceService.EXTRA_OPERATION_REQUEST);
        String feature = intent.getStringExtra(ResourceService.EXTRA_OPERATION_FEATURE);

        if (null != jsonHandleMessage) {
            // feature may be null when the intent carries none; it is passed on as is.
            resourceManager.handleFeatureMessage(jsonHandleMessage, feature, this);
        }

        // If the process is killed, the system redelivers the last intent, so the same request can
        // be handled again.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * Sends the response of a completed operation as a broadcast, and stops the service once no operations remain
     * active.
     *
     * @param resultsJSONObject Response json.
     * @param actionType        The action type provided from the intent.
     * @return True if the response was broadcast.
     */
    @Override
    public boolean receiveResourceResponse(JSONObject resultsJSONObject, String actionType) {

        // Post intent filter to find results
        try {
            String responseData;
            if (!(resultsJSONObject instanceof JSONObject)) {
                responseData = resultsJSONObject.toString(4);
            } else {
                // Pretty-printed with an indent of 4 spaces.
                responseData = JSONObjectInstrumentation.toString(resultsJSONObject, 4);
            }

            Intent intent = new Intent();

            // A null type uses the base action. Otherwise "." and the type are appended, so
            // receivers can filter responses by action type.
            String broadcastAction = (null == actionType ? ResourceService.ACTION_RESOURCE_BROADCAST :
                    ResourceService.ACTION_RESOURCE_BROADCAST + "." + actionType);

            intent.setAction(broadcastAction);
            intent.putExtra(ResourceService.EXTRA_OPERATION_RESPONSE, responseData);
            LogInstrumentation.d(ME, Thread.currentThread().getName() + ": sending broadcast response to " +
                    broadcastAction);
            sendBroadcast(intent);

            // Counted after the broadcast, so the final response is sent before the service stops.
            int countPendingOperations = resourceManager.getCountActiveOperations();
            LogInstrumentation.d(ME, Thread.currentThread().getName() + ": active operations + " +
                    countPendingOperations);

            // If no longer any pending, self destruct
            if (countPendingOperations == 0) {
                resourceManager.unregisterDownloadReceiver(this);
                stopSelf();
            }
            return true;
        } catch (JSONException ex) {
            LogInstrumentation.d(ME, Thread.currentThread().getName() + ": error converting response to string");
        }
        return false;
    }

    @Override
    public Context getContext() {
        return applicationContext;
    }

    @Override
    public String getFeature() {
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
