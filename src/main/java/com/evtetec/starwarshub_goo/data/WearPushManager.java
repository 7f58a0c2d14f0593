/*
 * Connects the app's lifecycle to the Wearable API. onResume builds a GoogleApiClient once and
 * starts connecting it, and onPause disconnects it. The refresh methods wrap a path-specific
 * Message and hand it to queueService, whose task calls refreshFeature. refreshFeature sends the
 * bytes to the local node, or stacks them in _queueMessages when the client is not connected.
 * setDataAtPath likewise sends a data item at once or stacks it in _queueDataItems, and the
 * onConnected callback drains both stacks, so onResume or setGoogleApiClient must supply a client
 * before any other call.
 */
package com.evtetec.starwarshub_goo.data;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Stack;

import temple.wear.common.data.MessageCreator;
import temple.wear.common.data.vo.Message;

/**
 * Sends refresh requests and data items over the Wearable API, queueing them while the client is not connected.
 */
public class WearPushManager {
    /**
     * Tag for every log entry written here, taken from the simple class name.
     */
    private static final String ME = WearPushManager.class.getSimpleName();
    /**
     * Parses the month-day strings given to refreshFact(String); the pattern has no year, so the
     * parsed Date falls in 1970.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
    /**
     * Shared by every send path and by the connection callbacks; it stays null until onResume
     * builds it or setGoogleApiClient supplies one.
     */
    protected GoogleApiClient googleApiClient;


    public QueueService getQueueService() {
        return queueService;
    }

    public void setQueueService(QueueService queueService) {
        this.queueService = queueService;
    }

    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    /**
     * Runs the refresh tasks; every refresh method dereferences it without a null check, so
     * setQueueService must be called before any of them.
     */
    protected QueueService queueService;


    public void onResume(Context pContext) {




        // The client is built once and reused, so later resumes only reconnect it. A client set
        // through setGoogleApiClient skips this builder and so carries none of the queue-draining
        // callbacks below.
        if (googleApiClient == null) {

            Log.d(ME, "GoogleApiClient is null, instantiating");
            googleApiClient = new GoogleApiClient.Builder(pContext).addApi(Wearable.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            Log.d(ME, "onConnected: " + bundle);

                            // Data items go first because they need no node lookup. Stack.pop
                            // returns the newest entry, so items queued as A then B are sent B
                            // then A.
                            while (_queueDataItems.size() > 0) {
                                Wearable.DataApi.putDataItem(googleApiClient, _queueDataItems.pop().asPutDataRequest()).setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                                    @Override
                                    public void onResult(DataApi.DataItemResult dataItemResult) {
                                        Log.d(ME, "Data send! Result: " + dataItemResult.getStatus().getStatusMessage());
                                        Log.d(ME, "Success: " + dataItemResult.getStatus().isSuccess());
                                    }
                                });
                            }
                            // Messages need a target node id, so they wait for the asynchronous
                            // local-node lookup. The try covers only starting that lookup, not the
                            // callback, which runs later.
                            if (_queueMessages.size() > 0) {
                                try {
                                    PendingResult<NodeApi.GetLocalNodeResult> result = Wearable.NodeApi.getLocalNode(googleApiClient);
                                    result.setResultCallback(new ResultCallback<NodeApi.GetLocalNodeResult>() {
                                        @Override
                                        public void onResult(NodeApi.GetLocalNodeResult getLocalNodeResult) {
                                            Node node = getLocalNodeResult.getNode();
                                            while (_queueMessages.size() > 0) {
                                                WearMessage m = _queueMessages.pop();
                                                // Each queued message is addressed to the local
                                                // node, the same target refreshFeature uses when
                                                // already connected.
                                                m.nodeId = node.getId();
                                                Log.d(ME, "send to node: " + m.nodeId);

                                                Wearable.MessageApi.sendMessage(googleApiClient, m.nodeId, m.path, m.payload).setResultCallback(
                                                        new ResultCallback<MessageApi.SendMessageResult>() {
                                                            @Override
                                                            public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                                                                Log.d(ME, "SendMessage Result: " + sendMessageResult.getStatus().getStatusMessage());
                                                                Log.d(ME, "SendMessage Success: " + sendMessageResult.getStatus().isSuccess());
                                                            }
                                                        }
                                                );
                                            }

                                        }
                                    });
                                } catch (Exception e) {
                                    Log.d(ME, "Exception sending node message: " + e.getMessage());

                                }

                            }
                        }

                        @Override
                        public void onConnectionSuspended(int cause) {
                            Log.d(ME, "onConnectionSuspended: " + cause);
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult result) {
                            Log.e(ME, "onConnectionFailed: " + result);
                        }
                    })
                    .build();


        }
        // Skipping connect while a connection is in progress avoids a duplicate request; each
        // successful connect fires onConnected, which drains both queues.
        if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            Log.d(ME, "GoogleApiClient is not connecting, calling connect");
            googleApiClient.connect();
        }


    }

    /**
     * Sends raw bytes as a message on the given path to the local node, or queues them when a
     * client exists but is not connected. For example, a call made while connecting stacks the
     * message and calls connect again, and the later onConnected sends it.
     */
    public void refreshFeature(byte[] msgBytes, String path) {

        // Any state other than connected queues the message, including while connecting. It goes
        // out on the next onConnected, which the connect call below triggers.
        if (googleApiClient != null && !googleApiClient.isConnected()) {
            WearMessage m = new WearMessage();
            m.path = path;
            m.payload = msgBytes;

            // Stack methods lock the stack itself, so onConnected's size check cannot run between
            // this connection check and the add.
            boolean queued;
            synchronized (_queueMessages) {
                queued = !googleApiClient.isConnected();
                if (queued) {
                    _queueMessages.add(m);
                }
            }
            // If the client connected between the outer check and the lock, the recursive call
            // takes the connected branch and sends directly.
            if (!queued) {
                refreshFeature(msgBytes, path);
            } else {
                googleApiClient.connect();
            }
        } else {

        // await blocks the calling thread until the lookup finishes; the refresh methods reach
        // this through queueService.dispatchAsync instead of calling it directly.
        NodeApi.GetLocalNodeResult result =
                 Wearable.NodeApi.getLocalNode(googleApiClient).await();

        Node node = result.getNode();

        // With no local node, nothing is sent and nothing is logged.
        if (node != null) {
            Log.d(ME, "send to node: " + node);

            Wearable.MessageApi.sendMessage(googleApiClient, node.getId(), path, msgBytes).setResultCallback(
                    new ResultCallback<MessageApi.SendMessageResult>() {
                        @Override
                        public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                            Log.d(ME, "SendMessage Result: " + sendMessageResult.getStatus().getStatusMessage());
                            Log.d(ME, "SendMessage Success: " + sendMessageResult.getStatus().isSuccess());
                        }
                    }
            );


        }
        }
    }

    public void refreshFeature(String path) {

    }
    /**
     * Asks the phone's own listener service, as refreshTheme does, to send the weather to every
     * node.
     */
    public void refreshWeather(){
        Log.d(ME, "requesting weather refresh");
        // The Message carries the broadcast path, while the send below uses the shorter
        // "get_weather_data" as the message path.
        final Message message = MessageCreator.createMessage("broadcast/get_weather_data");
        queueService.dispatchAsync(() -> {
            try {
                // getBytes can throw IOException; it is caught and logged inside the task, so the
                // failure goes no further than this task.
                refreshFeature(message.getBytes(), "get_weather_data");
            } catch (IOException ioe) {
                Log.d(ME, "io exception requesting weather refresh : " + ioe.getMessage());
            }
        });
    }
    /**
     * Requests facts stamped with the current time in milliseconds, whereas refreshFact(String)
     * stamps a parsed date instead.
     */
    public void refreshFact() {
        Log.d(ME, "requesting fact refresh");
        String payload = "broadcast/get_facts_data";
        Message msg = MessageCreator.createMessage(payload, new GregorianCalendar().getTimeInMillis());

        final Message message = msg;
        queueService.dispatchAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    refreshFeature(message.getBytes(), "get_facts_data");
                } catch (IOException ioe) {
                    Log.d(ME, "io exception requesting theme refresh : " + ioe.getMessage());

                }

            }
        });
    }

    public void refreshFact(String dateString) {
        Log.d(ME, "requesting fact refresh for date " + dateString);
        try {
            String payload = "broadcast/get_facts_data";
            Calendar greg = new GregorianCalendar();

            // A string that does not match MM-dd throws ParseException, which is logged below, and
            // then nothing is dispatched.
            Date smDate = sdf.parse(dateString);

            // Only the instant of the parsed Date is used; for example, "03-15" yields midnight on
            // 15 March 1970, local time, as the timestamp.
            greg.setTime(smDate);
            Message msg = MessageCreator.createMessage(payload, greg.getTimeInMillis());

            final Message message = msg;
            queueService.dispatchAsync(new Runnable() {
                @Override
                public void run() {
                    try {
                        refreshFeature(message.getBytes(), "get_facts_data");
                    } catch (IOException ioe) {
                        Log.d(ME, "io exception requesting theme refresh : " + ioe.getMessage());

                    }

                }
            });
        } catch (ParseException pe) {
            Log.d(ME, "exception parsing fact input date");
        }

    }

    /**
     * Builds the request from the path alone, with no timestamp. Unlike the other refresh tasks,
     * its task catches any Exception, not only IOException.
     */
    public void refreshTheme() {
        Log.d(ME, "requesting theme refresh for date ");
        String payload = "broadcast/get_theme_data";
        Message msg = MessageCreator.createMessage(payload);

        final Message message = msg;
        queueService.dispatchAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    refreshFeature(message.getBytes(), "get_theme_data");
                } catch (Exception ioe) {
                    Log.d(ME, "e exception requesting theme refresh : " + ioe.getMessage());

                }

            }
        });
    }
    /**
     * Both stacks hold pending sends until onConnected. They are filled by the send methods and
     * emptied by the client callbacks.
     */
    protected Stack<PutDataMapRequest> _queueDataItems = new Stack<>();
    protected Stack<WearMessage> _queueMessages = new Stack<>();

    /**
     * Copies map into a new request at path and sends it at once when connected. Otherwise it
     * stacks the request and asks for a connection, so onConnected sends it later. Needs a
     * non-null googleApiClient.
     */
    public void setDataAtPath(DataMap map, String path) {
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(path);
        DataMap dataMap = putDataMapRequest.getDataMap();
        dataMap.putAll(map);

        if (googleApiClient.isConnected()) {
            Wearable.DataApi.putDataItem(googleApiClient, putDataMapRequest.asPutDataRequest()).setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                @Override
                public void onResult(DataApi.DataItemResult dataItemResult) {
                    Log.d(ME, "Data send! Result: " + dataItemResult.getStatus().getStatusMessage());
                    Log.d(ME, "Success: " + dataItemResult.getStatus().isSuccess());
                }
            });
        } else {
            addRequestToQueue(putDataMapRequest);
            googleApiClient.connect();
        }
    }
    /**
     * Queues without connecting, so the request waits until some later connect reaches
     * onConnected.
     */
    public void addRequestToQueue(PutDataMapRequest request) {
        _queueDataItems.push(request);
    }

    /**
     * Requires a client from onResume or setGoogleApiClient. The queues are kept, so items stacked
     * while disconnected go out after the next onResume connects.
     */
    public void onPause() {
        googleApiClient.disconnect();
    }

}
