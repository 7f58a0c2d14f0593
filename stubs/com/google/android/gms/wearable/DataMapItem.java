// Stand-in for Play services' DataMapItem: a data item read as a DataMap.
package com.google.android.gms.wearable;

import android.net.Uri;

public class DataMapItem {
    private final Uri mUri;
    private final DataMap mDataMap;

    private DataMapItem(Uri uri, DataMap dataMap) {
        mUri = uri;
        mDataMap = dataMap;
    }

    public static DataMapItem fromDataItem(DataItem dataItem) {
        DataMap dataMap = new DataMap();
        if (dataItem.mDataMap != null) {
            dataMap.putAll(dataItem.mDataMap);
        }
        return new DataMapItem(dataItem.getUri(), dataMap);
    }

    public Uri getUri() {
        return mUri;
    }

    public DataMap getDataMap() {
        return mDataMap;
    }
}
