// Stand-in for Play services' PutDataMapRequest: a DataMap to be put at a path.
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataMapRequest {
    private final PutDataRequest mRequest;
    private final DataMap mDataMap = new DataMap();

    private PutDataMapRequest(PutDataRequest request) {
        mRequest = request;
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(PutDataRequest.create(path));
    }

    public static PutDataMapRequest createFromDataMapItem(DataMapItem source) {
        PutDataMapRequest request = create(source.getUri().getPath());
        request.mDataMap.putAll(source.getDataMap());
        return request;
    }

    public Uri getUri() {
        return mRequest.getUri();
    }

    public DataMap getDataMap() {
        return mDataMap;
    }

    /**
     * In this stub, assets put in the DataMap stay in the map and are never added to the request's
     * assets, unlike Play services, which moves them into the request.
     */
    public PutDataRequest asPutDataRequest() {
        DataMap copy = new DataMap();
        copy.putAll(mDataMap);
        mRequest.mDataMap = copy;
        mRequest.setData(copy.toString().getBytes());
        return mRequest;
    }
}
