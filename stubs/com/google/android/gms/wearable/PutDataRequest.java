// Stand-in for Play services' PutDataRequest: what DataApi.putDataItem stores at a path.
package com.google.android.gms.wearable;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class PutDataRequest {
    private final Uri mUri;
    private byte[] mData;
    DataMap mDataMap;
    final Map<String, Asset> mAssets = new LinkedHashMap<>();

    private PutDataRequest(Uri uri) {
        mUri = uri;
    }

    /**
     * Any path is accepted in this stub, unlike Play services, which throws
     * IllegalArgumentException unless the path starts with a single "/".
     */
    public static PutDataRequest create(String path) {
        return new PutDataRequest(new Uri.Builder().scheme("wear").path(path).build());
    }

    public Uri getUri() {
        return mUri;
    }

    public PutDataRequest setData(byte[] data) {
        mData = data;
        return this;
    }

    public byte[] getData() {
        return mData;
    }

    public PutDataRequest putAsset(String key, Asset asset) {
        mAssets.put(key, asset);
        return this;
    }
}
