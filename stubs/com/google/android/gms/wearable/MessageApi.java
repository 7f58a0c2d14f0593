// Stand-in for Play services' MessageApi: sends messages between the nodes of the in-process
// data layer (Wearable) and registers message listeners.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class MessageApi {
    public interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    public interface SendMessageResult extends Result {
        int getRequestId();
    }

    MessageApi() {
    }

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        final int requestId = Wearable.sendMessage(client, nodeId, path, data);
        // Only a node id other than watch or phone fails in this stub, while in Play services a
        // send also fails when the target node is not connected.
        final Status status = requestId > 0 ? Status.RESULT_SUCCESS : new Status(4000, "TARGET_NODE_NOT_CONNECTED");
        return new PendingResult<SendMessageResult>(new SendMessageResult() {
            @Override
            public int getRequestId() {
                return requestId;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener) {
        Wearable.addListener(client, listener);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, MessageListener listener) {
        Wearable.removeListener(listener);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
