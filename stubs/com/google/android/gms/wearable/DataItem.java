// Stand-in for Play services' DataItem: a stored item of the in-process data layer, addressed
// wear://<node id><path>.
package com.google.android.gms.wearable;

import android.net.Uri;

import java.util.Map;

public class DataItem {
    private final Uri mUri;
    private final byte[] mData;
    final DataMap mDataMap;
    final Map<String, Asset> mAssets;

    DataItem(Uri uri, byte[] data, DataMap dataMap, Map<String, Asset> assets) {
        mUri = uri;
        mData = data;
        mDataMap = dataMap;
        mAssets = assets;
    }

    public Uri getUri() {
        return mUri;
    }

    public byte[] getData() {
        return mData;
    }

    public Map<String, Asset> getAssets() {
        return mAssets;
    }
}
