package com.tellalin.wearable.impl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of listeners that pass each callback on to every child. Children may be added or removed
 * while a callback is being passed on.
 */
public class MultiListener<T> {
    protected final List<T> mChildren = new CopyOnWriteArrayList<>();

    public void addListener(T listener) {
        if (!mChildren.contains(listener)) {
            mChildren.add(listener);
        }
    }

    public boolean removeListener(T listener) {
        return mChildren.remove(listener);
    }
}
