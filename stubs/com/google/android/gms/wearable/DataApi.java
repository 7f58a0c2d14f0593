// Stand-in for Play services' DataApi: puts and reads the data items of the in-process data
// layer (Wearable) and registers data listeners.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class DataApi {
    public static final int FILTER_LITERAL = 0;
    public static final int FILTER_PREFIX = 1;

    public interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    public interface DataItemResult extends Result {
        DataItem getDataItem();
    }

    DataApi() {
    }

    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        // The status is always success in this stub, whereas in Play services a put can come back
        // with a failed status.
        return result(Wearable.putDataItem(client, request));
    }

    public PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri) {
        return result(Wearable.findDataItem(uri));
    }

    public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client) {
        return new PendingResult<>(new DataItemBuffer(Wearable.findDataItems(null, FILTER_PREFIX)));
    }

    public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client, Uri uri, int filterType) {
        return new PendingResult<>(new DataItemBuffer(Wearable.findDataItems(uri, filterType)));
    }

    public PendingResult<Status> addListener(GoogleApiClient client, DataListener listener) {
        Wearable.addListener(client, listener);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, DataListener listener) {
        Wearable.removeListener(listener);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    private static PendingResult<DataItemResult> result(final DataItem item) {
        return new PendingResult<DataItemResult>(new DataItemResult() {
            @Override
            public DataItem getDataItem() {
                return item;
            }

            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }
        });
    }
}
