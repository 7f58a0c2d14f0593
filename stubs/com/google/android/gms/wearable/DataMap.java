// Stand-in for Play services' DataMap: a typed key/value map that travels in a data item.
package com.google.android.gms.wearable;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DataMap {
    private final Map<String, Object> mMap = new LinkedHashMap<>();

    public void putAll(DataMap dataMap) {
        mMap.putAll(dataMap.mMap);
    }

    public Set<String> keySet() {
        return mMap.keySet();
    }

    public boolean containsKey(String key) {
        return mMap.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) mMap.get(key);
    }

    public void putString(String key, String value) {
        mMap.put(key, value);
    }

    public String getString(String key) {
        Object value = mMap.get(key);
        return value instanceof String ? (String) value : null;
    }

    public void putInt(String key, int value) {
        mMap.put(key, value);
    }

    public int getInt(String key) {
        Object value = mMap.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void putLong(String key, long value) {
        mMap.put(key, value);
    }

    public long getLong(String key) {
        Object value = mMap.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    public void putFloat(String key, float value) {
        mMap.put(key, value);
    }

    public float getFloat(String key) {
        Object value = mMap.get(key);
        return value instanceof Float ? (Float) value : 0f;
    }

    public void putAsset(String key, Asset value) {
        mMap.put(key, value);
    }

    public Asset getAsset(String key) {
        Object value = mMap.get(key);
        return value instanceof Asset ? (Asset) value : null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataMap) || !mMap.keySet().equals(((DataMap) o).mMap.keySet())) {
            return false;
        }
        for (Map.Entry<String, Object> entry : mMap.entrySet()) {
            Object other = ((DataMap) o).mMap.get(entry.getKey());
            if (!Arrays.deepEquals(new Object[] {entry.getValue()}, new Object[] {other})) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return mMap.keySet().hashCode();
    }

    @Override
    public String toString() {
        return mMap.toString();
    }
}
