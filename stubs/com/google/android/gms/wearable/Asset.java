// Stand-in for Play services' Asset: a blob carried inside a data item.
package com.google.android.gms.wearable;

import java.util.Arrays;

public class Asset {
    private final byte[] mData;

    private Asset(byte[] data) {
        mData = data;
    }

    public static Asset createFromBytes(byte[] assetData) {
        if (assetData == null) {
            throw new IllegalArgumentException("Asset data cannot be null");
        }
        return new Asset(assetData.clone());
    }

    public byte[] getData() {
        return mData;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Asset && Arrays.equals(mData, ((Asset) o).mData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(mData);
    }

    @Override
    public String toString() {
        return "Asset[" + mData.length + " bytes]";
    }
}
