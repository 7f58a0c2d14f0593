// Stand-in for Play services' DataItemBuffer.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataItemBuffer implements Iterable<DataItem>, Result {
    private final List<DataItem> mItems;

    DataItemBuffer(List<DataItem> items) {
        mItems = new ArrayList<>(items);
    }

    public int getCount() {
        return mItems.size();
    }

    public DataItem get(int index) {
        return mItems.get(index);
    }

    @Override
    public Iterator<DataItem> iterator() {
        return mItems.iterator();
    }

    @Override
    public Status getStatus() {
        return Status.RESULT_SUCCESS;
    }

    /**
     * Empty in this stub, while Play services frees the items on release.
     */
    public void release() {
    }
}
